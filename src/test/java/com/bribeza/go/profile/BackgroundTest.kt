/*
 * Checks three things the app does outside any screen, each in its own test. The settings test
 * registers PreferenceProvider, writes values through content URIs and reads them back through
 * SystemServices and SettingsStore, then resets them through a second URI. The crash tests sign
 * in, wait for the start-up handler, call it by hand with an exception, and inspect what
 * UserSettingsSharedPreferences keeps and what the backend later receives. The purchase test saves
 * one unverified purchase and moves a screen to the foreground and back twice, reading the started
 * services after each move.
 */
package com.bribeza.go.profile

import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import backend.TestSide
import com.bribeza.go.api.SettingsStore
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.service.PreferenceProvider
import com.bribeza.go.service.UnverifiedPurchases
import com.bribeza.go.service.ValidatePurchaseService
import com.bribeza.go.ui.activity.HelpCenterActivity
import com.bribeza.go.ui.activity.LaunchActivity
import com.bribeza.go.utils.SystemServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What runs in the background: the SIP settings provider, crash reports, the purchase check. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest : ProfileAreaTest() {

    /**
     * A getter, so each use asks Robolectric again for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun settingsProviderAnswersThroughPreferencesWrapper() {
        // Registers the provider under this authority; every content URI below is resolved through
        // it.
        Robolectric.setupContentProvider(PreferenceProvider::class.java, "com.bribeza.go.prefs")
        val settings = SystemServices(app)
        // Writes one setting: a Boolean goes in as a Boolean, anything else as its string, so the
        // audio mode 2 is stored as "2" and read back below as the integer 2.
        val set = { key: String, value: Any ->
            app.contentResolver.update(Uri.parse("content://com.bribeza.go.prefs/preferences/$key"),
                ContentValues().apply { if (value is Boolean) put("value", value) else put("value", value.toString()) }, null, null)
        }
        // Before any write the flag reads false, so the true read after the updates can only come
        // from them.
        assertFalse(settings.isModeApiEnabled)
        set("use_mode_api", true)
        set("sip_audio_mode", "2")
        assertTrue(settings.isModeApiEnabled)
        assertEquals(2, settings.audioMode)
        // A key never written reads as null.
        assertNull(SettingsStore.getString(app, "no_such_setting"))

        // The raz path takes no key and no values and, as the two asserts after it check, returns
        // both settings to false and 0.
        app.contentResolver.update(Uri.parse("content://com.bribeza.go.prefs/raz"), ContentValues(), null, null)
        assertFalse(settings.isModeApiEnabled)
        assertEquals(0, settings.audioMode)
    }

    @Test
    fun crashIsKeptAndReportedOnTheNextStart() {
        signIn()
        // The handler is installed during start-up, so the test polls until the default handler's
        // class comes from Initializer before it calls it.
        waitFor("the start's crash handler") { Thread.getDefaultUncaughtExceptionHandler()?.javaClass?.name?.startsWith("com.bribeza.go.init.Initializer") == true }
        // Called directly on the test thread; the handler is expected to start LaunchActivity and
        // keep the exception's message and stack.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        assertEquals(LaunchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(UserSettingsSharedPreferences.getLastCrash().startsWith("boom\n"))

        // Calling onInitializeSipService again acts as the next start, when the kept crash is
        // sent.
        GoApplication.mApp.onInitializeSipService()      // the next start
        // The report arrives asynchronously, so the backend's record for the account is polled;
        // single() then fails if more than one was sent.
        waitFor("the report") { TestSide.crashReports(backend, "1", "12025550100").isNotEmpty() }
        val report = TestSide.crashReports(backend, "1", "12025550100").single()
        // The report carries the stack, whose frames include this test method.
        assertTrue(report, report.contains("crashIsKeptAndReportedOnTheNextStart"))
        // Sending also clears the kept crash, so this polls until it reads empty.
        waitFor("the kept crash to go") { UserSettingsSharedPreferences.getLastCrash().isEmpty() }
    }

    @Test
    fun aCrashWithAShortStackIsKeptWhole() {
        signIn()
        waitFor("the start's crash handler") { Thread.getDefaultUncaughtExceptionHandler()?.javaClass?.name?.startsWith("com.bribeza.go.init.Initializer") == true }
        // The stack is cut to its first two frames, the first being this test method.
        val crash = IllegalStateException("short").apply { stackTrace = stackTrace.copyOfRange(0, 2) }
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)
        val kept = UserSettingsSharedPreferences.getLastCrash()
        assertTrue(kept, kept.startsWith("short\n") && kept.contains("aCrashWithAShortStackIsKeptWhole"))
        // The message line plus two frame lines gives three lines after trimming, so both frames
        // are kept whole and nothing is added.
        assertEquals(kept, 3, kept.trim().lines().size)
    }

    @Test
    fun unverifiedPurchasesAreCheckedOnEachReturnToTheForeground() {
        // Registers the lifecycle-process initializer so ProcessLifecycleOwner tracks when the app
        // as a whole enters the foreground and background.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.bribeza.go.lifecycle-process")
        // One purchase left unverified, so each return to the foreground has something to check.
        UnverifiedPurchases.save(app, UnverifiedPurchases.Purchase("credit_5", "GPA.1", "{}", "sig", "token-1", "pin"))
        val looper = shadowOf(Looper.getMainLooper())
        // Twice, to show the check runs on every return and not only the first.
        repeat(2) {
            val screen = Robolectric.buildActivity(HelpCenterActivity::class.java).setup()
            looper.idleFor(Duration.ofMillis(600))
            assertTrue(startedServices().contains(ValidatePurchaseService::class.java.name))
            screen.pause().stop()
            // ProcessLifecycleOwner reports the background only after a delay of 700 ms, so a full
            // second of main-looper time passes before the check.
            looper.idleFor(Duration.ofSeconds(1))       // the process goes to the background
            // startedServices drains the started-service queue, so this sees only starts after the
            // read above; none means leaving did not start another check.
            assertFalse(startedServices().contains(ValidatePurchaseService::class.java.name))
        }
    }
}
