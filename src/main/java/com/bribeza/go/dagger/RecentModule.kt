/*
 * Makes a RecentManager from the recentVODao of the master's newSession() result, along with the
 * user session manager it is given.
 */
package com.bribeza.go.dagger

import app.db.SchemaV2DaoMaster
import com.bribeza.go.greendao.manager.RecentManager
import com.bribeza.go.greendao.manager.UserSessionManager

class RecentModule {

    fun provideRecentManager(master: SchemaV2DaoMaster,userSessionManager: UserSessionManager):RecentManager{
        return RecentManager(master.newSession().recentVODao,userSessionManager)
    }

}
