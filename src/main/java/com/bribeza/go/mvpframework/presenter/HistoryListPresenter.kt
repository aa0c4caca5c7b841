/*
 * Abstract base for history screens. It gives every subclass one HistoryListModel and four
 * actions: blacklist add and remove, and call-record and SMS deletion. Each action returns early
 * without a view, shows loading, runs the model request through mActivity.observer under its own
 * tag, and hides loading before reporting success or error.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.mvpframework.contract.HistoryListContract
import com.bribeza.go.mvpframework.model.HistoryListModel

abstract class HistoryListPresenter(activity: BaseActivity) :
    BasePresenter<HistoryListContract.View>(activity), HistoryListContract.Presenter {

    /**
     * Protected so that concrete subclasses can issue their own requests on the same model.
     */
    protected val model = HistoryListModel()

    override fun addBlacklist(number: String) {
        if (!isViewAttached) return
        mView?.showLoading()
        val addBlacklist = model.addBlacklist(number)
        mActivity.observer("addBlacklist", addBlacklist, onNext = {
            mView?.hideLoading()
            mView?.onAddOrDelBlackListSuccess(it)
        }, onError = { mView?.hideLoading();mView?.onError(it) })
    }

    override fun delBlacklist(number: String) {
        if (!isViewAttached) return
        mView?.showLoading()
        val delBlacklist = model.delBlacklist(number)
        mActivity.observer("delBlacklist", delBlacklist, onNext = {
            mView?.hideLoading()
            mView?.onAddOrDelBlackListSuccess(it)
        }, onError = { mView?.hideLoading();mView?.onError(it) })
    }

    /**
     * position is never sent to the model. It is echoed back only on success so the view can drop
     * that row, and a failure leaves the list unchanged.
     */
    override fun delCallCdr(id: String, billingTime: String, position: Int) {
        if (!isViewAttached) return
        mView?.showLoading()
        val delCallCdr = model.delCallCdr(id, billingTime)
        mActivity.observer("delCallCdr", delCallCdr, onNext = {
            mView?.hideLoading()
            mView?.onDeleteDataSuccess<Any>(position)
        }, onError = {
            mView?.hideLoading()
            mView?.onError(it)
        }, autoReset = true)
    }

    override fun deleteSms(smsId: String, date: String, position: Int) {
        if (!isViewAttached) return
        mView?.showLoading()
        val deleteSms = model.deleteSms(smsId, date)
        // Same pattern as delCallCdr: autoReset is true and position returns only on success.
        mActivity.observer("deleteSms", deleteSms, onNext = {
            mView?.hideLoading()
            mView?.onDeleteDataSuccess<Any>(position)
        }, onError = { mView?.hideLoading();mView?.onError(it) }, autoReset = true)
    }
}
