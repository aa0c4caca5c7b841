/*
 * Robolectric tests that sign in, open the Profile tab and check what its bound views show and
 * which screens its taps start. Each test reads the tab's views through profile.mBinding. Each
 * started screen is taken off the main activity's shadow with nextStartedActivity, which removes
 * it from the queue, so each check sees only the intent of the latest click. Before opening the
 * tab, the first test sets a name and a photo through the app's domain, and the second calls
 * TestSide.makeVip for the account.
 */
package com.bribeza.go.profile

import android.graphics.drawable.ColorDrawable
import android.view.View
import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.BillingActivity
import com.bribeza.go.ui.activity.CallForwardActivity
import com.bribeza.go.ui.activity.DevicesActivity
import com.bribeza.go.ui.activity.EditProfileActivity
import com.bribeza.go.ui.activity.EsimFragmentActivity
import com.bribeza.go.ui.activity.HelpCenterActivity
import com.bribeza.go.ui.activity.ManageNumberActivity
import com.bribeza.go.ui.activity.MemberCenterActivity
import com.bribeza.go.ui.activity.OTPMainActivity
import com.bribeza.go.ui.activity.RechargeActivity
import com.bribeza.go.ui.activity.ReferFriendActivity
import com.bribeza.go.ui.activity.VoicemailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Profile tab: the profile, the house banner, the avatar and the menu's screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ProfileTest : ProfileAreaTest() {

    @Test
    fun profileTabShowsTheProfileBannerAndAvatar() {
        signIn()
        // blockingFirst waits for the first result, so the name and photo are stored before the
        // tab is opened.
        GoApplication.mApp.domain.updateProfile("Alex", "", photo()).blockingFirst()
        val (main, profile) = profileTab()
        val b = profile.mBinding
        // The number shows as @, then the country code in parentheses, then the phone: telCode 1
        // and phone 2025550100 give @(+1)2025550100.
        assertEquals("@(+1)2025550100", b.schoolText.text.toString())
        // The screenshot waits until the avatar has a click listener and the cover holds a
        // drawable that is not a ColorDrawable, since neither is the case at the moment the tab
        // opens.
        waitFor("the banner and the avatar") { b.avatarImage.hasOnClickListeners() && b.coverImage.drawable !is ColorDrawable }
        screenshot(main, "profile-tab")
        b.avatarImage.performClick()
        // Tapping the avatar starts an activity whose data string is the offers page address.
        assertEquals("https://app.example/offers.html", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun vipMemberGetsNoBannerAndAMissingAvatarShowsTheInitial() {
        // This is called before signIn, so the change is in place before the tab loads the
        // profile.
        TestSide.makeVip(backend, "1", "12025550100")
        signIn()
        val (_, profile) = profileTab()
        val b = profile.mBinding
        // With no photo set in this test, locationText turns visible and holds the single letter
        // A.
        waitFor("the initial") { b.locationText.visibility == View.VISIBLE }
        assertEquals("A", b.locationText.text.toString())
        assertEquals(profile.getString(R.string.pd), b.collectCountText.text.toString())
        // The avatar is gone for this account, so the tap that opens the offers page in the first
        // test has no view to land on.
        assertEquals(View.GONE, b.avatarImage.visibility)
    }

    @Test
    fun menuAndEditButtonOpenTheirScreens() {
        signIn()
        val (main, profile) = profileTab()
        // Each menu text maps to the activity its entry must start, and mapOf keeps this order, so
        // the entries are tried as written.
        val entries = mapOf(
            R.string.hamburger_manage_numbers to ManageNumberActivity::class.java,
            R.string.hamburger_call_forwarding to CallForwardActivity::class.java,
            R.string.hamburger_voicemail to VoicemailActivity::class.java,
            R.string.hamburger_esim_data to EsimFragmentActivity::class.java,
            R.string.hamburger_verification_codes to OTPMainActivity::class.java,
            R.string.hamburger_recharge to RechargeActivity::class.java,
            R.string.hamburger_membership to MemberCenterActivity::class.java,
            R.string.hamburger_invite_friends to ReferFriendActivity::class.java,
            R.string.hamburger_devices to DevicesActivity::class.java,
            R.string.hamburger_help_center to HelpCenterActivity::class.java,
            R.string.hamburger_billing_history to BillingActivity::class.java)
        for ((text, screen) in entries) {
            // The menu is opened again on each pass, and the entry is found by its shown text. The
            // !! fails the test if no view in the popup has that text.
            profile.mBinding.headBar.menuButton.performClick()
            // Only one screenshot of the open menu is taken, on the pass for the Devices entry.
            if (screen == DevicesActivity::class.java) popupScreenshot("menu")
            popupView(main.getString(text))!!.performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // The head bar's right button must open the profile editor.
        profile.mBinding.headBar.rightButton.performClick()
        assertEquals(EditProfileActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
