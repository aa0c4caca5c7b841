/*
 * Mutable holder of three account feature switches, all off by default.
 */
package com.bribeza.go.bean

data class AccountSetting(
    var callForward: Boolean = false,
    var voiceMail: Boolean = false,
    var voiceToText: Boolean = false
)
