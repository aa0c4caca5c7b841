/*
 * Callback that receives the position and item of an entry being deleted.
 */
package com.bribeza.go.widget

interface OnDeleteListener<T> {
    fun  onDelete(position:Int, m:T)
}
