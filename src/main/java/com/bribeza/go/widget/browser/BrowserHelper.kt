package com.bribeza.go.widget.browser

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.TextUtils
import android.util.Log

class BrowserHelper {
    companion object {
        private val TAG = "BrowserHelper"

        val STABLE_PACKAGE = "com.android.chrome"
        val BETA_PACKAGE = "com.chrome.beta"
        val DEV_PACKAGE = "com.chrome.dev"
        val LOCAL_PACKAGE = "com.google.android.apps.chrome"

        private val EXTRA_CUSTOM_TABS_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE"
        private val ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService"
        private var sPackageNameToUse: String? = null

        private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
            try {
                val pm = context.packageManager
                val handlers = pm.queryIntentActivities(
                    intent,
                    PackageManager.GET_RESOLVED_FILTER
                )
                if (handlers.size == 0) {
                    return false
                }
                for (resolveInfo in handlers) {
                    val filter: IntentFilter = resolveInfo.filter ?: continue
                    // A handler counts as specialized only if its filter names both a data
                    // authority and a data path. Generic browsers that match any http URL are
                    // skipped.
                    if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                    if (resolveInfo.activityInfo == null) continue
                    return true
                }
            } catch (e: RuntimeException) {
                Log.e(TAG, "Runtime exception while getting specialized handlers")
            }
            return false
        }

        /**
         * @return All possible chrome package names that provide custom tabs feature.
         */
        fun getPackages(): Array<String>? {
            return arrayOf(
                "",
                STABLE_PACKAGE,
                BETA_PACKAGE,
                DEV_PACKAGE,
                LOCAL_PACKAGE
            )
        }

        /**
         * Goes through all apps that handle VIEW intents and have a warmup service. Picks
         * the default handler if it supports custom tabs, otherwise the first app that does.
         *
         * This is **not** threadsafe.
         *
         * @param context [Context] to use for accessing [PackageManager].
         * @return The package name recommended to use for connecting to custom tabs related components.
         */
        fun getPackageNameToUse(context: Context): String {
            // A found package is cached for the process, and later calls ignore installs or
            // default-browser changes. A null result is not cached, so the search runs again next
            // time.
            if (sPackageNameToUse != null) return sPackageNameToUse!!

            val pm = context.packageManager
            // get default VIEW intent handler
            val activityIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.example.com")
            )
            val defaultViewHandlerInfo: ResolveInfo? = pm.resolveActivity(activityIntent, 0)

            // this package, if exists is the default browser
            var defaultViewHandlerPackageName: String? = null
            if (defaultViewHandlerInfo != null) defaultViewHandlerPackageName =
                defaultViewHandlerInfo.activityInfo.packageName

            // Get all apps that can handle VIEW intents.
            val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
            val packagesSupportingCustomTabs: MutableList<String> = ArrayList()
            for (info in resolvedActivityList) {
                val serviceIntent = Intent()
                // A browser counts as supporting Custom Tabs only if it exposes a service for this
                // action.
                serviceIntent.action = ACTION_CUSTOM_TABS_CONNECTION
                serviceIntent.setPackage(info.activityInfo.packageName)
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }

            // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
            // and service calls.
            if (packagesSupportingCustomTabs.isEmpty()) {
                // Leaves the cache empty and returns "", which makes callers take their fallback
                // path.
                sPackageNameToUse = null
            } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                && !hasSpecializedHandlerIntents(context, activityIntent)
                && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
            ) {
                sPackageNameToUse = defaultViewHandlerPackageName
            } else {
                // Otherwise the first match in PackageManager's list order wins.
                sPackageNameToUse = packagesSupportingCustomTabs[0]
            }

            return (sPackageNameToUse ?: "")
        }
    }
}
