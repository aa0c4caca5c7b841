/*
 * Stripe payment fields; all default to empty except planId, which must be given.
 */
package com.bribeza.go.bean.esim

data class StripePaySubmitVO(
    var paymentMethod: String = "",
    var clientSecret: String = "",
    var returnUrl: String = "",
    var paymentUrl: String = "",
    var planId: String,

    )
