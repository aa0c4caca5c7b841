package com.bribeza.go.bean.esim

/**
 * 描    述：esim 支付相关信息 数据对象
 */
data class EsimPaymentInfoVO(
    var alipay: Boolean = false,
//信用卡支付
    var creditCard: Boolean = false,
    //加密货币支付
    var cryptoPay: Boolean = false,
    //可用支付方式列表
    var paymentMethods: List<EsimPaymentMethod> = arrayListOf(),
    //银联卡
    var unionpay: Boolean = false,
    //微信支付
    var wechatpay: Boolean = false
)
