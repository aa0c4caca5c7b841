/*
 * Fetches the eSIM card list and, for each emitted result, reloads user settings, sets
 * FORBIDDEN_ACCESS_DATA to false and saves them back.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.esim.EsimCardListVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.mvpframework.contract.DataContract
import io.reactivex.Observable

class DataModel : DataContract.Model {
    override fun getCardList(): Observable<EsimCardListVO> {
        // The settings write runs once per emitted item; failed requests leave the flag untouched.
        return httpDomain.getEsimList().doOnNext {
            val userInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
            userInfo.FORBIDDEN_ACCESS_DATA = false
            UserSettingsSharedPreferences.saveUserSettingsInfo(userInfo)
        }
    }
}
