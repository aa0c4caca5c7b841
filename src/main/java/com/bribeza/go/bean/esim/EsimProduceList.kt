/*
 * Groups one carrier's product items and sales-rank entries with color and background strings, all
 * defaulting to empty.
 */
package com.bribeza.go.bean.esim

data class EsimProduceList(
    var carrierName: String = "",
    var color: String = "",
    var list: MutableList<EsimProduceItemVO> = mutableListOf(),
    var productBackground: String = "",
    var saleRankList: MutableList<SaleRank> = mutableListOf()
)
