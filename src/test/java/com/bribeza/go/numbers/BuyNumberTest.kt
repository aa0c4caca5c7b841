/*
 * Buys a number through the chooser and plan screens reached from the Number tab, then checks the
 * balance the account keeps after each outcome. Every test goes through plansOfFirstNumber, which
 * leaves it on the plan screen once a price shows. The test then taps subscribe and follows the
 * dialog or screen that answers. Backend state is set through TestSide before the tap it should
 * affect, and balances are read back from GoApplication's domain.
 */
package com.bribeza.go.numbers

import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.ChooseNumberActivity
import com.bribeza.go.ui.activity.ImportantInformationActivity
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.activity.ManageNumberActivity
import com.bribeza.go.ui.activity.PlanActivity
import com.bribeza.go.ui.activity.RechargeActivity
import com.bribeza.go.ui.activity.RedeemActivity
import com.bribeza.go.ui.fragment.NumberAndDataFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A second number, chosen and bought from the Number tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BuyNumberTest : NumbersTestBase() {

    /** The Number tab's add button, the first number of the area code chosen, and the plans offered for it. */
    private fun plansOfFirstNumber(main: MainActivity, add: () -> Unit, choose: (ChooseNumberActivity) -> Unit = {}): PlanActivity {
        // The add action runs first because it is what starts the chooser. The enabled confirm
        // button is taken as the sign that numbers have loaded, and choose runs before the picture
        // so the picture shows the narrowed list. With the default empty choose, the first listed
        // number is confirmed.
        add()
        val numbers = opened(main, ChooseNumberActivity::class.java)
        waitFor("the numbers") { numbers.mBinding.bottomConformButton.confirmButton.isEnabled }
        choose(numbers)
        look(numbers, "numbers-choose")
        numbers.mBinding.bottomConformButton.confirmButton.performClick()
        val plan = opened(numbers, PlanActivity::class.java)
        waitFor("the plans") { plan.mBinding.footer.priceText.text.isNotEmpty() }
        return plan
    }

    @Test
    fun aBoughtNumberShowsOnTheTabAndInManageAndIsPaidFor() {
        val (main, tab) = numberTab()
        // Picking California opens a popup whose K4 view is dragged to its end before Done. The
        // wait for a 212 number makes sure the confirm takes New York's first number rather than
        // one listed before the change.
        val plan = plansOfFirstNumber(main, { tab.mBinding.actionButton.performClick() }) { choose ->
            viewWithText(choose.window.decorView, "California")!!.performClick()
            dragToEnd(popup()!!.findViewById(R.id.K4)!!)
            look(popup()!!, "numbers-popup-state")
            popupView(choose.getString(R.string.done))!!.performClick()
            waitFor("New York's numbers") { viewWithText(choose.window.decorView, "(+1)2125550100") != null }
        }
        plan.mBinding.planTab3.performClick()
        look(plan, "numbers-plan")
        assertEquals("1.99 Coins", plan.mBinding.footer.priceText.text.toString())
        plan.mBinding.footer.subscribeButton.performClick()
        // Basic carries the server's upgrade tip: "Not now" buys it as it is.
        look(popup()!!, "numbers-popup-starter-upgrade")
        popupView(plan.getString(R.string.starter_upgrade_secondary))!!.performClick()
        waitFor("the success dialog") { dialogView(plan.getString(R.string.set_as_caller_id)) != null }
        // The purchase has started the redeem screen by the time the success dialog shows, so it
        // is checked before the caller-ID button is tapped.
        opened(plan, RedeemActivity::class.java)
        dialogView(plan.getString(R.string.set_as_caller_id))!!.performClick()
        assertEquals(262, shadowOf(plan).resultCode)

        waitFor("the new number on the tab") { tab.mBinding.currentIdLayout.numberText.text.toString() == "(+1)2125550100" }
        // Taking 1.99 Coins from the 2.5 balance, which the other tests show unchanged, leaves
        // 0.51.
        assertEquals(0.51f, GoApplication.mApp.domain.getBalance().blockingFirst().balance, 0.001f)
        tab.mBinding.manageButton.performClick()
        val manage = opened(main, ManageNumberActivity::class.java)
        waitFor("the managed numbers") { viewWithText(manage.window.decorView, "(+1)2125550100") != null }
        look(manage, "numbers-manage")
    }

    @Test
    fun tooLittleBalanceOffersARecharge() {
        val (main, tab) = numberTab()
        val plan = plansOfFirstNumber(main, { tab.mBinding.actionButton.performClick() })
        assertEquals("7.99 Coins", plan.mBinding.footer.priceText.text.toString())
        // 7.99 is above the 2.5 balance, so subscribe answers with the recharge dialog and nothing
        // is charged.
        plan.mBinding.footer.subscribeButton.performClick()
        waitFor("the recharge dialog") { dialogView(plan.getString(R.string.E9)) != null }
        dialogView(plan.getString(R.string.E9))!!.performClick()
        opened(plan, RechargeActivity::class.java)
        assertEquals(2.5f, GoApplication.mApp.domain.getBalance().blockingFirst().balance, 0.001f)
    }

    @Test
    fun aNumberSomeoneElseTookMeanwhileIsRefusedWithTheServersMessage() {
        val (main, tab) = numberTab()
        val plan = plansOfFirstNumber(main, { tab.mBinding.actionButton.performClick() })
        // The number is marked taken only after its plans have loaded, so the refusal arrives on
        // subscribe and the balance stays at 2.5.
        TestSide.numberBoughtElsewhere(backend, "1", "14155550100")
        plan.mBinding.footer.subscribeButton.performClick()
        waitFor("the server's message") { dialogView("This number has just been taken. Please choose another one.") != null }
        assertEquals(2.5f, GoApplication.mApp.domain.getBalance().blockingFirst().balance, 0.001f)
    }

    @Test
    fun aNewAccountsFirstNumberIsAFreeTrialThatOpensImportantInformation() {
        signUp("12025550177", "Sam")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.bottomNavigationView.getTabAt(2)!!.select()
        var tab: NumberAndDataFragment? = null
        // Only a fragment whose view exists is taken, so its mBinding is read from a created tab.
        waitFor("the number tab") { tab = main.supportFragmentManager.fragments.filterIsInstance<NumberAndDataFragment>().firstOrNull { it.view != null }; tab != null }
        val plan = plansOfFirstNumber(main, { tab!!.mBinding.headBar.rightText.performClick() })
        assertEquals(plan.getString(R.string.plan_price_free), plan.mBinding.footer.priceText.text.toString())
        plan.mBinding.footer.subscribeButton.performClick()
        look(opened(plan, ImportantInformationActivity::class.java), "numbers-important-information")
        // The free trial charges nothing, so the new account's balance stays at zero.
        assertEquals(0f, GoApplication.mApp.domain.getBalance().blockingFirst().balance, 0.001f)
    }
}
