/*
 * Makes the two SIP managers from one database master. Each method calls newSession() on the
 * master and wraps one DAO from that session, and only the session manager also takes the user
 * session manager.
 */
package com.bribeza.go.dagger

import app.db.SchemaV2DaoMaster
import com.bribeza.go.greendao.manager.SipProfileInfoManager
import com.bribeza.go.greendao.manager.SipSessionManager
import com.bribeza.go.greendao.manager.UserSessionManager

class SipSessionModule {

    fun provideSipSessionManager(master: SchemaV2DaoMaster,userDaoManager:UserSessionManager):SipSessionManager{
        return SipSessionManager(master.newSession().sipSessionDao,userDaoManager)
    }

    fun provideSipProfileInfoManager(master: SchemaV2DaoMaster):SipProfileInfoManager{
        return SipProfileInfoManager(master.newSession().sipProfileInfoDao)
    }
}
