/*
 * Opens a URI in a Custom Tab bound to the browser package that BrowserHelper.getPackageNameToUse
 * picks, and hands the URI to a caller-supplied fallback when that lookup finds no package.
 * Instances receive service connection events through ServiceConnectionCallback, keep the
 * connected client, warm it up and pass connect and disconnect on to an optional
 * ConnectionCallback.
 */
package com.bribeza.go.widget.browser

import android.app.Activity
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat

import com.bribeza.go.R
import com.bribeza.go.utils.StringUtil

class BrowserActivityHelper : ServiceConnectionCallback {
    private var mConnectionCallback: ConnectionCallback? = null
    private var mClient: CustomTabsClient? = null
    private var mCustomTabsSession: CustomTabsSession? = null
    private var mConnection: CustomTabsServiceConnection? = null

    interface CustomTabFallback {
        fun openUri(activity: Activity?, uri: Uri?)
    }

    /**
     * Stores the client before notifying, then calls warmup with flags 0 so the browser can
     * pre-initialize before a tab is launched.
     */
    override fun onServiceConnected(client: CustomTabsClient) {
        mClient = client
        mClient?.warmup(0L)
        mConnectionCallback?.onCustomTabsConnected()
    }

    /**
     * Drops both the client and the session so neither outlives the connection that produced them.
     */
    override fun onServiceDisconnected() {
        mClient = null
        mCustomTabsSession = null
        mConnectionCallback?.onCustomTabsDisconnected()
    }

    interface ConnectionCallback {
        fun onCustomTabsConnected()
        fun onCustomTabsDisconnected()
    }

    companion object {
        fun openCustomTab(
            activity: Activity,
            title: String,
            uri: Uri?,
            fallback: CustomTabFallback?
        ) {

            val packageName = BrowserHelper.getPackageNameToUse(activity)

            // getPackageNameToUse returns an empty string when no browser supports Custom Tabs; if
            // the fallback is also null, nothing is opened.
            if (StringUtil.isEmpty(packageName))  {
                fallback?.openUri(activity, uri)
            } else {
                // Toolbar and secondary toolbar use the same color resource.
                val toolbarColorParam = CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(activity, R.color.k))
                    .setSecondaryToolbarColor(ContextCompat.getColor(activity, R.color.k))
                    .build()
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(false)
                builder.setDefaultColorSchemeParams(toolbarColorParam)
                    .setUrlBarHidingEnabled(true).setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                val customTabsIntent = builder.build()
                // Pinning the intent to the chosen package makes that browser handle the URL
                // instead of whichever default or chooser would resolve it.
                customTabsIntent.intent.setPackage(packageName)
                // On this path uri must be non-null; the !! throws otherwise, unlike the fallback
                // path, which accepts null.
                customTabsIntent.launchUrl(activity, uri!!)
            }
        }
    }
}
