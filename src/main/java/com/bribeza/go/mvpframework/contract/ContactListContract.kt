/*
 * Declares interfaces for a paged, keyword-filtered contact list fetched through the model and a
 * separate locate-contact search with its own no-permission failure callback.
 */
package com.bribeza.go.mvpframework.contract

import com.bribeza.go.base.BaseModel
import com.bribeza.go.base.BaseView
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ListDataVO
import io.reactivex.Observable

class ContactListContract {
    interface Model : BaseModel {
        fun getContactList(keyword: String, nextPage: String): Observable<ListDataVO<ContactItemVO>>
    }

    interface View : BaseView {
        fun onGetContactListSuccess(result: ListDataVO<ContactItemVO>)
        fun onGetLocateContactFailByNoPermission()
    }

    interface Presenter {
        fun getContactList(keyword: String, nextPage: String)
        /**
         * Has no nextPage argument and no model counterpart; its only failure callback here is
         * onGetLocateContactFailByNoPermission.
         */
        fun getLocateContact(keyword: String)
    }
}
