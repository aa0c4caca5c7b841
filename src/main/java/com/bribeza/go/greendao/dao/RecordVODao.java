/*
 * Maps CallLogEntry objects to rows of RecordVOTable for greenDAO's AbstractDao. Column names and
 * entity field names differ: each Property pairs an SQL column with a CallLogEntry field. For
 * example, RECORD_LONG pairs with duration and CONTACT_ID with remark. bindValues and readEntity
 * move values by field, so whatever setRemark stored ends up in CONTACT_ID and is read back into
 * remark. Column order, Properties ordinals, bind indexes and cursor offsets follow one sequence,
 * with the boolean at position 2, and must change together.
 */
package com.bribeza.go.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bribeza.go.greendao.entry.CallLogEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.SchemaV2DaoSession;

/**
 * DAO for table "RecordVOTable": call recordings (CallLogEntry). The columns carry the names RecordDaoManager.saveRecord
 * stores in each CallLogEntry field (fileName in myPhone, time in contactId, ...).
 */
public class RecordVODao extends AbstractDao<CallLogEntry, Long> {

    /**
     * Must match the quoted table name in both SQL strings below.
     */
    public static final String TABLENAME = "RecordVOTable";

    /** Properties of the entity, in column order. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The name argument is the CallLogEntry field and the last argument is the SQL column. A
         * query built from HostId therefore compares against HOST_ID, while the value is read from
         * and written to the host field.
         */
        public final static Property HostId = new Property(1, String.class, "host", false, "HOST_ID");
        /**
         * IS_IN_CALL holds the entity's isOutCalling flag as 1 or 0. Being primitive, it is the
         * only non-key property that cannot be null.
         */
        public final static Property IsInCall = new Property(2, boolean.class, "isOutCalling", false, "IS_IN_CALL");
        public final static Property FromTelCode = new Property(3, String.class, "name", false, "FROM_TEL_CODE");
        public final static Property ToTelCode = new Property(4, String.class, "destCountry", false, "TO_TEL_CODE");
        public final static Property FromPhone = new Property(5, String.class, "phone", false, "FROM_PHONE");
        public final static Property ToPhone = new Property(6, String.class, "telCode", false, "TO_PHONE");
        public final static Property FileName = new Property(7, String.class, "myPhone", false, "FILE_NAME");
        public final static Property CallerName = new Property(8, String.class, "myTelCode", false, "CALLER_NAME");
        public final static Property CountryCode = new Property(9, String.class, "displayName", false, "COUNTRY_CODE");
        public final static Property CreateTime = new Property(10, String.class, "contactId", false, "CREATE_TIME");
        /**
         * Besides _id and IS_IN_CALL, RECORD_LONG is the only INTEGER column. CREATE_TIME is TEXT
         * and maps to a String field.
         */
        public final static Property RecordLong = new Property(11, Long.class, "duration", false, "RECORD_LONG");
        public final static Property ContactId = new Property(12, String.class, "remark", false, "CONTACT_ID");
    }

    public RecordVODao(DaoConfig config, SchemaV2DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table exists. With false, a
        // second create fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RecordVOTable\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOST_ID\" TEXT," + // 1: host
                "\"IS_IN_CALL\" INTEGER NOT NULL ," + // 2: isOutCalling
                "\"FROM_TEL_CODE\" TEXT," + // 3: name
                "\"TO_TEL_CODE\" TEXT," + // 4: destCountry
                "\"FROM_PHONE\" TEXT," + // 5: phone
                "\"TO_PHONE\" TEXT," + // 6: telCode
                "\"FILE_NAME\" TEXT," + // 7: myPhone
                "\"CALLER_NAME\" TEXT," + // 8: myTelCode
                "\"COUNTRY_CODE\" TEXT," + // 9: displayName
                "\"CREATE_TIME\" TEXT," + // 10: contactId
                "\"RECORD_LONG\" INTEGER," + // 11: duration
                "\"CONTACT_ID\" TEXT);"); // 12: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true, it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RecordVOTable\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallLogEntry entity) {
        // Clearing first resets every parameter to NULL. A null field skipped below is therefore
        // stored as NULL, not as the value left from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }
        // Bound unconditionally at parameter 3, right after host, because the boolean sits at
        // ordinal 2 in this table's order.
        stmt.bindLong(3, entity.getIsOutCalling() ? 1L: 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String destCountry = entity.getDestCountry();
        if (destCountry != null) {
            stmt.bindString(5, destCountry);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String telCode = entity.getTelCode();
        if (telCode != null) {
            stmt.bindString(7, telCode);
        }

        String myPhone = entity.getMyPhone();
        if (myPhone != null) {
            stmt.bindString(8, myPhone);
        }

        String myTelCode = entity.getMyTelCode();
        if (myTelCode != null) {
            stmt.bindString(9, myTelCode);
        }

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(10, displayName);
        }

        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(11, contactId);
        }

        // duration (ordinal 11) binds to parameter 12 as a number. A null duration leaves
        // RECORD_LONG NULL.
        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(12, duration);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CallLogEntry entity) {
        // Performs the same binding as the DatabaseStatement overload above, but for a raw Android
        // SQLiteStatement. The two must be kept identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }
        stmt.bindLong(3, entity.getIsOutCalling() ? 1L: 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String destCountry = entity.getDestCountry();
        if (destCountry != null) {
            stmt.bindString(5, destCountry);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        String telCode = entity.getTelCode();
        if (telCode != null) {
            stmt.bindString(7, telCode);
        }

        String myPhone = entity.getMyPhone();
        if (myPhone != null) {
            stmt.bindString(8, myPhone);
        }

        String myTelCode = entity.getMyTelCode();
        if (myTelCode != null) {
            stmt.bindString(9, myTelCode);
        }

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(10, displayName);
        }

        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(11, contactId);
        }

        Long duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(12, duration);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so column k is read at
        // offset + k.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CallLogEntry readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so that a SQL NULL becomes a Java null. The boolean
        // at offset + 2 needs no check because its column is NOT NULL, and any non-zero value
        // reads as true. The arguments must follow the CallLogEntry constructor's parameter order,
        // which puts isOutCalling third.
        CallLogEntry entity = new CallLogEntry( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // host
            cursor.getShort(offset + 2) != 0, // isOutCalling
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // destCountry
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // telCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // myPhone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // myTelCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // displayName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // contactId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // duration
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // remark
        );
        return entity;
    }

    /**
     * Refills an existing object using the same offsets as the constructing form above.
     */
    @Override
    public void readEntity(Cursor cursor, CallLogEntry entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHost(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsOutCalling(cursor.getShort(offset + 2) != 0);
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDestCountry(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTelCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMyPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMyTelCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDisplayName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContactId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDuration(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setRemark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }

    @Override
    protected final Long updateKeyAfterInsert(CallLogEntry entity, long rowId) {
        // rowId is the row id returned by the insert. Because _id is INTEGER PRIMARY KEY, rowId
        // equals the stored _id, so the entity now carries its row's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CallLogEntry entity) {
        // A null entity yields a null key. hasKey, by contrast, requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CallLogEntry entity) {
        // Returns false while the entity has no id, whether the caller or updateKeyAfterInsert
        // would set one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true: CallLogEntry has setters, which the in-place readEntity and
        // updateKeyAfterInsert rely on.
        return true;
    }

}
