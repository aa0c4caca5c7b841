/*
 * Maps MessageVO objects to rows of the SQLite table "MessageSessionTable" and back, as a greenDAO
 * AbstractDao keyed by the string id. Properties, createTable, the two bindValues overloads and
 * the two readEntity methods all share one column order, 0 to 22. For each column the bind index
 * is its ordinal plus one, and the cursor position is the offset plus its ordinal. createTable
 * must have run before the base class inserts, loads or updates through these methods. Changing,
 * adding or reordering a column therefore means editing every one of these places together.
 */
package com.bribeza.go.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bribeza.go.greendao.entry.MessageVO;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.SchemaV2DaoSession;

/**
 * DAO for table "MessageSessionTable"
 */
public class MessageVODao extends AbstractDao<MessageVO, String> {

    /**
     * The table name differs from the entity's class name, and the statements below repeat it as a
     * quoted literal, so renaming it means changing those strings too.
     */
    public static final String TABLENAME = "MessageSessionTable";

    /** 属性{列名}*/
    public static class Properties {
        /**
         * Only Id is flagged as the primary key, which matches "ID" TEXT PRIMARY KEY NOT NULL in
         * createTable; every other property is a plain column.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property RoomId = new Property(1, String.class, "roomId", false, "ROOM_ID");
        /**
         * Boolean fields are stored as INTEGER 0 or 1 and declared NOT NULL, so a row always has a
         * definite value for them.
         */
        public final static Property IsMySelf = new Property(2, boolean.class, "isMySelf", false, "IS_MY_SELF");
        public final static Property FromNumber = new Property(3, String.class, "fromNumber", false, "FROM_NUMBER");
        public final static Property FromPhone = new Property(4, String.class, "fromPhone", false, "FROM_PHONE");
        public final static Property FromTelCode = new Property(5, String.class, "fromTelCode", false, "FROM_TEL_CODE");
        public final static Property FromName = new Property(6, String.class, "fromName", false, "FROM_NAME");
        public final static Property ToNumber = new Property(7, String.class, "toNumber", false, "TO_NUMBER");
        public final static Property ToPhone = new Property(8, String.class, "toPhone", false, "TO_PHONE");
        public final static Property ToTelCode = new Property(9, String.class, "toTelCode", false, "TO_TEL_CODE");
        public final static Property Content = new Property(10, String.class, "content", false, "CONTENT");
        /**
         * TimeStamp uses the boxed Long, so it can be absent and maps to a nullable INTEGER
         * column, unlike Status, which is a primitive int stored NOT NULL.
         */
        public final static Property TimeStamp = new Property(11, Long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        public final static Property HostId = new Property(13, String.class, "hostId", false, "HOST_ID");
        public final static Property Media = new Property(14, String.class, "media", false, "MEDIA");
        public final static Property Voice = new Property(15, String.class, "voice", false, "VOICE");
        public final static Property IsFromSystem = new Property(16, boolean.class, "isFromSystem", false, "IS_FROM_SYSTEM");
        public final static Property MsgType = new Property(17, String.class, "msgType", false, "MSG_TYPE");
        public final static Property UnKnownMedia = new Property(18, String.class, "unKnownMedia", false, "UN_KNOWN_MEDIA");
        public final static Property HighlightText = new Property(19, String.class, "highlightText", false, "HIGHLIGHT_TEXT");
        public final static Property HighlightTarget = new Property(20, String.class, "highlightTarget", false, "HIGHLIGHT_TARGET");
        public final static Property Speech = new Property(21, String.class, "speech", false, "SPEECH");
        public final static Property ContactId = new Property(22, String.class, "contactId", false, "CONTACT_ID");
    }


