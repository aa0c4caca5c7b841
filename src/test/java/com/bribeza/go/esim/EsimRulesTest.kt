/*
 * Drives the eSIM screens under Robolectric against a backend that the tests steer through
 * TestSide. It covers the branches that end a flow without success or take a side path: payment
 * methods that complete no purchase, a country switch, an empty eSIM name, the guide for an
 * installed eSIM, a recreated guide screen, and an empty billing month. Most tests sign in through
 * the EsimTestBase helpers, build an activity or wait for one, and then read view holders from its
 * RecyclerView and popups or dialogs from Robolectric shadows. Work lands on later main-looper
 * turns, so a click is usually followed by idle() or a waitFor poll before anything is read.
 */
package com.bribeza.go.esim

import android.content.Intent
import android.os.Bundle
import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.CheckOutEsimActivity
import com.bribeza.go.ui.activity.ChooseEsimPlanActivity
import com.bribeza.go.ui.activity.DataBillingActivity
import com.bribeza.go.ui.activity.DataInformationActivity
import com.bribeza.go.ui.activity.EsimFragmentActivity
import com.bribeza.go.ui.activity.InstallationGuideActivity
import com.bribeza.go.ui.fragment.esimGuide.EsimProfileFragment
import com.bribeza.go.ui.fragment.esimGuide.InstallationGuideFragment1
import com.bribeza.go.ui.fragment.esimGuide.InstallationGuideFragment4
import com.bribeza.go.ui.fragment.esimGuide.InstallationGuideFragment5
import com.bribeza.go.ui.viewHolder.CheckContentViewHolder
import com.bribeza.go.ui.viewHolder.CheckOutEsimMethodViewHolder
import com.bribeza.go.ui.viewHolder.ConfirmViewHolder
import com.bribeza.go.ui.viewHolder.EsimPlanViewHolder
import com.bribeza.go.ui.viewHolder.NoContentWithOperationViewHolder
import com.bribeza.go.ui.viewHolder.SelectLocationEsimPlanViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The rules, branches and error paths the eSIM jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class EsimRulesTest : EsimTestBase() {

    /**
     * Starts checkout for the first product of region-us and tries card, Alipay and Google Pay in
     * turn. None of them may show a completed-payment popup, finish the screen, or add an eSIM to
     * the user's list.
     */
    @Test
    fun cardGooglePayAndAlipayNeverCompleteAPurchase() {
        val main = signedInMain()
        val domain = GoApplication.mApp.domain
        CheckOutEsimActivity.start(main, domain.getProductList("region-us").blockingFirst().list.first())
        val checkout = opened(main, CheckOutEsimActivity::class.java)
        val list = checkout.mBinding.swipeList.recyclerView
        // The wait is for all eight checkout items, because holders() skips any adapter position
        // that has no laid-out holder yet.
        waitFor("the payment methods") { list.adapter!!.itemCount == 8 }
        idle()
        // These are lambdas rather than values, so each call looks up the holder that is bound at
        // that moment, even if the list has rebound in between.
        val confirm = { holders(list, ConfirmViewHolder::class.java).single().mItemView.confirmButton }
        val choose = { title: String ->
            holders(list, CheckOutEsimMethodViewHolder::class.java).first { it.mItemView.labelText.text == title }.mItemView.titleText.performClick()
            idle()
        }
        // Clicks confirm and then waits until the latest dialog is gone or hidden; if no dialog
        // showed at all, the wait ends at once.
        val pay = { what: String ->
            confirm().performClick()
            waitFor(what) { ShadowDialog.getLatestDialog()?.isShowing != true }
            idle()
        }
        choose("Card")
        // With card chosen, confirm stays disabled until the single CheckContentViewHolder row is
        // clicked, which the next line does.
        assertFalse("confirm waits for the notice", confirm().isEnabled)
        holders(list, CheckContentViewHolder::class.java).single().mItemView.titleText.performClick()
        idle()
        pay("the card payment")
        choose("Alipay")
        pay("the Alipay payment")
        // Google Pay skips pay(), because its not-ready dialog must stay showing, and pay() would
        // wait for it to close.
        choose("Google Pay")
        confirm().performClick()
        assertNotNull(dialogView(checkout.getString(R.string.google_pay_not_ready_title)))
        assertNull("no payment completed", popupView(R.id.r1))
        assertFalse(checkout.isFinishing)
        // getEsimList asks the backend, so an empty list means none of the three attempts recorded
        // a purchase.
        assertTrue(domain.getEsimList().blockingFirst().list.isEmpty())
    }

    /**
     * An empty COUNTRY extra opens on the three United States plans. Choosing Japan in the
     * location popup must replace them with the single expected label and update the location
     * text.
     */
    @Test
    fun anotherCountryListsItsOwnPlans() {
        signIn()
        val choose = Robolectric.buildActivity(ChooseEsimPlanActivity::class.java,
            Intent(GoApplication.mApp, ChooseEsimPlanActivity::class.java).putExtra(ChooseEsimPlanActivity.COUNTRY, "")).setup().get()
        val list = choose.mBinding.swipeList.listContent.recyclerView
        val plans = { holders(list, EsimPlanViewHolder::class.java).map { it.mItemView.statusText.text.toString() } }
        // Only the number of plans is checked here, so the wait compares sizes and not texts.
        waitFor("the plans of the United States") { plans().size == 3 }
        holders(list, SelectLocationEsimPlanViewHolder::class.java).single().mItemView.locationLabel.performClick()
        waitFor("the countries") { popupView("Japan") != null }
        popupView("Japan")!!.performClick()
        // Comparing the whole list means the wait times out if any United States plan is still
        // there after the switch.
        waitFor("the plans of Japan") { plans() == listOf(String.format(choose.getString(R.string.B2), 5, 15)) }
        assertEquals("Japan", holders(list, SelectLocationEsimPlanViewHolder::class.java).single().mItemView.locationLabel.text.toString())
    }

    /**
     * Opens the guide at page index 6 for the card of a freshly bought plan. Submitting an empty
     * name must raise the server's message and leave the name unchanged.
     */
    @Test
    fun anEmptyNameKeepsTheOldOneWithTheServerMessage() {
        signIn()
        bought("gb-2gb-7d")
        val card = GoApplication.mApp.domain.getEsimList().blockingFirst().list.single()
        val guide = Robolectric.buildActivity(InstallationGuideActivity::class.java,
            Intent(GoApplication.mApp, InstallationGuideActivity::class.java).putExtras(Bundle().apply {
                putParcelable(InstallationGuideActivity.CARD_DATA, card)
                putInt(InstallationGuideActivity.PAGE_INDEX, 6)
            })).setup().get()
        idle()
        // single() fails unless page index 6 shows exactly one EsimProfileFragment.
        val profile = guide.supportFragmentManager.fragments.filterIsInstance<EsimProfileFragment>().single()
        // Clicking statusText, clearing nameEdit and then clicking descriptionText is the
        // edit-and-submit sequence that sends the empty name.
        profile.mBinding.statusText.performClick()
        profile.mBinding.nameEdit.setText("")
        profile.mBinding.descriptionText.performClick()
        waitFor("the message") { dialogView("Please enter a name for your eSIM.") != null }
        // Both the shown hint and the name stored by the backend must still be the country name.
        assertEquals("United Kingdom", profile.mBinding.hintText.text.toString())
        assertEquals("United Kingdom", GoApplication.mApp.domain.getEsimList().blockingFirst().list.single().name)
    }

    /**
     * The number and device name given to TestSide must come back in the detail page of the guide,
     * reached from the card.
     */
    @Test
    fun anInstalledEsimGuideShowsThePhoneItRunsOn() {
        signIn()
        val domain = GoApplication.mApp.domain
        bought("us-1gb-7d")
        // installEsim supplies the activation code that TestSide needs to mark this eSIM as
        // installed on a device.
        val code = domain.installEsim(domain.getEsimList().blockingFirst().list.single()._id).blockingFirst().activationCode
        TestSide.installEsimOnDevice(backend, code, "89049032000001000000000000000001", "Pixel 9")
        val esims = Robolectric.buildActivity(EsimFragmentActivity::class.java).setup().get()
        // The eSIM screen raises a popup once it sees the installed eSIM; clicking in it must open
        // the guide on InstallationGuideFragment4.
        waitFor("the turned-on notice") { popupView(R.id.G3) != null }
        popupView(R.id.r1)!!.performClick()
        val howTo = opened(esims, InstallationGuideActivity::class.java)
        idle()
        assertTrue(howTo.supportFragmentManager.findFragmentById(R.id.A1) is InstallationGuideFragment4)
        // Clicking the first card opens the guide again, this time on InstallationGuideFragment1,
        // whose first step leads to InstallationGuideFragment5.
        card(dataFragment(esims)).e.performClick()
        val guide = opened(esims, InstallationGuideActivity::class.java)
        idle()
        (guide.supportFragmentManager.findFragmentById(R.id.A1) as InstallationGuideFragment1).mBinding.stepOneText.performClick()
        idle()
        val details = guide.supportFragmentManager.findFragmentById(R.id.A1) as InstallationGuideFragment5
        assertEquals("89049032000001000000000000000001", details.mBinding.captionText.text.toString())
        assertEquals("Pixel 9", details.mBinding.subtitleText.text.toString())
    }

    /**
     * Runs without a sign-in and with only PAGE_INDEX 0. After recreate() the restored activity
     * must show InstallationGuideFragment1 again.
     */
    @Test
    fun theGuideOpensAgainWhenItsScreenIsRecreated() {
        val guide = Robolectric.buildActivity(InstallationGuideActivity::class.java,
            Intent(GoApplication.mApp, InstallationGuideActivity::class.java).putExtra(InstallationGuideActivity.PAGE_INDEX, 0)).setup()
        idle()
        guide.recreate()
        idle()
        assertTrue(guide.get().supportFragmentManager.findFragmentById(R.id.A1) is InstallationGuideFragment1)
    }

    /**
     * A signed-in user with no bills gets a NoContentWithOperationViewHolder. Its action must
     * start DataInformationActivity and finish the billing screen.
     */
    @Test
    fun anEmptyMonthOfBillsOffersToBuyData() {
        signIn()
        val bills = Robolectric.buildActivity(DataBillingActivity::class.java).setup().get()
        val list = bills.mBinding.swipeList.recyclerView
        waitFor("the empty month") { holders(list, NoContentWithOperationViewHolder::class.java).isNotEmpty() }
        holders(list, NoContentWithOperationViewHolder::class.java).single().mItemView.myTextView.performClick()
        opened(bills, DataInformationActivity::class.java)
        // isFinishing is true only if the billing screen called finish() when it started the next
        // screen.
        assertTrue(bills.isFinishing)
    }
}
