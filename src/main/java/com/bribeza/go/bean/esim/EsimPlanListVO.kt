/*
 * Groups an eSIM's id and status with its plan items; all fields default empty or zero.
 */
package com.bribeza.go.bean.esim

data class EsimPlanListVO(
    var esimId: String = "",
    var esimStatus:String = "",
    var list: List<EsimPlanItem> = arrayListOf(),
    var rateCounter:Int = 0
)
