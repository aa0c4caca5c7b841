package com.bribeza.go.numbers

import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.ChooseNumberActivity
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.activity.ManageNumberActivity
import com.bribeza.go.ui.activity.PlanActivity
import com.bribeza.go.ui.activity.RechargeActivity
import com.bribeza.go.ui.activity.RedeemActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 8: a second number, chosen and bought from the Number tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BuyNumberTest : NumbersTestBase() {

    /** The Number tab's add button, the first number of the default area code, and the plans offered for it. */
    private fun plansOfFirstNumber(main: MainActivity, add: () -> Unit): PlanActivity {
        add()
        val choose = opened(main, ChooseNumberActivity::class.java)
        waitFor("the numbers") { choose.mBinding.bottomConformButton.confirmButton.isEnabled }
        look(choose, "numbers-choose")
        choose.mBinding.bottomConformButton.confirmButton.performClick()
        val plan = opened(choose, PlanActivity::class.java)
        waitFor("the plans") { plan.mBinding.footer.priceText.text.isNotEmpty() }
        return plan
    }

    @Test
    fun aBoughtNumberShowsOnTheTabAndInManageAndIsPaidFor() {
        val (main, tab) = numberTab()
        val plan = plansOfFirstNumber(main) { tab.mBinding.actionButton.performClick() }
        plan.mBinding.planTab3.performClick()
        look(plan, "numbers-plan")
        assertEquals("1.99 Coins", plan.mBinding.footer.priceText.text.toString())
        plan.mBinding.footer.subscribeButton.performClick()
        // Basic carries the server's upgrade tip: "Not now" buys it as it is.
        popupView(plan.getString(R.string.starter_upgrade_secondary))!!.performClick()
        waitFor("the success dialog") { dialogView(plan.getString(R.string.set_as_caller_id)) != null }
        opened(plan, RedeemActivity::class.java)
        dialogView(plan.getString(R.string.set_as_caller_id))!!.performClick()
        assertEquals(262, shadowOf(plan).resultCode)

        waitFor("the new number on the tab") { tab.mBinding.currentIdLayout.numberText.text.toString() == "(+1)4155550100" }
        assertEquals(0.51f, GoApplication.mApp.domain.getBalance().blockingFirst().balance, 0.001f)
        tab.mBinding.manageButton.performClick()
        val manage = opened(main, ManageNumberActivity::class.java)
        waitFor("the managed numbers") { viewWithText(manage.window.decorView, "(+1)4155550100") != null }
        look(manage, "numbers-manage")
    }

    @Test
    fun tooLittleBalanceOffersARecharge() {
        val (main, tab) = numberTab()
        val plan = plansOfFirstNumber(main) { tab.mBinding.actionButton.performClick() }
        assertEquals("7.99 Coins", plan.mBinding.footer.priceText.text.toString())
        plan.mBinding.footer.subscribeButton.performClick()
        waitFor("the recharge dialog") { dialogView(plan.getString(R.string.E9)) != null }
        dialogView(plan.getString(R.string.E9))!!.performClick()
        opened(plan, RechargeActivity::class.java)
        assertEquals(2.5f, GoApplication.mApp.domain.getBalance().blockingFirst().balance, 0.001f)
    }
}
