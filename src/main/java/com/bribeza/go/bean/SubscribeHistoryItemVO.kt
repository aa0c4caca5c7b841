/*
 * Holds one history record as flat mutable fields; strings default to empty, numbers to zero, and
 * times stay unparsed strings.
 */
package com.bribeza.go.bean

/**
 * All parameters have defaults, so a no-argument construction works.
 */
data class SubscribeHistoryItemVO(

    var _id: String = "",
    var accountId: String = "",
    var afterBalance: Float = 0f,
    var beforeBalance: Float = 0f,
    var carrier: String = "",
    var charge: Float = 0f,
    var countryCode: String = "",
    var createTime: String = "",
    var number: String = "",
    var numberType: String = "",
    var planId: String = "",
    var planName: String = "",
    var telCode: String = "",
    var type: Int = 0,
    var manageStatus: Int = 0,
    var phone: String = "",
    var monthRent: Float = 0f,
    var nextPaymentDate: String = "",
    var app: String = "",
    var clientTag: String = "",
    var name: String = "",

)
