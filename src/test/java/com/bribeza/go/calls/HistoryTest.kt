/*
 * One test opens each history list from the Profile tab in turn: calls (delete one row, block
 * another), texts (block a sender) and subscriptions (restore a dropped number). Each action is
 * checked against the server through domain calls, not only through the list. Each list is a fresh
 * HistoryListActivity, which the helper picks from the activities the app started.
 */
package com.bribeza.go.calls

import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.HistoryListActivity
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.fragment.ProfileFragment
import com.bribeza.go.ui.viewHolder.HistoryCallViewHolder
import com.bribeza.go.ui.viewHolder.HistorySmsViewHolder
import com.bribeza.go.utils.StringUtil
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The call, text and subscription history the Profile tab opens; deleting and blocking a call. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HistoryTest : CallsTest() {

    /**
     * Fails unless the fragment manager holds exactly one ProfileFragment.
     */
    private fun history(main: MainActivity, open: (ProfileFragment) -> Unit): HistoryListActivity {
        open(main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single())
        return opened(HistoryListActivity::class.java)
    }

    @Test
    fun historyListsCallsTextsAndSubscriptionsAndACallIsDeletedAndBlocked() {
        val main = main()
        // Tab 3 holds the ProfileFragment, and idling lets its transaction attach before history
        // looks for it.
        main.mBinding.bottomNavigationView.getTabAt(3)!!.select()
        idle()
        val calls = history(main) { it.mBinding.signatureText.performClick() }
        val list = calls.mBinding.swipeList.recyclerView
        // Numbers show as "(+code)number".
        waitFor("the seed's calls") { viewWithText(list, "(+44)2079460018") != null && viewWithText(list, "(+1)2025550177") != null }
        screenshot(calls, "calls-6-call-history")

        // Idles 100 ms so the list settles, then collects the holder at every position, dropping
        // the nulls for positions not laid out. The number must match exactly one call row, and
        // that row's operationHolder takes the long press.
        fun row(number: String) = idle(Duration.ofMillis(100)).let { (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) } }
            .filterIsInstance<HistoryCallViewHolder>().single { it.mItemView.actionText.text.toString() == number }.mItemView.operationHolder
        row("(+44)2079460018").performLongClick()
        // Taps the option labelled R.string.k2, and the wait below expects the row to disappear.
        dialogView(calls.getString(R.string.k2))!!.performClick()
        waitFor("the deleted call to go") { viewWithText(list, "(+44)2079460018") == null }
        // The server stores the number with its country code and no brackets, as 442079460018.
        val next = GoApplication.mApp.domain.getCallList(StringUtil.getCurrentTimeYYYYMM(), "").blockingFirst().list
        assertFalse("the next load lacks the deleted call", next.any { it.destNum == "442079460018" })

        row("(+1)2025550177").performLongClick()
        // The menu option and the confirmation share this text, hence two taps.
        dialogView(calls.getString(R.string.q0))!!.performClick()  // block, then confirm
        dialogView(calls.getString(R.string.q0))!!.performClick()
        // The blacklist holds the number with its country code 1 in front.
        waitFor("the block") { "12025550177" in GoApplication.mApp.domain.getBlacklist().blockingFirst().blacklist }

        val texts = history(main) { it.mBinding.messageButton.performClick() }
        val textList = texts.mBinding.swipeList.recyclerView
        waitFor("the seed's texts") { viewWithText(textList, "(+1)2025550166") != null && viewWithText(textList, "(+1)2025550188") != null }
        // A received text from a number that is no contact: Block reaches the blacklist with its number.
        (0 until textList.adapter!!.itemCount).map { textList.findViewHolderForAdapterPosition(it) }.filterIsInstance<HistorySmsViewHolder>()
            .first { it.mItemView.actionText.text.toString() == "(+1)2025550188" }.mItemView.operationHolder.performLongClick()
        dialogView(texts.getString(R.string.block))!!.performClick()  // block, then confirm
        dialogView(texts.getString(R.string.block))!!.performClick()
        waitFor("the text's block") { "12025550188" in GoApplication.mApp.domain.getBlacklist().blockingFirst().blacklist }

        val subscriptions = history(main) { it.mBinding.wealthButton.performClick() }
        waitFor("the seed's subscriptions") { viewWithText(subscriptions.mBinding.swipeList.recyclerView, "(+1)2025550143") != null }
        // shown throws an AssertionError when the row is absent.
        shown(subscriptions.mBinding.swipeList.recyclerView, "(+1)2025550142")
        screenshot(subscriptions, "calls-8-subscription-history")
        // The number dropped in its retention time is restored from its row.
        shown(subscriptions.mBinding.swipeList.recyclerView, subscriptions.getString(R.string.history_manage_action)).performClick()
        waitFor("the number restored") {
            // single fails unless the account lists the number exactly once, and the wait ends
            // when its status is 1.
            GoApplication.mApp.domain.getNumberListByAccount().blockingFirst().numberList.single { it.number == "12025550143" }.status == 1
        }
    }
}
