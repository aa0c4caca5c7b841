/*
 * Pairs a province name with its mutable list of area-code strings.
 */
package com.bribeza.go.bean

data class ProvinceVO(
        var areaCodes : MutableList<String> = mutableListOf(),
        var name : String = ""
)
