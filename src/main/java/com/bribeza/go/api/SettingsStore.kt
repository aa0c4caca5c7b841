package com.bribeza.go.api

import android.content.Context
import android.net.Uri

/**
 * Reads one SIP setting through PreferenceProvider. A setting that is not stored reads as false
 * or null.
 */
object SettingsStore {

    private const val PREFERENCES_URI = "content://com.bribeza.go.prefs/preferences"

    /**
     * The provider answers a stored boolean as 1 or 0 and a missing one as -1.
     */
    @JvmStatic
    fun getBoolean(context: Context, key: String): Boolean {
        return query(context, key) == "1"
    }

    @JvmStatic
    fun getString(context: Context, key: String): String? {
        return query(context, key)
    }

    private fun query(context: Context, key: String): String? {
        val uri = Uri.withAppendedPath(Uri.parse(PREFERENCES_URI), key)
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("value"))
            }
        }
        return null
    }
}
