/*
 * Loads the available payment methods and asks whether a SKU may be bought, both through
 * httpDomain.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.PaymentMethodsVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.RechargeContract
import io.reactivex.Observable

class RechargeModel : RechargeContract.Model {
    override fun getPaymentMethods(): Observable<PaymentMethodsVO> {
        // doOnNext edits each emitted VO before subscribers see it. The current user is looked up
        // again on every emission.
        return httpDomain.getPaymentMethods().doOnNext { vo ->
            val callPin = GoApplication.mApp.userSessionManager.queryUser()
            vo.paymentMethods.forEach { payment->
                payment.url = payment.url.replace("((id))", callPin.callpin).replace("((and))", "&")
            }
        }
    }

    override fun ifAllowPurchase(sku: String): Observable<VerificationVO> = httpDomain.ifAllowPurchase(sku)
}
