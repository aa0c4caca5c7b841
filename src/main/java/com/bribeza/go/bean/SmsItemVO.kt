/*
 * Holds an SMS text, its id and a float charge, each defaulting to empty or zero.
 */
package com.bribeza.go.bean

data class SmsItemVO(
    var text: String = "",
    var smsId: String = "",
    var charge: Float = 0f
)
