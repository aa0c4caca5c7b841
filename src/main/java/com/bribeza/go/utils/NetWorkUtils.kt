/*
 * Reads the active network through ConnectivityManager from the application context. Callers get
 * the raw NetworkInfo, a yes/no connected test, or a one-letter type code.
 */
package com.bribeza.go.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.bribeza.go.init.GoApplication

class NetWorkUtils {
    companion object {
        val NETWORK_CLASS_UNKNOWN = 0
        val NETWORK_CLASS_2_G = 1
        val NETWORK_CLASS_3_G = 2
        val NETWORK_CLASS_4_G = 3
        val NETWORK_CLASS_WIFI = -1
        val NETWORK_CLASS_NOT_CONNECTED = -2

        fun getActiveNetworkInfo(): NetworkInfo? {
            val connectivityManager =
                GoApplication.mApp.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo
        }

        /**
         * Maps the type to a letter: Wi-Fi gives "W", mobile gives "A", and no network or any
         * other type such as Ethernet gives "N".
         */
        fun getNetworkType(): String {
            val connectivityManager =
                GoApplication.mApp.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo == null) return "N"
            return when (networkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> "W"
                ConnectivityManager.TYPE_MOBILE -> "A"
                else -> "N"
            }
        }

        /**
         * True when any network is active, even one that cannot reach the internet.
         */
        fun isAnyNetworkActive(): Boolean {
            return getActiveNetworkInfo() != null
        }

    }
}
