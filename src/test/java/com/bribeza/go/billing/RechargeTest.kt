/*
 * Two tests cover RechargeActivity. With no billing service present, the Play products only show
 * an unavailable dialog, and the card and crypto rows open WebViewActivity with the user's
 * callpin. With a PlayStore binder registered, a bought product is consumed, checked by
 * ValidatePurchaseService and credited only once the server marks the order paid. GlobalBillClient
 * is a process-wide singleton, so the @Before step resets it to let each test's client bind its
 * own store.
 */
package com.bribeza.go.billing

import android.content.Intent
import android.os.Bundle
import backend.TestSide
import com.android.billingclient.api.ProxyBillingActivity
import com.bribeza.go.R
import com.bribeza.go.StandInBackendTest
import com.bribeza.go.init.GoApplication
import com.bribeza.go.service.UnverifiedPurchases
import com.bribeza.go.service.ValidatePurchaseService
import com.bribeza.go.ui.activity.RechargeActivity
import com.bribeza.go.ui.activity.WebViewActivity
import com.bribeza.go.ui.viewHolder.RechargeItemViewHolder
import com.bribeza.go.utils.GlobalBillClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Recharge: the payment methods, Google Play through GlobalBillClient, the other methods' pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RechargeTest : StandInBackendTest() {

    /** The billing client lives as long as the process; each test is a new process with its own store. */
    @Before
    fun newProcess() {
        // Clears the private client field by reflection; otherwise a client still connected from
        // an earlier test would be reused.
        GlobalBillClient::class.java.getDeclaredField("mPayClient").apply { isAccessible = true }.set(GlobalBillClient.instance, null)
        // Emptied so the later wait for two product details counts only what this test's store
        // returns.
        GlobalBillClient.instance.mSkuDetails.clear()
    }

    private fun open(): RechargeActivity {
        signIn()
        val recharge = Robolectric.buildActivity(RechargeActivity::class.java, Intent().putExtras(Bundle())).setup().get()
        // Seven rows plus the 2.50 balance mark a fully loaded screen, and this balance label is
        // what the later credit checks compare against.
        waitFor("the payment methods") { recharge.mBinding.recyclerView.adapter!!.itemCount == 7 && recharge.mBinding.label.text == "2.50" }
        return recharge
    }

    /**
     * Products start at adapter position 1, so index 0 reads position 1; the holder must be laid
     * out, or the cast fails on null.
     */
    private fun product(recharge: RechargeActivity, index: Int) =
        (recharge.mBinding.recyclerView.findViewHolderForAdapterPosition(1 + index) as RechargeItemViewHolder).mItemView.descriptionText

    @Test
    fun withoutPlayTheProductsAreUnavailableAndTheOtherMethodsOpenTheirPage() {
        val recharge = open()
        screenshot(recharge, "billing-recharge")
        product(recharge, 0).performClick()
        // No store is registered in this test, so Play billing has nothing to connect to.
        waitFor("the unavailable dialog") { dialogView(recharge.getString(R.string.purchase_unavailable_title)) != null }

        val pin = GoApplication.mApp.userSessionManager.queryUser().callpin
        for ((title, method) in listOf("Credit card" to "card", "Crypto" to "crypto")) {
            viewWithText(recharge.mBinding.recyclerView, title)!!.performClick()
            val page = shadowOf(recharge).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals("https://pay.example/recharge.html?callpin=$pin&method=$method", page.getStringExtra(WebViewActivity.URL))
        }
    }

    @Test
    fun playPurchaseIsCreditedOnlyOnceTheStoreConfirmsIt() {
        val app = RuntimeEnvironment.getApplication()
        // Created before the screen opens, so the billing client's bind resolves to this store.
        val store = PlayStore(app, mapOf("credit_5" to "4.99", "credit_10" to "9.99"))
        val recharge = open()
        waitFor("the store's products") { GlobalBillClient.instance.mSkuDetails.size == 2 }
        product(recharge, 0).performClick()
        var proxy: Intent? = null
        waitFor("the store's purchase screen") { proxy = shadowOf(recharge).nextStartedActivity; proxy != null }
        // The ProxyBillingActivity is built from the intent the app started, and buy hands it the
        // store's result the way the purchase screen would.
        val orderId = store.buy(Robolectric.buildActivity(ProxyBillingActivity::class.java, proxy).setup().get())

        // Consumed at the store, then sent to the server, which can't confirm it yet: it stays unverified.
        val validate = {
            var service: Intent? = null
            waitFor("ValidatePurchaseService") {
                // Other services may start in the meantime; only ValidatePurchaseService's intent
                // is taken, and then its onStartCommand runs.
                service = shadowOf(app).nextStartedService?.takeIf { it.component?.className == ValidatePurchaseService::class.java.name }
                service != null
            }
            Robolectric.buildService(ValidatePurchaseService::class.java, service).create().startCommand(0, 1)
        }
        validate()
        waitFor("the unverified notice") { dialogView("Your payment has not been confirmed yet. We will check it again shortly.") != null }
        // The purchase is already consumed at the store, even though the server could not confirm
        // it.
        assertEquals(emptyMap<String, String>(), store.owned)
        assertEquals("2.50", recharge.mBinding.label.text.toString())

        // Once the store has confirmed the order, the next check on return to the app credits it, once.
        TestSide.markOrderPaid(backend, "1", "12025550100", orderId, "credit_5")
        ValidatePurchaseService.check(app)
        validate()
        waitFor("the credit") { dialogView("5.00 coins have been added to your balance.") != null }
        // 2.50 + 5.00 = 7.50.
        waitFor("the new balance") { recharge.mBinding.label.text == "7.50" }
        // The stored unverified list is empty, so no later check can credit the same order again.
        assertEquals(emptyList<UnverifiedPurchases.Purchase>(), UnverifiedPurchases.load(app))
    }
}
