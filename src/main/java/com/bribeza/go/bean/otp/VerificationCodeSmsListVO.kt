package com.bribeza.go.bean.otp

/**
 *  VerificationCodeSmsListVO
 */
data class VerificationCodeSmsListVO(
    var smsList:MutableList<VerificationCodeSmsVO> = mutableListOf()
)
