/*
 * Checks the Number tab's count line and banner, then drives TMOWebViewActivity by posting JSON
 * messages to its JavaScript bridge. Each message's key selects one effect: an activity started, a
 * new token loaded into the web view, or the screen finishing. The second test checks that silent
 * hours picked in a popup still show after the tab opens again in a new MainActivity.
 */
package com.bribeza.go.numbers

import android.view.View
import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.ui.activity.NewMessageActivity
import com.bribeza.go.ui.activity.RechargeActivity
import com.bribeza.go.ui.activity.TMOWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Number tab's dashboard, its banner's plans page and the silent hours. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class NumberDashboardTest : NumbersTestBase() {

    @Test
    fun theBannerOpensThePlansPageWhoseCallsReachTheApp() {
        val (main, tab) = numberTab()
        // The count line must be R.string.Zd formatted with "1".
        assertEquals(main.getString(R.string.Zd, "1"), tab.mBinding.countText.text.toString())
        waitFor("the banner") { tab.mBinding.arrowImage.visibility == View.VISIBLE }
        look(main, "numbers-tab")
        tab.mBinding.arrowImage.performClick()
        val web = opened(main, TMOWebViewActivity::class.java)
        look(web, "numbers-plans-page")
        // Calls postMessageNative directly on jsMethor, the way the page's script would.
        val page = web.jsMethor!!
        page.postMessageNative("""{"key":"toRecharge"}""")
        // toRecharge must lead to RechargeActivity. Below, addMessage carrying a number and
        // telCode must lead to NewMessageActivity.
        assertEquals(RechargeActivity::class.java.name, started(web).component!!.className)
        page.postMessageNative("""{"key":"addMessage","number":"12025550199","telCode":"1"}""")
        assertEquals(NewMessageActivity::class.java.name, started(web).component!!.className)
        page.postMessageNative("""{"key":"tokenExpired"}""")
        // After tokenExpired, the wait looks for a quoted "accessToken" key in the URL last loaded
        // into mInfo.
        waitFor("a new token handed to the page") { shadowOf(web.mInfo).lastLoadedUrl.contains("\"accessToken\"") }
        page.postMessageNative("""{"key":"back"}""")
        waitFor("the page closed") { web.isFinishing }
    }

    @Test
    fun silentHoursPickedShowWhenTheTabOpensAgain() {
        // The backend change comes before the tab opens, so the tab loads with it.
        TestSide.makeVip(backend, "1", "12025550100")
        val (_, tab) = numberTab()
        tab.mBinding.iconImage.performClick()
        tab.mBinding.footerLayout.performClick()
        look(popup()!!, "numbers-popup-silent-time")
        // Dragging the wheel with id c4 to its last item gives the "23:00" that is checked once G2
        // is tapped.
        dragToEnd(popup()!!.findViewById(R.id.c4)!!)
        popup()!!.findViewById<View>(R.id.G2)!!.performClick()
        assertEquals("23:00", tab.mBinding.emptyText.text.toString())

        // A new MainActivity reads the silent hours again. Both the text and the footer's
        // visibility must match what was picked.
        val (_, again) = openNumberTab()
        assertEquals("23:00", again.mBinding.emptyText.text.toString())
        assertEquals(View.VISIBLE, again.mBinding.footerLayout.visibility)
    }
}
