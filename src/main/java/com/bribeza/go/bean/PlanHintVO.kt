/*
 * Wraps one plan hint string, which defaults to empty.
 */
package com.bribeza.go.bean

data class PlanHintVO(
    var planHint: String = ""
)
