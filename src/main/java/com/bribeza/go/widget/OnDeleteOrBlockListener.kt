/*
 * Adds a block callback to the delete callback; both receive the position and the item.
 */
package com.bribeza.go.widget

interface OnDeleteOrBlockListener<T>:OnDeleteListener<T> {
    fun  onBlock(position:Int,m:T)
}
