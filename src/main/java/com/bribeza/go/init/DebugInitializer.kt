/*
 * Initializer variant that keeps the base startup steps but selects Stripe's Google Pay test
 * environment.
 */
package com.bribeza.go.init

import com.stripe.android.googlepaylauncher.GooglePayEnvironment

open class DebugInitializer(app: GoApplication) :
    Initializer(app) {

    override fun onInitialize() {
        super.onInitialize()

    }
    override fun getGooglePayEnvironment(): GooglePayEnvironment = GooglePayEnvironment.Test
}
