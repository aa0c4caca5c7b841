package com.bribeza.go.numbers

import android.os.Looper
import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The monthly limit of a number, told once per number, plan and month. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MonthlyLimitTest : NumbersTestBase() {

    /** The check a finished call runs (OutCallPresenter), and the limit popup it shows, if any, once the numbers have loaded. */
    private fun limitAfterACall(title: String) = run {
        GoApplication.mApp.checkNumberLimit("1", "12025550142", 0)
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        popupView(title)?.also { look(popup()!!, "numbers-popup-limit"); popup()!!.findViewById<android.view.View>(R.id.D8)!!.performClick() }
    }

    @Test
    fun aNumberWithoutMinutesIsToldOncePerPlan() {
        TestSide.useAllMinutes(backend, "1", "12025550100", "12025550142")
        val (main, _) = numberTab()
        val title = main.getString(R.string.reached_limit_title)
        limitAfterACall(title)!!
        look(main, "numbers-limit")
        assertNull(limitAfterACall(title))

        GoApplication.mApp.domain.changePlan("1", "2025550142", 2, 0, 1).blockingFirst()
        TestSide.useAllMinutes(backend, "1", "12025550100", "12025550142")
        limitAfterACall(title)!!
    }
}
