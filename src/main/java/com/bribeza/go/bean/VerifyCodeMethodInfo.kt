/*
 * Holds whether SMS or voice-call codes are offered, plus policy and terms texts.
 */
package com.bribeza.go.bean

data class VerifyCodeMethodInfo(
    var sms: Boolean = false,
    var voiceCall: Boolean = false,
    var privacyPolicy: String = "",
    var termsService: String = "",
)
