/*
 * Starts the app from its launcher screen under the real application and checks where each start
 * lands: a first run, a signed-in user, and a user whose session the backend has ended. launch
 * runs LaunchActivity's countdown on the main looper, builds whichever activity it recorded from
 * that intent, and saves a screenshot of each screen. The backend, the address settings and the
 * permissions come from StandInBackendTest. signIn must run before launch for the app to start
 * signed in.
 */
package com.bribeza.go

import android.app.Activity
import android.os.Looper
import com.bribeza.go.databinding.ActivityMainBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.LaunchActivity
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.activity.PreLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The app as its users start it: the launcher activity under the real GoApplication, the stand-in backend on
 * 127.0.0.1. `mvn -B -ntp test -Dtest=AppStartTest` is the README's start command: it prints where the app
 * lands and writes a PNG of each screen it passes to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartTest : StandInBackendTest() {

    /** Starts LaunchActivity, runs its countdown and opens the screen it hands on to. */
    private fun launch(name: String): Activity {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        screenshot(launch.get(), "$name-1-launch")
        // Four seconds of looper time run out the countdown. The class is then loaded by name
        // because the target differs with the session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val next = shadowOf(launch.get()).nextStartedActivity
        val target = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        // Runs the work the new screen posted during setup before it is read and drawn.
        shadowOf(Looper.getMainLooper()).idle()
        println("On top: ${target.javaClass.simpleName}")
        screenshot(target, "$name-2-${target.javaClass.simpleName}")
        return target
    }

    @Test
    fun firstRunLandsOnPreLogin() {
        assertEquals(PreLoginActivity::class.java, launch("first-run").javaClass)
    }

    @Test
    fun leavingTheLaunchScreenDuringItsCountdownOpensNothing() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // One second in, the countdown is still running when the user goes back and the screen is
        // torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        launch.get().onBackPressed()
        launch.pause().stop().destroy()
        // Four more seconds pass the countdown's end, so a null next activity shows that leaving
        // cancelled the hand-on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(launch.get()).nextStartedActivity)
    }

    @Test
    fun signedInUserLandsOnMainWhoseHandshakeStoresTheSipAccount() {
        signIn()
        val main = launch("signed-in") as MainActivity
        // Main's layout is already inflated as the content view's first child, and bind only wraps
        // it to reach the bottom tabs.
        assertEquals(4, ActivityMainBinding.bind(main.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)).bottomNavigationView.tabCount)
        val sip = GoApplication.mApp.sipSessionManager
        waitFor("the SIP account") { !sip.getSipAccount().username.isNullOrEmpty() }
        assertTrue(sip.getSipAccount().acc_id!!.matches(Regex("sip:\\d+@127\\.0\\.0\\.1")))
    }

    @Test
    fun sessionEndedByTheServerLogsOutToPreLogin() {
        signIn()
        // The app's own logout call runs before launch, so the app starts with a stored session
        // the backend has already closed.
        GoApplication.mApp.domain.logout().blockingFirst()
        val main = launch("ended-session")
        // The session-ended dialog's confirm button carries R.string.Ze.
        val logoutButton = { dialogView(main.getString(R.string.Ze)) }
        waitFor("the session-ended dialog") { logoutButton() != null }
        logoutButton()!!.performClick()
        // The click only starts the logout: the stored user is cleared first, then PreLogin is
        // started, and each is awaited in that order.
        waitFor("the local logout") { !GoApplication.mApp.userSessionManager.checkIsRegister() }
        waitFor("PreLogin") { shadowOf(main).nextStartedActivity?.component?.className == PreLoginActivity::class.java.name }
        assertFalse(GoApplication.mApp.userSessionManager.checkIsRegister())
    }
}
