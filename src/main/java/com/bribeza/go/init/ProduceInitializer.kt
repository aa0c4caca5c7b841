/*
 * Production initializer that keeps the base initialization and selects Stripe's production Google
 * Pay environment.
 */
package com.bribeza.go.init

import com.stripe.android.googlepaylauncher.GooglePayEnvironment

open class ProduceInitializer(app : GoApplication) : Initializer(app) {

    override fun onInitialize() {
        super.onInitialize()
    }

    override fun getGooglePayEnvironment(): GooglePayEnvironment = GooglePayEnvironment.Production

}
