/*
 * Plain holder for phone number fields; planId defaults to -1.
 */
package com.bribeza.go.bean

data class NumberInfoVO(
    var telCode: String = "",
    var phone: String = "",
    var number: String = "",
    var planId: Int = -1,
)
