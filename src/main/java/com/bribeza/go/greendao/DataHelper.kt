/*
 * Opens the database through SchemaV2DaoMaster's upgrade helper and, on every version change,
 * hands the whole upgrade to DbMigrator together with the four listed DAO classes and a listener
 * that creates or drops all tables through SchemaV2DaoMaster.
 */
package com.bribeza.go.greendao

import android.content.Context

import com.bribeza.go.greendao.dao.MessageVODao
import com.bribeza.go.greendao.dao.RecentVODao
import com.bribeza.go.greendao.dao.RecordVODao
import com.bribeza.go.greendao.dao.UserSessionDao

import migration.DbMigrator

import app.db.SchemaV2DaoMaster

import org.greenrobot.greendao.database.Database

class DataHelper(context: Context, name: String) : SchemaV2DaoMaster.UpgradeOpenHelper(context, name) {
    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        // oldVersion and newVersion are not passed on, so every upgrade takes this same path
        // whatever the two versions are.
        DbMigrator.migrate(
            db, object : DbMigrator.TableRecreateListener {
                override fun onCreateAllTables(db: Database?, ifNotExists: Boolean) {
                    SchemaV2DaoMaster.createAllTables(db, ifNotExists)
                }

                override fun onDropAllTables(db: Database?, ifExists: Boolean) {
                    SchemaV2DaoMaster.dropAllTables(db, ifExists)
                }
            },
            UserSessionDao::class.java,
            RecordVODao::class.java,
            MessageVODao::class.java,
            RecentVODao::class.java
        )
    }
}
