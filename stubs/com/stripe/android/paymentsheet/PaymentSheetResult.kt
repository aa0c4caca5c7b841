/* Stand-in for Stripe (stripe-android): the served versions need AndroidX/Compose newer than the pinned set (README "stubs/"). With no Stripe server, no payment is ever completed. */
package com.stripe.android.paymentsheet

/** How a payment sheet ended. */
sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    data class Failed(val error: Throwable) : PaymentSheetResult()
}
