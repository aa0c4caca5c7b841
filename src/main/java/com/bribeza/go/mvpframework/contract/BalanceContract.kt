/*
 * Groups the model, view and presenter interfaces for fetching an account balance.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.BalanceVO
import io.reactivex.Observable

class BalanceContract {
    interface Model : BaseModel {
        /**
         * Default body delegates to httpDomain, so implementing classes get this request without
         * overriding it.
         */
        fun getBalance(): Observable<BalanceVO> = httpDomain.getBalance()
    }

    interface View : BaseView {
        fun onGetBalanceSuccess(result: BalanceVO)
    }

    interface Presenter {
        fun getBalance()
    }
}
