/*
 * Covers call recording for a VIP member. recordedCall makes the user VIP on the backend, places a
 * call, and taps the record control the given number of times. It then ends the call and opens the
 * recordings tab and RecordingActivity, which both tests start from. Recordings are counted as the
 * files in the "record" folder under FileUtil.getFilePath3(). ShadowMediaPlayer is given a length
 * of 2000 ms with no preparation delay, so a recording shows as "00:02". One test plays and
 * deletes a single recording; the other deletes the playing one of two and plays the rest.
 */
package com.bribeza.go.calls

import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.ui.activity.RecordingActivity
import com.bribeza.go.ui.fragment.RecordingFragment
import com.bribeza.go.ui.viewHolder.PersonalRecordItemViewHolder
import com.bribeza.go.ui.viewHolder.RecordingViewHolder
import com.bribeza.go.utils.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/** A VIP member records a call; the recording shows on the Calls tab's recordings and plays and goes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RecordingsTest : CallsTest() {

    /**
     * listFiles gives null when the folder does not exist yet, and orEmpty turns that into an
     * empty list.
     */
    private fun recordings() = File(FileUtil.getFilePath3(), "record").listFiles().orEmpty().toList()

    /** A VIP member's call recorded [times] times (a second apart: a file is named by the second it starts), then its recordings opened. */
    private fun recordedCall(times: Int): RecordingActivity {
        // The user must be VIP before MainActivity opens, since the in-call screen must offer the
        // record control checked just below.
        TestSide.makeVip(backend, "1", "12025550100")
        val main = main()
        val calls = callsTab(main)
        val inCall = placeCall(calls, OutgoingCallTest.NUMBER)
        waitFor("the call's timer") { inCall.mBinding.labelTwo.text.matches(OutgoingCallTest.TIMER) }
        assertTrue("record is open to VIP members", inCall.mBinding.frameSpeaker.isEnabled)
        for (count in 1..times) {
            // Each round after the first stops the recording that is running, and waits for the
            // label to return to its M9 text, before a new recording starts.
            if (count > 1) {
                inCall.mBinding.frameSpeaker.performClick()
                waitFor("the recording to stop") { inCall.mBinding.speakerLabel.text.toString() == inCall.getString(R.string.M9) }
                Thread.sleep(1000)
            }
            inCall.mBinding.frameSpeaker.performClick()
            // The wait ends when the file count reaches the round number. For example, the second
            // round waits for two files.
            waitFor("recording $count") { recordings().size == count }
            // Lets the recording run for two seconds of looper time before the next round or the
            // hang-up.
            idle(Duration.ofSeconds(2))
        }
        inCall.mBinding.mainTextView.performClick()
        waitFor("the call to end") { inCall.isFinishing }

        // The recordings tab control reaches full alpha only once the member's VIP state has been
        // applied.
        waitFor("the recordings tab to open to a VIP member") { calls.mBinding.valueView.alpha == 1f }
        calls.mBinding.valueView.performClick()
        idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<RecordingFragment>().single()
        waitFor("the recorded call") { viewWithText(tab.requireView(), "(+1)${OutgoingCallTest.NUMBER}") != null }
        val row = tab.mBinding.recyclerView.let { it.getChildViewHolder(it.getChildAt(0)) as RecordingViewHolder }
        // The row's count text is the recording_count_format string filled with the number of
        // recordings made.
        assertEquals(main.getString(R.string.recording_count_format, times), row.mItemView.textView.text.toString())
        row.mItemView.operationHolder.performClick()

        val screen = opened(RecordingActivity::class.java)
        waitFor("the list") { screen.mBinding.titleText.text == screen.getString(R.string.N9, times) }
        // Installed after the list loads and before any playback is prepared. Every file then
        // reports 2000 ms, which the row shows as 00:02.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        return screen
    }

    @Test
    fun recordedCallIsListedPlayedAndDeleted() {
        val screen = recordedCall(1)
        screenshot(screen, "calls-5-recordings")
        val list = screen.mBinding.swipeList.recyclerView
        val item = list.getChildViewHolder(list.getChildAt(0)) as PersonalRecordItemViewHolder
        assertEquals("00:02", item.mItemView.cellPlayer.durationText.text.toString())
        item.mItemView.cellPlayer.playButton.performClick()
        idle()
        // The holder is looked up again after idle(), because the tap can rebind the row.
        assertEquals(R.mipmap.P2, shadowOf((list.getChildViewHolder(list.getChildAt(0)) as PersonalRecordItemViewHolder)
            .mItemView.cellPlayer.playButton.drawable).createdFromResId)

        item.mItemView.primaryMyTextView.performClick()
        // The delete only goes through once the confirm dialog's k2 button is tapped.
        dialogView(screen.getString(R.string.k2))!!.performClick()
        idle()
        assertEquals(screen.getString(R.string.N9, 0), screen.mBinding.titleText.text.toString())
        // After the delete, none of the files listed in the record folder may still exist.
        assertFalse("the file is gone", recordings().any { it.exists() })
    }

    @Test
    fun deletingThePlayingRecordingLeavesTheOtherToPlay() {
        val screen = recordedCall(2)
        val list = screen.mBinding.swipeList.recyclerView
        val row = { index: Int -> list.getChildViewHolder(list.getChildAt(index)) as PersonalRecordItemViewHolder }
        // The second row is started first, so the row being deleted is the one that is playing.
        row(1).mItemView.cellPlayer.playButton.performClick()
        idle()
        row(1).mItemView.primaryMyTextView.performClick()
        dialogView(screen.getString(R.string.k2))!!.performClick()
        idle()
        assertEquals(screen.getString(R.string.N9, 1), screen.mBinding.titleText.text.toString())
        // After the delete, the remaining recording is at index 0.
        row(0).mItemView.cellPlayer.playButton.performClick()
        idle()
        assertEquals("the other recording plays", R.mipmap.P2, shadowOf(row(0).mItemView.cellPlayer.playButton.drawable).createdFromResId)
    }
}
