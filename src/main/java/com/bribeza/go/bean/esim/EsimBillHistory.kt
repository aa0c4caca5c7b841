/*
 * Holds bill items with totalRows and a forbidden flag, defaulting to empty, zero and false.
 */
package com.bribeza.go.bean.esim

data class EsimBillHistory(
    var list: MutableList<EsimBillItem> = mutableListOf(),
    var totalRows: Int = 0,
    var forbidden: Boolean = false,
)
