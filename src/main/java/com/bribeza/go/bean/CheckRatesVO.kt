/*
 * Holds an account balance, free minutes and a list of LineVO rate lines.
 */
package com.bribeza.go.bean

data class CheckRatesVO(
    var balance:Float = 0f,
    var freeMins:Int = 0,
    var lines:List<LineVO> = listOf()
)
