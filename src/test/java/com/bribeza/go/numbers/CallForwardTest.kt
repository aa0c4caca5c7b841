package com.bribeza.go.numbers

import androidx.recyclerview.widget.RecyclerView
import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.ui.activity.CallForwardActivity
import com.bribeza.go.ui.viewHolder.ItemSwitchViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 12: forwarding of the account and of a number, saved in CallForwardActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CallForwardTest : NumbersTestBase() {

    private fun row(list: RecyclerView, position: Int) = (list.findViewHolderForAdapterPosition(position) as ItemSwitchViewHolder).mItemView

    /** Whether the row's switch shows on. */
    private fun on(list: RecyclerView, position: Int) = shadowOf(row(list, position).actionText.drawable).createdFromResId == R.mipmap.I2

    private fun forwardScreen(): Pair<CallForwardActivity, RecyclerView> {
        val (main, tab) = openNumberTab()
        waitFor("forwarding enabled") { tab.mBinding.callForwardButton.isEnabled }
        tab.mBinding.callForwardButton.performClick()
        val forward = opened(main, CallForwardActivity::class.java)
        val list = forward.mBinding.swipeList.recyclerView
        waitFor("the numbers") { list.findViewHolderForAdapterPosition(5) != null }
        return forward to list
    }

    @Test
    fun forwardingOfTheAccountAndOfANumberShowsOnTheNextLoad() {
        TestSide.makeVip(backend, "1", "12025550100")
        signIn()
        val (forward, list) = forwardScreen()
        assertEquals("(+1)2025550100", row(list, 1).subtitleText.text.toString())
        assertEquals("(+1)2025550142", row(list, 5).subtitleText.text.toString())
        row(list, 2).titleText.performClick()
        waitFor("the account switched on") { list.findViewHolderForAdapterPosition(2) != null && on(list, 2) }
        row(list, 5).titleText.performClick()
        waitFor("the number switched on") { on(list, 5) }
        look(forward, "numbers-call-forward")

        val (_, again) = forwardScreen()
        waitFor("what was saved") { on(again, 2) && on(again, 5) }
    }
}
