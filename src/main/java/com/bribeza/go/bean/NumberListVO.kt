/*
 * Wraps a mutable list of Number entries, which is empty by default.
 */
package com.bribeza.go.bean

data class NumberListVO(
    var numberList: MutableList<Number> = arrayListOf()
)
