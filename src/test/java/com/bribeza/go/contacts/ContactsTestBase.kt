package com.bribeza.go.contacts

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.WindowManagerGlobal
import com.bribeza.go.StandInBackendTest
import com.bribeza.go.ui.activity.ContactListActivity
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.fragment.MessageFragment
import org.robolectric.Robolectric
import java.io.File

/** The contact screens as a signed-in user reaches them, and what is on screen in any window (popups too). */
abstract class ContactsTestBase : StandInBackendTest() {

    /** The root of every shown window, the newest last: activities, dialogs and popups. */
    protected fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    /** Writes the newest window (a popup over the screen, say) as target/screens/<name>.png. */
    protected fun screenshotTopWindow(name: String) {
        waitFor("the window's layout") { windows().last().width > 1 }
        val view = windows().last()
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").apply { mkdirs() }.resolve("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The shown view with this text in the newest window that has one, or null. */
    protected fun onScreen(text: String): View? = windows().reversed().firstNotNullOfOrNull { viewWithText(it, text) }

    /** Whether the activity's own window shows this text (not a popup or dialog over it). */
    protected fun Activity.shows(text: String) = viewWithText(window.decorView, text) != null

    /** Waits for the text and taps it, or the nearest clickable view around it (a list row). */
    protected fun tap(text: String) {
        waitFor(text) { onScreen(text) != null }
        var view = onScreen(text)!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** The view with this id in the newest window that has one. */
    protected fun <T : View> inWindow(id: Int): T = windows().reversed().firstNotNullOf { it.findViewById<T>(id) }

    /** MainActivity, then the contacts icon of its messages tab. */
    protected fun openContactList(): ContactListActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val messages = main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        waitFor("the contacts icon") { messages.mBinding.headBar.contactsImage.isShown }
        messages.mBinding.headBar.contactsImage.performClick()
        return opened(main, ContactListActivity::class.java)
    }
}
