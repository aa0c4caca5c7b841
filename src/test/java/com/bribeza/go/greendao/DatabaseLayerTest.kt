/*
 * Checks the managers that GoApplication receives from DaggerAppComponent, working on
 * Robolectric's SQLite. The tests cover sign-in state, chat messages, recent calls, recordings,
 * the SIP account, push message ids and a schema upgrade. DbTestApp replaces onCreate so nothing
 * else starts. Each test calls wire() to inject a component into the same application, and several
 * tests read back through a newly wired component to show that a value outlives the component that
 * wrote it. Tests that need a user call signIn() first.
 */
package com.bribeza.go.greendao

import android.database.sqlite.SQLiteDatabase
import app.di.DaggerAppComponent
import com.bribeza.go.bean.Dialog
import com.bribeza.go.greendao.entry.AccountConfig2
import com.bribeza.go.greendao.entry.CallPin
import com.bribeza.go.greendao.entry.CallRecord
import com.bribeza.go.greendao.manager.MessageDaoManager
import com.bribeza.go.init.GoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** GoApplication without its start-up work: each test wires the managers itself, as onCreate does. */
class DbTestApp : GoApplication() {
    /**
     * Sets only mApp and skips GoApplication's own start-up, so any code that reaches
     * GoApplication.mApp sees this instance.
     */
    override fun onCreate() {
        mApp = this
    }
}

