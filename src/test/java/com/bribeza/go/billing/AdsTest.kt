/*
 * Checks the ads a signed-in user meets and that a VIP user meets none of them. These are the
 * banners and native ad on the messages and calls tabs, the interstitial on leaving a chat, the
 * app-open ad on return from the background and the dialer's rewarded video. main waits until the
 * handshake has set up mobile ads and the app knows its current activity, so each test calls
 * signIn and then main before looking for ads. Each ad's outcome is read from what follows it: a
 * dialog's text, the profile's balance, or a CheckBackgroundMessageEvent counted by AppOpenAds.
 */
package com.bribeza.go.billing

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.bean.CheckRatesVO
import com.bribeza.go.bean.LineVO
import com.bribeza.go.bean.Sms
import com.bribeza.go.event.CheckBackgroundMessageEvent
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.ChatRoomActivity
import com.bribeza.go.ui.activity.DialerActivity
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.fragment.CallFragment
import com.bribeza.go.ui.fragment.MessageFragment
import com.google.android.gms.ads.AdView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Ads through the ads stand-in: set up by the handshake, shown to standard users only. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AdsTest : BillingAreaTest() {

    /** Counts the app-open ads closed (AppOpenAdManager posts CheckBackgroundMessageEvent then). */
    class AppOpenAds {
        /**
         * Counts events only while registered, and is read only once the test waits for it to
         * reach 1.
         */
        var closed = 0

        @Subscribe
        fun onClosed(event: CheckBackgroundMessageEvent) {
            closed++
        }
    }

    private fun main(): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("the handshake and the ads set-up") {
            // Both must hold before any ad is looked for.
            GoApplication.mApp.isMobileAdsReady() && GoApplication.mApp.provideCurrentActivity() != null
        }
        return main
    }

    private inline fun <reified T : Fragment> tab(main: MainActivity, index: Int): T {
        main.mBinding.bottomNavigationView.getTabAt(index)!!.select()
        // Runs the tab switch's fragment transaction so the fragment exists to be found.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the tab's fragment is missing or there twice.
        return main.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * Null when the tab has no banner or it is not shown, so null means no ad for this user.
     */
    private fun banner(tab: Fragment) = tab.requireView().findViewWithTag<AdView>("BANNER_AD")?.takeIf { it.isShown }

    /** Opens a chat with this number and leaves it, as the user does with the back key. */
    private fun leaveChat(number: String): Activity {
        val sms = Sms(otherTelCode = "1", otherNumber = number, otherFullNumber = "1$number", ownTelCode = "1",
            ownNumber = "2025550142", ownFullNumber = "12025550142")
        // provideIntent carries the Sms so the chat opens on that conversation. The back key then
        // leaves it right after setup.
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, ChatRoomActivity.provideIntent(sms)).setup().get()
        chat.onBackPressed()
        return chat
    }

    @Test
    fun aStandardUserSeesBannersTheInterstitialOnLeavingAChatAndTheAppOpenAdOnReturn() {
        signIn()
        val controller = main()
        val main = controller.get()
        // tab() runs inside the wait, so the messages tab is selected again at each try.
        waitFor("the messages tab's banner") { banner(tab<MessageFragment>(main, 0)) != null }
        val calls = tab<CallFragment>(main, 1)
        waitFor("the calls tab's banner and native ad") { banner(calls) != null && calls.mNativeAd != null }
        screenshot(main, "billing-ads-calls-tab")

        // The first chat left only records its room; leaving another one shows the interstitial, then the VIP offer.
        leaveChat("2025550150")
        val chat = leaveChat("2025550151")
        // One second of looper time lets the interstitial run before the dialog is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("the VIP offer after the interstitial") { dialogView(chat.getString(R.string.dd)) != null }

        val appOpenAds = AppOpenAds()
        EventBus.getDefault().register(appOpenAds)
        try {
            // The process goes to the background and comes back (ProcessLifecycleOwner's events).
            controller.pause().stop()
            // These callbacks are called by hand in the order the process sends them: ON_STOP
            // after the activity stops, ON_START as it starts again.
            GoApplication.mApp.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP)
            controller.restart().start().resume()
            GoApplication.mApp.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START)
            waitFor("the app-open ad") { appOpenAds.closed == 1 }
        } finally {
            // Unregisters even when the wait times out, so the counter takes no events after this
            // test.
            EventBus.getDefault().unregister(appOpenAds)
        }
    }

    /** The dialer's silent rate check (the calls area's checkRates) found a paid rate: the rewarded video is offered. */
    private fun watchRewardedVideo(): ActivityController<DialerActivity> {
        val numbers = GoApplication.mApp.domain.getNumberListByAccount().blockingFirst()
        val dialer = Robolectric.buildActivity(DialerActivity::class.java, DialerActivity.provideIntent(null, numbers, "", "")).setup()
        // Feeds the dialer one line at a 0.05 rate, as if the silent check had answered. A paid
        // rate is what brings up the video offer.
        dialer.get().onCheckRatesSuccess(CheckRatesVO(lines = listOf(LineVO(rates = 0.05f))), false)
        // The button's text is rewarded_ad_dialog_watch formatted with 3. It is searched for again
        // at each try, as the dialog may not show yet.
        val watch = { dialogView(dialer.get().getString(R.string.rewarded_ad_dialog_watch, 3)) }
        waitFor("the rewarded video offer") { watch() != null }
        watch()!!.performClick()
        return dialer
    }

    @Test
    fun theRewardedVideoInTheDialerCreditsTheBonusUpToTheDailyLimit() {
        signIn()
        main()
        val first = watchRewardedVideo()
        waitFor("the bonus") { dialogView("You got 0.02 coins for watching the video.") != null }
        // 2.52 is the seed's balance after the 0.02 bonus, so the seed starts at 2.50.
        assertEquals(2.52f, GoApplication.mApp.domain.getProfile().blockingFirst().balance, 0.001f)

        // Two interstitial bonuses use up the rest of the day's limit, so the next video is
        // refused.
        repeat(2) { GoApplication.mApp.domain.interstitialBonus().blockingFirst() }
        val second = watchRewardedVideo()
        waitFor("the limit's message") { dialogView("You have watched all of today's bonus videos. Come back tomorrow.") != null }
        // The balance is expected at 2.56, 0.04 above 2.52 after the two interstitial bonuses, so
        // the refused video adds nothing.
        assertEquals(2.56f, GoApplication.mApp.domain.getProfile().blockingFirst().balance, 0.001f)
        // Both dialers are torn down so their screens do not outlive the test.
        for (dialer in listOf(first, second)) dialer.pause().stop().destroy()
    }

    @Test
    fun aVipUserGetsNoAdsAndTheRecordingTab() {
        // Made VIP before signing in, so the handshake already reports the membership.
        TestSide.makeVip(backend, "1", "12025550100")
        signIn()
        val main = main().get()
        val messages = tab<MessageFragment>(main, 0)
        val calls = tab<CallFragment>(main, 1)
        // The calls tab's valueView turns fully opaque when the recording tab is on. Only then are
        // the ad checks made.
        waitFor("the recording tab") { calls.mBinding.valueView.alpha == 1f }
        assertNull(banner(messages))
        assertNull(banner(calls))
        assertNull(calls.mNativeAd)

        leaveChat("2025550150")
        val chat = leaveChat("2025550151")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // These are the same two chats the standard user left, but no dialog follows here.
        assertNull(dialogView(chat.getString(R.string.dd)))
        // Asking for the rewarded ad directly must still offer nothing.
        GoApplication.mApp.showRewardedAdIfAvailable()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(dialogView(chat.getString(R.string.rewarded_ad_dialog_watch, 3)))
    }
}
