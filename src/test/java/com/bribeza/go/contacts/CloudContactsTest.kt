/*
 * Tests cloud contacts through the contact list opened from the messages tab. seedHistory stores a
 * text, a call and a recording from +1 202 555 0123. namesShown reads the name each of those three
 * records holds, so the first test can check that adding, renaming and deleting a contact with
 * that number rewrites all three. Popups are driven through the ContactsTestBase helpers, which
 * search the newest window, so fillAndSave and edit act on whichever popup is on top. The other
 * tests cover the empty-name message, the message for a contact removed on the server, paging, and
 * the side index bar.
 */
package com.bribeza.go.contacts

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.bribeza.go.R
import androidx.recyclerview.widget.LinearLayoutManager
import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.bean.Dialog
import com.bribeza.go.databinding.ItemContactPhoneLayoutBinding
import com.bribeza.go.greendao.entry.CallRecord
import com.bribeza.go.greendao.manager.MessageDaoManager
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.adapter.ContactListAdapter
import com.bribeza.go.ui.fragment.ContactListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Cloud contacts: the list from the messages tab, and the add / edit / delete popup. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CloudContactsTest : ContactsTestBase() {

    /**
     * Reads GoApplication.mApp on every use instead of keeping the application from construction.
     */
    private val app get() = GoApplication.mApp

    /** The names a text, a call and a recording from +1 202 555 0123 are shown under. */
    private fun namesShown(): List<String> = listOf(
        app.messageDaoManager.getChatRoomHistory(ROOM, MessageDaoManager.GET_ALL_DATA, false).single().fromName,
        app.recentManager.getAllRecent().single().name ?: "",
        app.recordDaoManager.getAllRecordHistory().single().myTelCode ?: "")

    /** Types a name and a first number into the open edit popup and saves it. */
    private fun fillAndSave(name: String, telCode: String? = null, phone: String? = null) {
        inWindow<EditText>(R.id.p1).setText(name)
        // Only the first phone row of the a6 list is filled. When telCode or phone is null, its
        // field keeps its current text, which is how a rename keeps the number.
        val row = ItemContactPhoneLayoutBinding.bind(inWindow<LinearLayout>(R.id.a6).getChildAt(0))
        telCode?.let { row.telCode.setText(it) }
        phone?.let { row.phone.setText(it) }
        inWindow<View>(R.id.done).performClick()
    }

    /** Taps a contact's row, then the read-only popup's edit button. */
    private fun edit(name: String) {
        tap(name)
        // The read-only popup shows the name in an EditText, and that is how the wait knows the
        // popup is up.
        waitFor("the contact popup") { onScreen(name) is EditText }
        // In the read-only popup, the done button switches the popup to editing.
        inWindow<View>(R.id.done).performClick()
    }

    private fun seedHistory() {
        val pin = app.userSessionManager.queryUser().pin
        // The message belongs to the room named by the sender's tel code and number followed by
        // the user's, which is the ROOM constant.
        app.messageDaoManager.saveDialogVO(Dialog(smsId = "s1", direction = "in", createTime = "2026-12-01 10:00:00",
            text = "hi", media = "", status = 2), "1", "2025550123", "", "1", "2025550142", "", false)
        app.recentManager.save(CallRecord().apply { host = pin; telCode = "1"; phone = "2025550123"; timeStamp = 1000L; duringTime = 30L })
        // a 16 kHz mono 16-bit WAV of one second
        val wav = File(app.filesDir, "r.wav").apply {
            // In the standard WAV header, offset 28 holds the byte rate and offset 40 the data
            // size. Both are 32000, so the clip lasts 32000 / 32000 = 1 second.
            writeBytes(ByteBuffer.allocate(44 + 32000).order(ByteOrder.LITTLE_ENDIAN).putInt(28, 32000).putInt(40, 32000).array())
        }
        // The recording is saved under the same +1 2025550123 number as the text and the call.
        app.recordDaoManager.saveRecord(wav.path, "1", "2025550123", "1", "2025550142", true, "", "", "", "US")
    }

    @Test
    fun contactIsAddedRenamedAndDeletedAndTheHistoryNamesFollow() {
        signIn()
        seedHistory()
        val list = openContactList()
        // These two contacts are already on the backend before the test adds any.
        waitFor("the seed contacts") { list.shows("Bea Ortiz") && list.shows("王芳") }
        screenshot(list, "contacts-1-list")

        list.mBinding.titleText.performClick()
        waitFor("the add menu") { onScreen(list.getString(R.string.l)) != null }
        screenshotTopWindow("contacts-2-menu")
        tap(list.getString(R.string.l))
        // The number is typed with spaces. It still has to match the seeded history number
        // 2025550123, since every seeded name changes.
        fillAndSave("Sam Lee", "1", "202 555 0123")
        waitFor("Sam Lee listed") { list.shows("Sam Lee") }
        // The order is the text's sender name, then the call's name, then the recording's
        // myTelCode field.
        assertEquals(listOf("Sam Lee", "Sam Lee", "Sam Lee"), namesShown())

        tap("Sam Lee")
        waitFor("the contact popup") { onScreen("Sam Lee") is EditText }
        screenshotTopWindow("contacts-3-read")
        inWindow<View>(R.id.done).performClick()
        screenshotTopWindow("contacts-4-edit")
        fillAndSave("Sam Park")
        waitFor("the new name") { list.shows("Sam Park") && !list.shows("Sam Lee") }
        assertEquals(listOf("Sam Park", "Sam Park", "Sam Park"), namesShown())

        edit("Sam Park")
        // Pressed in the edit popup that edit() has just opened.
        inWindow<View>(R.id.c2).performClick()
        waitFor("the contact gone") { !list.shows("Sam Park") && list.shows("Bea Ortiz") }
        // Deleting the contact clears the name in all three history records, each to an empty
        // string.
        assertEquals(listOf("", "", ""), namesShown())
        // Only the two seeded contacts remain on the backend, in this order.
        assertEquals(listOf("Bea Ortiz", "王芳"), app.domain.getContactList("", "").blockingFirst().list.map { it.name })
    }

    @Test
    fun mistakesShowTheAppsAndTheServersMessages() {
        signIn()
        val list = openContactList()
        waitFor("the seed contacts") { list.shows("Bea Ortiz") }
        list.mBinding.titleText.performClick()
        tap(list.getString(R.string.l))
        fillAndSave("", "1", "2025550123")
        val nameMessage = { dialogView(list.getString(R.string.name_cannot_be_empty)) }
        waitFor("the empty-name message") { nameMessage() != null }
        // Still two contacts, so the refused save created nothing.
        assertEquals(2, app.domain.getContactList("", "").blockingFirst().list.size)
        inWindow<View>(R.id.D).performClick()

        // another device deletes the contact while this one shows it
        val bea = app.domain.getContactList("Bea", "").blockingFirst().list.single()
        // The contact is deleted through the domain directly. The open list is not reloaded, so it
        // still shows Bea Ortiz and lets the test edit her.
        app.domain.deleteContact(bea).blockingFirst()
        edit("Bea Ortiz")
        fillAndSave("Bea O.")
        waitFor("the server's message") { dialogView("This contact no longer exists.") != null }
        assertEquals(listOf("王芳"), app.domain.getContactList("", "").blockingFirst().list.map { it.name })
    }

    @Test
    fun aLongListLoadsItsNextPageAtTheEndAndTheIndexJumpsToALetter() {
        signIn()
        // Creates 23 contacts, Friend 00 to Friend 22. With the two seeded contacts, the list
        // holds 25, one page of 20 plus 5.
        repeat(23) {
            val number = ContactNumberVO(label = "mobile", number = "1202555%04d".format(it), telCode = "1")
            app.domain.createOrUpdateContact("", "Friend %02d".format(it), "", "", listOf(number), listOf(), "").blockingFirst()
        }
        val list = openContactList()
        val fragment = list.supportFragmentManager.fragments.filterIsInstance<ContactListFragment>().single()
        val rows = fragment.mBinding.listBinding.recyclerView
        // Only the first page of 20 is loaded until the list is scrolled to its end.
        waitFor("the first page") { rows.adapter!!.itemCount == 20 }
        rows.scrollBy(0, 10_000)
        waitFor("the next page") { rows.adapter!!.itemCount == 25 }
        // Sorted, Bea Ortiz is at 0 and the 23 Friends at 1 to 23, so W is first found at 24, the
        // row of 王芳.
        assertEquals(24, (rows.adapter as ContactListAdapter).getSortLetterPosition("W"))

        // "B" is the third letter of 28 ("*", A-Z, "#")
        val index = fragment.mBinding.indexBar
        // The inner height of the bar is split into 28 equal slots. 2.5 of them lands in the
        // middle of the third slot; for example, an inner height of 2800 px gives paddingTop +
        // 250.
        val y = index.paddingTop + (index.height - index.paddingTop - index.paddingBottom) * 2.5f / 28
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, index.width / 2f, y, 0))
        // Bea Ortiz is the only B contact and the first row, so the jump brings position 0 back to
        // the top after the scroll to the end.
        waitFor("the jump to B") { (rows.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
    }

    private companion object {
        /**
         * The sender's "1" and "2025550123" followed by the user's "1" and "2025550142".
         */
        const val ROOM = "1202555012312025550142"
    }
}
