/*
 * Changes the contact list in place, setting isSelected and isAddToExisting to false on every
 * number of every contact. An empty list changes nothing.
 */
package com.bribeza.go.network

import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ListDataVO

/**
 * 清除所有联系人号码的选中状态.
 */
internal object ContactListClearSelection : (ListDataVO<ContactItemVO>) -> Unit {

    override fun invoke(vo: ListDataVO<ContactItemVO>) {
        vo.list.forEach {
            it.numberList.forEach {
                it.isSelected = false
                it.isAddToExisting = false
            }
        }
    }
}
