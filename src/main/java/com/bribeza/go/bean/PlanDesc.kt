/*
 * Holds a title and its list of text items, both empty by default.
 */
package com.bribeza.go.bean

data class PlanDesc(
    var items: List<String> = ArrayList(),
    var title: String = ""
)
