/*
 * Generic mutable page holder that pairs items and pinned items with a next-page token and a flag.
 */
package com.bribeza.go.bean

class ListDataVO<T> {
    //数据list
    var list: MutableList<T> = mutableListOf()

    //下页索引
    var nextPage: String = ""

    //是否做一次loading隐藏
    var shoulderHideLoading: Boolean = false

    //置顶list
    var hostingList: MutableList<T> = mutableListOf()
}
