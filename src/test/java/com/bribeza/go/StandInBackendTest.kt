package com.bribeza.go

import android.Manifest
import android.os.Looper
import backend.BackendServer
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun stopBackend() = backend.stop()

    /** Idles the main looper until [done] holds (network answers come from io threads), at most 10 s. */
    protected fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
