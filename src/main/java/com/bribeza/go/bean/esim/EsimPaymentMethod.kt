package com.bribeza.go.bean.esim

/**
 * 描    述：支付方式 数据对象
 */
data class EsimPaymentMethod(
    //支付方式名称
    var title: String = "",
    //支付方式类型
    var type: String = "",
    //支付方式 url
    var url: String = ""
)
