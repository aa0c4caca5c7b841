/*
 * Maps CallRecord objects to rows of RecentVOTable and back for greenDAO's AbstractDao, which
 * calls the methods here. createTable and dropTable manage the schema, the two bindValues
 * overloads write an entity into a prepared insert or update statement, and readKey and the two
 * readEntity methods turn cursor rows into keys and objects. The schema, Properties ordinals, bind
 * indexes and cursor offsets all follow one column order, from _id through CONTACT_ID, so adding
 * or moving a column means changing all of them together. After an insert, updateKeyAfterInsert
 * copies the new row id back into the entity.
 */
package com.bribeza.go.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bribeza.go.greendao.entry.CallRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.SchemaV2DaoSession;

/**
 * DAO for table "RecentVOTable": recent calls (CallRecord), filtered by Host, the signed-in user's pin.
 */
public class RecentVODao extends AbstractDao<CallRecord, Long> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "RecentVOTable";

    /** Properties of the entity, in column order. */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, entity field name, primary-key flag and
         * column name. Id is the only key, and it maps to SQLite's _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Host = new Property(1, String.class, "host", false, "HOST");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property DestCountry = new Property(3, String.class, "destCountry", false, "DEST_COUNTRY");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property TelCode = new Property(5, String.class, "telCode", false, "TEL_CODE");
        public final static Property MyPhone = new Property(6, String.class, "myPhone", false, "MY_PHONE");
        public final static Property MyTelCode = new Property(7, String.class, "myTelCode", false, "MY_TEL_CODE");
        /**
         * This is the only primitive property, so isOutCalling can never be null; that is why its
         * column is declared NOT NULL.
         */
        public final static Property IsOutCalling = new Property(8, boolean.class, "isOutCalling", false, "IS_OUT_CALLING");
        public final static Property DuringTime = new Property(9, Long.class, "duringTime", false, "DURING_TIME");
        public final static Property TimeStamp = new Property(10, Long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property DisplayInCallDialer = new Property(11, String.class, "displayInCallDialer", false, "DISPLAY_IN_CALL_DIALER");
        public final static Property ContactId = new Property(12, String.class, "contactId", false, "CONTACT_ID");
    }

    public RecentVODao(DaoConfig config, SchemaV2DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists. With
        // false, creating the table a second time fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RecentVOTable\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOST\" TEXT," + // 1: host
                "\"NAME\" TEXT," + // 2: name
                "\"DEST_COUNTRY\" TEXT," + // 3: destCountry
                "\"PHONE\" TEXT," + // 4: phone
                "\"TEL_CODE\" TEXT," + // 5: telCode
                "\"MY_PHONE\" TEXT," + // 6: myPhone
                "\"MY_TEL_CODE\" TEXT," + // 7: myTelCode
                "\"IS_OUT_CALLING\" INTEGER NOT NULL ," + // 8: isOutCalling
                "\"DURING_TIME\" INTEGER," + // 9: duringTime
                "\"TIME_STAMP\" INTEGER," + // 10: timeStamp
                "\"DISPLAY_IN_CALL_DIALER\" TEXT," + // 11: displayInCallDialer
                "\"CONTACT_ID\" TEXT);"); // 12: contactId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true, it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RecentVOTable\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallRecord entity) {
        // Clearing first resets every parameter to NULL. A field skipped below because it is null
        // is therefore written as NULL, rather than keeping the value bound for the previous
        // entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL, so the AUTOINCREMENT column assigns the next row id on
        // insert.
        if (id != null) {
            // Statement parameters are 1-based, one above the Property ordinal. For example, id
            // (ordinal 0) binds to 1 and contactId (ordinal 12) binds to 13.
            stmt.bindLong(1, id);
        }

        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String destCountry = entity.getDestCountry();
        if (destCountry != null) {
            stmt.bindString(4, destCountry);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String telCode = entity.getTelCode();
        if (telCode != null) {
            stmt.bindString(6, telCode);
        }

        String myPhone = entity.getMyPhone();
        if (myPhone != null) {
            stmt.bindString(7, myPhone);
        }

        String myTelCode = entity.getMyTelCode();
        if (myTelCode != null) {
            stmt.bindString(8, myTelCode);
        }
        // Always bound, as 1 for true and 0 for false, to fill the NOT NULL INTEGER column.
        stmt.bindLong(9, entity.getIsOutCalling() ? 1L: 0L);

        Long duringTime = entity.getDuringTime();
        if (duringTime != null) {
            stmt.bindLong(10, duringTime);
        }

        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(11, timeStamp);
        }

        String displayInCallDialer = entity.getDisplayInCallDialer();
        if (displayInCallDialer != null) {
            stmt.bindString(12, displayInCallDialer);
        }

        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(13, contactId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CallRecord entity) {
        // Performs the same binding as the DatabaseStatement overload above, but for a raw Android
        // SQLiteStatement. The two overloads must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(2, host);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String destCountry = entity.getDestCountry();
        if (destCountry != null) {
            stmt.bindString(4, destCountry);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }

        String telCode = entity.getTelCode();
        if (telCode != null) {
            stmt.bindString(6, telCode);
        }

        String myPhone = entity.getMyPhone();
        if (myPhone != null) {
            stmt.bindString(7, myPhone);
        }

        String myTelCode = entity.getMyTelCode();
        if (myTelCode != null) {
            stmt.bindString(8, myTelCode);
        }
        stmt.bindLong(9, entity.getIsOutCalling() ? 1L: 0L);

        Long duringTime = entity.getDuringTime();
        if (duringTime != null) {
            stmt.bindLong(10, duringTime);
        }

        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(11, timeStamp);
        }

        String displayInCallDialer = entity.getDisplayInCallDialer();
        if (displayInCallDialer != null) {
            stmt.bindString(12, displayInCallDialer);
        }

        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(13, contactId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so column k is read at
        // offset + k. With offset 0, the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CallRecord readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, so a SQL NULL becomes a Java null
        // instead of depending on what getLong or getString return for NULL. isOutCalling skips
        // the check because its column is NOT NULL, and any non-zero stored value reads as true.
        // Arguments must follow the CallRecord constructor's parameter order.
        CallRecord entity = new CallRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // host
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // destCountry
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // telCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // myPhone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // myTelCode
            cursor.getShort(offset + 8) != 0, // isOutCalling
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // duringTime
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // timeStamp
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // displayInCallDialer
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // contactId
        );
        return entity;
    }

    /**
     * Refills an existing object field by field instead of constructing a new one. It uses the
     * same offsets as the constructing form above.
     */
    @Override
    public void readEntity(Cursor cursor, CallRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHost(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDestCountry(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTelCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMyPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMyTelCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsOutCalling(cursor.getShort(offset + 8) != 0);
        entity.setDuringTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setTimeStamp(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDisplayInCallDialer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContactId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }

    @Override
    protected final Long updateKeyAfterInsert(CallRecord entity, long rowId) {
        // rowId is the row id returned by the insert. Because _id is INTEGER PRIMARY KEY, rowId
        // equals the stored _id, so the entity now carries its row's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CallRecord entity) {
        // A null entity yields a null key. hasKey below, by contrast, requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CallRecord entity) {
        // Returns false while the entity has no id, whether the caller or updateKeyAfterInsert
        // would set one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true: CallRecord has setters, which the in-place readEntity and
        // updateKeyAfterInsert both rely on.
        return true;
    }

}