    /**
     * The session type is the schema's own SchemaV2DaoSession, which is passed unchanged with the
     * config to AbstractDao.
     */
    public MessageVODao(DaoConfig config, SchemaV2DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table leaves the table as it is instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MessageSessionTable\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ROOM_ID\" TEXT," + // 1: roomId //房间
                "\"IS_MY_SELF\" INTEGER NOT NULL ," + // 2: isMySelf //自己发出的
                "\"FROM_NUMBER\" TEXT," + // 3: fromNumber
                "\"FROM_PHONE\" TEXT," + // 4: fromPhone
                "\"FROM_TEL_CODE\" TEXT," + // 5: fromTelCode
                "\"FROM_NAME\" TEXT," + // 6: fromName
                "\"TO_NUMBER\" TEXT," + // 7: toNumber
                "\"TO_PHONE\" TEXT," + // 8: toPhone
                "\"TO_TEL_CODE\" TEXT," + // 9: toTelCode
                "\"CONTENT\" TEXT," + // 10: content
                "\"TIME_STAMP\" INTEGER," + // 11: timeStamp
                "\"STATUS\" INTEGER NOT NULL ," + // 12: status
                "\"HOST_ID\" TEXT," + // 13: hostId
                "\"MEDIA\" TEXT," + // 14: media
                "\"VOICE\" TEXT," + // 15: voice
                "\"IS_FROM_SYSTEM\" INTEGER NOT NULL ," + // 16: isFromSystem
                "\"MSG_TYPE\" TEXT," + // 17: msgType
                "\"UN_KNOWN_MEDIA\" TEXT," + // 18: unKnownMedia
                "\"HIGHLIGHT_TEXT\" TEXT," + // 19: highlightText
                "\"HIGHLIGHT_TARGET\" TEXT," + // 20: highlightTarget
                "\"SPEECH\" TEXT," + // 21: speech
                "\"CONTACT_ID\" TEXT);"); // 22: contactId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; passing true
        // turns that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MessageSessionTable\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageVO entity) {
        // Null fields below are skipped rather than bound, so clearing first makes each skipped
        // parameter SQL NULL instead of a value left from an earlier use of the same statement.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, so each bind index is the property ordinal plus one;
            // id (ordinal 0) goes to 1, roomId (ordinal 1) to 2, contactId (ordinal 22) to 23.
            stmt.bindString(1, id);
        }

        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
        // true is written as 1 and false as 0, and readEntity reads any nonzero value back as
        // true.
        stmt.bindLong(3, entity.getIsMySelf() ? 1L: 0L);

        String fromNumber = entity.getFromNumber();
        if (fromNumber != null) {
            stmt.bindString(4, fromNumber);
        }

        String fromPhone = entity.getFromPhone();
        if (fromPhone != null) {
            stmt.bindString(5, fromPhone);
        }

