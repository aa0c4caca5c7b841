package com.bribeza.go.messages

import android.widget.TextView
import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.PayCodeSmsActivity
import com.bribeza.go.ui.activity.RechargeActivity
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.bean.ZipVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A verification code held back from a text is paid for from its link; the screen's VIP offer
 * (getMemberShipInfo's fee, subVip) costs more than the balance and leads to the recharge screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PayCodeSmsTest : MessagesTest() {

    @Test
    fun theCodeIsPaidForFromItsLinkAndShowsFromThenOn() {
        signIn()
        val tab = messagesTab()
        val chat = openChat(tab, "(+1)22395")
        clickLink(chat.mBinding.recyclerView, "A verification code arrived for you. Check code", "Check code")
        val pay = open(chat, PayCodeSmsActivity::class.java)
        picture(pay, "pay-code-1")

        // The VIP offer (3.99) costs more than the balance (2.5): the recharge offer carries its price.
        until("the membership fee") { pay.mBinding.confirmText.isShown }
        pay.mBinding.confirmText.performClick()
        until("the recharge offer") { dialogButton(pay.getString(R.string.E9)) != null }
        dialogButton(pay.getString(R.string.E9))!!.performClick()
        val offer = started(pay, RechargeActivity::class.java).extras!!.getParcelable(RechargeActivity.COST_INFO, ZipVO::class.java)!!
        assertEquals(1, offer.arg1)
        assertEquals(StringUtil.formatFloat1(3.99f), offer.tag1)

        pay.mBinding.backText.performClick()
        until("the payment") { dialogButton(pay.getString(R.string.f1)) != null }
        dialogButton(pay.getString(R.string.f1))!!.performClick()
        val code = "G-482913 is your verification code."
        assertEquals(code, (dialogView(code) as TextView).text.toString())
        dialogButton(pay.getString(R.string.a0))!!.performClick()
        until("the screen to close") { pay.isFinishing }

        // Paid once: the fee is gone from the balance and the text shows its code from then on.
        val domain = GoApplication.mApp.domain
        assertEquals(2.0f, domain.getBalance().blockingFirst().balance, 0.001f)
        assertEquals(code, domain.getSmsList("").blockingFirst().list.single { it.otherFullNumber == "122395" }.text)
        chat.finish()
        val again = openChat(tab, "(+1)22395")
        until("the code in the chat") { viewWithText(again.mBinding.recyclerView, code) != null }
    }
}
