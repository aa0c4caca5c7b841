/*
 * Robolectric tests of in-app web pages, checked through the shadow of each WebView.
 * WebViewActivity's client must handle a mailto link by starting a chooser, and a payment-finished
 * address by finishing with result 267. For InstallationGuideActivity, the test finds the WebView
 * inside the only fragment and takes the object registered under the name android. It calls that
 * object's methods and the client's link handling directly, then reads each started activity off
 * the activity's shadow.
 */
package com.bribeza.go.profile

import android.content.Intent
import android.webkit.WebView
import com.bribeza.go.R
import com.bribeza.go.ui.activity.InstallationGuideActivity
import com.bribeza.go.ui.activity.WebViewActivity
import com.bribeza.go.widget.H5CallAndroidBack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Web pages: WebViewActivity's own links, and the page bridge (window.android) of BaseWebViewFragment.
 * WebView runs no JavaScript here: the page's calls are made on the bridge object as the page would make them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class WebPagesTest : ProfileAreaTest() {

    /**
     * The address and the title Pay go in through provideBundle's extras. setup() takes the
     * activity through creation to resume, so the page is loaded before the test looks.
     */
    private fun page(url: String): WebViewActivity = Robolectric.buildActivity(WebViewActivity::class.java,
        Intent().putExtras(WebViewActivity.provideBundle(url, "Pay"))).setup().get()

    @Test
    fun paymentPageFinishReturns267AndMailtoOpensTheMailChooser() {
        val web = page("https://pay.example/recharge.html")
        screenshot(web, "web-view")
        // mInfo is the activity's WebView, and its shadow gives the client set on it and the last
        // address loaded.
        val client = shadowOf(web.mInfo).webViewClient
        assertEquals("https://pay.example/recharge.html", shadowOf(web.mInfo).lastLoadedUrl)

        // true means the client handled the link itself. The started intent is a chooser, and the
        // mail intent is inside its EXTRA_INTENT.
        assertTrue(client.shouldOverrideUrlLoading(web.mInfo, "mailto:support@app.example"))
        val mail = shadowOf(web).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:support@app.example", mail.dataString)

        // The finished page is recognised with a query string attached, and handling it sets
        // result code 267 and finishes the activity.
        client.shouldOverrideUrlLoading(web.mInfo, "https://wp.example/portal/payment-finished.html?order=1")
        assertEquals(267, shadowOf(web).resultCode)
        assertTrue(web.isFinishing)
    }

    @Test
    fun pageBridgeSendsMailAndOpensTheDeviceCheck() {
        val guide = Robolectric.buildActivity(InstallationGuideActivity::class.java, Intent()
            .putExtra(InstallationGuideActivity.PAGE_INDEX, 1)).setup().get()
        // The activity holds a single fragment, and its view tree is searched for the first
        // WebView.
        val webView = guide.supportFragmentManager.fragments.single().view!!.let { findWebView(it)!! }
        // This is the object the page reaches as window.android.
        val bridge = shadowOf(webView).getJavascriptInterface("android") as H5CallAndroidBack

        // mailto must start a chooser around an ACTION_SENDTO intent with the address in
        // EXTRA_EMAIL.
        bridge.mailto("support@app.example")
        val mail = shadowOf(guide).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("support@app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        // With an empty argument, toDeviceCheck starts InstallationGuideActivity again on page 1.
        // The default of -1 makes a missing extra fail the check.
        bridge.toDeviceCheck("")
        val check = shadowOf(guide).nextStartedActivity
        assertEquals(InstallationGuideActivity::class.java.name, check.component!!.className)
        assertEquals(1, check.getIntExtra(InstallationGuideActivity.PAGE_INDEX, -1))

        // A link in the page opens in WebViewActivity.
        val link = android.net.Uri.parse("https://app.example/devices.html")
        // This uses the WebResourceRequest overload, with a hand-made request for a main-frame GET
        // that the user tapped.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : android.webkit.WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val opened = shadowOf(guide).nextStartedActivity
        // The link must open in WebViewActivity, with its address in the URL extra and the text of
        // R.string.te in the TITLE extra.
        assertEquals(link.toString(), opened.getStringExtra(WebViewActivity.URL))
        assertEquals(guide.getString(R.string.te), opened.getStringExtra(WebViewActivity.TITLE))
    }

    /**
     * The search is depth-first: a WebView is returned as it is, a group gives the first match
     * among its children in order, and any other view gives null.
     */
    private fun findWebView(v: android.view.View): WebView? = when (v) {
        is WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }
}
