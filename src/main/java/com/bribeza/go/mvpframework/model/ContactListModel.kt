/*
 * Passes the search keyword and page cursor straight to the HTTP layer and returns its paged
 * contact list unchanged.
 */
package com.bribeza.go.mvpframework.model

import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.mvpframework.contract.ContactListContract
import io.reactivex.Observable

class ContactListModel : ContactListContract.Model {
    override fun getContactList(keyword: String, nextPage: String): Observable<ListDataVO<ContactItemVO>> {
        return httpDomain.getContactList(keyword, nextPage)
    }
}
