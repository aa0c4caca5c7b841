/*
 * Forwards the verification calls to httpDomain with their arguments unchanged. One call requests
 * a code for a phone and tel code. The other checks an entered activation code against a verifyId
 * and returns a UserVO.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.UserVO
import com.bribeza.go.bean.VerifyIdVO
import com.bribeza.go.mvpframework.contract.VerifyContract
import io.reactivex.Observable

class VerifyModel : VerifyContract.Model {
    override fun getVerifyCode(phone: String, telCode: String, validateMethod: Int, type: Int): Observable<VerifyIdVO> {
        return httpDomain.getVerifyCode(phone, telCode, validateMethod, type)
    }

    override fun validateCode(verifyId: String, activationCode: String, phone: String, telCode: String, name: String, type: Int): Observable<UserVO> {
        return httpDomain.validateCode(verifyId, activationCode, phone, telCode, name, type)
    }
}
