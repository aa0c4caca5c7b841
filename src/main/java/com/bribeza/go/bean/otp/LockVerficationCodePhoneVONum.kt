/*
 * Wraps one LockVerficationCodePhoneVO in the number field, defaulting to an empty instance.
 */
package com.bribeza.go.bean.otp

data class LockVerficationCodePhoneVONum(
    var number: LockVerficationCodePhoneVO = LockVerficationCodePhoneVO()
)
