/*
 * Turns forwarding on for the account and for one number in CallForwardActivity, then opens the
 * screen again to check that both were saved. The account is made VIP through TestSide before
 * signing in. Each tap waits for its row to show the I2 icon before the next tap.
 */
package com.bribeza.go.numbers

import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.ui.activity.CallForwardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Forwarding of the account and of a number, saved in CallForwardActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CallForwardTest : NumbersTestBase() {

    private fun forwardScreen() = switchScreen({ it.mBinding.callForwardButton }, CallForwardActivity::class.java, 6)

    @Test
    fun forwardingOfTheAccountAndOfANumberShowsOnTheNextLoad() {
        TestSide.makeVip(backend, "1", "12025550100")
        signIn()
        val (forward, list) = forwardScreen()
        // Row 1 carries the VIP number and row 5 the account's own number; the taps below switch
        // row 2 for the account and row 5 for that number.
        assertEquals("(+1)2025550100", switchRow(list, 1).subtitleText.text.toString())
        assertEquals("(+1)2025550142", switchRow(list, 5).subtitleText.text.toString())
        switchRow(list, 2).titleText.performClick()
        waitFor("the account switched on") { shows(list, 2, R.mipmap.I2) }
        switchRow(list, 5).titleText.performClick()
        waitFor("the number switched on") { shows(list, 5, R.mipmap.I2) }
        look(forward, "numbers-call-forward")

        val (_, again) = forwardScreen()
        waitFor("what was saved") { shows(again, 2, R.mipmap.I2) && shows(again, 5, R.mipmap.I2) }
    }
}
