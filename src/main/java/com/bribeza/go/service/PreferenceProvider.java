/*
 * Content provider that lets other components read and write single preferences through a
 * PreferencesWrapper created in onCreate. For a single-key URI, query and update first resolve the
 * key's value type, then call the matching typed getter or setter. The reset URI clears every
 * preference through update. insert and delete do nothing.
 */
package com.bribeza.go.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bribeza.go.utils.PreferencesWrapper;

import logging.Logger2;

public class PreferenceProvider extends ContentProvider {

    /**
     * Match codes: 1 is the preferences collection, 2 is one named preference whose key is the
     * last path segment, and 3 is the reset path. Any other URI yields NO_MATCH.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        uriMatcher.addURI("com.bribeza.go.prefs", "preferences", 1);
        uriMatcher.addURI("com.bribeza.go.prefs", "preferences/*", 2);
        uriMatcher.addURI("com.bribeza.go.prefs", "raz", 3);
    }

    private PreferencesWrapper prefs;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Codes 1 and 3 report a directory type and code 2 an item type. Unmatched URIs throw
        // instead of returning null.
        switch (uriMatcher.match(uri)) {
            case 1:
            case 3:
                return "vnd.android.cursor.dir/vnd.pelsarix.pref";
            case 2:
                return "vnd.android.cursor.item/vnd.pelsarix.pref";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        prefs = new PreferencesWrapper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor c = new MatrixCursor(new String[] {"name", "value"});

        // Only code 2 fills the cursor. Codes 1 and 3 and unmatched URIs get this empty two-column
        // cursor back.
        if (uriMatcher.match(uri) == 2) {
            String key = uri.getLastPathSegment();
            Class<?> clazz = null;
            // An empty or null selection defers to the wrapper's type lookup. Otherwise selection
            // must be a fully qualified class name such as java.lang.Float. An unknown name is
            // logged and leaves clazz null.
            if (TextUtils.isEmpty(selection)) {
                clazz = PreferencesWrapper.getPreferenceType(key);
            } else {
                try {
                    clazz = Class.forName(selection);
                } catch (ClassNotFoundException e) {
                    Logger2.error("Impossible to retrieve class from selection");
                }
            }

            Object value = null;
            if (clazz == String.class) {
                value = prefs.getStringPref(key);
            } else if (clazz == Float.class) {
                value = prefs.getFloatPref(key);
            } else if (clazz == Boolean.class) {
                Boolean aBoolean = prefs.getBooleanPref(key);
                if (aBoolean != null) {
                    // Booleans come back as integers: true is 1, false is 0, and a missing value
                    // is -1, so this branch always yields a value.
                    value = aBoolean ? 1 : 0;
                } else {
                    value = -1;
                }
            } else if (clazz == Integer.class) {
                value = prefs.getIntegerPref(key);
            }

            if (value != null) {
                c.addRow(new Object[] {key, value});
            } else {
                // A null value makes query return null instead of a cursor. This happens when
                // clazz is null or unmatched, or when the getter returns null.
                c = null;
            }
        }

        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Any code-2 URI returns 1, even when clazz is null or Integer and nothing was written.
        // The reset URI and unmatched URIs return 0.
        int count = 0;

        switch (uriMatcher.match(uri)) {
            case 2:
                Class<?> clazz = null;
                String key = uri.getLastPathSegment();
                if (TextUtils.isEmpty(selection)) {
                    clazz = PreferencesWrapper.getPreferenceType(key);
                } else {
                    try {
                        clazz = Class.forName(selection);
                    } catch (ClassNotFoundException e) {
                        Logger2.error("Impossible to retrieve class from selection");
                    }
                }

                if (clazz == String.class) {
                    // The new value is read from the "value" column, the same name that query uses
                    // for its value column.
                    prefs.setStringPref(key, values.getAsString("value"));
                } else if (clazz == Float.class) {
                    prefs.setFloatPref(key, values.getAsFloat("value"));
                } else if (clazz == Boolean.class) {
                    prefs.setBooleanPref(key, values.getAsBoolean("value"));
                }

                count = 1;
                break;

            case 3:
                // "raz" resets all preferences
                prefs.resetAll();
                break;

            default:
                break;
        }

        return count;
    }
}
