/*
 * Runs the verification-code number jobs end to end against the test backend. The first test takes
 * a number from the Number & Data tab, reads a code, sends a text and subscribes. The second
 * subscribes, unsubscribes and removes a held number on the subscribed screen. The third
 * resubscribes from the history screen. Rows are reached with row by position and binding type,
 * popups are answered with tapPopup, and backend.otp delivers incoming code texts and records
 * outgoing ones. Balances track the charges: 1.5 after one subscription and 0.5 after two.
 */
package com.bribeza.go.otp

import android.view.View
import com.bribeza.go.databinding.ItemConfirmHolderLayoutBinding
import com.bribeza.go.databinding.ItemHistoryLayoutBinding
import com.bribeza.go.databinding.ItemInputSendMsgBinding
import com.bribeza.go.databinding.ItemMsgSendPhoneViewBinding
import com.bribeza.go.databinding.ItemOtpMainActDurBinding
import com.bribeza.go.databinding.ItemOtpMainNewBinding
import com.bribeza.go.databinding.ItemTabbarBinding
import com.bribeza.go.databinding.ItemTitleWithRightPaddingImageBinding
import com.bribeza.go.databinding.OtpReceiveMsgMainHolderBinding
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.activity.OTPHistoryActivity
import com.bribeza.go.ui.activity.OTPMainActivity
import com.bribeza.go.ui.activity.OTPSubsReceiveSendActivity
import com.bribeza.go.ui.activity.OTPUsedSubscribedActivity
import com.bribeza.go.ui.fragment.NumberAndDataFragment
import com.bribeza.go.ui.fragment.OtpMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The verification-code number jobs, each driven through its screens as its user would. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class OtpJobsTest : OtpScreens() {

    /** Number & Data tab -> verification numbers -> a number that can be subscribed: its codes, a text sent, a subscription. */
    @Test
    fun getACodeNumberFromTheNumberTab() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.bottomNavigationView.getTabAt(2)!!.select()
        // single() throws unless exactly one NumberAndDataFragment is attached.
        val numberAndData = main.supportFragmentManager.fragments.filterIsInstance<NumberAndDataFragment>().single()
        numberAndData.mBinding.numberText.performClick()
        // Tapping the number text must bring a visible OtpMainFragment into the tab's child
        // fragments.
        waitFor("the verification numbers") { numberAndData.childFragmentManager.fragments.any { it is OtpMainFragment && it.isVisible } }
        val tab = numberAndData.childFragmentManager.fragments.filterIsInstance<OtpMainFragment>().single()
        shot(main, "otp-37-1-tab")
        tab.mBinding.listLayoutBinding.recyclerView.row<ItemOtpMainNewBinding>(0).containerLayout.performClick()

        val offers = opened(main, OTPMainActivity::class.java)
        val offerRows = offers.mBinding.swipeListLayout.swipeList.recyclerView
        // The list holds 8 rows in all; row 6 holds the offer checked below.
        waitFor("the numbers on offer") { offerRows.adapter!!.itemCount == 8 }
        shot(offers, "otp-37-2-offers")
        val offer = offerRows.row<ItemOtpMainActDurBinding>(6)
        assertEquals("12025550151", offer.hintText.text.toString())
        offer.contentLayout.performClick()

        val code = opened(offers, OTPSubsReceiveSendActivity::class.java)
        val rows = code.mBinding.swipeList.listLayout.recyclerView
        // The presenter's model has a non-null vfcodeList once the number is held and its codes
        // have been fetched.
        waitFor("the locked number's codes") { code.mPresenter!!.model.vfcodeList != null }
        assertEquals("(+1)2025550151", rows.row<ItemOtpMainActDurBinding>(3).hintText.text.toString())
        // deliverCodeSms must accept the text. Tapping row 4's image then makes row 5 show it.
        assertTrue(backend.otp.deliverCodeSms("12025550151", "WhatsApp", "Your WhatsApp code is 482913"))
        rows.row<ItemTitleWithRightPaddingImageBinding>(4).imageView.performClick()
        waitFor("the code") { viewWithText(rows.row<OtpReceiveMsgMainHolderBinding>(5).root, "Your WhatsApp code is 482913") != null }
        shot(code, "otp-37-3-received")

        // Tab 1's second text switches the list to the send form. Row 5 then holds the phone
        // field, row 7 the message and row 8 the confirm button.
        rows.row<ItemTabbarBinding>(1).myTextView2.performClick()
        rows.row<ItemMsgSendPhoneViewBinding>(5).phoneEdit.setText("2025550177")
        rows.row<ItemInputSendMsgBinding>(7).inputText.setText("START")
        shot(code, "otp-37-4-send")
        rows.row<ItemConfirmHolderLayoutBinding>(8).confirmButton.performClick()
        // The backend records the last text per recipient; "START" must reach 2025550177 with the
        // 1 prefix.
        waitFor("the text sent") { backend.otp.lastCodeSmsSentTo("12025550177") == "START" }
        shot(code, "otp-37-5-sent")
        tapPopup(code.getString(com.bribeza.go.R.string.otp_msg_send_success_button))

        // Subscribing uses the bottom confirm button, then the otp_card_subscribe entry in the
        // popup.
        code.mBinding.bottomConformButton.confirmBtn.performClick()
        shot(code, "otp-37-6-subscribe")
        tapPopup(code.getString(com.bribeza.go.R.string.otp_card_subscribe))
        waitFor("the subscription") { code.mBinding.bottomConformButton.buttonLayout.visibility == View.GONE }
        shot(code, "otp-37-7-subscribed")
        // single() requires exactly one number held, and subStatus 1 marks it subscribed.
        val held = domain.getCodeNumberListByAccount("").blockingFirst().numbers.single()
        assertEquals(1, held.subStatus)
        // One subscription leaves 1.5 in the balance.
        assertEquals(1.5f, domain.getBalance().blockingFirst().balance, 0.001f)
    }

    /** Subscribed numbers: subscribing a held number, then unsubscribing and removing it, each seen on the next load. */
    @Test
    fun subscribeUnsubscribeAndRemoveAHeldNumber() {
        signIn()
        lock("12025550152")
        val used = Robolectric.buildActivity(OTPUsedSubscribedActivity::class.java).setup().get()
        val rows = used.mBinding.swipeList.content.recyclerView
        // A lambda re-reads row 4 on every use, because the list rebinds the card after each
        // change.
        val card = { rows.row<ItemOtpMainActDurBinding>(4) }
        // Five rows in all, with the held number's card at position 4.
        waitFor("the held number") { rows.adapter!!.itemCount == 5 }
        assertEquals("(+1)2025550152", card().hintText.text.toString())
        shot(used, "otp-38-1-used")

        card().secondCodeText.performClick()
        tapPopup(used.getString(com.bribeza.go.R.string.otp_card_subscribe))
        waitFor("the subscribed card") { card().firstRow.visibility == View.VISIBLE }
        shot(used, "otp-38-2-subscribed")
        // The card must show the nextPaymentDate the domain holds for that number.
        assertEquals(domain.getCodeNumberListByAccount("whatsapp").blockingFirst().numbers.single().nextPaymentDate, card().firstCodeText.text.toString())
        tapPopup(used.getString(com.bribeza.go.R.string.done))

        // Row 2's text enters manage mode and the card is selected. The confirm button's label,
        // checked against button, shows which action the confirmation will run.
        fun manageAndConfirm(button: Int) {
            rows.row<ItemTitleWithRightPaddingImageBinding>(2).myTextView.performClick()
            card().contentLayout.performClick()
            assertEquals(used.getString(button), used.mBinding.bottomConformButton.confirmButton.text.toString())
            used.mBinding.bottomConformButton.confirmButton.performClick()
            tapPopup(used.getString(com.bribeza.go.R.string.otp_remove_unsub_confirm))
        }
        // With the subscription running, the action is unsubscribe; afterwards subStatus drops to
        // 0.
        manageAndConfirm(com.bribeza.go.R.string.unsubscribe)
        waitFor("the card without subscription") { card().thirdRow.visibility == View.VISIBLE }
        assertEquals(0, domain.getCodeNumberListByAccount("whatsapp").blockingFirst().numbers.single().subStatus)
        // Removing the last held number closes the screen and leaves the domain list empty.
        manageAndConfirm(com.bribeza.go.R.string.remove)
        waitFor("the screen to close with no number left") { used.isFinishing }
        assertTrue(domain.getCodeNumberListByAccount("").blockingFirst().numbers.isEmpty())
    }

    /** History: a subscription that ended is subscribed again and shows among the subscribed numbers. */
    @Test
    fun historyResubscribesAnEndedSubscription() {
        signIn()
        lock("12025550153")
        // Subscribing and then unsubscribing through the domain leaves one ended subscription for
        // history to show.
        domain.subVerificationCodePhone("whatsapp", "12025550153").blockingFirst()
        domain.unSubVerificationCodePhone("whatsapp", "12025550153").blockingFirst()
        val history = Robolectric.buildActivity(OTPHistoryActivity::class.java).setup().get()
        val rows = history.mBinding.swipeList.recyclerView
        waitFor("the past subscription") { rows.adapter!!.itemCount == 1 }
        settle()
        val past = rows.row<ItemHistoryLayoutBinding>(0)
        assertEquals("(+1)2025550153", past.actionText.text.toString())
        shot(history, "otp-39-1-history")
        past.messageText.performClick()
        // Resubscribing adds a record beside the old one, so the count goes from 1 to 2.
        waitFor("the new subscription's record") { rows.adapter!!.itemCount == 2 }
        shot(history, "otp-39-2-resubscribed")

        val used = Robolectric.buildActivity(OTPUsedSubscribedActivity::class.java).setup().get()
        // The card is read once here; the wait checks both its visible first row and the number it
        // shows.
        val card = used.mBinding.swipeList.content.recyclerView.row<ItemOtpMainActDurBinding>(4)
        waitFor("the subscribed number") { card.firstRow.visibility == View.VISIBLE && card.hintText.text.toString() == "(+1)2025550153" }
        // The final 0.5 is one more charge below the 1.5 that a single subscription leaves in the
        // job test.
        assertEquals(0.5f, domain.getBalance().blockingFirst().balance, 0.001f)
    }
}
