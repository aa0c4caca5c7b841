/*
 * Data class for one phone number's record: telephone code, tip text, subscription status, rent
 * and payment dates, and whether code SMS can be sent. Every field defaults to an empty string,
 * zero, false or an empty list.
 */
package com.bribeza.go.bean.otp

data class LockVerficationCodePhoneVO(
    var phone: String = "",
    var telCode: String = "",
    var tip: String = "",
    var app: String = "",
    var canSub: Int = 0,
    //订阅描述
    var subTip: String = "",
    var subRent: String = "",
    var codeRate: String = "",
    var subStatus: Int = 0,
    var nextPaymentDate: String = "",
    //支付时期
    var paymentDate: String = "",
    /**
     *能否发验证码短信
     */
    var canSendCodeSms: Boolean = false,
    /**
     *  有序短信验证码号码列表
     */
    var smsTelCodeList: MutableList<String> = mutableListOf()
)
