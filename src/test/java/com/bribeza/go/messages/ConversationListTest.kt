package com.bribeza.go.messages

import com.bribeza.go.R
import com.bribeza.go.databinding.ItemBottomTabLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Messages tab lists the stand-in's chats; a chat is deleted and a sender blocked from the list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ConversationListTest : MessagesTest() {

    @Test
    fun chatsShowWithTheirLastTextsAndOneIsBlockedAndAnotherDeleted() {
        signIn()
        val tab = messagesTab()
        val main = tab.activity as MainActivity
        picture(main, "messages-1-list")
        // Each chat shows its newest text (a voicemail as its label), the assistant's under its own name.
        assertNotNull(viewWithText(tab.mBinding.messageList, "Yes, see you at noon."))
        assertNotNull(viewWithText(tab.mBinding.messageList, "[" + main.getString(R.string.voicemail) + "]"))
        assertNotNull(viewWithText(tab.mBinding.messageList, "Chat Assistant"))
        // Each tab's icon stands above its label.
        for (i in 0 until main.mBinding.bottomNavigationView.tabCount) {
            val tabView = ItemBottomTabLayoutBinding.bind(main.mBinding.bottomNavigationView.getTabAt(i)!!.customView!!)
            assertTrue(tabView.tabIcon.bottom <= tabView.tabSubtitle.top)
            assertTrue(tabView.tabSubtitle.layout.getLineWidth(0) <= tabView.tabSubtitle.width)
        }

        // Block: hold the row, Block, confirm.
        row(tab, "(+1)2025550161")!!.performLongClick()
        dialogButton(main.getString(R.string.block))!!.performClick()
        dialogButton(main.getString(R.string.block))!!.performClick()
        val domain = GoApplication.mApp.domain
        until("the block") { domain.getBlacklist().blockingFirst().blacklist.contains("12025550161") }
        until("the reloaded list") { !tab.mBinding.messageList.isComputingLayout && row(tab, "(+1)2025550161") != null }
        row(tab, "(+1)2025550161")!!.performLongClick()
        assertNotNull("a blocked sender offers Unblock", dialogButton(main.getString(R.string.unblock)))
        dialogButton(main.getString(R.string.unblock))!!.performClick()
        until("the unblock") { !domain.getBlacklist().blockingFirst().blacklist.contains("12025550161") }

        // Delete: hold the voicemail's row, Delete; the stand-in has it no more.
        val chats = domain.getSmsList("").blockingFirst().list.size
        row(tab, "(+1)2025550188")!!.performLongClick()
        dialogButton(main.getString(R.string.delete))!!.performClick()
        until("the row to go") { row(tab, "(+1)2025550188") == null }
        assertFalse(domain.getSmsList("").blockingFirst().list.any { it.otherFullNumber == "12025550188" })
        assertEquals(chats - 1, domain.getSmsList("").blockingFirst().list.size)
        assertNull(row(tab, "(+1)2025550188"))
    }
}
