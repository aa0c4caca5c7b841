/*
 * Records a voicemail greeting through VoicemailActivity using a shadowed microphone, checks the
 * upload the domain reports and its playback, then turns voicemail off. The second test checks
 * that with the microphone permission denied, the first tap triggers the system request and the
 * second shows the screen's own dialog. ShadowMediaPlayer is told every source lasts 3000 ms,
 * which the player shows as 00:03. The record row is the holder at position 5, and the @After hook
 * removes the audio source after each test.
 */
package com.bribeza.go.numbers

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.VoicemailActivity
import com.bribeza.go.ui.viewHolder.VoiceMailRecordViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.URL
import kotlin.math.sin

/** A voicemail greeting recorded, uploaded and played back, and voicemail turned off. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class VoicemailTest : NumbersTestBase() {

    /** The microphone: a 440 Hz tone at 16 kHz, 16-bit, delivered in real time. */
    private val microphone = object : ShadowAudioRecord.AudioRecordSource {
        // Running sample index, kept across reads so the wave continues between buffers without a
        // jump.
        private var sample = 0L

        // Fills the requested bytes with 16-bit samples, two bytes each, and returns how many
        // bytes were written.
        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            for (i in 0 until sizeInBytes / 2) {
                // An amplitude of 8000 stays inside the 16-bit range. At 16000 samples per second,
                // one 440 Hz cycle spans about 36.4 samples.
                val v = (8000 * sin(2 * Math.PI * 440 * sample++ / 16000)).toInt()
                // Little-endian order: the low byte first, then bits 8 to 15 in the next byte.
                audioData[offsetInBytes + 2 * i] = v.toByte()
                audioData[offsetInBytes + 2 * i + 1] = (v shr 8).toByte()
            }
            // Sleeps as long as the bytes would take to arrive. 16000 two-byte samples a second is
            // 32 bytes per millisecond, so a 3200-byte read sleeps 100 ms.
            Thread.sleep(sizeInBytes / 32L)
            // Rounds an odd size down to whole samples: a request for 7 bytes reports 6.
            return sizeInBytes / 2 * 2
        }
    }

    /**
     * Removes the source so the tone does not feed AudioRecord in later tests.
     */
    @After
    fun quietMicrophone() = ShadowAudioRecord.clearSource()

    private fun recordRow(list: RecyclerView) = (list.findViewHolderForAdapterPosition(5) as VoiceMailRecordViewHolder).mItemView

    @Test
    fun aRecordedGreetingIsUploadedAndPlaysAndVoicemailTurnsOff() {
        ShadowAudioRecord.setSource(microphone)
        // Every prepared media reports a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        signIn()
        val (screen, list) = switchScreen({ it.mBinding.voicemailButton }, VoicemailActivity::class.java, 6)
        switchRow(list, 4).titleText.performClick()
        waitFor("the recorder") { recordRow(list).relativeLayout.visibility == View.VISIBLE }
        recordRow(list).myTextView2.performClick()
        waitFor("recording") { recordRow(list).myTextView2.text == screen.getString(R.string.Hb) }
        // Real sleep lets the recorder collect about 1.5 s from the source, some 48000 bytes at
        // its rate.
        Thread.sleep(1500)
        recordRow(list).myTextView2.performClick()
        waitFor("the recording") { recordRow(list).myTextView3.visibility == View.VISIBLE }
        look(screen, "numbers-voicemail-recorded")
        // A third tap on the same text sends the recording. The wait ends when the text reads
        // R.string.K9 and the player's total time shows 00:03.
        recordRow(list).myTextView2.performClick()
        waitFor("the uploaded greeting, ready to play") {
            recordRow(list).myTextView2.text == screen.getString(R.string.K9) && recordRow(list).cellPlayer.totalTimeView.text == "00:03"
        }
        recordRow(list).cellPlayer.playButton.performClick()
        // Tapping play must switch the button's image to R.mipmap.P2.
        assertEquals(R.mipmap.P2, shadowOf(recordRow(list).cellPlayer.playButton.drawable).createdFromResId)

        val greeting = GoApplication.mApp.domain.getGreeting().blockingFirst()
        assertEquals("customGreeting", greeting.type)
        // Downloads the file at the greeting's URL. It must begin with "RIFF", as a WAV file does,
        // and exceed 16000 bytes, which is half a second at 32000 bytes per second.
        val uploaded = URL(greeting.customGreeting).readBytes()
        assertEquals("RIFF", String(uploaded, 0, 4))
        assertTrue("the greeting has sound", uploaded.size > 16000)

        // Row 0's switch turns voicemail off. A new Number tab must then show R.string.N7 as its
        // summary.
        switchRow(list, 0).titleText.performClick()
        waitFor("voicemail off") { shows(list, 0, R.mipmap.H2) }
        val (_, tab) = openNumberTab()
        waitFor("voicemail shown off") { tab.mBinding.summaryText.text == tab.getString(R.string.N7) }
    }

    @Test
    fun recordingWithoutTheMicrophoneAsksThenSendsToTheSettings() {
        // The permission is denied before any screen opens, so the recorder's first tap meets the
        // denial.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        signIn()
        val (screen, list) = switchScreen({ it.mBinding.voicemailButton }, VoicemailActivity::class.java, 6)
        switchRow(list, 4).titleText.performClick()
        waitFor("the recorder") { recordRow(list).relativeLayout.visibility == View.VISIBLE }
        recordRow(list).myTextView2.performClick()
        waitFor("the system's permission request") {
            shadowOf(screen).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.RECORD_AUDIO) == true
        }
        // After the first tap, only the system request may appear and not the i4 dialog.
        assertEquals(null, dialogView(screen.getString(R.string.i4)))
        // The second tap brings the i4 dialog, and the button keeps its R.string.K9 text because
        // nothing is recorded.
        recordRow(list).myTextView2.performClick()
        waitFor("the code's permission dialog") { dialogView(screen.getString(R.string.i4)) != null }
        assertEquals(screen.getString(R.string.K9), recordRow(list).myTextView2.text.toString())
    }
}
