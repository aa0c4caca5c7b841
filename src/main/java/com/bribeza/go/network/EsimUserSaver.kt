/*
 * Copies balance, call pin and client tag from an eSIM user response into the local CallPin
 * record. It then saves the response through the JSON cache manager and the user through the DAO
 * manager, both taken from the HttpDoMain.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.esim.EsimUserVO
import com.bribeza.go.greendao.entry.CallPin
import com.bribeza.go.greendao.manager.JsonCacheDaoManager

internal class EsimUserSaver(
    private val user: CallPin, private val doMain: HttpDoMain
) : Function1<EsimUserVO, Unit> {
    override fun invoke(vo: EsimUserVO) {
        user.balance = vo.balance
        user.label = vo.callPin
        user.remark = vo.clientTag
        val mJsonCacheDaoManager: JsonCacheDaoManager = doMain.mJsonCacheDaoManager
        mJsonCacheDaoManager.saveEsimLink(vo)
        val mDaoManager = doMain.mDaoManager
        mDaoManager.saveUser(user)
    }
}
