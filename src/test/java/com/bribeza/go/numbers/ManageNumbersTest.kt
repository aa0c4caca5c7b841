/*
 * Opens ManageNumberActivity from the Number tab and follows the first row of its list. The number
 * is unsubscribed through a long press and two dialogs, then restored by tapping the row's number
 * text. Each step waits on that text, which switches between R.string.b6 and R.string.ia.
 */
package com.bribeza.go.numbers

import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.ui.activity.ManageNumberActivity
import com.bribeza.go.ui.viewHolder.ManageNumberViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The account's numbers listed, unsubscribed and restored in ManageNumberActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ManageNumbersTest : NumbersTestBase() {

    /**
     * Reads the holder at position 0 again on every call, because the list can rebind it after a
     * refresh. The cast throws if another holder type sits there.
     */
    private fun row(list: RecyclerView) = (list.findViewHolderForAdapterPosition(0) as ManageNumberViewHolder).mItemView

    @Test
    fun anUnsubscribedNumberIsOfferedForRestoreAndRestored() {
        val (main, tab) = numberTab()
        tab.mBinding.manageButton.performClick()
        val manage = opened(main, ManageNumberActivity::class.java)
        val list = manage.mBinding.swipeList.listLayout.recyclerView
        val inUse = manage.getString(R.string.b6)
        // Checks the holder type before calling row, which would otherwise throw while the list is
        // still empty.
        waitFor("the number") { list.findViewHolderForAdapterPosition(0) is ManageNumberViewHolder && row(list).numberText.text == inUse }
        assertEquals("(+1)2025550142", row(list).contentText.text.toString())
        assertEquals("US Basic", row(list).hintText.text.toString())

        // The long press opens a dialog; both its k2 view and then its Ae view must be tapped
        // before the row's text changes.
        row(list).operationHolder.performLongClick()
        dialogView(manage.getString(R.string.k2))!!.performClick()
        dialogView(manage.getString(R.string.Ae))!!.performClick()
        waitFor("the restore button") { row(list).numberText.text == manage.getString(R.string.ia) }
        look(manage, "numbers-manage-unsubscribed")

        // Tapping the same text now restores the number. The dialog title is restore_number_title
        // filled with the number as the row shows it.
        row(list).numberText.performClick()
        waitFor("the restored dialog") { dialogView(manage.getString(R.string.restore_number_title, "(+1)2025550142")) != null }
        waitFor("the number in use again") { row(list).numberText.text == inUse }
    }
}
