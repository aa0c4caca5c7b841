/*
 * Robolectric tests of how pushed texts are taken in and what the notice services start. Texts go
 * in by three ways: straight into FMessageService as a RemoteMessage, into UMessageService as an
 * intent whose "body" extra is JSON, and through MeizuTestReceiver, which starts UMessageService.
 * After each push the test reads the stored texts from the message DAO and the posted
 * notifications from the shadow NotificationManager. A second test gives FMessageService a token
 * before and after sign-in and waits for the backend's device record. A third starts the three
 * notice services and checks which activity each starts and with what extras.
 */
package com.bribeza.go.profile

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import backend.TestSide
import com.bribeza.go.bean.Sms
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.greendao.manager.UserSystemSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.service.FMessageService
import com.bribeza.go.service.NoticeCheckInService
import com.bribeza.go.service.NoticeMessageService
import com.bribeza.go.service.NoticeMissCallService
import com.bribeza.go.service.UMessageService
import com.bribeza.go.service.receiver.MeizuTestReceiver
import com.bribeza.go.ui.activity.ChatRoomActivity
import com.bribeza.go.ui.activity.DialerActivity
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.utils.StringUtil
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.umeng.message.PushAgent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes and the screens that notification taps open. */
@RunWith(RobolectricTestRunner::class)
class PushTest : ProfileAreaTest() {

    /**
     * app is a getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This lists every notification posted so far. The counts below grow by one per new text.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** A text from +1 2025550166 to the seed's number 2025550142, as the push's data carries it. */
    private fun text(messageId: String, smsId: String, text: String) = mapOf(
        "messageId" to messageId, "type" to "message", "smsId" to smsId, "msgType" to "sms", "direction" to "in",
        "fromTelCode" to "1", "fromPhone" to "2025550166", "fromNumber" to "12025550166",
        "toTelCode" to "1", "toPhone" to "2025550142", "toNumber" to "12025550142",
        "text" to text, "time" to StringUtil.getUctTime2())

    /**
     * The chat room id is the sender's full number followed by the receiver's: 12025550166 and
     * 12025550142 give 1202555016612025550142. Only each message's content is kept, in the order
     * the DAO returns.
     */
    private fun stored() = GoApplication.mApp.messageDaoManager.getChatRoomHistory("1202555016612025550142", -1, true).map { it.content }

    @Test
    fun pushedTextIsStoredOnceAndNotified() {
        signIn()
        val fcm = Robolectric.buildService(FMessageService::class.java).create().get()
        // The RemoteMessage carries only data, built from text(), and no notification part, so the
        // service itself must post the notification.
        fcm.onMessageReceived(RemoteMessage.Builder("app").setData(text("m-1", "s-1", "Hello")).build())
        assertEquals(listOf("Hello"), stored())
        // The notification's title shows the sender as (+1) 2025550166.
        assertEquals("(+1) 2025550166", notifications.single().extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the intent inside the notification's PendingIntent. resolve shows which
        // activity a tap would open.
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals(ChatRoomActivity::class.java.name, resolve(tap))

        // The same push again (another channel, same messageId) changes nothing.
        val body = Gson().toJson(mapOf("body" to mapOf("custom" to text("m-1", "s-2", "Hello again"))))
        // The messageId m-1 is repeated with a new smsId and text. The asserts below need it to be
        // dropped, so a repeat is told by messageId, not smsId.
        Robolectric.buildService(UMessageService::class.java, Intent().putExtra("body", body)).create().startCommand(0, 1)
        assertEquals(listOf("Hello"), stored())
        assertEquals(1, notifications.size)

        // A new one by way of the Meizu channel, which hands it to the push service.
        waitFor("the push setup") { PushAgent.getInstance(app).pushIntentServiceClass != null }
        val meizu = Intent().putExtra("body", Gson().toJson(mapOf("body" to mapOf("custom" to text("m-2", "s-3", "Bye")))))
        startedServices()
        MeizuTestReceiver().onReceive(app, meizu)
        // The receiver does not store the text. It starts a service, which must be
        // UMessageService, and the test then runs that service with the same intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(UMessageService::class.java.name, started.component!!.className)
        Robolectric.buildService(UMessageService::class.java, started).create().startCommand(0, 2)
        // The newer text comes first in the stored list.
        assertEquals(listOf("Bye", "Hello"), stored())
        assertEquals(2, notifications.size)
    }

    @Test
    fun newTokenIsUploadedOnlyWhenSignedIn() {
        // The service is built and given a token before signIn, so at that point there is no
        // session to upload it with.
        val fcm = Robolectric.buildService(FMessageService::class.java).create().get()
        fcm.onNewToken("token-before")
        signIn()
        fcm.onNewToken("token-after")
        // The backend keeps tokens per device, under the id the app stores in its shared
        // preferences.
        val device = UserSystemSharedPreferences.getUserSystemInfo().UNIQUE_DEVICE_ID
        // This waits until the backend's record for this device holds the token given after
        // sign-in.
        waitFor("the upload") { TestSide.deviceValue(backend, "1", "12025550100", device, "firebaseToken") == "token-after" }
    }

    @Test
    fun notificationTapsOpenTheirScreens() {
        signIn()
        val sms = Sms(otherTelCode = "1", otherNumber = "2025550166")
        // The Sms parcel travels under the extra key -SMS_VO_INFORMATION-, and the chat screen
        // must get the same key with the same number.
        Robolectric.buildService(NoticeMessageService::class.java, Intent().putExtra("-SMS_VO_INFORMATION-", sms)).create().startCommand(0, 1)
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, resolve(chat))
        assertEquals("2025550166", chat.getParcelableExtra<Sms>("-SMS_VO_INFORMATION-")!!.otherNumber)

        Robolectric.buildService(NoticeMissCallService::class.java, Intent().putExtra("phone", "2025550166").putExtra("telCode", "1"))
            .create().startCommand(0, 1)
        var dialer: Intent? = null
        // The dialer is not started at once, so each poll takes the next started activity and
        // stops at the first one found.
        waitFor("the dialer") { dialer = shadowOf(app).nextStartedActivity; dialer != null }
        assertEquals(DialerActivity::class.java.name, resolve(dialer!!))
        // The reply info carries the telCode in tag1 and the phone in tag2.
        val reply = dialer!!.getParcelableExtra<ZipVO>("-REPLY_INFO-")!!
        assertEquals(listOf("1", "2025550166"), listOf(reply.tag1, reply.tag2))

        // An empty intent is enough for the check-in notice.
        Robolectric.buildService(NoticeCheckInService::class.java, Intent()).create().startCommand(0, 1)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, resolve(page))
        // Building MainActivity from the started intent must select tab position 3, the fourth
        // tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, page).setup().get()
        assertEquals(3, main.mBinding.bottomNavigationView.selectedTabPosition)
    }

    /** The activity the system would start for this intent. */
    private fun resolve(intent: Intent): String? = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
}
