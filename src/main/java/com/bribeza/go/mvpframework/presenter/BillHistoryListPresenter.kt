/*
 * Fetches a page of bill history for a date through the inherited model and passes the result or
 * the error to the view.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.BillVO
import com.bribeza.go.bean.ListDataVO
import io.reactivex.functions.Consumer

class BillHistoryListPresenter(activity: BaseActivity) : HistoryListPresenter(activity) {

    override fun getData(date: String, nextPage: String) {
        if (!isViewAttached) return
        mActivity.observer("getData", model.getBillList(date, nextPage), Consumer {
            // Loading is hidden only when the view returns true; a false or null result leaves it
            // shown.
            if (mView?.onGetListDataSuccess(it as ListDataVO<BillVO>) == true){
                mView?.hideLoading()
            }
        }, Consumer {
            mView?.hideLoading()
            mView?.onError(it)
        })
    }

    override fun provideTitle(): Int = R.string.p0
}
