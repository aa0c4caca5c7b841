/*
 * Ties six greenDAO DAO classes to one SQLite schema at version 2. Static helpers create or drop
 * all six tables in one fixed order. The constructor registers each DAO class so that the base
 * class builds one configuration per DAO, and newSession hands those configurations to a
 * SchemaV2DaoSession. The nested open helpers pass the same version to Android, which calls
 * onCreate for a new database and onUpgrade when the stored version is lower.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bribeza.go.greendao.dao.MessageVODao;
import com.bribeza.go.greendao.dao.RecentVODao;
import com.bribeza.go.greendao.dao.RecordVODao;
import com.bribeza.go.greendao.dao.SipProfileInfoDao;
import com.bribeza.go.greendao.dao.SipSessionDao;
import com.bribeza.go.greendao.dao.UserSessionDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class SchemaV2DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes every open helper below see an upgrade on databases stored at a
     * lower version, and DevOpenHelper then wipes all data.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables that are already present are left alone. With false, an
        // existing table makes the create statement fail.
        MessageVODao.createTable(db, ifNotExists);
        RecentVODao.createTable(db, ifNotExists);
        RecordVODao.createTable(db, ifNotExists);
        SipProfileInfoDao.createTable(db, ifNotExists);
        SipSessionDao.createTable(db, ifNotExists);
        UserSessionDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MessageVODao.dropTable(db, ifExists);
        RecentVODao.dropTable(db, ifExists);
        RecordVODao.dropTable(db, ifExists);
        SipProfileInfoDao.dropTable(db, ifExists);
        SipSessionDao.dropTable(db, ifExists);
        UserSessionDao.dropTable(db, ifExists);
    }
    
    public SchemaV2DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a DaoConfig in daoConfigMap. A DAO left out here would make
        // SchemaV2DaoSession fail when it looks up that class.
        registerDaoClass(MessageVODao.class);
        registerDaoClass(RecentVODao.class);
        registerDaoClass(RecordVODao.class);
        registerDaoClass(SipProfileInfoDao.class);
        registerDaoClass(SipSessionDao.class);
        registerDaoClass(UserSessionDao.class);
    }

    @Override
    public SchemaV2DaoSession newSession() {
        // The default session uses a per-session identity scope, so loading the same row twice
        // within it returns the same entity object.
        return new SchemaV2DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public SchemaV2DaoSession newSession(IdentityScopeType type) {
        return new SchemaV2DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link SchemaV2DaoMaster#createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class SchemaV2OpenHelper extends DatabaseOpenHelper {
        public SchemaV2OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public SchemaV2OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate only runs on a database that has no tables yet.
            createAllTables(db, false);
        }
    }
    
    /**
     * Base of the app's open helper (DataHelper), whose onUpgrade hands the tables to the migrator
     * so their rows survive a schema change.
     */
    public static abstract class UpgradeOpenHelper extends SchemaV2OpenHelper {
        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }
    }

    /** WARNING: Drops all tables on upgrade. */
    public static class DevOpenHelper extends SchemaV2OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table missing from the old version does not stop the
            // drop. onCreate then rebuilds empty tables, and every stored row is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
}
