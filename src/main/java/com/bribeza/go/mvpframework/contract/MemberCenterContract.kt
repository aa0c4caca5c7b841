/*
 * Declares the member-center roles for loading the profile and for cancelling, subscribing and
 * restoring VIP, with a model built on the profile contract's model.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.ProfileVO
import com.bribeza.go.bean.VerificationVO
import io.reactivex.Observable

interface MemberCenterContract {
    interface View : BaseView {
        fun onGetProfileSuccess(result: ProfileVO)
        fun onCancelVipSuccess(result: VerificationVO)
        fun onSubVipSuccess(result: VerificationVO)
        fun onRestoreVIP(result: VerificationVO)
    }

    interface Presenter {
        fun getProfile()
        fun cancelVip()
        /**
         * Takes no argument, but the model's subVip needs a membershipId, so any call through to
         * the model must supply one.
         */
        fun subVip()
        fun restoreVIP()
    }

    interface Model : ProfileContract.Model {
        fun cancelVip(): Observable<VerificationVO>
        fun subVip(membershipId: Int): Observable<VerificationVO>
        fun restoreVIP(): Observable<VerificationVO>
    }
}
