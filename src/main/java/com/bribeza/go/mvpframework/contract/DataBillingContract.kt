/*
 * Declares interfaces for loading eSIM billing history by month and page.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.esim.EsimBillHistory
import io.reactivex.Observable

class DataBillingContract {
    interface Model : BaseModel {
        fun getDataBillingList(ym: String, pageNo: Int): Observable<EsimBillHistory>
    }

    interface View : BaseView {
        fun onGetBillingListSuccess(result: EsimBillHistory, isLoadingMore: Boolean)
    }

    interface Presenter {
        /**
         * Takes no arguments while the model needs ym and pageNo, so the presenter has to supply
         * the month and page itself.
         */
        fun getDataBillingList()
    }
}
