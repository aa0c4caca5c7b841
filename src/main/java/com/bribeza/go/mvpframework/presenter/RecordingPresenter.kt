/*
 * Fetches the call log entries recorded for the number given by fromTelCode and fromPhone, and
 * hands them to the view. Loading is hidden on both success and failure; an error also goes to
 * onError.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.greendao.entry.CallLogEntry
import com.bribeza.go.mvpframework.contract.RecordingContract
import com.bribeza.go.mvpframework.model.RecordingModel

class RecordingPresenter(activity: BaseActivity, private val fromTelCode: String, private val fromPhone: String) :
    BasePresenter<RecordingContract.View>(activity),
    RecordingContract.Presenter {

    private val model = RecordingModel()
    override fun getRecordings() {
        if (!isViewAttached)
            return
        mActivity.observer("getRecordings", model.getRecordings(fromTelCode, fromPhone), { logs: MutableList<CallLogEntry> ->
            mView?.onGetRecordingsSuccess(logs)
            mView?.hideLoading()
        }, { t: Throwable ->
            mView?.hideLoading()
            mView?.onError(t)
        })
    }
}
