/*
 * Data class wrapping a single id string, defaulting to empty.
 */
package com.bribeza.go.bean

data class ContractIdVO(
    var id: String = ""
)
