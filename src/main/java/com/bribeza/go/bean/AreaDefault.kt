/*
 * Holds area codes, names and three integer indexes, defaulting to empty strings and zero.
 */
package com.bribeza.go.bean

data class AreaDefault(
    var areaCode:String = "",
    var code:String = "",
    var country:String = "",
    var province:String = "",
    var telCode:String = "",
    var countryIndex:Int = 0,
    var areaIndex:Int = 0,
    var stateIndex:Int = 0
)
