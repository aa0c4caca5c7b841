/*
 * Opens LanguageListPopupWindow over the help centre with a listener that records each chosen
 * item's tag2 and returns 1. The one test checks the list's size and first rows, filters it by
 * typing, picks a language and confirms, then opens the window again and confirms with nothing
 * picked. The choice is checked in both places it lands: the listener's record and
 * UserSettingsSharedPreferences.
 */
package com.bribeza.go.profile

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.ui.activity.HelpCenterActivity
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.LanguageListPopupWindow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The language of a voice message's transcription: LanguageListPopupWindow, as a chat room's voice
 * message opens it (here over another screen), lists the workbook's languages and keeps the choice.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LanguageListTest : ProfileAreaTest() {

    @Test
    fun listsTheWorkbooksLanguagesAndKeepsTheChoice() {
        // The window is shown over the help centre, which this test builds with no sign-in.
        val screen = Robolectric.buildActivity(HelpCenterActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        // Each call shows a new window and returns its content view, so the second opening is read
        // from fresh views.
        val open = {
            MyPopupWindow.showWin(LanguageListPopupWindow(screen, object : OnItemClickListener<ZipVO> {
                // Records tag2 of the chosen item, the language tag such as es-MX checked below.
                override fun onClick(it: ZipVO, position: Int): Int { chosen.add(it.tag2); return 1 }
            }, true))
            popup()
        }
        var shown = open()
        val list = shown.requireViewById<RecyclerView>(R.id.list_recycler_view)
        // Rows are laid out asynchronously; any child means the adapter has its data.
        waitFor("the languages") { list.childCount > 0 }
        popupScreenshot("language-list")
        // The automatic entry, the four pinned languages, then the workbook's 18 languages (en-US to th-TH).
        assertEquals(1 + 4 + 18, list.adapter!!.itemCount)
        // The first three rows: the automatic entry, then the first two pinned languages; cellText
        // reads them through view holders, so they must be laid out.
        assertEquals(listOf(screen.getString(R.string.Y), "English (United States)", "French (France)"),
            (0..2).map { cellText(list, it) })

        shown.requireViewById<EditText>(R.id.m7).setText("spanish")
        // The search ignores case: lowercase "spanish" leaves two entries, one of them Spanish
        // (Mexico).
        waitFor("the search") { list.adapter!!.itemCount == 2 }
        // The row is found by its shown text in the popup and tapped; the window's button then
        // confirms.
        popupView("Spanish (Mexico)")!!.performClick()
        shown.requireViewById<android.view.View>(R.id.G2).performClick()
        assertEquals(listOf("es-MX"), chosen)
        // The choice is also kept in settings, which is what the second opening starts from.
        assertEquals("es-MX", UserSettingsSharedPreferences.getSelectLanguage())

        // Opened again, the kept language is chosen already: done alone gives it again.
        shown = open()
        // The list is looked up again in the new window, as the first window's views belong to
        // that window.
        waitFor("the languages") { shown.requireViewById<RecyclerView>(R.id.list_recycler_view).childCount > 0 }
        // Confirming with no new tap hands the listener the kept language a second time.
        shown.requireViewById<android.view.View>(R.id.G2).performClick()
        assertEquals(listOf("es-MX", "es-MX"), chosen)
    }

    /**
     * Reads a row's text through its view holder, which is null for a row not laid out, so such a
     * row fails here.
     */
    private fun cellText(list: RecyclerView, position: Int): String =
        (list.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<android.widget.TextView>(R.id.y4)).text.toString()
}
