/*
 * Declares the number-management screen's MVP roles. Each presenter method mirrors a model method
 * with the same parameters, and each model result type matches one view callback.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.bean.SubHintVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.tmo.TMOBannerUrlVO
import io.reactivex.Observable

interface ManageNumberContract {
    interface View : BaseView {
        /**
         * Receives the ListDataVO of ManageNumberVO that the model's getManageNumberList(listId)
         * emits.
         */
        fun onGetManageNumberList(result: ListDataVO<ManageNumberVO>)
        fun onUnSubscribeSuccess(result: VerificationVO)
        fun onRestore(result: SubHintVO)
        fun onGetNumberBannerRedirectUrlSuccess(result: TMOBannerUrlVO)
    }

    interface Presenter {
        fun getManageNumberList(listId: String)
        /**
         * unSubscription and restore both key on producePrice; their results arrive as
         * VerificationVO in onUnSubscribeSuccess and as SubHintVO in onRestore.
         */
        fun unSubscription(producePrice: String)
        fun restore(producePrice: String)
        fun getNumberBannerRedirectUrl()
    }

    interface Model : BaseModel {
        fun getManageNumberList(listId: String): Observable<ListDataVO<ManageNumberVO>>
        fun unSubscription(producePrice: String): Observable<VerificationVO>
        fun restore(producePrice: String): Observable<SubHintVO>
        fun getNumberBannerRedirectUrl(): Observable<TMOBannerUrlVO>
    }
}
