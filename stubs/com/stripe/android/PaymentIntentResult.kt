/* Stand-in for Stripe (stripe-android): the served versions need AndroidX/Compose newer than the pinned set (README "stubs/"). With no Stripe server, no payment is ever completed. */
package com.stripe.android

import com.stripe.android.model.StripeIntent

/** A confirmed payment intent. */
class PaymentIntentResult(val intent: StripeIntent)
