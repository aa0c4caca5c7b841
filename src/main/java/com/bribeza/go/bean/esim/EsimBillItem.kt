/*
 * One bill entry with its charge, creation time, integer type and nested options, all defaulting
 * to empty or zero.
 */
package com.bribeza.go.bean.esim

data class EsimBillItem(
    var _id: String = "",
    var accountId: String = "",
    var charge: Float = 0f,
    var createTime: String = "",
    var options: EsimBillOptions = EsimBillOptions(),
    var type: Int = 0,
)
