/*
 * Drives EditProfileActivity, opened from the Profile tab's edit button, through its popups: the
 * pronoun wheel, the photo picker, the change-number popups and the delete dialog. The photo
 * picker reads the device's media store, so MediaStoreWith answers every query with one row built
 * from the photo that photo() wrote, and the avatar is fetched back from the profile's link to
 * compare bytes. The number tests share askCodeFor, which leaves the number popup open after
 * asking for a code; the right code is read from the backend. Each test checks the saved profile
 * through the domain, not only the screen.
 */
package com.bribeza.go.profile

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.EditProfileActivity
import com.bribeza.go.ui.activity.PreLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import java.time.Duration

/** EditProfileActivity: name, pronouns and avatar; a new phone number; deleting the account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class EditProfileTest : ProfileAreaTest() {

    /** The device's media store, holding one photo. */
    class MediaStoreWith(private val photo: ImageMediaVO) : ContentProvider() {
        /**
         * Returning true marks the provider ready, so queries reach it once it is registered.
         */
        override fun onCreate() = true
        /**
         * Every query, whatever its URI, selection or order, returns one row, so the picker lists
         * exactly one photo.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(projection).apply {
                // Values follow the caller's projection, column by column in its order, so the row
                // fits whatever the picker asks for; any column not named below reads 64.
                addRow(projection!!.map {
                    when (it) {
                        MediaStore.Images.Media.DATA -> photo.path
                        MediaStore.Images.Media._ID -> photo.id
                        // The file's length in bytes as photo() set it, given as a string.
                        MediaStore.Images.Media.SIZE -> photo.getSize().toString()
                        MediaStore.Images.Media.MIME_TYPE -> "image/png"
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> "Camera"
                        else -> 64
                    }
                })
            }
        override fun getType(uri: Uri): String? = null
        /**
         * The picker only reads: inserts return no URI, and deletes and updates report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The Profile tab's edit button opens EditProfileActivity with the loaded profile. */
    private fun editProfile(): Pair<android.app.Activity, EditProfileActivity> {
        val (main, profile) = profileTab()
        // The head bar's right button starts EditProfileActivity; that started intent is then used
        // to build it, so it gets the extras the tab put in.
        profile.mBinding.headBar.rightButton.performClick()
        val intent = shadowOf(main).nextStartedActivity
        return main to Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
    }

    /** A slow drag of the wheel from y to y + dy (no fling), then the wheel settles. */
    private fun drag(wheel: View, dy: Float) {
        // Every event shares the down time t; the later times are spaced a second apart so the
        // drag's speed stays far below a fling.
        val t = SystemClock.uptimeMillis()
        val x = wheel.width / 2f
        val y = wheel.height / 2f
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten equal steps: with dy = -2000 each moves 200 px, one second apart, reaching y - 2000
        // on the tenth.
        for (i in 1..10) wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000L, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        // The lift comes a second after the last move at the same point, leaving no velocity to
        // carry the wheel on.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 11_000L, MotionEvent.ACTION_UP, x, y + dy, 0))
        // Half a second of main-looper time lets the wheel settle on an item before the test reads
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The photo, as the one in the device's media store, picked and sent as the avatar; the avatar's bytes as saved. */
    private fun chooseAvatar(edit: EditProfileActivity, photo: ImageMediaVO): ByteArray {
        // Registered under the media store's authority, so the picker's queries reach
        // MediaStoreWith; the image permission is granted beforehand.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreWith(photo))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val b = edit.mBinding
        b.secondLabel.performClick()
        val grid = popup().requireViewById<RecyclerView>(R.id.T6)
        // The grid fills asynchronously; exactly one child means the provider's single row is
        // shown.
        waitFor("the photos") { grid.childCount == 1 }
        popupScreenshot("photo-picker")
        grid.getChildAt(0).requireViewById<View>(R.id.a1).performClick()      // select it
        popup().requireViewById<View>(R.id.o7).performClick()                // and send
        // The test polls until the label is hidden, which it takes as the sign that the avatar is
        // in place.
        waitFor("the avatar") { b.valueLabel.visibility == View.GONE }
        // Fetches the avatar from the saved profile's link, so the caller compares the stored
        // bytes and not the local file.
        return java.net.URL(GoApplication.mApp.domain.getProfile().blockingFirst().avatar).readBytes()
    }

    @Test
    fun editSavesNamePronounsAndAvatar() {
        signIn()
        // With no side given, photo() writes a 64 × 64 PNG, far smaller than the 300 KiB of the
        // next test.
        val photo = photo()
        val (_, edit) = editProfile()
        val b = edit.mBinding
        b.nameInput.setText("Sam Lee")
        b.footerButton.performClick()
        popupScreenshot("pronouns")
        // A slow drag of 2000 px upward runs past the end of the wheel, so it settles on its last
        // entry whatever the item height.
        drag(popup().requireViewById(R.id.K4), -2000f)      // to the last of the three pronouns
        popup().requireViewById<View>(R.id.P3).performClick() // the wheel's done
        // The footer shows the entry picked on the wheel, and the same text is checked as the
        // saved pronouns at the end.
        assertEquals(edit.getString(R.string.x9), b.footerButton.text.toString())
        b.bottomButton.performClick()
        // Saving is asynchronous, so the profile is polled through the domain until the name
        // arrives.
        waitFor("the saved name") { GoApplication.mApp.domain.getProfile().blockingFirst().name == "Sam Lee" }

        // A photo under the limit is stored as picked: the fetched byte count equals the file's
        // length.
        assertEquals(photo.getSize().toLong(), chooseAvatar(edit, photo).size.toLong())
        screenshot(edit, "edit-profile")

        val saved = GoApplication.mApp.domain.getProfile().blockingFirst()
        // Read after the avatar upload, so the name and pronouns are shown to survive that second
        // save.
        assertEquals(listOf("Sam Lee", edit.getString(R.string.x9)), listOf(saved.name, saved.pronouns))
    }

    @Test
    fun aPhotoOver300KiBIsSavedCompressed() {
        signIn()
        // 400 × 400 random pixels hardly compress as PNG (640,000 bytes raw), so the file passes
        // 300 KiB, as the next line checks.
        val photo = photo(400)
        assertTrue(photo.getSize() > 300 * 1024)
        val (_, edit) = editProfile()
        val avatar = chooseAvatar(edit, photo)
        // At most 300 × 1024 = 307,200 bytes, and not empty.
        assertTrue(avatar.size in 1..300 * 1024)
        // The width stays 400, so the size came down by compression and not by scaling;
        // decodeByteArray returns null for bytes it cannot read, which fails here.
        assertEquals(400, android.graphics.BitmapFactory.decodeByteArray(avatar, 0, avatar.size).width)
    }

    /** Signed in, EditProfileActivity's change-number popup asks for a code by SMS for this number. */
    private fun askCodeFor(phone: String): Pair<EditProfileActivity, View> {
        signIn()
        val (_, edit) = editProfile()
        // The third label opens the change-number popup, whose request button must be shown before
        // the number is typed.
        edit.mBinding.thirdLabel.performClick()
        val number = popup()
        waitFor("the ways to get a code") { number.requireViewById<View>(R.id.w7).isShown }
        popupScreenshot("edit-number")
        number.requireViewById<EditText>(R.id.Z5).setText(phone)
        number.requireViewById<View>(R.id.w7).performClick()
        return edit to number
    }

    @Test
    fun changeNumberWithTheIssuedCode() {
        val (edit, number) = askCodeFor("2025550177")
        // The code popup replaces the number popup as the latest one; comparing with the kept view
        // tells them apart.
        waitFor("the code popup") { popup() != number }
        val verify = popup()
        popupScreenshot("edit-number-verify")
        // The code the backend sent to the new number, given as country 1 and the ten digits.
        val code = backend.lastCodeSentTo("1", "12025550177")!!
        // Each digit is raised by one modulo 10, so "4079" becomes "5180": every digit is wrong
        // while the length stays right.
        verify.requireViewById<EditText>(R.id.O2).setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        // No tap follows the entry; the code is checked on entry alone, and the test waits for the
        // error view to show.
        waitFor("the code's error") { verify.requireViewById<View>(R.id.Q5).isShown }
        assertEquals("The code is not correct.", verify.requireViewById<TextView>(R.id.Q5).text.toString())

        verify.requireViewById<EditText>(R.id.O2).setText(code)
        // On success the screen shows the number as (+1) and the digits, while the profile stores
        // the country code and digits with no plus or brackets.
        waitFor("the new number") { edit.mBinding.emailInput.text.toString() == "(+1)2025550177" }
        assertEquals("12025550177", GoApplication.mApp.domain.getProfile().blockingFirst().phone)
    }

    @Test
    fun aNumberWithNoDigitsOrInUseShowsTheServersMessageInThePopup() {
        // Three spaces hold no digits, so the server rejects the number and the popup shows its
        // message.
        val (_, number) = askCodeFor("   ")
        val error = number.requireViewById<TextView>(R.id.b3)
        waitFor("the error") { error.isShown }
        assertEquals("Please enter a valid number starting with +1.", error.text.toString())
        number.requireViewById<EditText>(R.id.Z5).setText("2025550100")
        number.requireViewById<View>(R.id.w7).performClick()
        // The second number is the signed-in account's own, so the server answers that it is in
        // use; the text is polled because the error view is already shown.
        waitFor("the next error") { error.text.toString() == "This number is already in use by an account." }
        // Both errors leave the number popup as the latest one: no code popup opened.
        assertEquals(number, popup())
    }

    @Test
    fun deleteAccountWipesLocalDataAndReturnsToPreLogin() {
        signIn()
        val (main, edit) = editProfile()
        // The first label asks to delete the account through a confirm dialog, whose button is
        // found by its text.
        edit.mBinding.firstLabel.performClick()
        dialogView(edit.getString(R.string.k2))!!.performClick()
        // The screen finishes once the deletion has gone through; the result code and both sides'
        // state are checked after.
        waitFor("the deletion") { edit.isFinishing }
        assertEquals(250, shadowOf(edit).resultCode)
        // Locally the user is no longer registered, and the backend no longer has the account.
        assertFalse(GoApplication.mApp.userSessionManager.checkIsRegister())
        assertFalse(TestSide.hasAccount(backend, "1", "12025550100"))

        // Robolectric does not pass a finished activity's result back, so the same result code 250
        // is handed to main by hand; main then opens PreLoginActivity and finishes.
        shadowOf(main).receiveResult(Intent(main, EditProfileActivity::class.java), 250, null)
        assertEquals(PreLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }
}
