/*
 * Forwards number management requests to httpDomain and returns each Observable unchanged.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.bean.SubHintVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.tmo.TMOBannerUrlVO
import com.bribeza.go.mvpframework.contract.ManageNumberContract
import io.reactivex.Observable

class ManageNumberModel : ManageNumberContract.Model {
    override fun getNumberBannerRedirectUrl(): Observable<TMOBannerUrlVO> {
        return httpDomain.getNumberBannerRedirectUrl()
    }


    /**
     * nextPage is passed through as the paging key for the list request.
     */
    override fun getManageNumberList(nextPage: String): Observable<ListDataVO<ManageNumberVO>> {
        return httpDomain.getManageNumberList(nextPage)
    }

    /**
     * Maps to httpDomain.unSubscribe with the same number.
     */
    override fun unSubscription(number: String): Observable<VerificationVO> {
        return httpDomain.unSubscribe(number)
    }

    /**
     * Always sends two empty strings as the last two arguments.
     */
    override fun restore(number: String): Observable<SubHintVO> {
        return httpDomain.restore(number, "", "")
    }
}
