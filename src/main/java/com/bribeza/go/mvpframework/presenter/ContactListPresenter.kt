/*
 * Shows a contact list to a view in two ways: remote pages fetched through ContactListModel, and
 * keyword searches run in memory over a cached list that the caller supplies with setLocateList.
 * Both paths run through mActivity.observer. Both report results to the view as a ListDataVO
 * through onGetContactListSuccess and then hide the loading state. The local search runs only when
 * UserSettingsSharedPreferences says the user agreed to contact upload; otherwise it ends in the
 * error callback.
 */
package com.bribeza.go.mvpframework.presenter

import android.content.Intent
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.mvpframework.contract.ContactListContract
import com.bribeza.go.mvpframework.model.ContactListModel
import com.bribeza.go.service.ContactSyncService
import com.bribeza.go.utils.StringUtil
import io.reactivex.Observable
import java.util.Locale

class ContactListPresenter(activity: BaseActivity) : BasePresenter<ContactListContract.View>(activity), ContactListContract.Presenter {

    private val model = ContactListModel()

    /**
     * Starts empty, so until setLocateList is called every local search takes the sync branch and
     * returns no results.
     */
    private var mLocalList: List<ContactItemVO> = java.util.ArrayList<ContactItemVO>()

    /**
     * The model's observable for this keyword and page is subscribed through the activity, and
     * each emission or error is passed on to the view.
     */
    override fun getContactList(keyword: String, nextPage: String) {

        // Returns without making a request when no view is attached.
        if (!isViewAttached) {
            return
        }

        mActivity.observer(
                "getContactList",
                model.getContactList(keyword, nextPage),
                onNext = { vo ->
                    mView?.apply {
                        onGetContactListSuccess(vo)
                    }
                    mView?.apply {
                        hideLoading()
                    }
                },
                onError = { e ->
                    mView?.apply {
                        onError(e)
                    }
                    mView?.apply {
                        hideLoading()
                    }
                }
        )
    }

    override fun getLocateContact(keyword: String) {
        if (!isViewAttached) {
            return
        }
        mActivity.observer(
                "getLocateContact",
                Observable.create<Boolean> { o ->
                    o.onNext(
                            UserSettingsSharedPreferences.isUserAgreeUploadContact()
                    )
                }.flatMap {
                    // A false consent flag throws here, which skips the search and sends control
                    // to onError below.
                    if (!it)
                        throw java.lang.IllegalStateException("no permission")
                    // Without a local cache or keyword, trigger a contact sync and return an empty result
                    if (mLocalList.isNullOrEmpty() || (StringUtil.isEmpty(keyword))) {
                        mActivity.startService(Intent(mActivity, ContactSyncService::class.java))
                        Observable.just(ArrayList<ContactItemVO>())
                    } else {
                        // Name matching ignores case under Locale.US, while number matching is a
                        // plain case-sensitive substring test. Each contact is added at most once,
                        // in cache order. For example, keyword "an" matches a contact named
                        // "Anna", and keyword "138" matches a contact whose name lacks it but one
                        // of whose numbers contains it.
                        Observable.create<java.util.ArrayList<ContactItemVO>> { o ->
                            val resultList = java.util.ArrayList<ContactItemVO>()
                            mLocalList.forEach {
                                if (it.name.toLowerCase(Locale.US).contains(keyword.toLowerCase(Locale.US))) {
                                    resultList.add(it)
                                } else {
                                    loop@ for (number in it
                                            .numberList) {
                                        if (number.number.contains(keyword)) {
                                            resultList.add(it)
                                            // Stops checking further numbers once one matches, so
                                            // the contact is not added twice.
                                            break@loop
                                        }
                                    }
                                }
                            }
                            o.onNext(resultList)
                        }
                    }
                },
                onNext = {
                    mView?.apply {
                        hideLoading()
                    }
                    mView?.apply {
                        onGetContactListSuccess(ListDataVO<ContactItemVO>().apply {
                            list = it
                            // The keyword is stored in nextPage, so the view receives the search
                            // term in the field that holds a page token for remote results.
                            nextPage = keyword
                        })
                    }
                },

                onError = { e ->
                    mView?.apply {
                        // Every error in this chain, not only the consent failure, first triggers
                        // the no-permission callback and then the generic error callback.
                        onGetLocateContactFailByNoPermission()
                    }
                    mView?.apply {
                        onError(e)
                    }
                    mView?.apply {
                        hideLoading()
                    }
                },
                autoReset = true
        )

    }

    fun setLocateList(list: List<ContactItemVO>) {
        mLocalList = list
    }
}
