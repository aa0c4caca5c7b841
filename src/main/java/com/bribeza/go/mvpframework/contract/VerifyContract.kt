/*
 * Verification-code login contract. The Model requests a code and gets a VerifyIdVO, then
 * validates the code with that verifyId, the activation code and the user details, and emits a
 * UserVO. The View's callbacks receive plain values instead.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.UserVO
import com.bribeza.go.bean.VerifyIdVO
import io.reactivex.Observable

interface VerifyContract {
    interface Model : BaseModel {
        fun getVerifyCode(phone: String, telCode: String, validateMethod: Int, type: Int): Observable<VerifyIdVO>
        fun validateCode(verifyId: String, activationCode: String, phone: String, telCode: String, name: String, type: Int): Observable<UserVO>
    }

    interface View : BaseView {
        fun onLoginSuccess(result: String)
        fun onGetVerifyCodeSuccess(result: Int, message: String)
    }

    interface Presenter {
        fun getVerifyCode()
        fun validateCode(activationCode: String)
    }
}
