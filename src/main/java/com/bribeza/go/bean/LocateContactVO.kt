/*
 * Mutable contact record; each instance gets its own new, empty numberList by default.
 */
package com.bribeza.go.bean

data class LocateContactVO(
    var company: String = "",
    var email: String = "",
    var localId: String = "",
    var name: String = "",
    var numberList: MutableList<ContactNumberVO> = mutableListOf()
)
