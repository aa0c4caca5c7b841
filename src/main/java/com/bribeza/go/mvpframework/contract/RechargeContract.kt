/*
 * Builds on the balance contract: each role extends its BalanceContract counterpart and adds
 * payment-method lookup, a purchase check by sku and Google Pay handling. Implementers therefore
 * also have to fulfil every balance member.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.bean.GoogleRechargeVO
import com.bribeza.go.bean.PaymentMethodsVO
import com.bribeza.go.bean.VerificationVO
import io.reactivex.Observable

interface RechargeContract {
    interface Model : BalanceContract.Model {
        fun getPaymentMethods(): Observable<PaymentMethodsVO>
        fun ifAllowPurchase(sku: String): Observable<VerificationVO>
    }

    interface View : BalanceContract.View {
        fun onGetPayMethodSuccess(result: PaymentMethodsVO)
        fun onGoogleRecharge(result: GoogleRechargeVO)
    }

    interface Presenter : BalanceContract.Presenter {
        fun setGooglePayIndex(index: Int)
        fun getPaymentMethods()
        fun onGooglePay()
        fun onBack()
        fun onShouldPayMethod()
    }
}
