package com.bribeza.go.contacts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.greendao.entry.CallRecord
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.adapter.RecentAdapter
import com.bribeza.go.ui.activity.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The blacklist cache: filled at MainActivity's start, kept by the block actions of the recent calls. */
@RunWith(RobolectricTestRunner::class)
class BlacklistCacheTest : ContactsTestBase() {

    private val app get() = GoApplication.mApp

    /** Long-presses the recent call's row and picks the action the menu offers. */
    private fun longPressAndPick(row: String, action: Int) {
        waitFor(row) { onScreen(row) != null }
        // the row's OperationHolder (R.id.f3) takes the long press
        generateSequence(onScreen(row)) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.f3) }.performLongClick()
        val item = { dialogView(app.getString(action)) }
        waitFor("the menu") { item() != null }
        item()!!.performClick()
    }

    @Test
    fun startCachesTheBlacklistAndTheRecentCallsUnblockAndBlockThroughIt() {
        signIn()
        val pin = app.userSessionManager.queryUser().pin
        app.recentManager.save(CallRecord().apply { host = pin; telCode = "1"; phone = "2025550199"; timeStamp = 1000L; duringTime = 30L })
        val blocked = { app.cacheDaoManager.loadBlackList().hasContains("1", "2025550199") }
        // the list's record, which the long press reads, is reloaded after the cache changes
        val listed = { (generateSequence(onScreen("(+1)2025550199")) { it.parent as? View }.firstNotNullOf { it as? RecyclerView }.adapter as RecentAdapter).provideData().single().isBlock }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the cached blacklist") { blocked() }
        main.mBinding.bottomNavigationView.getTabAt(1)!!.select()

        longPressAndPick("(+1)2025550199", R.string.unblock)
        waitFor("the unblock") { !blocked() && !listed() }
        assertFalse(app.domain.getBlacklist().blockingFirst().hasContains("12025550199"))

        longPressAndPick("(+1)2025550199", R.string.block)
        waitFor("the block") { blocked() && listed() }
        assertTrue(app.domain.getBlacklist().blockingFirst().hasContains("12025550199"))
    }
}
