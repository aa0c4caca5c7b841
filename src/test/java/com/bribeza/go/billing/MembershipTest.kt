/*
 * One test walks MemberCenterActivity through a refused subscribe, a top-up, a paid subscribe, a
 * cancel and a restore. It reads each result from the screen's texts and from the domain profile
 * and session. Every step waits on a text change, because the actions complete asynchronously.
 */
package com.bribeza.go.billing

import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.MemberCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate
import java.time.ZoneOffset

/** VIP membership: MemberCenterActivity's subscribe, cancel and restore against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MembershipTest : BillingAreaTest() {

    @Test
    fun subscribeIsPaidFromTheBalanceThenCancelAndRestoreChangeTheRenewal() {
        signIn()
        val center = Robolectric.buildActivity(MemberCenterActivity::class.java).setup().get()
        val b = center.mBinding
        waitFor("the offer") { b.logoutItem.text == "Standard member" }
        screenshot(center, "billing-member-center")
        assertEquals("3.99", b.confirmBottomLayout.priceText.text.toString())

        // 2.50 coins don't pay 3.99: the code's recharge offer with the server's message, and nothing changes.
        b.confirmBottomLayout.actionText.performClick()
        waitFor("the recharge offer") { dialogView("Your balance is not enough. Please recharge.") != null }
        // Closes the recharge offer with its R.string.Pe button, and the membership must still be
        // off.
        dialogView(center.getString(R.string.Pe))!!.performClick()
        assertFalse(GoApplication.mApp.domain.getProfile().blockingFirst().membership.isVip)

        // credit_5 raises the balance from 2.50 to 7.50, which covers the 3.99 price.
        topUp("credit_5")
        b.confirmBottomLayout.actionText.performClick()
        waitFor("the VIP membership") { b.logoutItem.text == "VIP member" }
        screenshot(center, "billing-member-center-vip")
        assertTrue(GoApplication.mApp.userSessionManager.isVIP())
        // The renewal is one month after today's UTC date, in LocalDate's ISO form, for example
        // 2.50 paid on the 31st of a 30-day next month lands on its last day.
        val renewal = LocalDate.now(ZoneOffset.UTC).plusMonths(1).toString()
        assertEquals("Next payment on $renewal", b.levelText.text.toString())
        dialogView(center.getString(R.string.dialog_confirm))!!.performClick()

        b.contentText.performClick()
        dialogView(center.getString(R.string.dialog_confirm))!!.performClick()
        // Cancelling keeps VIP until the renewal date: the label turns from next payment to
        // expiry, with the same date.
        waitFor("the cancelled renewal") { b.contentText.text.toString() == "Restore VIP" }
        assertEquals("Expires on $renewal", b.levelText.text.toString())
        assertTrue(GoApplication.mApp.userSessionManager.isVIP())

        // Restore goes through without a confirmation dialog.
        b.contentText.performClick()
        waitFor("the restored renewal") { b.contentText.text.toString() == "Cancel subscription" }
        // 7.50 - 3.99 = 3.51, so only the first subscribe was charged and cancel and restore cost
        // nothing; the 0.001 tolerance absorbs float rounding.
        assertEquals(7.5f - 3.99f, GoApplication.mApp.domain.getProfile().blockingFirst().balance, 0.001f)
    }
}
