/*
 * Hands each call-forward request straight to httpDomain and returns its Observable unchanged,
 * keeping no state between calls.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.AccountSetting
import com.bribeza.go.bean.CallForwardVO
import com.bribeza.go.mvpframework.contract.CallForwardContract
import io.reactivex.Observable

class CallForwardModel : CallForwardContract.Model {

    override fun getForwardList(nextPage: String): Observable<CallForwardVO> {
        return httpDomain.getForwardList(nextPage)
    }

    /**
     * Changes the account-wide setting and yields an AccountSetting, while updateCallForward
     * targets one number and yields a single item.
     */
    override fun updateAccountCallForward(callForward: Int): Observable<AccountSetting> {
        return httpDomain.updateAccountCallForward(callForward)
    }

    override fun updateCallForward(number: String, callForward: Int): Observable<CallForwardVO.CallForwardItem> {
        return httpDomain.updateCallForward(number, callForward)
    }


}
