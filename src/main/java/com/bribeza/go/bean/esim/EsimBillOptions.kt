/*
 * Detail fields that each EsimBillItem holds as options, covering credit, payment, plan, data and
 * days; all have defaults, and regionName defaults to a new MultiLanguageVO.
 */
package com.bribeza.go.bean.esim

data class EsimBillOptions(
    var creditAmount : Float = 0f,
    var creditId: String = "",
    var data: Int = 0,
    var days: Int = 0,
    var fee: Float = 0f,
    var payAmount : Float = 0f,
    var paymentMethod: String = "",
    var countryCode: String = "",
    var planId: String = "",
    var productType: String = "",
    var regionName: MultiLanguageVO = MultiLanguageVO()
)
