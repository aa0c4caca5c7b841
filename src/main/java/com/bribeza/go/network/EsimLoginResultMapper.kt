/*
 * Maps the eSIM login response to a result and records in the stored user settings whether data
 * access is forbidden. Code 100017 sets the flag and yields an empty EsimUserVO. Code 0 clears the
 * flag and returns the response. Any other code returns a RetryGetNetWork marker and leaves the
 * settings untouched.
 */
package com.bribeza.go.network

import com.bribeza.go.base.BaseObjectBean
import com.bribeza.go.bean.UserSettingsInfo
import com.bribeza.go.bean.esim.EsimUserVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences

internal object EsimLoginResultMapper : Function1<BaseObjectBean<EsimUserVO>, Any> {
    override fun invoke(it: BaseObjectBean<EsimUserVO>): Any {
        // Settings are read first so both saving branches write back the whole object with just
        // the flag changed.
        val userSettingsInfo: UserSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
        return if (it.retcode == 100017) {
            // retcode 100017: access to data is forbidden
            userSettingsInfo.FORBIDDEN_ACCESS_DATA = true
            UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
            EsimUserVO("", 0.0f, "")
        } else if (it.retcode != 0) {
            RetryGetNetWork()
        } else {
            // 禁止访问设置false
            userSettingsInfo.FORBIDDEN_ACCESS_DATA = false
            UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
            it
        }
    }
}
