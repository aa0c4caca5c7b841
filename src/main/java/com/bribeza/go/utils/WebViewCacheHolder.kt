package com.bribeza.go.utils

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.webkit.WebView

/**
 * Keeps one WebView made ahead of time, since the first WebView of a process is slow to create.
 * acquireWebViewInternal hands it out bound to the caller's context and prepares the next one
 * once the main thread is idle.
 */
object WebViewCacheHolder {
    private var mApplication: Application? = null
    private var mCached: WebView? = null

    @JvmStatic
    fun init(application: Application) {
        mApplication = application
        prepareWhenIdle()
    }

    @JvmStatic
    fun acquireWebViewInternal(context: Context): WebView {
        val cached = mCached
        mCached = null
        val webView = if (cached != null) {
            // The cached view was made on the application context: switch it to the caller's.
            (cached.context as MutableContextWrapper).baseContext = context
            cached
        } else {
            WebView(MutableContextWrapper(context))
        }
        prepareWhenIdle()
        return webView
    }

    private fun prepareWhenIdle() {
        val app = mApplication ?: return
        if (mCached != null || Looper.myLooper() != Looper.getMainLooper()) return
        Looper.myQueue().addIdleHandler {
            if (mCached == null) {
                mCached = WebView(MutableContextWrapper(app))
            }
            false
        }
    }
}
