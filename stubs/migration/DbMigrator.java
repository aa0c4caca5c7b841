package migration;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper.migrate(db, listener, daoClasses...), which
 * no registry serves; written from its caller (DataHelper.onUpgrade). It keeps the rows of the
 * given DAOs' tables across a schema change: each table is copied to a temporary table, all
 * tables are dropped and created again through the listener, then the columns that the old and
 * the new table share are copied back. Tables of DAOs not passed in come back empty.
 */
public final class DbMigrator {

    public interface TableRecreateListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private DbMigrator() {
    }

    @SafeVarargs
    public static void migrate(Database db, TableRecreateListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> kept = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (columns(db, table).isEmpty()) {
                continue;
            }
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            kept.add(table);
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : kept) {
            List<String> old = columns(db, table + "_TEMP");
            StringBuilder into = new StringBuilder();
            StringBuilder from = new StringBuilder();
            Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
            try {
                while (c.moveToNext()) {
                    String name = c.getString(c.getColumnIndex("name"));
                    String value;
                    if (old.contains(name)) {
                        value = "\"" + name + "\"";
                    } else if (c.getInt(c.getColumnIndex("notnull")) != 0 && !c.getString(c.getColumnIndex("type")).contains("TEXT")) {
                        value = "0"; // a new NOT NULL number or flag column starts at 0
                    } else if (c.getInt(c.getColumnIndex("notnull")) != 0) {
                        value = "''";
                    } else {
                        continue;
                    }
                    into.append(into.length() == 0 ? "" : ",").append('"').append(name).append('"');
                    from.append(from.length() == 0 ? "" : ",").append(value);
                }
            } finally {
                c.close();
            }
            db.execSQL("INSERT INTO \"" + table + "\" (" + into + ") SELECT " + from + " FROM \"" + table + "_TEMP\"");
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndex("name")));
            }
        } finally {
            c.close();
        }
        return names;
    }
}
