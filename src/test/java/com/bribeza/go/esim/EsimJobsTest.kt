/*
 * Drives eSIM jobs through the UI. They are buying a plan paid on the provider's web page,
 * installing from the QR code and sharing it, renaming and viewing an eSIM, listing its bill, and
 * the refusal when data is forbidden. openEsims reaches EsimFragmentActivity from the Number &
 * Data tab, and billsFromProfile reaches DataBillingActivity from the profile tab. Other tests
 * start EsimFragmentActivity directly after bought() has created a plan. Activity starts and
 * results are passed along by hand through Robolectric shadows, and the backend side confirms
 * payments through TestSide.
 */
package com.bribeza.go.esim

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.webkit.WebView
import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.databinding.FragmentWebViewBinding
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.CheckOutEsimActivity
import com.bribeza.go.ui.activity.ChooseEsimPlanActivity
import com.bribeza.go.ui.activity.DataBillingActivity
import com.bribeza.go.ui.activity.DataInformationActivity
import com.bribeza.go.ui.activity.EsimDetailActivity
import com.bribeza.go.ui.activity.EsimFragmentActivity
import com.bribeza.go.ui.activity.EsimPaymentDetailActivity
import com.bribeza.go.ui.activity.InstallationGuideActivity
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.activity.WebViewActivity
import com.bribeza.go.ui.adapter.DataAdapter
import com.bribeza.go.ui.fragment.NumberAndDataFragment
import com.bribeza.go.ui.fragment.NumberFragment
import com.bribeza.go.ui.fragment.ProfileFragment
import com.bribeza.go.ui.fragment.esimGuide.DataDetailFragment
import com.bribeza.go.ui.fragment.esimGuide.EsimProfileFragment
import com.bribeza.go.ui.fragment.esimGuide.InstallationGuideFragment1
import com.bribeza.go.ui.fragment.esimGuide.InstallationGuideFragment2
import com.bribeza.go.ui.fragment.esimGuide.InstallationGuideFragment3
import com.bribeza.go.ui.fragment.esimGuide.InstallationGuideFragment4
import com.bribeza.go.ui.viewHolder.CheckContentViewHolder
import com.bribeza.go.ui.viewHolder.CheckOutEsimMethodViewHolder
import com.bribeza.go.ui.viewHolder.ConfirmViewHolder
import com.bribeza.go.ui.viewHolder.DataBillingItemViewHolder
import com.bribeza.go.ui.viewHolder.EsimItemDataViewHolder
import com.bribeza.go.ui.viewHolder.NoContentViewHolder
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The eSIM jobs, each driven from where its user starts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class EsimJobsTest : EsimTestBase() {

    /** The eSIM button of the Number & Data tab (its NumberFragment). */
    private fun openEsims(main: MainActivity): EsimFragmentActivity {
        // The lambda looks again on every call, since NumberFragment is a child of
        // NumberAndDataFragment and may be added only after the tab has loaded.
        val numbers = { main.supportFragmentManager.fragments.filterIsInstance<NumberAndDataFragment>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<NumberFragment>().firstOrNull { it.isAdded } }
        waitFor("the number tab") { numbers() != null }
        numbers()!!.mBinding.esimLayout.esimButton.performClick()
        return opened(main, EsimFragmentActivity::class.java)
    }

    private fun billsFromProfile(main: MainActivity): DataBillingActivity {
        // The profile tab is at index 3 of the bottom navigation.
        main.mBinding.bottomNavigationView.getTabAt(3)!!.select()
        waitFor("the profile tab") { main.supportFragmentManager.fragments.any { it is ProfileFragment && it.isAdded } }
        main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first().mBinding.fansText.performClick()
        return opened(main, DataBillingActivity::class.java)
    }

    @Test
    fun buyDataPlanPaidOnTheOttpayPage() {
        val main = signedInMain()
        val info = opened(openEsims(main), DataInformationActivity::class.java)
        info.mBinding.bottomConformButton.confirmButton.performClick()
        val choose = opened(info, ChooseEsimPlanActivity::class.java)
        waitFor("the plans") { choose.mBinding.itemConfirmHolder.confirmButton.isEnabled }
        choose.mBinding.itemConfirmHolder.confirmButton.performClick()
        val checkout = opened(choose, CheckOutEsimActivity::class.java)
        val list = checkout.mBinding.swipeList.recyclerView
        // The list shows payment methods and more rows; the wait ends when it holds exactly 8
        // items.
        waitFor("the payment methods") { list.adapter!!.itemCount == 8 }
        idle()
        // The UnionPay method, then the single CheckContent row, then confirm. An idle() between
        // taps lets the list rebind before the next holder is looked up.
        holders(list, CheckOutEsimMethodViewHolder::class.java).first { it.mItemView.labelText.text == "UnionPay" }.mItemView.titleText.performClick()
        idle()
        holders(list, CheckContentViewHolder::class.java).single().mItemView.titleText.performClick()
        idle()
        holders(list, ConfirmViewHolder::class.java).single().mItemView.confirmButton.performClick()
        var pageIntent: Intent? = null
        // nextStartedActivity takes the intent out of the queue, so it is kept in pageIntent for
        // the page and for receiveResult.
        waitFor("the payment page") { pageIntent = shadowOf(checkout).nextStartedActivity; pageIntent != null }
        val page = Robolectric.buildActivity(WebViewActivity::class.java, pageIntent).setup().get()
        // The user pays on the provider's page, which then goes to the address the app gave it.
        val url = Uri.parse(pageIntent!!.getStringExtra(WebViewActivity.URL))
        // Fetches the payment page over HTTP and checks its text, which shows the URL the app
        // passes really serves a page.
        assertTrue(java.net.URL(url.toString()).readText().contains("To pay"))
        val web = page.mBinding.webViewContainer.getChildAt(0) as WebView
        // Calling the WebViewClient directly plays the page's redirect to returnUrl, which must
        // finish the web page.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url.getQueryParameter("returnUrl")!!)
        assertTrue(page.isFinishing)
        // Passes the page's result code back to the checkout screen, matched through the same
        // intent that started the page.
        shadowOf(checkout).receiveResult(pageIntent, shadowOf(page).resultCode, null)
        waitFor("the paid popup") { popupView(R.id.r1) != null }
        popupView(R.id.r1)!!.performClick()
        assertEquals(263, shadowOf(checkout).resultCode)

        // Payment alone adds nothing; the eSIM list stays empty until the backend confirms the
        // planId from the payment URL.
        assertTrue("no eSIM before the provider confirms", GoApplication.mApp.domain.getEsimList().blockingFirst().list.isEmpty())
        TestSide.confirmEsimPayment(backend, url.getQueryParameter("planId"))
        val data = dataFragment(openEsims(main))
        assertEquals("United States", card(data).g.text.toString())
        data.mBinding.leftTabView.performClick()
        idle()
        val plan = holders(data.mBinding.listBinding.recyclerView, EsimItemDataViewHolder::class.java).single().mItemView
        assertEquals("United States", plan.actionText.text.toString())
        assertEquals("10 GB", plan.subtitleText.text.toString())
    }

    @Test
    fun installEsimFromItsQrCode() {
        signIn()
        bought("us-3gb-15d")
        val esims = Robolectric.buildActivity(EsimFragmentActivity::class.java).setup().get()
        card(dataFragment(esims))
        popupView(R.id.r1)!!.performClick() // the "install it first" notice of a new eSIM
        val guide = opened(esims, InstallationGuideActivity::class.java)
        // Each call idles, then returns the fragment now in container A1, so each step of the
        // guide is read after its switch.
        val shown = { idle(); guide.supportFragmentManager.findFragmentById(R.id.A1) }
        (shown() as InstallationGuideFragment1).mBinding.bottomButton.bottomText.performClick()
        (shown() as InstallationGuideFragment2).mBinding.actionButton.performClick()
        val qr = shown() as InstallationGuideFragment3
        waitFor("the QR code") { qr.mBinding.nextButton.drawable != null }
        val scan = { bitmap: Bitmap ->
            val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        }
        // QRCodeReader's one guess at the finder patterns misses a few codes in a thousand: the code alone is read as a
        // pure barcode, the shared picture by the reader that tries each set of patterns
        val scanned = QRCodeReader().decode(scan((qr.mBinding.nextButton.drawable as BitmapDrawable).bitmap), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        // The QR code encodes "LPA:" followed by the activation code the screen shows as text.
        assertEquals("LPA:" + qr.mBinding.noteText.text, scanned)
        assertTrue(scanned.startsWith("LPA:1\$smdp.esim.app.example\$"))

        // Registers an activity for ACTION_SEND of image/png, so the share intent has a target to
        // resolve.
        val sharer = ComponentName("com.example.share", "com.example.share.ShareActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(sharer)
            addIntentFilterForActivity(sharer, IntentFilter(Intent.ACTION_SEND).apply { addDataType("image/png") })
        }
        qr.mBinding.skipText.performClick()
        // The share goes out as a chooser wrapping the real send intent, which is then read from
        // EXTRA_INTENT.
        val chooser = shadowOf(guide).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", shared.type)
        // Reads the shared PNG through the content resolver, as the receiving app would.
        val picture = guide.contentResolver.openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }
        File("target/screens").apply { mkdirs() }.resolve("esim-shared-qr-code.png").writeBytes(picture)
        // The multi reader can find the same code more than once; distinct() collapses those, and
        // the one text must equal the code scanned from the screen.
        assertEquals(listOf(scanned), QRCodeMultiReader().decodeMultiple(scan(BitmapFactory.decodeByteArray(picture, 0, picture.size))).map { it.text }.distinct())

        qr.mBinding.descriptionText.performClick()
        (shown() as InstallationGuideFragment4).mBinding.footerText.performClick()
        assertTrue(guide.isFinishing)
        assertEquals(265, shadowOf(guide).resultCode)
    }

    @Test
    fun renameAnEsimAndViewIt() {
        signIn()
        val planId = bought("gb-2gb-7d")
        val esims = Robolectric.buildActivity(EsimFragmentActivity::class.java).setup().get()
        // Tapping the card's b view opens the installation guide on the eSIM's profile.
        card(dataFragment(esims)).b.performClick()
        val guide = opened(esims, InstallationGuideActivity::class.java)
        idle()
        val profile = guide.supportFragmentManager.fragments.filterIsInstance<EsimProfileFragment>().single()
        profile.mBinding.statusText.performClick()
        profile.mBinding.nameEdit.setText("Trip")
        profile.mBinding.descriptionText.performClick()
        // The name is saved when descriptionText is tapped; the wait ends when the hint text shows
        // the new name.
        waitFor("the new name") { profile.mBinding.hintText.text.toString() == "Trip" }
        val detail = guide.supportFragmentManager.findFragmentById(R.id.A1) as DataDetailFragment
        // Idles, then takes the web fragment in container B1 and the single WebView in its
        // container, and returns the last URL it loaded.
        val shownUrl = {
            idle()
            val page = guide.supportFragmentManager.findFragmentById(R.id.B1) as com.bribeza.go.base.BaseFragment<*>
            val container = (page.mBinding as FragmentWebViewBinding).webContainer
            shadowOf((0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<WebView>().single()).lastLoadedUrl
        }
        detail.mBinding.firstView.performClick()
        assertEquals("https://esim.app.example/help.html?platform=android&type=details&lang=Ie", shownUrl())
        detail.mBinding.secondView.performClick()
        assertEquals("https://esim.app.example/help.html?platform=android&type=faqs&lang=Ie", shownUrl())
        guide.onBackPressed()

        // A fresh EsimFragmentActivity loads the eSIM again, so "Trip" here comes from the saved
        // rename and not from the earlier screen.
        val again = Robolectric.buildActivity(EsimFragmentActivity::class.java).setup().get()
        val data = dataFragment(again)
        assertEquals("Trip", card(data).g.text.toString())
        data.mBinding.leftTabView.performClick()
        idle()
        holders(data.mBinding.listBinding.recyclerView, EsimItemDataViewHolder::class.java).single().mItemView.locationLabel.performClick()
        val payment = opened(again, EsimPaymentDetailActivity::class.java)
        assertEquals(planId, payment.mBinding.summaryLabel.text.toString())
        assertEquals("Trip", payment.mBinding.esimDataBinding.nameLabel.text.toString())
        // Starts the detail screen directly with the item the adapter currently shows on its card.
        EsimDetailActivity.start(again, (data.mBinding.listBinding.recyclerView.adapter as DataAdapter).currentCarItem!!)
        val card = opened(again, EsimDetailActivity::class.java)
        idle()
        assertEquals("Trip", card.supportFragmentManager.fragments.filterIsInstance<EsimProfileFragment>().single().mBinding.hintText.text.toString())
    }

    @Test
    fun billsOfTheMonthListThePaidPlan() {
        val main = signedInMain()
        val planId = bought("jp-5gb-15d")
        val list = billsFromProfile(main).mBinding.swipeList.recyclerView
        waitFor("the bill") { holders(list, DataBillingItemViewHolder::class.java).isNotEmpty() }
        val bill = holders(list, DataBillingItemViewHolder::class.java).single().mItemView
        assertEquals("Japan", bill.valueText.text.toString())
        assertEquals(planId, bill.tertiaryText.text.toString())
        // The amount has two decimals and is followed by the currency_unit string.
        assertEquals("10.50 " + main.getString(R.string.currency_unit), bill.footerText.text.toString())
    }

    @Test
    fun dataIsBlockedWhereTheEsimSideRefusesIt() {
        // The signed-up number has tel code 850, and for it the data jobs are refused.
        signUp("8502123456", "Kim", "850")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // FORBIDDEN_ACCESS_DATA is only known after the handshake, which counts as done once a
        // stripe key is cached.
        waitFor("the handshake") { GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().stripePubKey.isNotEmpty() }
        assertTrue(UserSettingsSharedPreferences.getUserSettingsInfo().FORBIDDEN_ACCESS_DATA)
        val refusal = {
            // The screen's loading dialog may show first; the refusal is the dialog with a message.
            waitFor("the refusal") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<android.view.View>(R.id.f5) != null }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(main.getString(R.string.t3), dialog.findViewById<android.widget.TextView>(R.id.f5)!!.text.toString())
            dialog.findViewById<android.view.View>(R.id.D8)!!.performClick()
        }
        val list = billsFromProfile(main).mBinding.swipeList.recyclerView
        // Opening the bills brings up the refusal dialog; its D8 button closes it before the list
        // is checked for the empty-content row.
        refusal()
        waitFor("the empty bills") { holders(list, NoContentViewHolder::class.java).isNotEmpty() }
        openEsims(main)
        refusal()
        // After the refusal the eSIM screen does not stay open, and the main screen is back on tab
        // index 2.
        assertEquals("back to the Number & Data tab", 2, main.mBinding.bottomNavigationView.selectedTabPosition)
    }
}
