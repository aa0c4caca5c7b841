/*
 * Switches voicemail-to-text on in VoiceToTextActivity, picks a language from the popup's
 * searchable list, and checks that both show after a fresh opening. It then picks the automatic
 * entry. settings opens the screen from the Number tab's footer text, waits for four switch rows
 * and writes a screenshot. Row 0 carries the switch and row 3 the language. The last check reads
 * the saved code back from the domain.
 */
package com.bribeza.go.numbers

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestSide
import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.VoiceToTextActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Voicemail-to-text switched on and its language set in VoiceToTextActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class VoiceToTextTest : NumbersTestBase() {

    /**
     * Each call builds a new MainActivity and a new screen through switchScreen, so the second
     * call reflects what was saved, not the first screen's state.
     */
    private fun settings(): RecyclerView {
        val (screen, list) = switchScreen({ it.mBinding.footerText }, VoiceToTextActivity::class.java, 4)
        look(screen, "numbers-voice-to-text")
        return list
    }

    @Test
    fun theSwitchAndTheLanguageShowOnTheNextLoad() {
        TestSide.makeVip(backend, "1", "12025550100")
        signIn()
        val list = settings()
        switchRow(list, 0).titleText.performClick()
        // Tapping row 0's title flips the switch; the wait ends when its icon's resource is
        // R.mipmap.I2.
        waitFor("switched on") { shows(list, 0, R.mipmap.I2) }
        switchRow(list, 3).titleText.performClick()
        // The same RecyclerView is watched before and after typing. Searching filters its adapter,
        // from more than one item down to exactly one for "fr-FR".
        val results = popup()!!.findViewById<RecyclerView>(R.id.list_recycler_view)!!
        waitFor("the languages") { results.adapter!!.itemCount > 1 }
        look(popup()!!, "numbers-popup-language")
        popup()!!.findViewById<EditText>(R.id.m7)!!.setText("fr-FR")
        waitFor("the search result") { results.adapter!!.itemCount == 1 }
        // Lets the filtered row lay out, since getChildAt(0) reads a child view and not the
        // adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Keeps the row's own text to compare with the subtitle, so the check does not depend on
        // how the language is worded.
        val french = results.getChildAt(0).findViewById<TextView>(R.id.y4)!!
        french.performClick()
        popup()!!.findViewById<View>(R.id.G2)!!.performClick()
        waitFor("the language set") { switchRow(list, 3).subtitleText.text.toString() == french.text.toString() }

        // A new screen and list; the wait passes only if both the language and the switch came
        // back from loading.
        val again = settings()
        waitFor("what was saved") {
            switchRow(again, 3).subtitleText.text == french.text && shows(again, 0, R.mipmap.I2)
        }

        // The first entry, automatic detection, is sent as an empty code.
        switchRow(again, 3).titleText.performClick()
        val languages = popup()!!.findViewById<RecyclerView>(R.id.list_recycler_view)!!
        waitFor("the automatic entry") { viewWithText(languages, again.context.getString(R.string.Y)) != null }
        // The automatic entry is found by its R.string.Y text rather than by its position.
        viewWithText(languages, again.context.getString(R.string.Y))!!.performClick()
        popup()!!.findViewById<View>(R.id.G2)!!.performClick()
        val automatic = again.context.getString(R.string.system_default_language)
        waitFor("automatic set") { switchRow(again, 3).subtitleText.text.toString() == automatic }
        assertEquals("", GoApplication.mApp.domain.getVoiceToText().blockingFirst().voiceToTextLanguageCode)
    }
}
