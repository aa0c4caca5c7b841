/*
 * Makes a RecordDaoManager from the recordVODao of the master's newSession() result, together with
 * the user session manager it is given.
 */
package com.bribeza.go.dagger

import app.db.SchemaV2DaoMaster
import com.bribeza.go.greendao.manager.RecordDaoManager
import com.bribeza.go.greendao.manager.UserSessionManager

class RecordFileModule {

    fun provideRecordDaoManager(master: SchemaV2DaoMaster,userSessionManager: UserSessionManager):RecordDaoManager {
        return RecordDaoManager(master.newSession().recordVODao,userSessionManager)
    }
}
