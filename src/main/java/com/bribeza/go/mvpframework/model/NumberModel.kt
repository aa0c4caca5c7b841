/*
 * Passes number and banner requests through httpDomain; only the number detail call has a side
 * effect, copying the reply into the saved user settings.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.bean.SwitchVO
import com.bribeza.go.bean.tmo.TMOBannerUrlVO
import com.bribeza.go.bean.tmo.TMOBannerVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.mvpframework.contract.NumberContract
import io.reactivex.Observable

class NumberModel : NumberContract.Model {

    override fun getSwitchAndNumberCount(): Observable<SwitchVO> {
        return httpDomain.getSwitchAndNumberCount()
    }

    override fun getNumberDetail(): Observable<ManageNumberVO> {
        //刷新设置信息
        val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
        // Settings are read once when getNumberDetail is called, the stored caller id is sent as
        // the query, and each emitted reply overwrites those fields and persists them.
        return httpDomain.getNumberDetail(userSettingsInfo.MY_CALLER_ID).doOnNext {
            userSettingsInfo.MY_CALLER_ID = it.number
            userSettingsInfo.MY_CALLER_ID_TEL_CODE = it.telCode
            userSettingsInfo.MY_NUMBER_PLAN = it.planName
            userSettingsInfo.MY_NUMBER_PLAN_ID = it.planId
            userSettingsInfo.MY_NUMBER_IS_FREE_TRAIL = it.freeTrial
            userSettingsInfo.MY_NUMBER_COUNTRY_CODE = it.countryCode
            userSettingsInfo.MY_LOCAL_PLAN_ID = it.localPlanId?: ""
            // Hosting is derived, not received: a null localPlanId becomes an empty string, giving
            // false, while any non-empty id gives true.
            userSettingsInfo.MY_NUMBER_IS_HOSTING = userSettingsInfo.MY_LOCAL_PLAN_ID.isNotEmpty()
            UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
        }
    }

    override fun getNumberBanner(): Observable<TMOBannerVO> {
        return httpDomain.getNumberBanner()
    }

    override fun getNumberBannerRedirectUrl(): Observable<TMOBannerUrlVO> {
        return httpDomain.getNumberBannerRedirectUrl()
    }
}
