/* Stand-in for Stripe (stripe-android): the served versions need AndroidX/Compose newer than the pinned set (README "stubs/"). With no Stripe server, no payment is ever completed. */
package com.stripe.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.stripe.android.model.ConfirmPaymentIntentParams

/** The Stripe API client. No Stripe server can be reached: every confirmation reports an error. */
class Stripe(context: Context, val publishableKey: String) {

    /**
     * Would confirm the intent with Stripe, then run Alipay's own flow on the order Stripe returns.
     * With no server there is no order: the callback gets an error on the main thread and
     * nativeAuthFlow is not run.
     */
    fun confirmAlipayPayment(
        confirmPaymentIntentParams: ConfirmPaymentIntentParams,
        nativeAuthFlow: (String) -> Map<String, String>,
        callback: ApiResultCallback<PaymentIntentResult>
    ) {
        Handler(Looper.getMainLooper()).post {
            callback.onError(IllegalStateException("Stripe is not available: the payment was not made"))
        }
    }
}
