package com.bribeza.go.widget.browser

import androidx.browser.customtabs.CustomTabsClient

/**
 * BrowserActivityHelper stores the client on connect and clears client and session on disconnect.
 */
interface ServiceConnectionCallback {
    /**
     * Called when the service is connected.
     * @param client a CustomTabsClient
     */
    fun onServiceConnected(client: CustomTabsClient)

    /**
     * Called when the service is disconnected.
     */
    fun onServiceDisconnected()
}
