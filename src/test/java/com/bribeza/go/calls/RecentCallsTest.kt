/*
 * Seeds two call records into the database before MainActivity starts. The test then checks that
 * the Calls tab's recent list shows both, that the missed one is labelled missed, and that each
 * row's long-press menu blocks or unblocks its number. After each menu pick, the blacklist is read
 * again from the domain on every poll, so each wait ends once the change has landed. Last, it
 * opens the operations popup of a row.
 */
package com.bribeza.go.calls

import com.bribeza.go.R
import com.bribeza.go.greendao.entry.CallRecord
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.viewHolder.RecentViewHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The recent calls of the Calls tab, blocking and unblocking a number, and a call's operations popup. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RecentCallsTest : CallsTest() {

    private fun blacklist() = GoApplication.mApp.domain.getBlacklist().blockingFirst().blacklist

    @Test
    fun recentCallsAreListedBlockedUnblockedAndOpenTheirPopup() {
        val main = main {
            // two calls the database holds, as the call screens saved them: one made, one missed
            for ((phone, during) in listOf("2025550188" to 65_000L, "2025550199" to -1L)) {
                GoApplication.mApp.recentManager.save(CallRecord().apply {
                    // The host is the signed-in user's pin, as read from the session manager.
                    host = GoApplication.mApp.userSessionManager.queryUser().pin
                    telCode = "1"; this.phone = phone; myTelCode = "1"; myPhone = "2025550142"; destCountry = "US"
                    isOutCalling = during > 0; duringTime = during; timeStamp = System.currentTimeMillis(); name = ""; contactId = ""
                })
            }
        }
        val recents = callsTab(main).mRecentFragment!!
        waitFor("both calls") { listOf("(+1)2025550188", "(+1)2025550199").all { viewWithText(recents.requireView(), it) != null } }
        shown(recents.requireView(), main.getString(R.string.missed_call))
        screenshot(main, "calls-7-recents")
        val list = recents.mBinding.recyclerView
        // Idles 100 ms for layout, then asks the list for the holder at every adapter position.
        // Positions that are not laid out give null and are dropped by filterIsInstance. single()
        // fails if no row, or more than one row, carries the label.
        fun holder(phone: String) = idle(Duration.ofMillis(100)).let { (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) } }
            .filterIsInstance<RecentViewHolder>().single { it.mItemView.dateText.text == "(+1)$phone" }

        holder("2025550188").mItemView.operationHolder.performLongClick()
        dialogView(main.getString(R.string.block))!!.performClick()
        // Blacklist entries join the tel code and the phone number, so "1" and "2025550188" become
        // "12025550188".
        waitFor("the block") { "12025550188" in blacklist() }
        // the seed's blocked +1 2025550199 shows as blocked: its menu offers unblock
        holder("2025550199").mItemView.operationHolder.performLongClick()
        dialogView(main.getString(R.string.unblock))!!.performClick()
        waitFor("the unblock") { "12025550199" !in blacklist() }
        assertTrue("12025550188" in blacklist())

        holder("2025550188").mItemView.subtitleText.performClick()
        // The popup is found through the application shadow, which keeps the most recently shown
        // PopupWindow.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        shown(popup.contentView, "(+1)2025550188")
    }
}
