/*
 * Opens BillingActivity after bills are made through the app's own calls and reads its rows. The
 * first test must sign in before topUp, which reads the signed-in user's callpin.
 */
package com.bribeza.go.billing

import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.BillingActivity
import com.bribeza.go.ui.viewHolder.HistoryBillingViewHolder
import com.bribeza.go.ui.viewHolder.NoContentViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/** Billing history: BillingActivity lists the bills of the month, newest first. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BillingHistoryTest : BillingAreaTest() {

    private fun open() = Robolectric.buildActivity(BillingActivity::class.java).setup().get()

    @Test
    fun theRechargeAndTheMembershipAreListedNewestFirst() {
        signIn()
        topUp("credit_10")
        GoApplication.mApp.domain.subVip(1).blockingFirst()
        val billing = open()
        val list = billing.mBinding.recyclerView
        // Waits for both rows to be counted and laid out, so both view holders can be read.
        waitFor("the bills") { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        screenshot(billing, "billing-history")
        // Position 0 is the newest bill: the membership, bought after the recharge.
        val (membership, recharge) = (0..1).map { (list.findViewHolderForAdapterPosition(it) as HistoryBillingViewHolder).mItemView }
        assertEquals("3.99 Coin(s)", membership.firstText.text.toString())
        assertTrue(membership.thirdText.text.endsWith(": 9.51 Coins"))
        assertTrue(membership.fourthText.text.startsWith(LocalDate.now().toString()))
        // From a 2.50 balance, the 11.0 coin recharge gives 13.50, and the 3.99 membership then
        // leaves 9.51.
        assertEquals("11.0 Coin(s)\n$9.99", recharge.firstText.text.toString())
        assertTrue(recharge.thirdText.text.endsWith(": 13.50 Coins"))
    }

    @Test
    fun withoutBillsTheLastMonthsAreAskedThenTheEmptyHintShows() {
        // A newly signed-up number has no bills of its own.
        signUp("12025550177", "Sam")
        val list = open().mBinding.recyclerView
        waitFor("the empty hint") { list.findViewHolderForAdapterPosition(0) is NoContentViewHolder }
        // The empty hint is the only row.
        assertEquals(1, list.adapter!!.itemCount)
    }
}
