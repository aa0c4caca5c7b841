/* Stand-in for Stripe (stripe-android): the served versions need AndroidX/Compose newer than the pinned set (README "stubs/"). With no Stripe server, no payment is ever completed. */
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

/** Stripe's payment sheet. No Stripe server can be reached: presenting it ends in Failed, never Completed. */
class PaymentSheet(activity: ComponentActivity, private val callback: PaymentSheetResultCallback) {

    fun presentWithPaymentIntent(paymentIntentClientSecret: String) {
        Handler(Looper.getMainLooper()).post {
            callback.onPaymentSheetResult(
                PaymentSheetResult.Failed(IllegalStateException("Stripe is not available: the payment was not made"))
            )
        }
    }
}
