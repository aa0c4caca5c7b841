/*
 * Pairs an AppListVO with a VerificationCodePhoneListVO, each defaulting to a new instance.
 */
package com.bribeza.go.bean.otp

data class OTPMainActVO(
    var appListVo: AppListVO = AppListVO(),
    var vfPhoneLstVO: VerificationCodePhoneListVO = VerificationCodePhoneListVO()
)
