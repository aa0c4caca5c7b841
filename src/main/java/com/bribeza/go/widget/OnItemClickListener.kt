package com.bribeza.go.widget

interface OnItemClickListener<T> {
    fun  onClick(it:T, position: Int):Int
}