/** The database layer as GoApplication gets it from DaggerAppComponent, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DbTestApp::class)
class DatabaseLayerTest {

    private val app: GoApplication get() = RuntimeEnvironment.getApplication() as GoApplication

    /**
     * Each call injects a new component into the same application, replacing the manager fields it
     * had before.
     */
    private fun wire(): GoApplication = app.also { DaggerAppComponent.create().inject(it) }

    /**
     * Saving a CallPin is the sign-in; the default pin matches the host given to the call record
     * further down.
     */
    private fun signIn(pin: String = "pin-1") = wire().userSessionManager.saveUser(CallPin().apply { this.pin = pin })

    /**
     * Each check of checkIsRegister goes through a newly wired component, so clearUser on the
     * current component must still be seen by the next one.
     */
    @Test
    fun userSavedAtSignInIsRegisteredInANewComponentUntilLogout() {
        assertFalse(wire().userSessionManager.checkIsRegister())
        signIn()
        assertTrue(wire().userSessionManager.checkIsRegister())
        app.userSessionManager.clearUser()
        assertFalse(wire().userSessionManager.checkIsRegister())
    }

    @Test
    fun dialogMessageShowsInItsConversation() {
        signIn()
        // media holds two comma-separated names, and the assertions expect the first in media and
        // the second in voice.
        val item = Dialog(smsId = "s1", direction = "in", createTime = "2024-05-01 10:00:00", text = "hello",
            media = "a.jpg,b.mp3", status = 2)
        app.messageDaoManager.saveDialogVO(item, "1", "5550100", "Ann", "1", "5550199", "c1", false)
        // The room id here is the sender's tel code and phone followed by the receiver's, in the
        // order they were passed to saveDialogVO.
        val room = app.messageDaoManager.getChatRoomHistory("1555010015550199", MessageDaoManager.GET_ALL_DATA, false)
        assertEquals("hello", room.single().content)
        assertEquals("a.jpg", room.single().media)
        assertEquals("b.mp3", room.single().voice)
        // Direction "in" means the message must not be marked as the user's own.
        assertFalse(room.single().isMySelf)
    }

    @Test
    fun aTextStillSendingStaysReadWhenItsChatOpens() {
        signIn()
        // as the chat saves a text before sending it: read (0x10) and sending (1)
        val sent = app.messageDaoManager.saveMessage(-1L, "1", "5550100", "15550100", "Ann", "1", "5550199", "15550199",
            1000L, "hi", "", true, 17, false, "sms", "c1")
        // The roomId comes back from saveMessage, so the test does not have to build it; opening
        // the room is what should mark its messages read.
        app.messageDaoManager.getChatRoomHistory(sent.roomId, 0, false)
        // An empty query returns the single room, and the outgoing text that was still sending
        // must not count as new.
        assertEquals(0, app.messageDaoManager.searchChatRoomBrief("").single().newMessageCount)
    }

    @Test
    fun recentCallIsReadBackForTheSignedInUser() {
        signIn()
        // An incoming call with host pin-1, the signed-in pin, is what getAllRecent returns for
        // this user.
        app.recentManager.save(CallRecord().apply { host = "pin-1"; telCode = "1"; phone = "5550100"; isOutCalling = false; timeStamp = 1000L })
        val recents = app.recentManager.getAllRecent()
        assertEquals("5550100", recents.single().phone)
        // getMissCallCount(0L) counts the call, and clearMissCall on its id must bring the count
        // down to 0.
        assertEquals(1, app.recentManager.getMissCallCount(0L))
        app.recentManager.clearMissCall(recents.single().id)
        assertEquals(0, app.recentManager.getMissCallCount(0L))
    }

    @Test
    fun recordingIsReadBackWithItsLength() {
        signIn()
        // 16 kHz mono 16-bit: 32000 bytes a second, so 64000 data bytes last 2000 ms
        val wav = File(app.filesDir, "r.wav")
        // Only the byte rate at offset 28 and the data size at offset 40 of the 44-byte header are
        // set. The length then works out as 64000 / 32000 × 1000 = 2000 ms.
        wav.writeBytes(ByteBuffer.allocate(44 + 64000).order(ByteOrder.LITTLE_ENDIAN).putInt(28, 32000).putInt(40, 64000).array())
        app.recordDaoManager.saveRecord(wav.path, "1", "5550100", "1", "5550199", true, "2024-05-01 10:00:00", "Ann", "c1", "US")
        // The lookup uses the tel code and phone that were passed first to saveRecord.
        val record = app.recordDaoManager.getRecordHistory("1", "5550100").single()
        assertEquals(wav.path, record.fileName)
        assertEquals(2000L, record.recordLong)
        assertEquals(1, app.recordDaoManager.getAllRecordHistory().size)
    }

    @Test
    fun sipAccountFromTheHandshakeGivesTheSipProfile() {
        // Before any account is saved, sipProfile is null.
        assertNull(wire().sipSessionManager.sipProfile)
        app.sipSessionManager.saveSipAccount(AccountConfig2(-1).apply { id = 0; username = "1001"; data = "secret" })
        // The profile is read through a new component, so it must come from the saved
        // AccountConfig2.
        assertEquals("1001", wire().sipSessionManager.sipProfile!!.username)
    }

    @Test
    fun pushMessageIdIsAcceptedOnce() {
        // A second save of the same id returns false, even through a new component, so a repeated
        // push can be told apart.
        assertTrue(wire().cacheDaoManager.saveLastMessageId("m1"))
        assertFalse(wire().cacheDaoManager.saveLastMessageId("m1"))
    }

    @Test
    fun schemaUpgradeKeepsTheRows() {
        // A version 1 database whose tables lack columns that version 2 has.
        val old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("TextrGo.db").apply { parentFile!!.mkdirs() }, null)
        old.execSQL("CREATE TABLE \"UserSessionTable\" (\"CALLPIN\" TEXT PRIMARY KEY NOT NULL, \"EMAIL\" TEXT)")
        old.execSQL("INSERT INTO \"UserSessionTable\" VALUES (?, ?)", arrayOf("pin-1", "a@example.com"))
        old.execSQL("CREATE TABLE \"MessageSessionTable\" (\"ID\" TEXT PRIMARY KEY NOT NULL, \"ROOM_ID\" TEXT, \"HOST_ID\" TEXT, \"CONTENT\" TEXT, \"TIME_STAMP\" INTEGER)")
        old.execSQL("INSERT INTO \"MessageSessionTable\" VALUES (?, ?, ?, ?, ?)", arrayOf("s1", "room", "pin-1", "kept", 1000L))
        // Setting version 1 marks the file as older than the version the app opens, so opening it
        // goes through the upgrade.
        old.version = 1
        old.close()

        // Wiring opens TextrGo.db through the managers; the pin row and the message row written
        // above must both be read back.
        wire()
        assertTrue(app.userSessionManager.checkIsRegister())
        assertEquals("kept", app.messageDaoManager.getChatRoomHistory("room", MessageDaoManager.GET_ALL_DATA, false).single().content)
    }
}
