/*
 * Holds one number entry as mutable fields, all defaulted so it can be built with no arguments;
 * telCode alone starts non-empty, as "1".
 */
package com.bribeza.go.bean.otp

data class CodeNumberListItemVO(
    var phone: String = "",
    var nextPaymentDate: String = "",
    var paymentDate: String = "",
    var subStatus: Int = 0,
    var subRent: String = "",
    var app: String = "",
    var monthRent: String = "",
    var code: String = "",
    var numberType: Int = 0,
    var name: String = "",
    var telCode: String = "1",
    var codeRate: String = "",
)
