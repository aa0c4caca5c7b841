/*
 * Declares the login screen's verification-code roles on top of the country-selection contract.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.bean.VerifyCodeMethodInfo
import com.bribeza.go.bean.VerifyIdVO
import io.reactivex.Observable

interface LoginContract {
    interface View : CountryContract.View {
        fun onGetVerifyCodeSuccess(result: Int, message: String, msisdn: String, validateMethod: Int)
        fun onPreGetVerifyCodeSuccess(result: VerifyCodeMethodInfo)
    }

    interface Presenter : CountryContract.Presenter {
        /**
         * Takes three arguments while the model's getVerifyCode needs four, including
         * redirectMsisdn, so the presenter must supply that value; preGetVerifyCode likewise gains
         * redirectMsisdn at the model.
         */
        fun getVerifyCode(msisdn: String, validateMethod: Int, type: Int)
        fun preGetVerifyCode()
    }

    interface Model : CountryContract.Model, BaseModel {
        fun getVerifyCode(
            msisdn: String,
            redirectMsisdn: String,
            validateMethod: Int,
            otpChannel: Int
        ): Observable<VerifyIdVO>

        fun preGetVerifyCode(redirectMsisdn: String): Observable<VerifyCodeMethodInfo>
    }
}
