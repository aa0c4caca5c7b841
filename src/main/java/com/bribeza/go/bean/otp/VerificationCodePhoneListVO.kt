package com.bribeza.go.bean.otp

/**
 *  VerificationCodePhoneListVO
 */
data class VerificationCodePhoneListVO(
    var numbers:MutableList<VerificationCodePhoneVO> = mutableListOf()
)
