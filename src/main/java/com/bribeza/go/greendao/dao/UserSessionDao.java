/*
 * Maps the CallPin entity onto the SQLite table UserSessionTable for greenDAO, with the text call
 * pin as primary key. Properties fixes each field's ordinal and column name. Both bindValues
 * overloads write fields into statement parameters at ordinal + 1, and both readEntity forms read
 * cursor columns at offset + ordinal, so all of them must keep the column order of the CREATE
 * TABLE statement. A null field stays unbound and is stored as NULL, and a NULL column reads back
 * as null. The key methods take the pin, not the SQLite rowid, as the entity's identity.
 */
package com.bribeza.go.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bribeza.go.greendao.entry.CallPin;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.SchemaV2DaoSession;

/**
 * DAO for table "UserSessionTable": the signed-in user, one row keyed by its call pin.
 * label and remark hold the eSIM call pin and client tag.
 */
public class UserSessionDao extends AbstractDao<CallPin, String> {

    /**
     * The same name is also written out, quoted, in createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "UserSessionTable";

    /** Properties of the entity, in column order. */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, entity field name, primary-key flag and column name.
         * The ordinal is the cursor column past the offset in readEntity and one less than the
         * bind index in bindValues. Callpin is the only key property.
         */
        public final static Property Callpin = new Property(0, String.class, "pin", true, "CALLPIN");
        public final static Property Email = new Property(1, String.class, "email", false, "EMAIL");
        public final static Property Number = new Property(2, String.class, "number", false, "NUMBER");
        public final static Property TelCode = new Property(3, String.class, "telCode", false, "TEL_CODE");
        public final static Property State = new Property(4, String.class, "state", false, "STATE");
        /**
         * Coins and Balance are Float fields in REAL columns: bindValues widens them to double and
         * readEntity narrows them again with getFloat.
         */
        public final static Property Coins = new Property(5, Float.class, "coins", false, "COINS");
        /**
         * Stored as INTEGER 1 or 0. Reading treats any non-zero value as true, so a stored 2 would
         * also read as true.
         */
        public final static Property IsVip = new Property(6, Boolean.class, "vip", false, "IS_VIP");
        public final static Property EsimCallPin = new Property(7, String.class, "label", false, "ESIM_CALL_PIN");
        public final static Property EsimClientTag = new Property(8, String.class, "remark", false, "ESIM_CLIENT_TAG");
        public final static Property Balance = new Property(9, Float.class, "balance", false, "BALANCE");
    }

    public UserSessionDao(DaoConfig config, SchemaV2DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS
        // "UserSessionTable", so calling it on an existing table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CALLPIN is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose pin is null fails on
        // that constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"UserSessionTable\" (" + //
                "\"CALLPIN\" TEXT PRIMARY KEY NOT NULL ," + // 0: pin
                "\"EMAIL\" TEXT," + // 1: email
                "\"NUMBER\" TEXT," + // 2: number
                "\"TEL_CODE\" TEXT," + // 3: telCode
                "\"STATE\" TEXT," + // 4: state
                "\"COINS\" REAL," + // 5: coins
                "\"IS_VIP\" INTEGER," + // 6: vip
                "\"ESIM_CALL_PIN\" TEXT," + // 7: label
                "\"ESIM_CLIENT_TAG\" TEXT," + // 8: remark
                "\"BALANCE\" REAL);"); // 9: balance
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserSessionTable\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 10 of greenDAO's insert or update statement from the entity; each
     * index is the property ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CallPin entity) {
        // The statement is reused between entities, so this clear is needed: a field that is null
        // now is skipped below and must end up NULL, not keep the value bound for the previous
        // entity.
        stmt.clearBindings();

        String pin = entity.getPin();
        if (pin != null) {
            stmt.bindString(1, pin);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(2, email);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }

        String telCode = entity.getTelCode();
        if (telCode != null) {
            stmt.bindString(4, telCode);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }

        Float coins = entity.getCoins();
        if (coins != null) {
            stmt.bindDouble(6, coins);
        }

        Boolean vip = entity.isVip();
        if (vip != null) {
            // A null vip skips this and leaves the parameter NULL, which reads back as null rather
            // than false.
            stmt.bindLong(7, vip ? 1L: 0L);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(8, label);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }

        Float balance = entity.getBalance();
        if (balance != null) {
            stmt.bindDouble(10, balance);
        }
    }

    /**
     * Same bindings for a plain Android SQLiteStatement. The two overloads must stay identical, or
     * the same entity would be stored differently depending on the statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CallPin entity) {
        stmt.clearBindings();

        String pin = entity.getPin();
        if (pin != null) {
            stmt.bindString(1, pin);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(2, email);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }

        String telCode = entity.getTelCode();
        if (telCode != null) {
            stmt.bindString(4, telCode);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }

        Float coins = entity.getCoins();
        if (coins != null) {
            stmt.bindDouble(6, coins);
        }

        Boolean vip = entity.isVip();
        if (vip != null) {
            stmt.bindLong(7, vip ? 1L: 0L);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(8, label);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }

        Float balance = entity.getBalance();
        if (balance != null) {
            stmt.bindDouble(10, balance);
        }
    }

    /**
     * Reads the pin at column offset + 0; offset is where this entity's columns start in the
     * cursor row.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new CallPin through its ten-argument constructor, in ordinal order, turning each
     * NULL column into null.
     */
    @Override
    public CallPin readEntity(Cursor cursor, int offset) {
        CallPin entity = new CallPin( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pin
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // email
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // number
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // telCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // state
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // coins
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // vip
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // label
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9) // balance
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row with the same mapping as the
     * constructor form, so a NULL column clears the field.
     */
    @Override
    public void readEntity(Cursor cursor, CallPin entity, int offset) {
        entity.setPin(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmail(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTelCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoins(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setVip(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setLabel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBalance(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
     }

    @Override
    protected final String updateKeyAfterInsert(CallPin entity, long rowId) {
        // The key is the call pin already set on the entity, not the SQLite rowid.
        return entity.getPin();
    }

    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public String getKey(CallPin entity) {
        if(entity != null) {
            return entity.getPin();
        } else {
            return null;
        }
    }

    /**
     * Reads the pin without checking entity for null, so it expects a non-null entity; true only
     * when a pin is set.
     */
    @Override
    public boolean hasKey(CallPin entity) {
        return entity.getPin() != null;
    }

    /**
     * true lets greenDAO update stored rows and refresh loaded CallPin objects in place through
     * the three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
