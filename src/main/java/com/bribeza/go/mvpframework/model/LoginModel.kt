/*
 * Passes login verification requests straight to httpDomain and returns its Observables unchanged,
 * so the caller chooses subscription and threading.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.VerifyCodeMethodInfo
import com.bribeza.go.bean.VerifyIdVO
import com.bribeza.go.mvpframework.contract.LoginContract
import io.reactivex.Observable

class LoginModel : LoginContract.Model {

    override fun preGetVerifyCode(telCode: String): Observable<VerifyCodeMethodInfo> {
        return httpDomain.preGetVerifyCode(telCode)
    }

    /**
     * Arguments are forwarded in the same order, without checks.
     */
    override fun getVerifyCode(phone: String, telCode: String,
                               validateMethod: Int, type: Int): Observable<VerifyIdVO> {
        return httpDomain.getVerifyCode(phone, telCode, validateMethod, type)
    }
}
