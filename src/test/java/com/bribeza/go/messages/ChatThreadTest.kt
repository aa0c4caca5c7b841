/*
 * Drives a chat screen under Robolectric against a backend that the tests steer through TestSide.
 * It covers sending a text and a picture, deleting a text, a pushed text arriving for the open
 * chat, links in texts, what shows on leaving a chat, and voicemail transcription. Tests sign in
 * and open a chat from the messages tab through the MessagesTest helpers, then poll with until(),
 * because loading and sending finish on later turns. kept() reads what the backend has stored for
 * a chat, so the checks cover the server as well as the screen.
 */
package com.bribeza.go.messages

import android.Manifest
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.service.FMessageService
import com.bribeza.go.ui.activity.RechargeActivity
import com.bribeza.go.utils.LanguageUtils
import com.bribeza.go.utils.StringUtil
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.YearMonth
import java.time.ZoneOffset

/** A chat's texts from the stand-in; sending a text and a picture, deleting, voicemail to text, links, the ad on leaving. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ChatThreadTest : MessagesTest() {

    /**
     * The link inside this text is looked for in the thread and also clicked in the links test.
     */
    private val lunch = "Are we still on for lunch? The menu: https://menu.example/today"

    /** The texts of this chat (this month's and last month's) that the stand-in gives on the next load, newest first. */
    private fun kept(other: String) = listOf(YearMonth.now(ZoneOffset.UTC), YearMonth.now(ZoneOffset.UTC).minusMonths(1)).flatMap {
        // getChatList takes the other party, the user's number, a month as YearMonth.toString()
        // gives it in UTC, and the current UTC time. Asking for this month and then last month
        // means texts near a month boundary are still found.
        GoApplication.mApp.domain.getChatList(other, "12025550142", it.toString(), StringUtil.getUctTime2()).blockingFirst().list
    }

    @Test
    fun aTextAndAPictureAreSentAndKeptAndATextIsDeleted() {
        // A photo in the device's media store: its row through the content resolver, its file where the row says.
        val resolver = GoApplication.mApp.contentResolver
        // Inserting a row with only metadata returns a content URI. The file path is then read
        // from its DATA column, and a real 40×30 PNG is written there so the picker has a picture
        // to show.
        val photo = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "beach.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.WIDTH, 40)
            put(MediaStore.Images.Media.HEIGHT, 30)
        })!!
        val file = resolver.query(photo, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!.use { it.moveToFirst(); File(it.getString(0)) }
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // SIZE is set only after the file is written, because the row was created before the file
        // existed.
        resolver.update(photo, ContentValues().apply { put(MediaStore.Images.Media.SIZE, file.length()) }, null, null)
        // READ_MEDIA_IMAGES is granted so the picker can read the media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        signIn()
        val chat = openChat(messagesTab(), "(+1)2025550161")
        val list = chat.mBinding.recyclerView
        until("the thread") { viewWithText(list, lunch) != null && viewWithText(list, "Yes, see you at noon.") != null }

        val bar = chat.mBinding.sendMessageLayout
        bar.messageInput.setText("Table for two at noon")
        bar.sendButton.performClick()
        // Waits for the backend to store the text before waiting for it on screen.
        until("the text kept") { kept("12025550161").firstOrNull()?.text == "Table for two at noon" }
        until("the text shown") { viewWithText(list, "Table for two at noon") != null }

        // An empty input makes the button pick a picture from the media store.
        bar.sendButton.performClick()
        // The picker is the latest popup window, and its list must show exactly the one photo
        // inserted above.
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val photos = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.T6)!!
        until("the photos") { photos.childCount == 1 }
        photos.getChildAt(0).findViewById<View>(R.id.a1)!!.performClick()
        popupView(chat.getString(R.string.select_photo))!!.performClick()
        frames()
        // The stored media path must end with the inserted file's name, so the sent picture is
        // that photo.
        until("the picture kept") { kept("12025550161").firstOrNull()?.media?.endsWith("/" + file.name) == true }
        until("the picture shown") { items(list).any { it.findViewById<View>(R.id.chat_image)?.isShown == true } }
        picture(chat, "chat-1-sent")

        // Hold the text, Delete: gone from the thread and from the stand-in.
        viewWithText(list, "Table for two at noon")!!.performLongClick()
        dialogButton(chat.getString(R.string.delete))!!.performClick()
        until("the text to go") { viewWithText(list, "Table for two at noon") == null }
        assertFalse(kept("12025550161").any { it.text == "Table for two at noon" })
        // After the delete, the backend holds three texts for this chat.
        assertEquals(3, kept("12025550161").size)
    }

    /**
     * With the app in front and this chat open, a push for the chat must appear in the list and
     * post no notification.
     */
    @Test
    fun aTextPushedForTheOpenChatShowsThereAndIsNotNotified() {
        signIn()
        val chat = openChat(messagesTab(), "(+1)2025550161")
        val list = chat.mBinding.recyclerView
        until("the thread") { viewWithText(list, "Yes, see you at noon.") != null }
        // Calling onStateChanged with ON_START directly tells the application it is in the
        // foreground, without a real lifecycle change.
        GoApplication.mApp.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)  // the app is in front
        // The push names the other party of the open chat as sender and the user's number as
        // receiver.
        val push = mapOf("messageId" to "m-9", "type" to "message", "smsId" to "s-9", "msgType" to "sms", "direction" to "in",
            "fromTelCode" to "1", "fromPhone" to "2025550161", "fromNumber" to "12025550161",
            "toTelCode" to "1", "toPhone" to "2025550142", "toNumber" to "12025550142",
            "text" to "Running late", "time" to StringUtil.getUctTime2())
        // The service is built through Robolectric, and onMessageReceived is called with a
        // RemoteMessage assembled from the map.
        Robolectric.buildService(FMessageService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app").setData(push).build())
        until("the pushed text shown") { viewWithText(list, "Running late") != null }
        val notices = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        assertEquals(0, shadowOf(notices).allNotifications.size)
    }

    @Test
    fun linksInTextsOpenTheirScreensAndLeavingAChatShowsTheInterstitial() {
        // The interstitial unit is set before sign-in, so the app has it by the time the chat is
        // left.
        TestSide.setAdUnit(backend, "interstitialUnitId", "chat-exit")
        signIn()
        val tab = messagesTab()
        val assistant = openChat(tab, "Chat Assistant")
        val notice = "Your balance is low. Recharge to keep texting."
        // The Recharge link in the assistant's notice must start RechargeActivity.
        clickLink(assistant.mBinding.recyclerView, notice, "Recharge")
        started(assistant, RechargeActivity::class.java)
        assistant.onBackPressed()

        val chat = openChat(tab, "(+1)2025550161")
        clickLink(chat.mBinding.recyclerView, lunch, "https://menu.example/today")
        // The URL link must start an ACTION_VIEW intent that carries the same URL.
        val browse = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals("https://menu.example/today", browse.dataString)
        // Leaving a second chat shows the interstitial (the ads stand-in shows and closes it), then the VIP offer.
        chat.onBackPressed()
        frames(600)
        until("the offer after the ad") { dialogView(chat.getString(R.string.dd)) != null }
    }

    @Test
    fun voicemailToTextIsForVipsAndInTheVoicemailsLanguage() {
        signIn()
        val chat = openChat(messagesTab(), "(+1)2025550188")
        val list = chat.mBinding.recyclerView
        var voice: View? = null
        // Polls until a voicemail item exists and has a long-click listener, because transcribe()
        // starts with that long click.
        until("the voicemail") { voice = items(list).firstNotNullOfOrNull { it.findViewById<View>(R.id.N) }; voice?.hasOnLongClickListeners() == true }
        val languages = LanguageUtils.getAllLanguageList(true)
        // Each attempt goes long click, speech_to_text, the language whose tag2 matches, and then
        // the confirm in the popup. The popup lists languages by their tag1 names.
        fun transcribe(language: String) {
            voice!!.performLongClick()
            dialogButton(chat.getString(R.string.speech_to_text))!!.performClick()
            val name = languages.first { it.tag2 == language }.tag1
            until("the languages") { popupView(name) != null }
            popupView(name)!!.performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.G2)!!.performClick()
        }
        // Not a VIP: the stand-in's answer shows.
        transcribe("en-US")
        // Before the user is made a VIP, the backend refuses and its notice shows in a dialog.
        until("the VIP notice") { dialogView("Voice to text is for VIP members.") != null }
        // Every shown dialog is dismissed so that later dialogButton lookups find the new dialog.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        // From here on the user's number is a VIP, so transcription requests reach the language
        // check.
        TestSide.makeVip(backend, "1", "12025550100")
        transcribe("fr-FR")
        // French yields the failure text in the thread, while English then yields the transcript.
        until("the failure notice") { viewWithText(list, chat.getString(R.string.Ed)) != null }
        transcribe("en-US")
        val transcript = "Hi, it's Dana from the clinic. Please call us back to confirm Friday."
        until("the transcript") { viewWithText(list, transcript) != null }
        picture(chat, "chat-2-voicemail")
    }
}
