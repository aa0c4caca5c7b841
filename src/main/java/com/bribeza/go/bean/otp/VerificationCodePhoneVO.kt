package com.bribeza.go.bean.otp

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *  VerificationCodePhoneVO
 */
@Parcelize
data class VerificationCodePhoneVO(
    var phone: String = "",
    var telCode: String = "",
    var tip: String = "",
    var canGetNumber: Boolean = false,
    var numberType: Int = 0,
    var subStatus: Int = 0,
    var fromHist: Boolean = false,
    var needShowsubscribe: Boolean = false

):Parcelable
