/*
 * Loads eSIM payment methods and submits a payment for the product fixed at construction. Each
 * submit response updates the stored plan id, so getPlanId returns an empty string until a submit
 * has emitted.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.esim.EsimPaymentInfoVO
import com.bribeza.go.bean.esim.StripePaySubmitVO
import com.bribeza.go.mvpframework.contract.CheckOutEsimContract
import io.reactivex.Observable

class CheckOutEsimModel(productId: String) : CheckOutEsimContract.Model {

    private val productId = productId
    private var mPlanId: String = ""

    override fun getPaymentMethods(): Observable<EsimPaymentInfoVO> {
        return httpDomain.getEsimPaymentMethods()
    }

    fun getPlanId(): String {
        return mPlanId
    }

    override fun paySubmit(paymentMethod: String): Observable<StripePaySubmitVO> {
        return httpDomain.paySubmit(paymentMethod, productId).map {
            it.paymentMethod = paymentMethod
            mPlanId = it.planId
            it
        }
    }

    override fun paySubmit2(): Observable<StripePaySubmitVO> {
        // Takes no payment method argument; the response is labelled "UnionPay" before it reaches
        // subscribers.
        return httpDomain.paySubmit2(productId).map {
            it.paymentMethod = "UnionPay"
            mPlanId = it.planId
            it
        }
    }
}
