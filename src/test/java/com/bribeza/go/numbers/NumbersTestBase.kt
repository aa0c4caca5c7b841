package com.bribeza.go.numbers

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.bribeza.go.StandInBackendTest
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.fragment.NumberAndDataFragment
import com.bribeza.go.ui.fragment.NumberFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/** What the number screens' tests share: the Number tab, the screens a click opens, the popup on top. */
abstract class NumbersTestBase : StandInBackendTest() {

    /** Signs the seed's number in and opens MainActivity's Number tab, once its number has loaded. */
    protected fun numberTab(): Pair<MainActivity, NumberFragment> {
        signIn()
        return openNumberTab()
    }

    /** A new MainActivity on its Number tab, once the number has loaded. */
    protected fun openNumberTab(): Pair<MainActivity, NumberFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.bottomNavigationView.getTabAt(2)!!.select()
        var fragment: NumberFragment? = null
        waitFor("the number tab") {
            fragment = main.supportFragmentManager.fragments.filterIsInstance<NumberAndDataFragment>().firstOrNull { it.isAdded }
                ?.childFragmentManager?.fragments?.filterIsInstance<NumberFragment>()?.firstOrNull { it.view != null }
            fragment?.mBinding?.currentIdLayout?.numberText?.text?.startsWith("(+") == true
        }
        return main to fragment!!
    }

    /** The next activity [from] starts, once it does. */
    protected fun started(from: Activity): Intent {
        var intent: Intent? = null
        waitFor("a started activity") { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    /** The activity of this type that [from] starts next, created and resumed. */
    protected fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        val intent = started(from)
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Lets the screen lay out (the clock moves on a few frames), then writes its PNG. */
    protected fun look(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        screenshot(activity, name)
    }

    /** The content of the popup window shown last while it shows, or null. */
    protected fun popup(): View? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView

    /** The view with this text in the popup window that shows, or null. */
    protected fun popupView(text: String): View? = popup()?.let { viewWithText(it, text) }
}
