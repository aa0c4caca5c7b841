/*
 * Prepends the hosting numbers to the response's number list in place. It then publishes the
 * number strings on the application object: all numbers as myNList and the hosting ones as
 * hostingNumberList.
 */
package com.bribeza.go.network

import com.bribeza.go.base.BaseObjectBean
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.init.GoApplication

/**
 * 合并数据到网络请求结果.
 */
internal object ManageNumberListMerge : (BaseObjectBean<ListDataVO<ManageNumberVO>>) -> BaseObjectBean<ListDataVO<ManageNumberVO>> {

    override fun invoke(it: BaseObjectBean<ListDataVO<ManageNumberVO>>): BaseObjectBean<ListDataVO<ManageNumberVO>> {
        val myNList = arrayListOf<String>()
        val hostingList = arrayListOf<String>()
        it.result.hostingList.forEach { item ->
            hostingList.add(item.number)
        }
        // Hosting entries are inserted before the existing ones. For example, list [A, B] with
        // hostingList [H] becomes [H, A, B], and myNList becomes H, A, B.
        it.result.list.addAll(0, it.result.hostingList)
        it.result.list.forEach { item ->
            myNList.add(item.number)
        }
        GoApplication.mApp.myNList = myNList
        GoApplication.mApp.hostingNumberList = hostingList
        return it
    }
}
