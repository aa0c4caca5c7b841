/*
 * Click callback that gets the item and its position and returns an Int result.
 */
package com.bribeza.go.widget

fun interface OnItemClickListener<T> {
    fun  onClick(it:T, position: Int):Int
}
