package com.bribeza.go.messages

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.StandInBackendTest
import com.bribeza.go.event.LifecycleStateEvent
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.ChatRoomActivity
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.fragment.MessageFragment
import com.bribeza.go.utils.StringUtil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the messages tests share: the Messages tab, its rows, the screens it opens and their popups. */
abstract class MessagesTest : StandInBackendTest() {

    /** MainActivity of the signed-in user on its first tab, Messages, once the stand-in's chats show. */
    protected fun messagesTab(): MessageFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().first()
        until("the chats") { row(tab, "(+1)2025550161") != null }
        return tab
    }

    /** The conversation row (its tap-and-hold area) that shows this text. */
    protected fun row(tab: MessageFragment, text: String): View? {
        val list = tab.mBinding.messageList
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { viewWithText(it, text) != null }?.findViewById(R.id.operation_holder)
    }

    /** What [from] started last, checked to reach [type] as the package manager resolves it. */
    protected fun started(from: Activity, type: Class<out Activity>): Intent {
        var intent: Intent? = null
        until("${type.simpleName} to start") { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(type.name, from.packageManager.resolveActivity(intent!!, 0)!!.activityInfo.name)
        return intent!!
    }

    /** The screen [from] started last, created as the system would create it. */
    protected fun <T : Activity> open(from: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, started(from, type)).setup().get()

    /** The chat of this row of the Messages tab, opened by a tap. */
    protected fun openChat(tab: MessageFragment, rowText: String): ChatRoomActivity {
        row(tab, rowText)!!.performClick()
        val chat = open(tab.requireActivity(), ChatRoomActivity::class.java)
        // The thread shows its stored page and asks again once the fetched texts are stored, but BaseActivity.observer
        // drops that second ask while the first still runs (a stand-in on this machine can answer first). The fetch
        // stores page by page, month by month, back four months; once it is there, the app's return to the foreground
        // compares the newest shown text and reloads, as it does. (The fetch may be writing the cache file read here.)
        val presenter = chat.mPresenter!!
        until("the fetched texts") {
            val fetched = runCatching { GoApplication.mApp.cacheDaoManager.loadChatRoomInfo(presenter.provideChatRoomId()).endTime }.getOrDefault("")
            fetched.isNotEmpty() && fetched.take(7) < StringUtil.getForwardTimeYYYYMM(StringUtil.getUctTime(), 4)
        }
        EventBus.getDefault().post(LifecycleStateEvent(false))
        return chat
    }

    /** A clickable view with this text in a dialog that shows now (a title with the same text is passed over). */
    protected fun dialogButton(text: String): View? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { clickable(it.window!!.decorView, text) }

    /**
     * Like waitFor, with the main looper's clock running on (layout passes and delayed posts fall due as time goes
     * by), for at most 30 s: a screen here waits on several stand-in calls in turn.
     */
    protected fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            frames(20)
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** A PNG of the screen once its pending layout has run. */
    protected fun picture(activity: Activity, name: String) {
        frames()
        screenshot(activity, name)
    }

    /** Runs the main looper's clock on by [ms] (frame callbacks and delayed posts are due then). */
    protected fun frames(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps the link over [linkText] in the shown text [text] of [list], once the text carries it. */
    protected fun clickLink(list: View, text: String, linkText: String) {
        var link: Pair<TextView, ClickableSpan>? = null
        until("the link $linkText") {
            val view = viewWithText(list, text) as TextView?
            val spanned = view?.text as? Spanned
            link = spanned?.getSpans(0, spanned.length, ClickableSpan::class.java)
                ?.firstOrNull { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == linkText }?.let { view to it }
            link != null
        }
        link!!.second.onClick(link!!.first)
    }

    /** The items of a chat's list, newest first. */
    protected fun items(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun clickable(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown && root.hasOnClickListeners() -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { clickable(root.getChildAt(it), text) }
        else -> null
    }
}
