/*
 * Maps AccountConfig2 objects to rows of the SQLite table SipSessionTable through greenDAO's
 * AbstractDao, with a Long primary key kept in column _id. The Properties ordinals, the column
 * order in createTable, the 1-based positions in both bindValues overloads and the cursor offsets
 * in readKey and readEntity all describe the same 56 columns in the same order, so any column
 * change has to be made in every one of those places. On writes, bindValues leaves null object
 * fields unbound, which stores them as NULL, and stores booleans as 1 or 0. On reads, readEntity
 * turns NULL back into null and any nonzero value back into true. After an insert,
 * updateKeyAfterInsert copies the new SQLite row id into the entity so that later updates and
 * deletes can find the row by key.
 */
package com.bribeza.go.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bribeza.go.greendao.entry.AccountConfig2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.SchemaV2DaoSession;

/** 
 * DAO for table "SipSessionTable".
*/
public class SipSessionDao extends AbstractDao<AccountConfig2, Long> {
    /**
     * Table name as stored in SQLite. createTable and dropTable spell the same name as quoted
     * literals instead of reading this constant, so a rename has to change all three places or the
     * DAO and the table it creates will disagree.
     */
    public static final String TABLENAME = "SipSessionTable";

    /**
     * Properties of the entity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Constructor arguments are ordinal, Java type, entity property name, primary-key flag and
         * column name. The ordinal is the column's 0-based position, so Id at ordinal 0 is read at
         * cursor offset+0 and bound at statement position 1. Id is the only property flagged as
         * primary key, which matches the _id INTEGER PRIMARY KEY AUTOINCREMENT column.
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property Display_name = new org.greenrobot.greendao.Property(1, String.class, "display_name", false, "DISPLAY_NAME");
        public final static org.greenrobot.greendao.Property Wizard = new org.greenrobot.greendao.Property(2, String.class, "wizard", false, "WIZARD");
        /**
         * Transport's type is the boxed Integer, unlike the int properties, so it is the one
         * numeric column besides _id that may hold NULL. createTable accordingly declares
         * TRANSPORT without NOT NULL, and bindValues and readEntity both null-check it.
         */
        public final static org.greenrobot.greendao.Property Transport = new org.greenrobot.greendao.Property(3, Integer.class, "transport", false, "TRANSPORT");
        public final static org.greenrobot.greendao.Property Default_uri_scheme = new org.greenrobot.greendao.Property(4, String.class, "default_uri_scheme", false, "DEFAULT_URI_SCHEME");
        /**
         * Boolean properties such as Active live in INTEGER columns. bindValues writes 1 or 0, and
         * readEntity treats any nonzero value as true, so a stored 2 reads as true and is written
         * back as 1.
         */
        public final static org.greenrobot.greendao.Property Active = new org.greenrobot.greendao.Property(5, boolean.class, "active", false, "ACTIVE");
        public final static org.greenrobot.greendao.Property Priority = new org.greenrobot.greendao.Property(6, int.class, "priority", false, "PRIORITY");
        public final static org.greenrobot.greendao.Property Acc_id = new org.greenrobot.greendao.Property(7, String.class, "acc_id", false, "ACC_ID");
        public final static org.greenrobot.greendao.Property Reg_uri = new org.greenrobot.greendao.Property(8, String.class, "reg_uri", false, "REG_URI");
        public final static org.greenrobot.greendao.Property Publish_enabled = new org.greenrobot.greendao.Property(9, int.class, "publish_enabled", false, "PUBLISH_ENABLED");
        public final static org.greenrobot.greendao.Property Reg_timeout = new org.greenrobot.greendao.Property(10, int.class, "reg_timeout", false, "REG_TIMEOUT");
        public final static org.greenrobot.greendao.Property Ka_interval = new org.greenrobot.greendao.Property(11, int.class, "ka_interval", false, "KA_INTERVAL");
        public final static org.greenrobot.greendao.Property Pidf_tuple_id = new org.greenrobot.greendao.Property(12, String.class, "pidf_tuple_id", false, "PIDF_TUPLE_ID");
        public final static org.greenrobot.greendao.Property Force_contact = new org.greenrobot.greendao.Property(13, String.class, "force_contact", false, "FORCE_CONTACT");
        public final static org.greenrobot.greendao.Property Allow_contact_rewrite = new org.greenrobot.greendao.Property(14, boolean.class, "allow_contact_rewrite", false, "ALLOW_CONTACT_REWRITE");
        public final static org.greenrobot.greendao.Property Contact_rewrite_method = new org.greenrobot.greendao.Property(15, int.class, "contact_rewrite_method", false, "CONTACT_REWRITE_METHOD");
        public final static org.greenrobot.greendao.Property Allow_via_rewrite = new org.greenrobot.greendao.Property(16, boolean.class, "allow_via_rewrite", false, "ALLOW_VIA_REWRITE");
        public final static org.greenrobot.greendao.Property Allow_sdp_nat_rewrite = new org.greenrobot.greendao.Property(17, boolean.class, "allow_sdp_nat_rewrite", false, "ALLOW_SDP_NAT_REWRITE");
        public final static org.greenrobot.greendao.Property Realm = new org.greenrobot.greendao.Property(18, String.class, "realm", false, "REALM");
        public final static org.greenrobot.greendao.Property Username = new org.greenrobot.greendao.Property(19, String.class, "username", false, "USERNAME");
        public final static org.greenrobot.greendao.Property Scheme = new org.greenrobot.greendao.Property(20, String.class, "scheme", false, "SCHEME");
        public final static org.greenrobot.greendao.Property Datatype = new org.greenrobot.greendao.Property(21, int.class, "datatype", false, "DATATYPE");
        public final static org.greenrobot.greendao.Property Data = new org.greenrobot.greendao.Property(22, String.class, "data", false, "DATA");
        public final static org.greenrobot.greendao.Property Initial_auth = new org.greenrobot.greendao.Property(23, boolean.class, "initial_auth", false, "INITIAL_AUTH");
        public final static org.greenrobot.greendao.Property Auth_algo = new org.greenrobot.greendao.Property(24, String.class, "auth_algo", false, "AUTH_ALGO");
        public final static org.greenrobot.greendao.Property Use_srtp = new org.greenrobot.greendao.Property(25, int.class, "use_srtp", false, "USE_SRTP");
        public final static org.greenrobot.greendao.Property Use_zrtp = new org.greenrobot.greendao.Property(26, int.class, "use_zrtp", false, "USE_ZRTP");
        public final static org.greenrobot.greendao.Property Reg_use_proxy = new org.greenrobot.greendao.Property(27, int.class, "reg_use_proxy", false, "REG_USE_PROXY");
        public final static org.greenrobot.greendao.Property Sip_stack = new org.greenrobot.greendao.Property(28, int.class, "sip_stack", false, "SIP_STACK");
        public final static org.greenrobot.greendao.Property Vm_nbr = new org.greenrobot.greendao.Property(29, String.class, "vm_nbr", false, "VM_NBR");
        public final static org.greenrobot.greendao.Property Reg_delay_before_refresh = new org.greenrobot.greendao.Property(30, int.class, "reg_delay_before_refresh", false, "REG_DELAY_BEFORE_REFRESH");
        public final static org.greenrobot.greendao.Property Try_clean_registers = new org.greenrobot.greendao.Property(31, int.class, "try_clean_registers", false, "TRY_CLEAN_REGISTERS");
        public final static org.greenrobot.greendao.Property Use_rfc5626 = new org.greenrobot.greendao.Property(32, boolean.class, "use_rfc5626", false, "USE_RFC5626");
        public final static org.greenrobot.greendao.Property Rfc5626_instance_id = new org.greenrobot.greendao.Property(33, String.class, "rfc5626_instance_id", false, "RFC5626_INSTANCE_ID");
        public final static org.greenrobot.greendao.Property Rfc5626_reg_id = new org.greenrobot.greendao.Property(34, String.class, "rfc5626_reg_id", false, "RFC5626_REG_ID");
        public final static org.greenrobot.greendao.Property Vid_in_auto_show = new org.greenrobot.greendao.Property(35, int.class, "vid_in_auto_show", false, "VID_IN_AUTO_SHOW");
        public final static org.greenrobot.greendao.Property Vid_out_auto_transmit = new org.greenrobot.greendao.Property(36, int.class, "vid_out_auto_transmit", false, "VID_OUT_AUTO_TRANSMIT");
        public final static org.greenrobot.greendao.Property Rtp_port = new org.greenrobot.greendao.Property(37, int.class, "rtp_port", false, "RTP_PORT");
        public final static org.greenrobot.greendao.Property Rtp_public_addr = new org.greenrobot.greendao.Property(38, String.class, "rtp_public_addr", false, "RTP_PUBLIC_ADDR");
        public final static org.greenrobot.greendao.Property Rtp_bound_addr = new org.greenrobot.greendao.Property(39, String.class, "rtp_bound_addr", false, "RTP_BOUND_ADDR");
        public final static org.greenrobot.greendao.Property Rtp_enable_qos = new org.greenrobot.greendao.Property(40, int.class, "rtp_enable_qos", false, "RTP_ENABLE_QOS");
        public final static org.greenrobot.greendao.Property Rtp_qos_dscp = new org.greenrobot.greendao.Property(41, int.class, "rtp_qos_dscp", false, "RTP_QOS_DSCP");
        public final static org.greenrobot.greendao.Property Android_group = new org.greenrobot.greendao.Property(42, String.class, "android_group", false, "ANDROID_GROUP");
        public final static org.greenrobot.greendao.Property Mwi_enabled = new org.greenrobot.greendao.Property(43, boolean.class, "mwi_enabled", false, "MWI_ENABLED");
        public final static org.greenrobot.greendao.Property Sip_stun_use = new org.greenrobot.greendao.Property(44, int.class, "sip_stun_use", false, "SIP_STUN_USE");
        public final static org.greenrobot.greendao.Property Media_stun_use = new org.greenrobot.greendao.Property(45, int.class, "media_stun_use", false, "MEDIA_STUN_USE");
        public final static org.greenrobot.greendao.Property Ice_cfg_use = new org.greenrobot.greendao.Property(46, int.class, "ice_cfg_use", false, "ICE_CFG_USE");
        public final static org.greenrobot.greendao.Property Ice_cfg_enable = new org.greenrobot.greendao.Property(47, int.class, "ice_cfg_enable", false, "ICE_CFG_ENABLE");
        public final static org.greenrobot.greendao.Property Turn_cfg_use = new org.greenrobot.greendao.Property(48, int.class, "turn_cfg_use", false, "TURN_CFG_USE");
        public final static org.greenrobot.greendao.Property Turn_cfg_enable = new org.greenrobot.greendao.Property(49, int.class, "turn_cfg_enable", false, "TURN_CFG_ENABLE");
        public final static org.greenrobot.greendao.Property Turn_cfg_server = new org.greenrobot.greendao.Property(50, String.class, "turn_cfg_server", false, "TURN_CFG_SERVER");
        public final static org.greenrobot.greendao.Property Turn_cfg_user = new org.greenrobot.greendao.Property(51, String.class, "turn_cfg_user", false, "TURN_CFG_USER");
        public final static org.greenrobot.greendao.Property Turn_cfg_password = new org.greenrobot.greendao.Property(52, String.class, "turn_cfg_password", false, "TURN_CFG_PASSWORD");
        public final static org.greenrobot.greendao.Property Ipv6_media_use = new org.greenrobot.greendao.Property(53, int.class, "ipv6_media_use", false, "IPV6_MEDIA_USE");
        public final static org.greenrobot.greendao.Property Wizard_data = new org.greenrobot.greendao.Property(54, String.class, "wizard_data", false, "WIZARD_DATA");
        /**
         * Proxies is declared as String although the entity field is String[]. The column holds
         * the converter's single-text form, so a query built on this property compares against
         * that whole text, not against individual array items. It has the last ordinal, 55, so a
         * new column would take ordinal 56 and statement position 57.
         */
        public final static org.greenrobot.greendao.Property Proxies = new org.greenrobot.greendao.Property(55, String.class, "proxies", false, "PROXIES");
    }

    /**
     * One converter instance for the life of the DAO. It is used by both bindValues overloads and
     * both readEntity methods, and proxies is the only field that passes through it, in both
     * directions between String[] and one TEXT value.
     */
    private final AccountConfig2.StringArrayConverter stringArrayConverter = new AccountConfig2.StringArrayConverter();

    /**
     * Config and session are handed unchanged to AbstractDao, which keeps them. This class adds no
     * state of its own besides the converter field above.
     */
    public SipSessionDao(DaoConfig config, SchemaV2DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there. With false, SQLite rejects the statement for an
        // existing table, and execSQL reports that as an exception.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must equal the Properties ordinals, which the trailing numbers repeat.
        // Columns backed by primitives are NOT NULL, matching bindValues always binding them.
        // Object-backed columns allow NULL. With AUTOINCREMENT, SQLite picks the next id itself
        // when _id is left NULL and does not hand out the ids of deleted rows again.
        db.execSQL("CREATE TABLE " + constraint + "\"SipSessionTable\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DISPLAY_NAME\" TEXT," + // 1: display_name
                "\"WIZARD\" TEXT," + // 2: wizard
                "\"TRANSPORT\" INTEGER," + // 3: transport
                "\"DEFAULT_URI_SCHEME\" TEXT," + // 4: default_uri_scheme
                "\"ACTIVE\" INTEGER NOT NULL ," + // 5: active
                "\"PRIORITY\" INTEGER NOT NULL ," + // 6: priority
                "\"ACC_ID\" TEXT," + // 7: acc_id
                "\"REG_URI\" TEXT," + // 8: reg_uri
                "\"PUBLISH_ENABLED\" INTEGER NOT NULL ," + // 9: publish_enabled
                "\"REG_TIMEOUT\" INTEGER NOT NULL ," + // 10: reg_timeout
                "\"KA_INTERVAL\" INTEGER NOT NULL ," + // 11: ka_interval
                "\"PIDF_TUPLE_ID\" TEXT," + // 12: pidf_tuple_id
                "\"FORCE_CONTACT\" TEXT," + // 13: force_contact
                "\"ALLOW_CONTACT_REWRITE\" INTEGER NOT NULL ," + // 14: allow_contact_rewrite
                "\"CONTACT_REWRITE_METHOD\" INTEGER NOT NULL ," + // 15: contact_rewrite_method
                "\"ALLOW_VIA_REWRITE\" INTEGER NOT NULL ," + // 16: allow_via_rewrite
                "\"ALLOW_SDP_NAT_REWRITE\" INTEGER NOT NULL ," + // 17: allow_sdp_nat_rewrite
                "\"REALM\" TEXT," + // 18: realm
                "\"USERNAME\" TEXT," + // 19: username
                "\"SCHEME\" TEXT," + // 20: scheme
                "\"DATATYPE\" INTEGER NOT NULL ," + // 21: datatype
                "\"DATA\" TEXT," + // 22: data
                "\"INITIAL_AUTH\" INTEGER NOT NULL ," + // 23: initial_auth
                "\"AUTH_ALGO\" TEXT," + // 24: auth_algo
                "\"USE_SRTP\" INTEGER NOT NULL ," + // 25: use_srtp
                "\"USE_ZRTP\" INTEGER NOT NULL ," + // 26: use_zrtp
                "\"REG_USE_PROXY\" INTEGER NOT NULL ," + // 27: reg_use_proxy
                "\"SIP_STACK\" INTEGER NOT NULL ," + // 28: sip_stack
                "\"VM_NBR\" TEXT," + // 29: vm_nbr
                "\"REG_DELAY_BEFORE_REFRESH\" INTEGER NOT NULL ," + // 30: reg_delay_before_refresh
                "\"TRY_CLEAN_REGISTERS\" INTEGER NOT NULL ," + // 31: try_clean_registers
                "\"USE_RFC5626\" INTEGER NOT NULL ," + // 32: use_rfc5626
                "\"RFC5626_INSTANCE_ID\" TEXT," + // 33: rfc5626_instance_id
                "\"RFC5626_REG_ID\" TEXT," + // 34: rfc5626_reg_id
                "\"VID_IN_AUTO_SHOW\" INTEGER NOT NULL ," + // 35: vid_in_auto_show
                "\"VID_OUT_AUTO_TRANSMIT\" INTEGER NOT NULL ," + // 36: vid_out_auto_transmit
                "\"RTP_PORT\" INTEGER NOT NULL ," + // 37: rtp_port
                "\"RTP_PUBLIC_ADDR\" TEXT," + // 38: rtp_public_addr
                "\"RTP_BOUND_ADDR\" TEXT," + // 39: rtp_bound_addr
                "\"RTP_ENABLE_QOS\" INTEGER NOT NULL ," + // 40: rtp_enable_qos
                "\"RTP_QOS_DSCP\" INTEGER NOT NULL ," + // 41: rtp_qos_dscp
                "\"ANDROID_GROUP\" TEXT," + // 42: android_group
                "\"MWI_ENABLED\" INTEGER NOT NULL ," + // 43: mwi_enabled
                "\"SIP_STUN_USE\" INTEGER NOT NULL ," + // 44: sip_stun_use
                "\"MEDIA_STUN_USE\" INTEGER NOT NULL ," + // 45: media_stun_use
                "\"ICE_CFG_USE\" INTEGER NOT NULL ," + // 46: ice_cfg_use
                "\"ICE_CFG_ENABLE\" INTEGER NOT NULL ," + // 47: ice_cfg_enable
                "\"TURN_CFG_USE\" INTEGER NOT NULL ," + // 48: turn_cfg_use
                "\"TURN_CFG_ENABLE\" INTEGER NOT NULL ," + // 49: turn_cfg_enable
                "\"TURN_CFG_SERVER\" TEXT," + // 50: turn_cfg_server
                "\"TURN_CFG_USER\" TEXT," + // 51: turn_cfg_user
                "\"TURN_CFG_PASSWORD\" TEXT," + // 52: turn_cfg_password
                "\"IPV6_MEDIA_USE\" INTEGER NOT NULL ," + // 53: ipv6_media_use
                "\"WIZARD_DATA\" TEXT," + // 54: wizard_data
                "\"PROXIES\" TEXT);"); // 55: proxies
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite fail and execSQL
        // throw. With true, the statement is DROP TABLE IF EXISTS "SipSessionTable" and is a no-op
        // in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SipSessionTable\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. The position is always the ordinal plus
     * one because SQLite parameters start at 1 while ordinals and cursor columns start at 0. For
     * example, DISPLAY_NAME at ordinal 1 goes to position 2, and PROXIES at ordinal 55 goes to
     * position 56. The SQLiteStatement overload below must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountConfig2 entity) {
        // Prepared statements are reused across entities and keep earlier bindings until cleared.
        // Without this, a null field skipped below would silently keep the value of the previous
        // entity. After clearing, every unbound position is NULL.
        stmt.clearBindings();
 
        // A null id leaves position 1 NULL, so on insert SQLite assigns the next AUTOINCREMENT id,
        // which updateKeyAfterInsert then copies back. A non-null id is written as given, so what
        // happens for an id that already exists depends on which statement AbstractDao is running,
        // for instance a plain insert or an insert-or-replace.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(2, display_name);
        }
 
        String wizard = entity.getWizard();
        if (wizard != null) {
            stmt.bindString(3, wizard);
        }
 
        // Transport is unboxed for bindLong only when it is non-null, and a null leaves position 4
        // NULL. The int getters further down return primitives and cannot be null, so they need no
        // such check.
        Integer transport = entity.getTransport();
        if (transport != null) {
            stmt.bindLong(4, transport);
        }
 
        String default_uri_scheme = entity.getDefault_uri_scheme();
        if (default_uri_scheme != null) {
            stmt.bindString(5, default_uri_scheme);
        }
        // Booleans are bound as 1L or 0L. readEntity reads them back with getShort != 0, so true
        // round-trips as 1 and false as 0.
        stmt.bindLong(6, entity.getActive() ? 1L: 0L);
        // Int fields are bound unconditionally, which satisfies the NOT NULL on their columns. A
        // default int value of 0 is stored as 0, not as NULL.
        stmt.bindLong(7, entity.getPriority());
 
        String acc_id = entity.getAcc_id();
        if (acc_id != null) {
            stmt.bindString(8, acc_id);
        }
 
        String reg_uri = entity.getReg_uri();
        if (reg_uri != null) {
            stmt.bindString(9, reg_uri);
        }
        // Positions 10 to 12 follow ordinals 9 to 11 (publish_enabled, reg_timeout, ka_interval).
        // All three are primitive ints, so none is null-checked.
        stmt.bindLong(10, entity.getPublish_enabled());
        stmt.bindLong(11, entity.getReg_timeout());
        stmt.bindLong(12, entity.getKa_interval());
 
        String pidf_tuple_id = entity.getPidf_tuple_id();
        if (pidf_tuple_id != null) {
            stmt.bindString(13, pidf_tuple_id);
        }
 
        String force_contact = entity.getForce_contact();
        if (force_contact != null) {
            stmt.bindString(14, force_contact);
        }
        // Binding follows column order, not type. Boolean columns at positions 15, 17 and 18
        // surround the int column at 16, so grouping the binds by type would shift values into the
        // wrong columns.
        stmt.bindLong(15, entity.getAllow_contact_rewrite() ? 1L: 0L);
        stmt.bindLong(16, entity.getContact_rewrite_method());
        stmt.bindLong(17, entity.getAllow_via_rewrite() ? 1L: 0L);
        stmt.bindLong(18, entity.getAllow_sdp_nat_rewrite() ? 1L: 0L);
 
        String realm = entity.getRealm();
        if (realm != null) {
            stmt.bindString(19, realm);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(20, username);
        }
 
        String scheme = entity.getScheme();
        if (scheme != null) {
            stmt.bindString(21, scheme);
        }
        // Datatype, ordinal 21, lands at position 22. Being an int it is always bound, even when
        // the nullable data column right after it is left NULL.
        stmt.bindLong(22, entity.getDatatype());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(23, data);
        }
        stmt.bindLong(24, entity.getInitial_auth() ? 1L: 0L);
 
        String auth_algo = entity.getAuth_algo();
        if (auth_algo != null) {
            stmt.bindString(25, auth_algo);
        }
        stmt.bindLong(26, entity.getUse_srtp());
        stmt.bindLong(27, entity.getUse_zrtp());
        stmt.bindLong(28, entity.getReg_use_proxy());
        stmt.bindLong(29, entity.getSip_stack());
 
        String vm_nbr = entity.getVm_nbr();
        if (vm_nbr != null) {
            stmt.bindString(30, vm_nbr);
        }
        stmt.bindLong(31, entity.getReg_delay_before_refresh());
        stmt.bindLong(32, entity.getTry_clean_registers());
        stmt.bindLong(33, entity.getUse_rfc5626() ? 1L: 0L);
 
        String rfc5626_instance_id = entity.getRfc5626_instance_id();
        if (rfc5626_instance_id != null) {
            stmt.bindString(34, rfc5626_instance_id);
        }
 
        String rfc5626_reg_id = entity.getRfc5626_reg_id();
        if (rfc5626_reg_id != null) {
            stmt.bindString(35, rfc5626_reg_id);
        }
        stmt.bindLong(36, entity.getVid_in_auto_show());
        stmt.bindLong(37, entity.getVid_out_auto_transmit());
        stmt.bindLong(38, entity.getRtp_port());
 
        String rtp_public_addr = entity.getRtp_public_addr();
        if (rtp_public_addr != null) {
            stmt.bindString(39, rtp_public_addr);
        }
 
        String rtp_bound_addr = entity.getRtp_bound_addr();
        if (rtp_bound_addr != null) {
            stmt.bindString(40, rtp_bound_addr);
        }
        stmt.bindLong(41, entity.getRtp_enable_qos());
        stmt.bindLong(42, entity.getRtp_qos_dscp());
 
        String android_group = entity.getAndroid_group();
        if (android_group != null) {
            stmt.bindString(43, android_group);
        }
        stmt.bindLong(44, entity.getMwi_enabled() ? 1L: 0L);
        stmt.bindLong(45, entity.getSip_stun_use());
        stmt.bindLong(46, entity.getMedia_stun_use());
        stmt.bindLong(47, entity.getIce_cfg_use());
        stmt.bindLong(48, entity.getIce_cfg_enable());
        stmt.bindLong(49, entity.getTurn_cfg_use());
        stmt.bindLong(50, entity.getTurn_cfg_enable());
 
        String turn_cfg_server = entity.getTurn_cfg_server();
        if (turn_cfg_server != null) {
            stmt.bindString(51, turn_cfg_server);
        }
 
        String turn_cfg_user = entity.getTurn_cfg_user();
        if (turn_cfg_user != null) {
            stmt.bindString(52, turn_cfg_user);
        }
 
        String turn_cfg_password = entity.getTurn_cfg_password();
        if (turn_cfg_password != null) {
            stmt.bindString(53, turn_cfg_password);
        }
        stmt.bindLong(54, entity.getIpv6_media_use());
 
        String wizard_data = entity.getWizard_data();
        if (wizard_data != null) {
            stmt.bindString(55, wizard_data);
        }
 
        // A null array leaves position 56 NULL. A non-null one, including an empty array, goes
        // through the converter, and its text is bound, so an empty array and a null array are
        // stored differently.
        String[] proxies = entity.getProxies();
        if (proxies != null) {
            stmt.bindString(56, stringArrayConverter.convertToDatabaseValue(proxies));
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, written against Android's SQLiteStatement.
     * AbstractDao calls whichever overload matches the statement it holds. The two bodies share no
     * code, so any edit to one must be copied exactly into the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountConfig2 entity) {
        // Cleared for the same reason as in the other overload: a reused SQLiteStatement keeps the
        // previous entity's bindings until cleared.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(2, display_name);
        }
 
        String wizard = entity.getWizard();
        if (wizard != null) {
            stmt.bindString(3, wizard);
        }
 
        Integer transport = entity.getTransport();
        if (transport != null) {
            stmt.bindLong(4, transport);
        }
 
        String default_uri_scheme = entity.getDefault_uri_scheme();
        if (default_uri_scheme != null) {
            stmt.bindString(5, default_uri_scheme);
        }
        stmt.bindLong(6, entity.getActive() ? 1L: 0L);
        stmt.bindLong(7, entity.getPriority());
 
        String acc_id = entity.getAcc_id();
        if (acc_id != null) {
            stmt.bindString(8, acc_id);
        }
 
        String reg_uri = entity.getReg_uri();
        if (reg_uri != null) {
            stmt.bindString(9, reg_uri);
        }
        stmt.bindLong(10, entity.getPublish_enabled());
        stmt.bindLong(11, entity.getReg_timeout());
        stmt.bindLong(12, entity.getKa_interval());
 
        String pidf_tuple_id = entity.getPidf_tuple_id();
        if (pidf_tuple_id != null) {
            stmt.bindString(13, pidf_tuple_id);
        }
 
        String force_contact = entity.getForce_contact();
        if (force_contact != null) {
            stmt.bindString(14, force_contact);
        }
        stmt.bindLong(15, entity.getAllow_contact_rewrite() ? 1L: 0L);
        stmt.bindLong(16, entity.getContact_rewrite_method());
        stmt.bindLong(17, entity.getAllow_via_rewrite() ? 1L: 0L);
        stmt.bindLong(18, entity.getAllow_sdp_nat_rewrite() ? 1L: 0L);
 
        String realm = entity.getRealm();
        if (realm != null) {
            stmt.bindString(19, realm);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(20, username);
        }
 
        String scheme = entity.getScheme();
        if (scheme != null) {
            stmt.bindString(21, scheme);
        }
        stmt.bindLong(22, entity.getDatatype());
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(23, data);
        }
        stmt.bindLong(24, entity.getInitial_auth() ? 1L: 0L);
 
        String auth_algo = entity.getAuth_algo();
        if (auth_algo != null) {
            stmt.bindString(25, auth_algo);
        }
        stmt.bindLong(26, entity.getUse_srtp());
        stmt.bindLong(27, entity.getUse_zrtp());
        stmt.bindLong(28, entity.getReg_use_proxy());
        stmt.bindLong(29, entity.getSip_stack());
 
        String vm_nbr = entity.getVm_nbr();
        if (vm_nbr != null) {
            stmt.bindString(30, vm_nbr);
        }
        stmt.bindLong(31, entity.getReg_delay_before_refresh());
        stmt.bindLong(32, entity.getTry_clean_registers());
        stmt.bindLong(33, entity.getUse_rfc5626() ? 1L: 0L);
 
        String rfc5626_instance_id = entity.getRfc5626_instance_id();
        if (rfc5626_instance_id != null) {
            stmt.bindString(34, rfc5626_instance_id);
        }
 
        String rfc5626_reg_id = entity.getRfc5626_reg_id();
        if (rfc5626_reg_id != null) {
            stmt.bindString(35, rfc5626_reg_id);
        }
        stmt.bindLong(36, entity.getVid_in_auto_show());
        stmt.bindLong(37, entity.getVid_out_auto_transmit());
        stmt.bindLong(38, entity.getRtp_port());
 
        String rtp_public_addr = entity.getRtp_public_addr();
        if (rtp_public_addr != null) {
            stmt.bindString(39, rtp_public_addr);
        }
 
        String rtp_bound_addr = entity.getRtp_bound_addr();
        if (rtp_bound_addr != null) {
            stmt.bindString(40, rtp_bound_addr);
        }
        stmt.bindLong(41, entity.getRtp_enable_qos());
        stmt.bindLong(42, entity.getRtp_qos_dscp());
 
        String android_group = entity.getAndroid_group();
        if (android_group != null) {
            stmt.bindString(43, android_group);
        }
        stmt.bindLong(44, entity.getMwi_enabled() ? 1L: 0L);
        stmt.bindLong(45, entity.getSip_stun_use());
        stmt.bindLong(46, entity.getMedia_stun_use());
        stmt.bindLong(47, entity.getIce_cfg_use());
        stmt.bindLong(48, entity.getIce_cfg_enable());
        stmt.bindLong(49, entity.getTurn_cfg_use());
        stmt.bindLong(50, entity.getTurn_cfg_enable());
 
        String turn_cfg_server = entity.getTurn_cfg_server();
        if (turn_cfg_server != null) {
            stmt.bindString(51, turn_cfg_server);
        }
 
        String turn_cfg_user = entity.getTurn_cfg_user();
        if (turn_cfg_user != null) {
            stmt.bindString(52, turn_cfg_user);
        }
 
        String turn_cfg_password = entity.getTurn_cfg_password();
        if (turn_cfg_password != null) {
            stmt.bindString(53, turn_cfg_password);
        }
        stmt.bindLong(54, entity.getIpv6_media_use());
 
        String wizard_data = entity.getWizard_data();
        if (wizard_data != null) {
            stmt.bindString(55, wizard_data);
        }
 
        // Uses the same converter instance as the other overload, so both write paths store the
        // same text for the same array.
        String[] proxies = entity.getProxies();
        if (proxies != null) {
            stmt.bindString(56, stringArrayConverter.convertToDatabaseValue(proxies));
        }
    }

    /**
     * Reads only column offset+0, the _id. It checks isNull first so that a missing key comes back
     * as null rather than as a number, which keeps it consistent with hasKey and getKey.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AccountConfig2 readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the all-arguments constructor, whose parameter order must
        // match the column order. The offset is the position of this table's first column in the
        // cursor: with offset 0, display_name is column 1; with offset 3, it is column 4. Nullable
        // columns are checked with isNull, NOT NULL columns are read directly, and booleans use
        // getShort != 0.
        AccountConfig2 entity = new AccountConfig2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // display_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // wizard
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // transport
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // default_uri_scheme
            cursor.getShort(offset + 5) != 0, // active
            cursor.getInt(offset + 6), // priority
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // acc_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // reg_uri
            cursor.getInt(offset + 9), // publish_enabled
            cursor.getInt(offset + 10), // reg_timeout
            cursor.getInt(offset + 11), // ka_interval
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pidf_tuple_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // force_contact
            cursor.getShort(offset + 14) != 0, // allow_contact_rewrite
            cursor.getInt(offset + 15), // contact_rewrite_method
            cursor.getShort(offset + 16) != 0, // allow_via_rewrite
            cursor.getShort(offset + 17) != 0, // allow_sdp_nat_rewrite
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // realm
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // username
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // scheme
            cursor.getInt(offset + 21), // datatype
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // data
            cursor.getShort(offset + 23) != 0, // initial_auth
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // auth_algo
            cursor.getInt(offset + 25), // use_srtp
            cursor.getInt(offset + 26), // use_zrtp
            cursor.getInt(offset + 27), // reg_use_proxy
            cursor.getInt(offset + 28), // sip_stack
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // vm_nbr
            cursor.getInt(offset + 30), // reg_delay_before_refresh
            cursor.getInt(offset + 31), // try_clean_registers
            cursor.getShort(offset + 32) != 0, // use_rfc5626
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // rfc5626_instance_id
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // rfc5626_reg_id
            cursor.getInt(offset + 35), // vid_in_auto_show
            cursor.getInt(offset + 36), // vid_out_auto_transmit
            cursor.getInt(offset + 37), // rtp_port
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // rtp_public_addr
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // rtp_bound_addr
            cursor.getInt(offset + 40), // rtp_enable_qos
            cursor.getInt(offset + 41), // rtp_qos_dscp
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // android_group
            cursor.getShort(offset + 43) != 0, // mwi_enabled
            cursor.getInt(offset + 44), // sip_stun_use
            cursor.getInt(offset + 45), // media_stun_use
            cursor.getInt(offset + 46), // ice_cfg_use
            cursor.getInt(offset + 47), // ice_cfg_enable
            cursor.getInt(offset + 48), // turn_cfg_use
            cursor.getInt(offset + 49), // turn_cfg_enable
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // turn_cfg_server
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // turn_cfg_user
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // turn_cfg_password
            cursor.getInt(offset + 53), // ipv6_media_use
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // wizard_data
            cursor.isNull(offset + 55) ? null : stringArrayConverter.convertToEntityProperty(cursor.getString(offset + 55)) // proxies
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AccountConfig2 entity, int offset) {
        // Overwrites every field of an existing entity from the row, including its id, so no old
        // value survives. AbstractDao uses this form to reload an object it already holds, for
        // example on refresh, and the setter order and offsets must match the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDisplay_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWizard(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // NULL stays null because the field is a boxed Integer. Every other numeric field except
        // id is set straight from getInt.
        entity.setTransport(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDefault_uri_scheme(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero value becomes true, mirroring the 1L/0L written by bindValues.
        entity.setActive(cursor.getShort(offset + 5) != 0);
        entity.setPriority(cursor.getInt(offset + 6));
        entity.setAcc_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReg_uri(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPublish_enabled(cursor.getInt(offset + 9));
        entity.setReg_timeout(cursor.getInt(offset + 10));
        entity.setKa_interval(cursor.getInt(offset + 11));
        entity.setPidf_tuple_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setForce_contact(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAllow_contact_rewrite(cursor.getShort(offset + 14) != 0);
        entity.setContact_rewrite_method(cursor.getInt(offset + 15));
        entity.setAllow_via_rewrite(cursor.getShort(offset + 16) != 0);
        entity.setAllow_sdp_nat_rewrite(cursor.getShort(offset + 17) != 0);
        entity.setRealm(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUsername(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setScheme(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDatatype(cursor.getInt(offset + 21));
        entity.setData(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setInitial_auth(cursor.getShort(offset + 23) != 0);
        entity.setAuth_algo(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUse_srtp(cursor.getInt(offset + 25));
        entity.setUse_zrtp(cursor.getInt(offset + 26));
        entity.setReg_use_proxy(cursor.getInt(offset + 27));
        entity.setSip_stack(cursor.getInt(offset + 28));
        entity.setVm_nbr(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setReg_delay_before_refresh(cursor.getInt(offset + 30));
        entity.setTry_clean_registers(cursor.getInt(offset + 31));
        entity.setUse_rfc5626(cursor.getShort(offset + 32) != 0);
        entity.setRfc5626_instance_id(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setRfc5626_reg_id(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setVid_in_auto_show(cursor.getInt(offset + 35));
        entity.setVid_out_auto_transmit(cursor.getInt(offset + 36));
        entity.setRtp_port(cursor.getInt(offset + 37));
        entity.setRtp_public_addr(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setRtp_bound_addr(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setRtp_enable_qos(cursor.getInt(offset + 40));
        entity.setRtp_qos_dscp(cursor.getInt(offset + 41));
        entity.setAndroid_group(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setMwi_enabled(cursor.getShort(offset + 43) != 0);
        entity.setSip_stun_use(cursor.getInt(offset + 44));
        entity.setMedia_stun_use(cursor.getInt(offset + 45));
        entity.setIce_cfg_use(cursor.getInt(offset + 46));
        entity.setIce_cfg_enable(cursor.getInt(offset + 47));
        entity.setTurn_cfg_use(cursor.getInt(offset + 48));
        entity.setTurn_cfg_enable(cursor.getInt(offset + 49));
        entity.setTurn_cfg_server(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setTurn_cfg_user(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setTurn_cfg_password(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setIpv6_media_use(cursor.getInt(offset + 53));
        entity.setWizard_data(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        // The converter runs only when the column is non-NULL, so a NULL column gives a null
        // array. This mirrors bindValues, which leaves the column NULL only for a null array.
        entity.setProxies(cursor.isNull(offset + 55) ? null : stringArrayConverter.convertToEntityProperty(cursor.getString(offset + 55)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AccountConfig2 entity, long rowId) {
        // The rowId is the id SQLite assigned during the insert. Storing it on the entity makes a
        // later update or delete address that row; for example, an entity inserted with id null
        // that receives row 7 leaves here with getId() equal to 7. The boxed value is also
        // returned to AbstractDao.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AccountConfig2 entity) {
        // A null entity yields a null key instead of an exception. An entity that was never
        // inserted and has no id also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AccountConfig2 entity) {
        // Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
        // one. It returns true once the caller has set an id or after updateKeyAfterInsert has
        // run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao treat these entities as updatable by key. That fits this
        // table because every row has an _id, and updateKeyAfterInsert writes that id into the
        // entity.
        return true;
    }
    
}
