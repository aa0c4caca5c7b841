/*
 * Declares the eSIM checkout flow: fetching payment methods, submitting a payment, presenting a
 * payment sheet built from the submit result and reporting success.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.esim.EsimPaymentInfoVO
import com.bribeza.go.bean.esim.StripePaySubmitVO
import io.reactivex.Observable

class CheckOutEsimContract {
    interface Model : BaseModel {
        fun getPaymentMethods(): Observable<EsimPaymentInfoVO>
        fun paySubmit(paymentMethod: String): Observable<StripePaySubmitVO>
        /**
         * Returns the same result type as paySubmit but takes no payment method argument.
         */
        fun paySubmit2(): Observable<StripePaySubmitVO>

    }

    interface View : BaseView {
        fun onGetPaymentMethodsSuccess(result: EsimPaymentInfoVO)
        fun onPaySubmitSuccess(result: StripePaySubmitVO)
    }

    interface Presenter {
        fun getPaymentMethods()
        fun paySubmit(paymentMethod: String)
        fun paySubmit2()
        /**
         * Takes the StripePaySubmitVO that onPaySubmitSuccess delivers, so a submit has to finish
         * before the sheet can be shown.
         */
        fun presentPaymentSheet(stripePaySubmit: StripePaySubmitVO)
        fun paySuccess()
    }
}
