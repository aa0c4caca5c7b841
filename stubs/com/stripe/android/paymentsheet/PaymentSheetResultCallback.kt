/* Stand-in for Stripe (stripe-android): the served versions need AndroidX/Compose newer than the pinned set (README "stubs/"). With no Stripe server, no payment is ever completed. */
package com.stripe.android.paymentsheet

/** Told how a payment sheet ended. */
fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
