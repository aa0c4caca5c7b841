package com.bribeza.go.bean.esim

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 描    述：eSIM购买支付信息
 */

@Parcelize
data class EsimPaymentInfo(
    var clientTag: String = "",
    var confirmTime: String = "",
    var countryCode: String = "",
    var createTime: String = "",
    var creditAmount: Int = 0,
    var languageCode: String = "",
    var operationResult: String = "",
    var payAmount: Double = 0.0,
    var paymentMethod: String = ""
) : Parcelable
