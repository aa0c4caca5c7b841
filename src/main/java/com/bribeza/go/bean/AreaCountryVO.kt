/*
 * Holds a country's name, codes and mutable province list, all defaulting to empty.
 */
package com.bribeza.go.bean

data class AreaCountryVO(
    var name:String = "",
    var provinces:MutableList<ProvinceVO> = mutableListOf(),
    var telCode:String = "",
    var code:String = ""
)
