/* Stand-in for Stripe (stripe-android): the served versions need AndroidX/Compose newer than the pinned set (README "stubs/"). With no Stripe server, no payment is ever completed. */
package com.stripe.android

/** Outcome of a Stripe API call. */
interface ApiResultCallback<in ResultType : Any> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}
