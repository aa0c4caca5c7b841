/*
 * Holds a subscribable number list with its free flag, hint and category.
 */
package com.bribeza.go.bean

data class CanSubscribeNumVO(
    var isFreeList:Boolean = false,
    var freeHint:String = "",
    var category:Int = 1,
    var list:List<String> = ArrayList<String>()
)
