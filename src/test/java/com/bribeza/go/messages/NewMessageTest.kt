package com.bribeza.go.messages

import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.activity.NewMessageActivity
import com.bribeza.go.ui.fragment.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A text to a new number from the new-message screen, and the rules that screen keeps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class NewMessageTest : MessagesTest() {

    private lateinit var tab: MessageFragment

    /** The new-message screen, opened from the Messages tab's button. */
    private fun compose(): NewMessageActivity {
        tab = messagesTab()
        tab.mBinding.titleText.performClick()
        return open(tab.requireActivity(), NewMessageActivity::class.java)
    }

    /** Texts the stand-in keeps to this number (its chat's newest first). */
    private fun sentTo(number: String) = GoApplication.mApp.domain.getSmsList("").blockingFirst().list.filter { it.otherFullNumber == number }

    /** The calls that [screen] still runs, by key, as BaseActivity keeps them. */
    private fun callsGoingOn(screen: NewMessageActivity) = BaseActivity::class.java.getDeclaredField("mOnGoingObserver")
        .apply { isAccessible = true }.get(screen) as Set<*>

    @Test
    fun aTextToANewNumberShowsInTheListAndInItsChat() {
        signIn()
        val compose = compose()
        // My number is picked for me; the recipient's country code follows it.
        assertEquals("(+1)2025550142", compose.mBinding.sendMessageBar.callerIdText.text.toString())
        assertEquals("+1", compose.mBinding.emptyText.text.toString())
        compose.mBinding.messageInput.setText("2025550179")
        compose.mBinding.sendMessageBar.sendMessageInput.setText("Hello from my second number")
        compose.mBinding.sendMessageBar.sendButton.performClick()
        until("the text kept") { sentTo("12025550179").singleOrNull()?.text == "Hello from my second number" }
        until("the text shown") { viewWithText(compose.mBinding.messageList, "Hello from my second number") != null }
        picture(compose, "new-message-1-sent")

        // Back on the list (shown again), the new chat is there; its thread holds the text.
        compose.finish()
        val tabs = (tab.requireActivity() as MainActivity).mBinding.bottomNavigationView
        tabs.getTabAt(1)!!.select()
        tabs.getTabAt(0)!!.select()
        until("the new chat") { row(tab, "(+1)2025550179") != null }
        val chat = openChat(tab, "(+1)2025550179")
        until("its thread") { viewWithText(chat.mBinding.recyclerView, "Hello from my second number") != null }
    }

    @Test
    fun aMissingNumberOrTextGetsTheScreensAnswerAndTheFifthFreeTrialTextOffersVip() {
        TestSide.makeFreeTrial(backend, "1", "12025550100", "12025550142")
        signIn()
        val compose = compose()
        val bar = compose.mBinding.sendMessageBar
        bar.sendMessageInput.setText("Hi")
        bar.sendButton.performClick()
        assertNotNull("no number: the screen asks for one", dialogView(compose.getString(R.string.enter_phone_number)))
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        compose.mBinding.messageInput.setText("2025550179")
        bar.sendMessageInput.setText("")
        bar.sendButton.performClick()
        assertNotNull("no text: the button picks a photo", popupView(compose.getString(R.string.send_photo)))

        // Texts from a free-trial number count up; the fifth offers VIP membership.
        for (n in 1..5) {
            bar.sendMessageInput.setText("Text $n")
            bar.sendButton.performClick()
            until("text $n kept") { sentTo("12025550179").size == 1 && sentTo("12025550179")[0].text == "Text $n" }
            until("text $n answered") { viewWithText(compose.mBinding.messageList, "Text $n") != null }
            until("text $n counted") { UserSettingsSharedPreferences.hasSentFreeTextConsume() == n }
            // The next text goes once this send has ended on the screen (BaseActivity drops a send while one runs).
            until("send $n ended") { "sendMessage" !in callsGoingOn(compose) }
            if (n < 5) assertNull(dialogView(compose.getString(R.string.ca)))
        }
        until("the VIP offer") { dialogView(compose.getString(R.string.ca)) != null }
    }
}
