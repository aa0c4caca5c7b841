package com.bribeza.go.billing

import backend.TestSide
import com.bribeza.go.StandInBackendTest
import com.bribeza.go.init.GoApplication
import org.json.JSONObject

/** What the billing tests set up through the app's own calls: a paid recharge, a second account. */
abstract class BillingAreaTest : StandInBackendTest() {

    /** The signed-in seed user buys [productId] on the store and the order is confirmed and validated (a recharge). */
    protected fun topUp(productId: String, orderId: String = "GPA.test-$productId") {
        TestSide.markOrderPaid(backend, "1", "12025550100", orderId, productId)
        val receipt = JSONObject().put("orderId", orderId).put("productId", productId).toString()
        val pin = GoApplication.mApp.userSessionManager.queryUser().callpin
        GoApplication.mApp.domain.validatePurchase(productId, orderId, receipt, "signature", pin).blockingFirst()
    }

    /** Signs up a new number through the app's own calls (type 2 = sign up); the app's session is then that user's. */
    protected fun signUp(phone: String, name: String) {
        val domain = GoApplication.mApp.domain
        val verifyId = domain.getVerifyCode(phone, "1", 1, 2).blockingFirst().verifyId
        domain.validateCode(verifyId, backend.lastCodeSentTo("1", phone), phone, "1", name, 2).blockingFirst()
    }
}
