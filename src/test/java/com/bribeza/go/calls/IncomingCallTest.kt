/*
 * Pushes built in the server's format are fed to UMessageService.handleCustomData. A "call" push
 * for a call the backend knows opens OutCallActivity and starts OutCallForegroundService, and the
 * tests then answer, decline or cancel it. Missed calls are counted from the notification manager
 * by the caller's title, so the counts add up within a test.
 */
package com.bribeza.go.calls

import android.app.Notification
import android.app.NotificationManager
import backend.TestSide
import com.bribeza.go.bean.Custom
import com.bribeza.go.init.GoApplication
import com.bribeza.go.service.OutCallForegroundService
import com.bribeza.go.service.UMessageService
import com.bribeza.go.ui.activity.OutCallActivity
import com.bribeza.go.utils.StringUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** A call to the user's number arrives as a push, rings on OutCallActivity and is answered or not. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class IncomingCallTest : CallsTest() {

    /** The push the server sends for a call to the seed's number +1 2025550142 from Jo, +1 2025550177. */
    private fun push(callId: String, action: String, sent: Instant = Instant.now()) = UMessageService.handleCustomData(Custom(
        type = "callVirtualPhone", action = action, callId = callId, messageId = "$action-$callId",
        time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC).format(sent),
        callerName = "Jo", callerNumber = "2025550177", callerTelCode = "1", callerCountryCode = "US",
        destNumber = "2025550142", destTelCode = "1", destCountryCode = "US", callType = "W"))

    private fun ring(): OutCallActivity {
        // The backend registers the ringing call and returns its id, which the push then carries.
        push(TestSide.ringIn(backend, "1", "12025550100", "12025550142", "1", "2025550177"), "call")
        val ringing = opened(OutCallActivity::class.java)
        idle(Duration.ofMillis(200)) // the screen sets up the call and asks the rate 150 ms after it shows
        // The caller's name plus a nonempty rate text mark the screen as ready.
        waitFor("the caller and the rate") { ringing.mBinding.cancelText.text == "Jo" && ringing.mBinding.recordText.text.isNotEmpty() }
        return ringing
    }

    /**
     * Matches the title built from the caller's name and formatted number; all other notifications
     * are ignored.
     */
    private fun missedCallNotices() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .count { it.extras.getString(Notification.EXTRA_TITLE) == "Jo (+1) 2025550177" }

    @Test
    fun callPushRingsAndIsAnswered() {
        main()
        val ringing = ring()
        // service reads the services started since its last look, so it sees the start that the
        // push caused.
        assertTrue(service(OutCallForegroundService::class.java))
        val screen = ringing.mBinding
        assertEquals("(+1) 2025550177", screen.endText.text.toString())
        screenshot(ringing, "calls-4-incoming")

        screen.timerText.performClick()
        idle(Duration.ofMillis(500)) // the answer button shrinks away, then the call is made
        // A timer text matching OutgoingCallTest.TIMER shows the call is connected.
        waitFor("the call's timer") { screen.addCallText.text.matches(OutgoingCallTest.TIMER) }
        screenshot(ringing, "calls-5-incoming-answered")
        val calls = GoApplication.mApp.domain.getCallList(StringUtil.getCurrentTimeYYYYMM(), "").blockingFirst().list
        // The answered call reaches the server's list as an incoming call from the caller.
        assertTrue("the server keeps the taken call", calls.any { it.direction == "in" && it.srcNum == "12025550177" })

        screen.nameText.performClick()
        waitFor("the call to end") { ringing.isFinishing }
        assertTrue(service(OutCallForegroundService::class.java, stopped = true))
        // An answered call leaves no missed-call notice.
        assertEquals(0, missedCallNotices())
    }

    @Test
    fun latePushIsDroppedAndADeclinedOrCancelledCallIsMissed() {
        main()
        // A push stamped six minutes ago is dropped, so no screen starts.
        push("late", "call", Instant.now().minusSeconds(6 * 60))
        idle()
        assertNull(shadowOf(app).nextStartedActivity)

        val ringing = ring()
        // On the ringing screen, nameText declines the call.
        ringing.mBinding.nameText.performClick()
        waitFor("the declined call's screen to close") { ringing.isFinishing }
        assertEquals(1, missedCallNotices())

        // A cancel push needs no ringing screen; its id is not one the backend rang, yet it still
        // adds a second missed-call notice.
        push("gone", "cancel")
        assertEquals(2, missedCallNotices())
    }
}
