/*
 * Maps SipProfileInfo objects to rows of SipProfileInfoTable for greenDAO's AbstractDao, with
 * profileId as the key stored in _id. Five int fields and one boolean are primitives. They are
 * declared NOT NULL, always bound, and read without null checks, while the four String fields and
 * the key may be NULL. Properties ordinals, bind indexes and cursor offsets follow the createTable
 * column order. After an insert, updateKeyAfterInsert writes the database row id into profileId.
 */
package com.bribeza.go.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bribeza.go.greendao.entry.SipProfileInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.SchemaV2DaoSession;

/**
 * DAO for table "SipProfileInfoTable": SIP profiles, keyed by profileId.
 */
public class SipProfileInfoDao extends AbstractDao<SipProfileInfo, Long> {

    /**
     * Must match the quoted table name in both SQL strings below.
     */
    public static final String TABLENAME = "SipProfileInfoTable";

    /** Properties of the entity, in column order. */
    public static class Properties {
        /**
         * The key property: its field is profileId but its column is _id, so this DAO's key
         * lookups go through _id.
         */
        public final static Property ProfileId = new Property(0, Long.class, "profileId", true, "_id");
        public final static Property Status = new Property(1, int.class, "status", false, "STATUS");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        /**
         * Stored as 1 or 0 in an INTEGER column, since SQLite has no boolean type.
         */
        public final static Property Enabled = new Property(3, boolean.class, "enabled", false, "ENABLED");
        public final static Property Port = new Property(4, int.class, "port", false, "PORT");
        public final static Property Domain = new Property(5, String.class, "domain", false, "DOMAIN");
        public final static Property Transport = new Property(6, int.class, "transport", false, "TRANSPORT");
        public final static Property Expiry = new Property(7, int.class, "expiry", false, "EXPIRY");
        public final static Property DisplayName = new Property(8, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property Priority = new Property(9, int.class, "priority", false, "PRIORITY");
        public final static Property AuthToken = new Property(10, String.class, "authToken", false, "AUTH_TOKEN");
    }

    public SipProfileInfoDao(DaoConfig config, SchemaV2DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table exists. With false, a
        // second create fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SipProfileInfoTable\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: profileId
                "\"STATUS\" INTEGER NOT NULL ," + // 1: status
                "\"USERNAME\" TEXT," + // 2: username
                "\"ENABLED\" INTEGER NOT NULL ," + // 3: enabled
                "\"PORT\" INTEGER NOT NULL ," + // 4: port
                "\"DOMAIN\" TEXT," + // 5: domain
                "\"TRANSPORT\" INTEGER NOT NULL ," + // 6: transport
                "\"EXPIRY\" INTEGER NOT NULL ," + // 7: expiry
                "\"DISPLAY_NAME\" TEXT," + // 8: displayName
                "\"PRIORITY\" INTEGER NOT NULL ," + // 9: priority
                "\"AUTH_TOKEN\" TEXT);"); // 10: authToken
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true, it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SipProfileInfoTable\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SipProfileInfo entity) {
        // Clearing first resets every parameter to NULL. A null String field skipped below is
        // therefore stored as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        Long profileId = entity.getProfileId();
        // A null profileId leaves _id NULL, so AUTOINCREMENT assigns one. A non-null profileId is
        // written as the row id.
        if (profileId != null) {
            stmt.bindLong(1, profileId);
        }
        // int values widen to long for bindLong, and having no null case they need no check.
        // status binds at 2, port at 5, transport at 7, expiry at 8 and priority at 10.
        stmt.bindLong(2, entity.getStatus());

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
        stmt.bindLong(4, entity.isEnabled() ? 1L: 0L);
        stmt.bindLong(5, entity.getPort());

        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(6, domain);
        }
        stmt.bindLong(7, entity.getTransport());
        stmt.bindLong(8, entity.getExpiry());

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(9, displayName);
        }
        stmt.bindLong(10, entity.getPriority());

        String authToken = entity.getAuthToken();
        if (authToken != null) {
            stmt.bindString(11, authToken);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SipProfileInfo entity) {
        // Performs the same binding as the DatabaseStatement overload above, but for a raw Android
        // SQLiteStatement. The two must change together.
        stmt.clearBindings();

        Long profileId = entity.getProfileId();
        if (profileId != null) {
            stmt.bindLong(1, profileId);
        }
        stmt.bindLong(2, entity.getStatus());

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
        stmt.bindLong(4, entity.isEnabled() ? 1L: 0L);
        stmt.bindLong(5, entity.getPort());

        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(6, domain);
        }
        stmt.bindLong(7, entity.getTransport());
        stmt.bindLong(8, entity.getExpiry());

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(9, displayName);
        }
        stmt.bindLong(10, entity.getPriority());

        String authToken = entity.getAuthToken();
        if (authToken != null) {
            stmt.bindString(11, authToken);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so column k is read at
        // offset + k.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SipProfileInfo readEntity(Cursor cursor, int offset) {
        // Primitive columns are read directly with getInt, and enabled is true for any non-zero
        // stored value. The key and String columns go through isNull so that a SQL NULL becomes a
        // Java null.
        SipProfileInfo entity = new SipProfileInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // profileId
            cursor.getInt(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.getShort(offset + 3) != 0, // enabled
            cursor.getInt(offset + 4), // port
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // domain
            cursor.getInt(offset + 6), // transport
            cursor.getInt(offset + 7), // expiry
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // displayName
            cursor.getInt(offset + 9), // priority
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // authToken
        );
        return entity;
    }

    /**
     * Refills an existing object using the same offsets as the constructing form above.
     */
    @Override
    public void readEntity(Cursor cursor, SipProfileInfo entity, int offset) {
        entity.setProfileId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.getInt(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnabled(cursor.getShort(offset + 3) != 0);
        entity.setPort(cursor.getInt(offset + 4));
        entity.setDomain(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTransport(cursor.getInt(offset + 6));
        entity.setExpiry(cursor.getInt(offset + 7));
        entity.setDisplayName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPriority(cursor.getInt(offset + 9));
        entity.setAuthToken(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(SipProfileInfo entity, long rowId) {
        // rowId is the row id returned by the insert. Because _id is INTEGER PRIMARY KEY, rowId
        // equals the stored _id, so profileId now matches the row.
        entity.setProfileId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SipProfileInfo entity) {
        // A null entity yields a null key. hasKey, by contrast, requires a non-null entity.
        if(entity != null) {
            return entity.getProfileId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SipProfileInfo entity) {
        // Returns false while profileId is unset, whether the caller or updateKeyAfterInsert would
        // set it.
        return entity.getProfileId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true: SipProfileInfo has setters, which the in-place readEntity and
        // updateKeyAfterInsert rely on.
        return true;
    }

}
