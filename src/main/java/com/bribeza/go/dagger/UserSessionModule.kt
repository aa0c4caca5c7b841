/*
 * Wraps the userSessionDao of the master's newSession() result in a new UserSessionManager.
 */
package com.bribeza.go.dagger

import app.db.SchemaV2DaoMaster
import com.bribeza.go.greendao.manager.UserSessionManager

class UserSessionModule {

    fun provideUserSessionManager(master: SchemaV2DaoMaster): UserSessionManager {
        return UserSessionManager(master.newSession().userSessionDao)
    }
}
