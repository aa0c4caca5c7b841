/*
 * Drives outgoing calls end to end through the UI. The tests reach the Calls tab and its dialer
 * through CallsTest helpers, enter a number and tap the call button, then wait for InCallActivity
 * and InCallForegroundService. The first test also listens on the local call-state broadcast and
 * keeps every state number in a list whose order it asserts. It then works the in-call controls
 * against AudioManager and ends the call, so the call shows up in recents. The other two tests
 * check that the dialer refuses empty or short numbers, and that a pasted number with spaces is
 * called as one number.
 */
package com.bribeza.go.calls

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bribeza.go.R
import com.bribeza.go.service.InCallForegroundService
import com.bribeza.go.ui.activity.InCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** A call from the Calls tab's dialer through the in-call screen and the SIP service, back to recents. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class OutgoingCallTest : CallsTest() {

    @Test
    fun callFromTheDialerConnectsTakesItsControlsAndEndsInRecents() {
        val main = main()
        val calls = callsTab(main)
        screenshot(main, "calls-1-calls-tab")
        val dialer = dialer(calls)
        dial(dialer.mBinding.contactList, NUMBER)
        dialer.mBinding.sixthTextView.performClick()
        // The rate arrives asynchronously after the tap, so waitFor polls until the label holds
        // the exact text.
        waitFor("the rate") { dialer.mBinding.sixthTextView.text.toString() == "Rate: 0.02 coins/min" }
        screenshot(dialer, "calls-2-dialer")

        val states = mutableListOf<Int>()
        // The receiver is registered before the call button is tapped, so no state broadcast from
        // the start of the call is lost. A broadcast without the extra is recorded as -1.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                states += intent.getIntExtra("com.bribeza.go.service.CALL_CHANGED_STATE", -1)
            }
        }, IntentFilter("com.bribeza.go.service.CALL_CHANGED"))
        dialer.mBinding.trailingTextView.performClick()
        val inCall = opened(InCallActivity::class.java)
        assertTrue(service(InCallForegroundService::class.java))
        val screen = inCall.mBinding
        waitFor("the call's timer") { screen.labelTwo.text.matches(TIMER) }
        // When the timer first shows, exactly the states 1, 3 and 5 must have arrived in that
        // order. A repeated or extra state fails the list equality.
        assertEquals(listOf(1, 3, 5), states)
        assertEquals("(+1) $NUMBER", screen.labelThree.text.toString())
        screenshot(inCall, "calls-3-in-call")

        val audio = app.getSystemService(AudioManager::class.java)!!
        screen.frameKeypad.performClick()
        assertTrue("muted", audio.isMicrophoneMute)
        Thread.sleep(350) // the controls take one tap at a time
        screen.frameAdd.performClick()
        assertTrue("speaker on", audio.isSpeakerphoneOn)
        Thread.sleep(650)
        idle(Duration.ofMillis(300)) // hold waits for its control to fade in
        screen.frameBottom.performClick()
        // createdFromResId tells which mipmap the hold control's icon was inflated from.
        assertEquals(R.mipmap.o2, shadowOf(screen.hangupSuperText.drawable).createdFromResId)
        screen.frameContainer.performClick()
        idle(Duration.ofMillis(400))
        // Digits typed on the in-call keypad replace the number in labelThree, so tapping 5 leaves
        // the label as "5".
        dial(screen.contactsRecyclerView, "5")
        assertEquals("5", screen.labelThree.text.toString())
        assertFalse("record is for VIP members", screen.frameSpeaker.isEnabled)
        assertEquals(inCall.getString(R.string.Dd), screen.speakerLabel.text.toString())

        screen.mainTextView.performClick()
        waitFor("the call to end") { inCall.isFinishing }
        // Only the last state is checked here. It must be 6 once the hang-up has gone through.
        assertEquals(6, states.last())
        assertFalse("microphone back on", audio.isMicrophoneMute)
        assertTrue(service(InCallForegroundService::class.java, stopped = true))
        // Recents label the number without a space after the country code, unlike the in-call
        // label.
        waitFor("the call in recents") { viewWithText(calls.mRecentFragment!!.requireView(), "(+1)$NUMBER") != null }
    }

    @Test
    fun anEmptyOrInvalidNumberGetsItsMessageAndNoCall() {
        val dialer = dialer(callsTab(main()))
        dialer.mBinding.trailingTextView.performClick()
        // The first tap has no number at all, so the app's own message shows at once without any
        // server round trip.
        assertNotNull(dialogView(dialer.getString(R.string.empty_phone_number)))
        dial(dialer.mBinding.contactList, "12")
        dialer.mBinding.trailingTextView.performClick()
        waitFor("the server's answer") { dialogView("The number you dialed is not valid.") != null }
        // A null next activity means that neither tap reached the in-call screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aNumberPastedWithSpacesIsCalledWhole() {
        val dialer = dialer(callsTab(main()))
        dialer.mBinding.phoneInput.setText("202 555 0188")
        dialer.mBinding.trailingTextView.performClick()
        val inCall = opened(InCallActivity::class.java)
        waitFor("the call's timer") { inCall.mBinding.labelTwo.text.matches(TIMER) }
        assertEquals("(+1) $NUMBER", inCall.mBinding.labelThree.text.toString())
        inCall.mBinding.mainTextView.performClick()
        waitFor("the call to end") { inCall.isFinishing }
    }

    companion object {
        const val NUMBER = "2025550188"
        /**
         * Matches minutes and seconds, with an optional third group, for example "00:05" or
         * "01:02:03". String.matches needs the whole label to fit.
         */
        val TIMER = Regex("\\d\\d:\\d\\d(:\\d\\d)?")
    }
}
