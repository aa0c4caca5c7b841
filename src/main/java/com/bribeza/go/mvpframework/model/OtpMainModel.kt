/*
 * Backs the main screen by reusing the app-list-by-account request and returns its Observable
 * unchanged, without caching.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.otp.AppListVO
import com.bribeza.go.mvpframework.contract.OtpMainContract.Model
import io.reactivex.Observable

class OtpMainModel : Model {
    override fun getOtpMain(): Observable<AppListVO> {
        return httpDomain.getAppListByAccount()

    }
}
