/*
 * Drives a plan change for the signed-in number through PlanActivity, which the Number tab's
 * upgrade button opens, and checks what the next opening of that screen shows. Both tests pick a
 * plan tab, confirm in the popup through its R.id.r1 view, and read the balance from the
 * application's domain with blockingFirst. The first test confirms a 2 Coins plan and expects a
 * balance of 0.5. The second sets a plan through the domain first, then picks planTab3 at 1.99
 * Coins, expects the same 0.5, and expects the header to keep the plan set before.
 */
package com.bribeza.go.numbers

import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.PlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The number's plan changed from the Number tab's upgrade button. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ChangePlanTest : NumbersTestBase() {

    @Test
    fun anUpgradeStartsNowAndTheNextLoadShowsIt() {
        val (main, tab) = numberTab()
        tab.mBinding.currentIdLayout.upgradeButton.performClick()
        val plan = opened(main, PlanActivity::class.java)
        // Waits until the footer price is filled, which is the sign this test uses that the plans
        // have loaded; the plan tabs are clicked only after that.
        waitFor("the plans") { plan.mBinding.footer.priceText.text.isNotEmpty() }
        assertEquals(plan.getString(R.string.change_plan), plan.mBinding.footer.subscribeButton.text.toString())
        plan.mBinding.planTab2.performClick()
        look(plan, "numbers-change-plan")
        plan.mBinding.footer.subscribeButton.performClick()
        // The subscribe button first shows a popup whose view with the starter_upgrade_primary_alt
        // text must be tapped; only then does the confirm popup holding R.id.r1 appear.
        popupView(plan.getString(R.string.starter_upgrade_primary_alt))!!.performClick()
        waitFor("the confirm popup") { popup()?.findViewById<android.view.View>(R.id.r1) != null }
        look(popup()!!, "numbers-popup-confirm-plan")
        // The confirm popup must state the charge as exactly "2 Coins"; viewWithText gives null
        // when no view carries that text.
        assertTrue(viewWithText(popup()!!, "2 Coins") != null)
        popup()!!.findViewById<android.view.View>(R.id.r1)!!.performClick()
        waitFor("the upgrade dialog") { dialogView(plan.getString(R.string.upgrade_success_ok)) != null }
        // Floats are compared with a 0.001 tolerance, so a balance of 0.5 read back as 0.4999
        // still passes.
        assertEquals(0.5f, GoApplication.mApp.domain.getBalance().blockingFirst().balance, 0.001f)
        dialogView(plan.getString(R.string.upgrade_success_ok))!!.performClick()

        // Opens a second PlanActivity from the same tab. Its header must name the plan built from
        // R.string.fe with "US" and R.string.yb.
        tab.mBinding.currentIdLayout.upgradeButton.performClick()
        val again = opened(main, PlanActivity::class.java)
        val standard = again.getString(R.string.fe, "US", again.getString(R.string.yb))
        waitFor("the new plan") { again.mBinding.header.numberType.text.toString() == standard }
    }

    @Test
    fun aCheaperPlanStartsWithTheNextBillingCycle() {
        signIn()
        // Sets the number's plan through the domain before any screen opens, so the plan chosen
        // below is a change away from it.
        GoApplication.mApp.domain.changePlan("1", "2025550142", 2, 0, 1).blockingFirst()
        val (main, tab) = openNumberTab()
        tab.mBinding.currentIdLayout.upgradeButton.performClick()
        val plan = opened(main, PlanActivity::class.java)
        waitFor("the plans") { plan.mBinding.footer.priceText.text.isNotEmpty() }
        plan.mBinding.planTab3.performClick()
        plan.mBinding.footer.subscribeButton.performClick()
        waitFor("the confirm popup") { popup()?.findViewById<android.view.View>(R.id.r1) != null }
        // The cheaper plan's confirm popup must state "1.99 Coins".
        assertTrue(viewWithText(popup()!!, "1.99 Coins") != null)
        popup()!!.findViewById<android.view.View>(R.id.r1)!!.performClick()
        waitFor("the change dialog") { dialogView(plan.getString(R.string.upgrade_success_ok)) != null }
        // The expected balance is the same 0.5 the upgrade test reaches after its 2 Coins charge.
        assertEquals(0.5f, GoApplication.mApp.domain.getBalance().blockingFirst().balance, 0.001f)

        tab.mBinding.currentIdLayout.upgradeButton.performClick()
        val again = opened(main, PlanActivity::class.java)
        waitFor("the plans") { again.mBinding.footer.priceText.text.isNotEmpty() }
        // The header must still name the plan set earlier, not the one just confirmed.
        assertEquals(again.getString(R.string.fe, "US", again.getString(R.string.yb)), again.mBinding.header.numberType.text.toString())
        again.mBinding.planTab3.performClick()
        // Selecting planTab3 again must show "Basic" with the text of R.string.W6 on a second
        // line.
        waitFor("Basic marked for next month") { viewWithText(again.window.decorView, "Basic\n" + again.getString(R.string.W6)) != null }
    }
}
