/*
 * Holds AreaCountryVO entries in a mutable list that starts empty.
 */
package com.bribeza.go.bean

data class AreaCodeTree(
    var countrys: MutableList<AreaCountryVO> = mutableListOf()
)
