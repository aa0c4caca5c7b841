/* Stand-in for Stripe (stripe-android): the served versions need AndroidX/Compose newer than the pinned set (README "stubs/"). With no Stripe server, no payment is ever completed. */
package com.stripe.android.googlepaylauncher

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

/**
 * Pays a payment intent with Google Pay. Google Pay is not available here: the ready callback
 * hears false, and a payment presented anyway fails.
 */
class GooglePayLauncher(
    activity: ComponentActivity,
    private val config: Config,
    readyCallback: ReadyCallback,
    private val resultCallback: ResultCallback
) {
    init {
        Handler(Looper.getMainLooper()).post { readyCallback.onReady(false) }
    }

    fun presentForPaymentIntent(clientSecret: String) {
        Handler(Looper.getMainLooper()).post {
            resultCallback.onResult(Result.Failed(IllegalStateException("Google Pay is not available")))
        }
    }

    data class Config(
        val environment: GooglePayEnvironment,
        val merchantCountryCode: String,
        val merchantName: String
    )

    sealed class Result {
        object Completed : Result()
        object Canceled : Result()
        data class Failed(val error: Throwable) : Result()
    }

    fun interface ReadyCallback {
        fun onReady(isReady: Boolean)
    }

    fun interface ResultCallback {
        fun onResult(result: Result)
    }
}
