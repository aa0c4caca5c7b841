/*
 * Pairs the immediate and next-billing-cycle flags with their amounts, which default to false or
 * zero.
 */
package com.bribeza.go.bean

data class PreChangePlanVO(
    var immediately: Boolean = false,
    var immediatelyAmount: Float = 0f,
    var nextBillingCycle: Boolean = false,
    var nextBillingCycleAmount: Float = 0f,
)
