/*
 * Makes a MessageDaoManager from the messageVODao of the master's newSession() result, along with
 * the user session manager it is given.
 */
package com.bribeza.go.dagger

import app.db.SchemaV2DaoMaster
import com.bribeza.go.greendao.manager.MessageDaoManager
import com.bribeza.go.greendao.manager.UserSessionManager

class MessageModule {

    fun provideMessageDaoManager(master: SchemaV2DaoMaster,userDaoManager:UserSessionManager): MessageDaoManager {
        return MessageDaoManager(master.newSession().messageVODao,userDaoManager)
    }
}
