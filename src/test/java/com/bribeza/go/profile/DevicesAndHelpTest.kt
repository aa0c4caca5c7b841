/*
 * Drives the Devices and Help centre screens as reached from the Profile tab's menu. fromMenu
 * opens the tab, waits for the stored config, taps the menu entry in its popup and builds the
 * activity from the intent that tap started. The devices test adds a second sign-in on the
 * backend, checks the two rows and removes the other device through its confirm dialog; the help
 * test taps three entries and reads the intents they start.
 */
package com.bribeza.go.profile

import android.content.Intent
import android.view.View
import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.databinding.ItemDeviceLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.DevicesActivity
import com.bribeza.go.ui.activity.HelpCenterActivity
import com.bribeza.go.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The menu's Devices and Help centre screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DevicesAndHelpTest : ProfileAreaTest() {

    /** Opens the menu entry with this text from the Profile tab, once the session's config is stored. */
    private fun <T : android.app.Activity> fromMenu(text: Int, screen: Class<T>): T {
        val (main, profile) = profileTab()
        // Polls the cached handshake config until its rates link is filled, so the screen opened
        // below starts after the session's config is stored.
        waitFor("the session's config") { GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().ratesLink.isNotEmpty() }
        profile.mBinding.headBar.menuButton.performClick()
        // popupView searches the open popup windows for a shown view with the entry's text; a
        // missing entry fails here with a NullPointerException.
        popupView(main.getString(text))!!.performClick()
        // Built from the intent the tap started, so the activity receives whatever extras the menu
        // put in it.
        return Robolectric.buildActivity(screen, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun devicesListsTheSignedInDevicesAndRemovesOne() {
        signIn()
        // A second sign-in for the same account from another device gives the list its second row.
        TestSide.signInElsewhere(backend, "1", "12025550100", "tablet-1", "Pixel Tablet")
        val devices = fromMenu(R.string.hamburger_devices, DevicesActivity::class.java)
        val list = devices.mBinding.swipeList.recyclerView
        // Rows are counted as laid-out children, which for two rows equals the whole list.
        waitFor("both devices") { list.childCount == 2 }
        screenshot(devices, "devices")
        // Row 0 is this device: it carries the mark and has no remove button, so only the other
        // row can be removed.
        val mine = ItemDeviceLayoutBinding.bind(list.getChildAt(0))
        val other = ItemDeviceLayoutBinding.bind(list.getChildAt(1))
        assertEquals(View.VISIBLE, mine.myDeviceMark.visibility)
        assertEquals(View.GONE, mine.operateButton.visibility)
        assertEquals("Pixel Tablet", other.phoneModel.text.toString())

        // Tapping remove opens a confirm dialog, whose button is then found by its text.
        other.operateButton.performClick()
        dialogView(devices.getString(R.string.Ke))!!.performClick()
        // The removal goes to the backend, and the list drops to one row once it answers.
        waitFor("the list without it") { list.childCount == 1 }
        // Reading the list again through the domain checks the backend too: only this device is
        // left.
        assertEquals(listOf(true), GoApplication.mApp.domain.getDeviceList().blockingFirst().deviceList.map { it.isMyDevice })
    }

    @Test
    fun helpCentreOpensItsLinksAndTheFeedbackMail() {
        signIn()
        val help = fromMenu(R.string.hamburger_help_center, HelpCenterActivity::class.java)
        screenshot(help, "help-centre")
        // Each tap leaves one started intent, read at once, so the three reads match the three
        // taps in order.
        help.mBinding.contactText.performClick()
        assertEquals("https://app.example/rates.html", shadowOf(help).nextStartedActivity.getStringExtra(WebViewActivity.URL))
        help.mBinding.answerText.performClick()
        assertEquals("https://app.example/faq.html", shadowOf(help).nextStartedActivity.getStringExtra(WebViewActivity.URL))
        help.mBinding.questionText.performClick()
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does, so the
        // action and address are read from the inner one.
        val mail = shadowOf(help).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@app.example", mail.dataString)
    }
}
