/*
 * Groups plans into four tiers, each empty by default; PlanVO chooses one tier by its planType.
 */
package com.bribeza.go.bean

data class PlanListVO(val premium: List<Plan> = ArrayList(),
                      val standard: List<Plan> = ArrayList(),
                      val starter: List<Plan> = ArrayList(),
                      val vip: List<Plan> = ArrayList()
)