        String fromTelCode = entity.getFromTelCode();
        if (fromTelCode != null) {
            stmt.bindString(6, fromTelCode);
        }

        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(7, fromName);
        }

        String toNumber = entity.getToNumber();
        if (toNumber != null) {
            stmt.bindString(8, toNumber);
        }

        String toPhone = entity.getToPhone();
        if (toPhone != null) {
            stmt.bindString(9, toPhone);
        }

        String toTelCode = entity.getToTelCode();
        if (toTelCode != null) {
            stmt.bindString(10, toTelCode);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }

        // The boxed timestamp is bound only when present; a null leaves parameter 12 unbound,
        // which the earlier clearBindings turns into NULL.
        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(12, timeStamp);
        }
        // Status is a primitive, so it is always bound, which keeps the NOT NULL column satisfied.
        stmt.bindLong(13, entity.getStatus());

        String hostId = entity.getHostId();
        if (hostId != null) {
            stmt.bindString(14, hostId);
        }

        String media = entity.getMedia();
        if (media != null) {
            stmt.bindString(15, media);
        }

        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(16, voice);
        }
        stmt.bindLong(17, entity.getIsFromSystem() ? 1L: 0L);

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(18, msgType);
        }

        String unKnownMedia = entity.getUnKnownMedia();
        if (unKnownMedia != null) {
            stmt.bindString(19, unKnownMedia);
        }

        String highlightText = entity.getHighlightText();
        if (highlightText != null) {
            stmt.bindString(20, highlightText);
        }

        String highlightTarget = entity.getHighlightTarget();
        if (highlightTarget != null) {
            stmt.bindString(21, highlightTarget);
        }

        String speech = entity.getSpeech();
        if (speech != null) {
            stmt.bindString(22, speech);
        }

        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(23, contactId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageVO entity) {
        // Same column-by-column binding as the SQLiteStatement overload, but for greenDAO's
        // DatabaseStatement wrapper; the two must stay in step or rows would differ depending on
        // which statement type the base class uses.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // If id is null, parameter 1 stays NULL and an insert breaks the NOT NULL constraint
            // on ID, so callers must set the id before saving.
            stmt.bindString(1, id);
        }

        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(2, roomId);
        }
        stmt.bindLong(3, entity.getIsMySelf() ? 1L: 0L);

        String fromNumber = entity.getFromNumber();
        if (fromNumber != null) {
            stmt.bindString(4, fromNumber);
        }

        String fromPhone = entity.getFromPhone();
        if (fromPhone != null) {
            stmt.bindString(5, fromPhone);
        }

        String fromTelCode = entity.getFromTelCode();
        if (fromTelCode != null) {
            stmt.bindString(6, fromTelCode);
        }

        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(7, fromName);
        }

        String toNumber = entity.getToNumber();
        if (toNumber != null) {
            stmt.bindString(8, toNumber);
        }

        String toPhone = entity.getToPhone();
        if (toPhone != null) {
            stmt.bindString(9, toPhone);
        }

        String toTelCode = entity.getToTelCode();
        if (toTelCode != null) {
            stmt.bindString(10, toTelCode);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }

        Long timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindLong(12, timeStamp);
        }
        stmt.bindLong(13, entity.getStatus());

        String hostId = entity.getHostId();
        if (hostId != null) {
            stmt.bindString(14, hostId);
        }

        String media = entity.getMedia();
        if (media != null) {
            stmt.bindString(15, media);
        }

        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(16, voice);
        }
        // Written as 1 or 0 to fill the NOT NULL IS_FROM_SYSTEM column, mirroring isMySelf at
        // index 3.
        stmt.bindLong(17, entity.getIsFromSystem() ? 1L: 0L);

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(18, msgType);
        }

        String unKnownMedia = entity.getUnKnownMedia();
        if (unKnownMedia != null) {
            stmt.bindString(19, unKnownMedia);
        }

        String highlightText = entity.getHighlightText();
        if (highlightText != null) {
            stmt.bindString(20, highlightText);
        }

        String highlightTarget = entity.getHighlightTarget();
        if (highlightTarget != null) {
            stmt.bindString(21, highlightTarget);
        }

        String speech = entity.getSpeech();
        if (speech != null) {
            stmt.bindString(22, speech);
        }

        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(23, contactId);
        }
    }

    /** @inheritdoc */
    @Override
    public String getKey(MessageVO entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MessageVO entity) {
        // Unlike getKey, this dereferences the entity directly, so a null entity throws
        // NullPointerException; an entity whose id is unset counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling the base class that MessageVO objects may be changed after they
        // are created rather than treated as fixed.
        return true;
    }

    /** @inheritdoc */
    @Override
    public MessageVO readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the row can sit inside
        // a wider result; with offset 5, id is read from column 5 and contactId from column 27.
        MessageVO entity = new MessageVO( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // roomId
                cursor.getShort(offset + 2) != 0, // isMySelf
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fromNumber
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fromPhone
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fromTelCode
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fromName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // toNumber
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // toPhone
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // toTelCode
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // content
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // timeStamp
                cursor.getInt(offset + 12), // status
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // hostId
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // media
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // voice
                cursor.getShort(offset + 16) != 0, // isFromSystem
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // msgType
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // unKnownMedia
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // highlightText
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // highlightTarget
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // speech
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // contactId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageVO entity, int offset) {
        // Refreshes an existing object in place with the same column mapping as the
        // constructor-based readEntity, overwriting every field, including the id, from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRoomId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Same short-to-boolean test as in the constructor path, so the two read methods give the
        // same values for a row.
        entity.setIsMySelf(cursor.getShort(offset + 2) != 0);
        entity.setFromNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFromPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFromTelCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFromName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setToTelCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Passing null through the setter keeps a NULL TIME_STAMP as null rather than some default
        // number.
        entity.setTimeStamp(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        // The setter receives a plain int, matching the primitive status field and its NOT NULL
        // column.
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setHostId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMedia(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVoice(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsFromSystem(cursor.getShort(offset + 16) != 0);
        entity.setMsgType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUnKnownMedia(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHighlightText(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHighlightTarget(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSpeech(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setContactId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(MessageVO entity, long rowId) {
        // The key is the caller-supplied string id, not the SQLite row id, so rowId is ignored and
        // the id already on the entity is returned as its key.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is always the first of this entity's columns, at offset plus 0, matching the Id
        // property's ordinal of 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

}
