/* Stand-in for Stripe (stripe-android): the served versions need AndroidX/Compose newer than the pinned set (README "stubs/"). With no Stripe server, no payment is ever completed. */
package com.stripe.android.model

/** What confirming a payment intent sends: its client secret and payment method type. */
class ConfirmPaymentIntentParams private constructor(val clientSecret: String, val paymentMethodType: String) {
    companion object {
        @JvmStatic
        fun createAlipay(clientSecret: String): ConfirmPaymentIntentParams =
            ConfirmPaymentIntentParams(clientSecret, "alipay")
    }
}
