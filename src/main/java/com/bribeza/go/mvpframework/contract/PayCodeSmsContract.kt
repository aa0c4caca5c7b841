/*
 * Contract around payCodeSms and subVip. The Model exposes membership info as a property
 * Observable and the two requests as functions, and each result type matches one View success
 * callback. The Presenter's methods take no arguments.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.ProfileVO
import com.bribeza.go.bean.SmsIdVO
import com.bribeza.go.bean.VerificationVO
import io.reactivex.Observable

interface PayCodeSmsContract {
    interface Model : BaseModel {
        val memberShipInfo: Observable<ProfileVO>
        fun payCodeSms(id: String): Observable<SmsIdVO>
        fun subVip(membershipId: Int): Observable<VerificationVO>
    }

    interface View : BaseView {
        fun onGetProfileSuccess(result: ProfileVO)
        fun onPayCodeSmsSuccess(result: SmsIdVO)
        fun onSubVipSuccess(result: VerificationVO)
    }

    interface Presenter {
        fun getProfile()
        fun payCodeSms()
        fun subVip()
    }
}
