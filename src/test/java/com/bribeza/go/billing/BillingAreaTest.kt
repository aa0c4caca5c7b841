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
}
