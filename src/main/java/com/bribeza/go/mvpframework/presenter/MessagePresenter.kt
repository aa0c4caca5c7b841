/*
 * Handles the actions on the message screen. Each method gets an observable from MessageModel and
 * passes it to the owning activity's observer, together with a request key and success and failure
 * callbacks. Most methods return early when no view is attached. They show loading before the
 * request and hide it in both callbacks. The sub-code lookup works differently: it relies on a
 * stored preference flag and never touches the view.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.mvpframework.contract.MessageContract
import com.bribeza.go.mvpframework.model.MessageModel

class MessagePresenter(activity: BaseActivity) : BasePresenter<MessageContract.View>(activity), MessageContract.Presenter {
    /**
     * A single model instance builds the observables for every request in this presenter.
     */
    private val model = MessageModel()
    override fun addBlacklist(number: String) {
        // Returning before showLoading means the view is never asked to show or hide anything
        // while it is detached.
        if (!isViewAttached)
            return
        mView?.showLoading()
        val observable = model.addBlacklist(number)
        mActivity.observer(
            "addBlacklist",
            observable,
            { t ->
                mView?.hideLoading()
                // Blocking and unblocking both report through onBlockSuccess, so the view gets the
                // same callback for either action.
                mView?.onBlockSuccess(t)
            },
            { t ->
                mView?.hideLoading()
                mView?.onError(t)
            }
        )
    }

    override fun delBlacklist(number: String) {
        if (!isViewAttached)
            return
        mView?.showLoading()
        val observable = model.delBlacklist(number)
        mActivity.observer(
            "delBlacklist",
            observable,
            { t ->
                mView?.hideLoading()
                mView?.onBlockSuccess(t)
            },
            { t ->
                mView?.hideLoading()
                mView?.onError(t)
            }
        )
    }

    /**
     * The position is not sent to the model. It is only carried through to onDeleteChatSuccess, so
     * the view gets back the same index it passed in.
     */
    override fun deleteChat(from: String, to: String, position: Int) {
        if (!isViewAttached)
            return
        mView?.showLoading()
        val observable = model.deleteChat(from, to)
        mActivity.observer(
            "deleteChat",
            observable,
            { t ->
                mView?.hideLoading()
                mView?.onDeleteChatSuccess(t, position)
            },
            { t ->
                mView?.hideLoading()
                mView?.onError(t)
            },
            true
        )
    }

    override fun getSubCodeNumberList(ym: String) {
        // Once a non-empty list has been seen, the stored flag stays true and this method sends no
        // more requests. An empty list leaves the flag unset, so the next call asks again. There
        // is no view check or loading here, and failures are ignored.
        if (UserSettingsSharedPreferences.getHasSubSmsCode())
            return

        val observable = model.getSubCodeNumberList(ym)
        mActivity.observer(
            "getSubCodeNumberList",
            observable,
            { data ->
                if (data.list.isNotEmpty()) {
                    UserSettingsSharedPreferences.saveHasSubSmsCode(true)
                }
            },
            { }
        )

    }

    /**
     * Nothing is shown before this request. Both callbacks pass the result or error to the view
     * first and then call hideLoading.
     */
    override fun searchSMS(since: String) {
        if (!isViewAttached)
            return
        val observable = model.onSearchSMS(since)
        mActivity.observer(
            "searchSMS",
            observable,
            { data ->
                mView?.onGetSmsListSuccess(data)
                mView?.hideLoading()
            },
            { t ->
                mView?.onError(t)
                mView?.hideLoading()
            }
        )
    }
}
