package com.bribeza.go

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import backend.BackendServer
import com.bribeza.go.init.GoApplication
import com.bribeza.go.network.RetrofitClient
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor

/**
 * Tests that run the app under its real GoApplication against the stand-in backend on 127.0.0.1: the three
 * address settings point at it, and the permissions LaunchActivity asks for are granted.
 */
abstract class StandInBackendTest {

    protected lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer.start(0)
        for (key in listOf("go.api.url", "go.esim.url", "go.captcha.url")) System.setProperty(key, backend.baseUrl)
        // The app starts before this runs, and its first calls may have built the shared services on the last address.
        RetrofitClient.clearOldApiService()
        // FileProvider keeps each authority's folders in a static map, and each test has new app folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The default EventBus is static too: an earlier test's activities, never destroyed, would still take its events.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * Waits (at most 10 s) for the app's io work to end, then stops the backend of the test before this one: the
     * app's io threads outlive a test, and one still answering would write into the next test's app (a refresh of
     * the chats saves its time in the settings, and the next Messages tab then asks only for newer chats), while a
     * request still in flight when its server closed would fail undelivered into the next test's crash handler.
     */
    @After
    fun stopBackend() {
        val end = System.currentTimeMillis() + 10_000
        while (io.activeCount > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
        retired?.stop()
        retired = backend
    }

    private companion object {
        var retired: BackendServer? = null

        /** The threads of Schedulers.io(), which the app runs its calls, database and settings work on. */
        val io = Executors.newCachedThreadPool() as ThreadPoolExecutor

        init {
            val scheduler = Schedulers.from(io, true)
            RxJavaPlugins.setIoSchedulerHandler { scheduler }
        }
    }

    /** Signs the seed's number in through the app's own calls, as the verify screen does (type 1 = log in). */
    protected fun signIn() {
        val domain = GoApplication.mApp.domain
        val verifyId = domain.getVerifyCode("12025550100", "1", 1, 1).blockingFirst().verifyId
        domain.validateCode(verifyId, backend.lastCodeSentTo("1", "12025550100"), "12025550100", "1", "", 1).blockingFirst()
        assertTrue(GoApplication.mApp.userSessionManager.checkIsRegister())
    }

    /** Signs up a new number through the app's own calls (type 2 = sign up); the app's session is then that user's. */
    protected fun signUp(phone: String, name: String, telCode: String = "1") {
        val domain = GoApplication.mApp.domain
        val verifyId = domain.getVerifyCode(phone, telCode, 1, 2).blockingFirst().verifyId
        domain.validateCode(verifyId, backend.lastCodeSentTo(telCode, phone), phone, telCode, name, 2).blockingFirst()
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

    /** The shown view with this text in the popup window shown last, or null. */
    protected open fun popupView(text: String): View? =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.let { viewWithText(it, text) }

    /** Writes the activity's window as target/screens/<name>.png (with @GraphicsMode NATIVE it shows real pixels). */
    protected fun screenshot(activity: Activity, name: String) = screenshot(activity.window.decorView, name)

    /** Writes a view (a popup's content, say) as target/screens/<name>.png. */
    protected fun screenshot(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val dir = File("target/screens").apply { mkdirs() }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The shown view with this text in [root], or null. */
    protected fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** The view with this text in a dialog that shows now, or null. */
    protected fun dialogView(text: String): View? =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { viewWithText(it.window!!.decorView, text) }

    /** Idles the main looper until [done] holds (network answers come from io threads), at most 30 s (a loaded CI machine is slow). */
    protected fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
