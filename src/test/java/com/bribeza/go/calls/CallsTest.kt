package com.bribeza.go.calls

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.StandInBackendTest
import com.bribeza.go.databinding.ItemKeypadLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.service.receiver.HeadsetButtonReceiver
import com.bribeza.go.service.sip.PjSua2Service
import com.bribeza.go.ui.activity.DialerActivity
import com.bribeza.go.ui.activity.InCallActivity
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.fragment.CallFragment
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the calls tests share: the host's parts (the process lifecycle, the bound SIP service), the signed-in main
 * screen on its Calls tab, and the screens the app starts, resolved through the manifest as the system would.
 */
abstract class CallsTest : StandInBackendTest() {

    protected val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * A call sends two media-button presses in a row as ordered broadcasts (to pause other players). Robolectric keeps
     * one instance of a manifest receiver and finishes the first press's result twice, so the app's own receiver,
     * which does nothing with them, is left out here.
     */
    @Before
    fun leaveOutTheMediaButtonReceiver() {
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<HeadsetButtonReceiver>().forEach(app::unregisterReceiver)
    }

    /** The app's bind of PjSua2Service gets the service's binder, as the host hands it over. */
    protected fun bindSipService() {
        val binder = Robolectric.buildService(PjSua2Service::class.java).create().get().onBind(Intent())
        val name = ComponentName(app, PjSua2Service::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(name, binder)
        waitFor("the app's bind") { shadowOf(app).boundServiceConnections.isNotEmpty() }
        shadowOf(app).boundServiceConnections.forEach { it.onServiceConnected(name, binder) }
    }

    /**
     * Signs in, binds the SIP service, runs [before] (what the signed-in user already has) and opens MainActivity (in
     * front) once its handshake stored the SIP account.
     */
    protected fun main(before: () -> Unit = {}): MainActivity {
        signIn()
        bindSipService()
        before()
        // the app is in front: the process lifecycle reports it started, as it does while a screen of the app shows
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the SIP account") { GoApplication.mApp.sipSessionManager.sipProfile != null }
        return main
    }

    protected fun callsTab(main: MainActivity): CallFragment {
        main.mBinding.bottomNavigationView.getTabAt(1)!!.select()
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<CallFragment>().single()
    }

    /** The screen of [type] the app asked for last (other screens started meanwhile are passed over), set up. */
    protected fun <T : Activity> opened(type: Class<T>): T {
        var intent: Intent? = null
        waitFor("${type.simpleName} to start") {
            intent = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { app.packageManager.resolveActivity(it, 0)?.activityInfo?.name == type.name }
            intent != null
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Whether the app started (or, with [stopped], stopped) a service of [type] since the last look. */
    protected fun service(type: Class<*>, stopped: Boolean = false) = generateSequence {
        if (stopped) shadowOf(app).nextStoppedService else shadowOf(app).nextStartedService
    }.any { it.component?.className == type.name }

    /** Dials [number] on the Calls tab's dialer and taps call: the in-call screen that opens. */
    protected fun placeCall(calls: CallFragment, number: String): InCallActivity {
        val dialer = dialer(calls)
        dial(dialer.mBinding.contactList, number)
        dialer.mBinding.trailingTextView.performClick()
        return opened(InCallActivity::class.java)
    }

    protected fun dialer(calls: CallFragment): DialerActivity {
        calls.mBinding.titleView.performClick()
        val dialer = opened(DialerActivity::class.java)
        waitFor("the caller ID and the country") { dialer.mBinding.fifthTextView.text.contains("2025550142") && dialer.mBinding.eighthTextView.text == "+1" }
        return dialer
    }

    /** Taps the digits of [number] on a keypad (keys 1-9, *, 0, #). */
    protected fun dial(keypad: RecyclerView, number: String) {
        for (digit in number) {
            val key = keypad.findViewHolderForAdapterPosition(if (digit == '0') 10 else digit - '1')!!.itemView
            ItemKeypadLayoutBinding.bind(key).keypadText.performClick()
        }
    }

    /** The shown view of [root] that shows [text], or fails. */
    protected fun shown(root: View, text: String): View = viewWithText(root, text) ?: throw AssertionError("nothing shows $text")

    protected fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)
}
