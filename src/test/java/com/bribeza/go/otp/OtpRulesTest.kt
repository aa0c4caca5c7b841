/*
 * Checks the rules the verification-code screens apply: the send form's checks, a subscription
 * refused for low balance, number rows that cannot be opened, and a second subscription the server
 * refuses. codeScreen builds OTPSubsReceiveSendActivity straight from an intent, with a
 * VerificationCodePhoneVO and the app extras, and waits for its codes. Each test reads its answer
 * as a toast, a dialog or a started activity. It then confirms through the domain, the backend or
 * the screen that nothing else changed.
 */
package com.bribeza.go.otp

import android.content.Intent
import com.bribeza.go.R
import com.bribeza.go.bean.otp.VerificationCodePhoneVO
import com.bribeza.go.databinding.ItemAgreementSpanTextBinding
import com.bribeza.go.databinding.ItemConfirmHolderLayoutBinding
import com.bribeza.go.databinding.ItemHistoryLayoutBinding
import com.bribeza.go.databinding.ItemMsgSendPhoneViewBinding
import com.bribeza.go.databinding.ItemOtpMainActDurBinding
import com.bribeza.go.databinding.ItemTabbarBinding
import com.bribeza.go.databinding.ItemTitleWithRightPaddingImageBinding
import com.bribeza.go.ui.activity.OTPHistoryActivity
import com.bribeza.go.ui.activity.OTPMainActivity
import com.bribeza.go.ui.activity.OTPSubsReceiveSendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The rules, checks and error answers the verification-code number screens rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class OtpRulesTest : OtpScreens() {

    /** The code screen for [phone] as the number list opens it, once it holds the number and has its codes. */
    private fun codeScreen(phone: String, country: String): OTPSubsReceiveSendActivity {
        // The country picks the telCode: "US" gives "1", and any other code, here "GB", gives
        // "44".
        val offer = VerificationCodePhoneVO(phone = phone, telCode = if (country == "US") "1" else "44", canGetNumber = true, numberType = 2)
        val intent = Intent(RuntimeEnvironment.getApplication(), OTPSubsReceiveSendActivity::class.java)
            .putExtra(OTPSubsReceiveSendActivity.INFO_KEY, offer).putExtra(OTPSubsReceiveSendActivity.CODE_KEY, country)
            .putExtra(OTPSubsReceiveSendActivity.APP_KEY, "whatsapp").putExtra(OTPSubsReceiveSendActivity.APP_NAME_KEY, "WhatsApp")
        // The screen is built from the intent alone, with no list screen in front of it.
        val code = Robolectric.buildActivity(OTPSubsReceiveSendActivity::class.java, intent).setup().get()
        waitFor("the locked number's codes") { code.mPresenter!!.model.vfcodeList != null }
        return code
    }

    /** An empty number or message is refused with the screen's own message; a number the server can't text shows its answer. */
    @Test
    fun sendFormChecksNumberMessageAndTheServersRule() {
        signIn()
        val code = codeScreen("12025550151", "US")
        val rows = code.mBinding.swipeList.listLayout.recyclerView
        rows.row<ItemTabbarBinding>(1).myTextView2.performClick()
        // The lambda re-reads row 8 before each tap, since the list can rebind between sends.
        val send = { rows.row<ItemConfirmHolderLayoutBinding>(8).confirmButton.performClick() }
        // Both fields are empty, so the v8 toast comes first. With "555" typed the u8 toast
        // follows, and only with a message as well does the server answer.
        send()
        waitFor("the number check") { ShadowToast.getTextOfLatestToast() == code.getString(R.string.v8) }
        rows.row<ItemMsgSendPhoneViewBinding>(5).phoneEdit.setText("555")
        send()
        waitFor("the message check") { ShadowToast.getTextOfLatestToast() == code.getString(R.string.u8) }
        rows.row<com.bribeza.go.databinding.ItemInputSendMsgBinding>(7).inputText.setText("START")
        send()
        // The dialog text is the server's answer, not a string from the app.
        waitFor("the server's answer") { dialogView("Please enter a valid number starting with +1.") != null }
        // No text may be recorded for 1555, the typed 555 behind the 1 country code.
        assertNull(backend.otp.lastCodeSmsSentTo("1555"))
    }

    /** Too little balance for the rent offers a recharge; declining it asks to subscribe, and "not now" leaves unsubscribed. */
    @Test
    fun lowBalanceOffersRechargeThenLeavesUnsubscribed() {
        signIn()
        val code = codeScreen("447700900151", "GB")
        // Delivering a code first lets the wait confirm the codes list holds a text before
        // subscribing.
        backend.otp.deliverCodeSms("447700900151", "whatsapp", "Your WhatsApp code is 100200")
        code.mBinding.swipeList.listLayout.recyclerView.row<ItemTitleWithRightPaddingImageBinding>(4).imageView.performClick()
        waitFor("the code") { code.mPresenter!!.model.vfcodeList!!.smsList.isNotEmpty() }
        code.mBinding.bottomConformButton.confirmBtn.performClick()
        tapPopup(code.getString(R.string.otp_card_subscribe))
        // The rent exceeds the balance, so the server's recharge message appears as a dialog.
        waitFor("the recharge offer") { dialogView("Your balance is not enough. Please recharge.") != null }
        // Tapping R.string.Pe leads to the subscribe question. Its ask_subscribe_msg_number_cancel
        // answer closes the screen.
        dialogView(code.getString(R.string.Pe))!!.performClick()
        tapPopup(code.getString(R.string.ask_subscribe_msg_number_cancel))
        waitFor("the screen to close") { code.isFinishing }
        assertEquals(0, domain.getCodeNumberListByAccount("whatsapp").blockingFirst().numbers.single().subStatus)
        // No charge is taken: the balance stays 2.5, where a subscription in the job test leaves
        // 1.5.
        assertEquals(2.5f, domain.getBalance().blockingFirst().balance, 0.001f)
    }

    /** A number type with no free number can't be tapped; with the terms declined a tap asks for them first. */
    @Test
    fun takenNumbersAndDeclinedTermsStopTheNumberRows() {
        signIn()
        // Holding both numbers of type 1 leaves that type with none free, so its row at position 5
        // must not open anything.
        lock("12025550141", app = "telegram", type = 1)
        lock("12025550142", app = "telegram", type = 1)
        val offers = Robolectric.buildActivity(OTPMainActivity::class.java).setup().get()
        val rows = offers.mBinding.swipeListLayout.swipeList.recyclerView
        waitFor("the numbers on offer") { rows.adapter!!.itemCount == 8 }
        rows.row<ItemOtpMainActDurBinding>(5).contentLayout.performClick()
        // nextStartedActivity is null when the tap started no activity.
        assertNull(shadowOf(offers).nextStartedActivity)

        // Tapping row 7's span text changes the terms state, so the next tap on a number row shows
        // the otp_agreement_confirm dialog instead of opening the code screen.
        rows.row<ItemAgreementSpanTextBinding>(7).spanText.performClick()
        rows.row<ItemOtpMainActDurBinding>(6).contentLayout.performClick()
        waitFor("the terms") { dialogView(offers.getString(R.string.otp_agreement_confirm)) != null }
        assertNull(shadowOf(offers).nextStartedActivity)
        dialogView(offers.getString(R.string.otp_agreement_confirm))!!.performClick()
        // Once the terms dialog is confirmed, the same row opens the code screen.
        rows.row<ItemOtpMainActDurBinding>(6).contentLayout.performClick()
        opened(offers, OTPSubsReceiveSendActivity::class.java)
    }

    /** Subscribing again a number whose subscription still runs shows the server's answer and changes nothing. */
    @Test
    fun resubscribingARunningSubscriptionShowsTheServersAnswer() {
        signIn()
        lock("12025550151")
        // The subscription is made through the domain, so it is still running when history loads.
        domain.subVerificationCodePhone("whatsapp", "12025550151").blockingFirst()
        val history = Robolectric.buildActivity(OTPHistoryActivity::class.java).setup().get()
        val rows = history.mBinding.swipeList.recyclerView
        waitFor("the subscription") { rows.adapter!!.itemCount == 1 }
        settle()
        rows.row<ItemHistoryLayoutBinding>(0).messageText.performClick()
        // The server's answer names the running subscription's nextPaymentDate as read from the
        // domain.
        waitFor("the server's answer") { dialogView("This number is already subscribed until ${domain.getCodeNumberListByAccount("whatsapp").blockingFirst().numbers.single().nextPaymentDate}.") != null }
        // Nothing changes: one record, the 1.5 balance a single subscription leaves, and the
        // screen still open.
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals(1.5f, domain.getBalance().blockingFirst().balance, 0.001f)
        assertFalse(history.isFinishing)
    }
}
