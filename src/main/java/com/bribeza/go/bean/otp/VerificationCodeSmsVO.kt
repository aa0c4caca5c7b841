package com.bribeza.go.bean.otp

/**
 *  VerificationCodeSmsVO
 */
data class VerificationCodeSmsVO(
    var text: String = "",
    var smsId: String = "",
    var charge: Float = 0f,
    var createTime: String = ""

)
