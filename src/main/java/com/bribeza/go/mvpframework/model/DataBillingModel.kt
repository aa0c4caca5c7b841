/*
 * Fetches one page of eSIM billing history for a year-month value and page number. Each successful
 * response also reloads the stored user settings, sets FORBIDDEN_ACCESS_DATA to false and saves
 * them back.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.esim.EsimBillHistory
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.mvpframework.contract.DataBillingContract
import io.reactivex.Observable

class DataBillingModel : DataBillingContract.Model {
    override fun getDataBillingList(ym: String, pageNo: Int): Observable<EsimBillHistory> {
        // Errors skip doOnNext, so a failed request leaves the stored flag unchanged.
        return httpDomain.getDataBillingList(ym, pageNo).doOnNext {
            val userInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
            userInfo.FORBIDDEN_ACCESS_DATA = false
            UserSettingsSharedPreferences.saveUserSettingsInfo(userInfo)
        }
    }
}
