/*
 * A thin wrapper over a greenDAO SipProfileInfoDao. save uses insertOrReplace, so saving an
 * existing key overwrites that row, and query never returns null.
 */
package com.bribeza.go.greendao.manager

import com.bribeza.go.greendao.dao.SipProfileInfoDao
import com.bribeza.go.greendao.entry.SipProfileInfo

class SipProfileInfoManager(
    sipProfileInfoDao: SipProfileInfoDao
) {
    private val mDao: SipProfileInfoDao = sipProfileInfoDao

    fun save(sipProfileInfo: SipProfileInfo) {
        mDao.insertOrReplace(sipProfileInfo)
    }

    fun update(sipProfileInfo: SipProfileInfo) {
        mDao.update(sipProfileInfo)
    }

    fun delete(sipProfileInfo: SipProfileInfo) {
        mDao.delete(sipProfileInfo)
    }

    fun deleteAll() {
        mDao.deleteAll()
    }

    fun query(id: Long): SipProfileInfo {
        // A missing id yields a new empty SipProfileInfo instead of null.
        return mDao.load(id) ?: SipProfileInfo()
    }

    fun queryAll(): List<SipProfileInfo> {
        return mDao.loadAll()
    }
}
