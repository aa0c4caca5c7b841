/* Stand-in for Stripe (stripe-android): the served versions need AndroidX/Compose newer than the pinned set (README "stubs/"). With no Stripe server, no payment is ever completed. */
package com.stripe.android.googlepaylauncher

/** Google Pay's test or production environment. */
enum class GooglePayEnvironment {
    Production, Test
}
