package com.bribeza.go.numbers

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.StandInBackendTest
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.databinding.ActivitySwipeListLayoutBinding
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.fragment.NumberAndDataFragment
import com.bribeza.go.ui.fragment.NumberFragment
import com.bribeza.go.ui.viewHolder.ItemSwitchViewHolder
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

    /**
     * A new MainActivity on its Number tab and the tab's number part (the tab opens on its OTP part while no
     * caller ID is chosen), once the number and the switches have loaded.
     */
    protected fun openNumberTab(): Pair<MainActivity, NumberFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.bottomNavigationView.getTabAt(2)!!.select()
        var fragment: NumberFragment? = null
        waitFor("the number tab") {
            val tab = main.supportFragmentManager.fragments.filterIsInstance<NumberAndDataFragment>().firstOrNull { it.isAdded }
            fragment = tab?.childFragmentManager?.fragments?.filterIsInstance<NumberFragment>()?.firstOrNull { it.view != null }
            if (fragment?.isHidden == true) tab!!.mBinding.dataText.performClick()
            fragment?.isHidden == false && fragment!!.mBinding.currentIdLayout.numberText.text.startsWith("(+") &&
                fragment!!.mBinding.countText.text.isNotEmpty()
        }
        return main to fragment!!
    }

    /** The screen of switch rows that [button] of the Number tab opens, once its list shows [rows] rows. */
    protected fun <T : BaseViewBindingActivity<ActivitySwipeListLayoutBinding>> switchScreen(
        button: (NumberFragment) -> View, type: Class<T>, rows: Int
    ): Pair<T, RecyclerView> {
        val (main, tab) = openNumberTab()
        button(tab).performClick()
        val screen = opened(main, type)
        val list = screen.mBinding.swipeList.recyclerView
        waitFor("the rows of ${type.simpleName}") { list.findViewHolderForAdapterPosition(rows - 1) != null }
        return screen to list
    }

    protected fun switchRow(list: RecyclerView, position: Int) = (list.findViewHolderForAdapterPosition(position) as ItemSwitchViewHolder).mItemView

    /** Whether the switch row's icon is this one (R.mipmap.I2 on, H2 off). */
    protected fun shows(list: RecyclerView, position: Int, icon: Int) =
        list.findViewHolderForAdapterPosition(position) != null && shadowOf(switchRow(list, position).actionText.drawable).createdFromResId == icon

    /** Lets the screen lay out (the clock moves on a few frames), then writes its PNG. */
    protected fun look(activity: Activity, name: String) = look(activity.window.decorView, name)

    protected fun look(view: View, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        screenshot(view, name)
    }

    /** Drags a wheel far up: it settles on its last item. */
    protected fun dragToEnd(wheel: View) {
        val t = SystemClock.uptimeMillis()
        val x = wheel.width / 2f
        val y = wheel.height / 2f
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, MotionEvent.ACTION_MOVE, x, y - i * 1000f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_MOVE, x, y - 10000f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, y - 10000f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The content of the popup window shown last while it shows, or null. */
    protected fun popup(): View? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView}
