/*
 * Forwards the history list query, keyed by ym and nextPage, and resubscription of a history entry
 * by id and date straight to httpDomain, returning its observables without caching or change.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.bean.otp.SubVerifiCodePhoneVO
import com.bribeza.go.mvpframework.contract.OTPHistoryActContract
import io.reactivex.Observable

class OTPHistoryActModel: OTPHistoryActContract.Model {

    var listData: ListDataVO<SubscribeHistoryItemVO>? = null

    override fun getSubCodeNumberList(ym: String,nextPage: String): Observable<ListDataVO<SubscribeHistoryItemVO>> {
        return httpDomain.getSubCodeNumberList(ym, nextPage)
    }

    override fun reSubVerificationCodePhone(
        historyId: String,
        date: String
    ): Observable<SubVerifiCodePhoneVO> {
        return httpDomain.reSubVerificationCodePhone(historyId, date)
    }
}
