/*
 * Keeps one stored user session in the UserSessionDao table and builds the registration and VIP
 * checks on it. Reads and writes lock on the DAO, and queryUser collapses any extra rows to the
 * last one. saveUser and clearUser also call RetrofitClient.clearOldApiService after writing, and
 * changing the VIP flag posts a LoadAdEvent.
 */
package com.bribeza.go.greendao.manager

import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.bribeza.go.event.LoadAdEvent
import com.bribeza.go.greendao.dao.UserSessionDao
import com.bribeza.go.greendao.entry.CallPin
import com.bribeza.go.network.RetrofitClient
import com.bribeza.go.utils.StringUtil
import org.greenrobot.eventbus.EventBus
import logging.Logger2

class UserSessionManager(private val mDao: UserSessionDao) {
    fun checkIsRegister(): Boolean {
        val u = queryUser()
        // A user counts as registered when the stored session's pin is not empty by
        // StringUtil.isEmpty.
        return !StringUtil.isEmpty(u.pin)
    }

    fun clearUser() {
        synchronized(mDao) { mDao.deleteAll(); RetrofitClient.clearOldApiService() }
    }

    fun isVIP(): Boolean = queryUser().vip

    fun queryUser(): CallPin {
        synchronized(mDao) {
            val loadAll = mDao.loadAll()
            // With no rows, an unsaved new CallPin is returned instead of null.
            if (loadAll.isEmpty()) {
                Logger2.info("还没有用户初始化")
                return CallPin()
            }
            // More than one stored session: keep a copy of the last one and reset the table to it
            if (loadAll.size != 1) {
                val gson = Gson().fromJson<CallPin>(StringUtil.toJsonString(loadAll[loadAll.size - 1]))
                mDao.deleteAll()
                Logger2.error("UserSession数据库中不应该存在超过1个UserSession")
                saveUser(gson)
                return gson
            }
            return loadAll[0]
        }
    }

    fun saveUser(user: CallPin) {
        synchronized(mDao) { mDao.insertOrReplace(user); RetrofitClient.clearOldApiService(); Logger2.debug("save UserAccount: $user") }
    }

    /**
     * Writes through mDao.update rather than saveUser, so the API service is not reset;
     * subscribers then get a LoadAdEvent.
     */
    fun updateVIP(vip: Boolean) {
        val user = queryUser()
        user.vip = vip
        mDao.update(user)
        EventBus.getDefault().post(LoadAdEvent())
    }
}
