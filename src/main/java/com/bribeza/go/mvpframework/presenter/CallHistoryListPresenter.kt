/*
 * Loads a page of call history for a date and flags entries whose number is on the cached block
 * list before the view sees them; success and error handling match the bill history presenter.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.CallHistoryItemVO
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.init.GoApplication
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class CallHistoryListPresenter(activity: BaseActivity) : HistoryListPresenter(activity) {


    override fun getData(date: String, nextPage: String) {
        if (!isViewAttached) return
        // Mark calls whose remote number is on the block list
        val observable = Observable.zip(
            model.getCallList(date, nextPage),
            Observable.just(GoApplication.mApp.cacheDaoManager.loadBlackList()),
            BiFunction { t1, t2 ->
                t1.list.forEach {
                    // For direction "in" the source number is checked, and for any other direction
                    // the destination number; a match sets isBlock, otherwise the flag is left as
                    // it was.
                    if (t2.hasContains(if (it.direction == "in") it.srcNum else it.destNum)) {
                        it.isBlock = true
                    }
                }
                t1
            })

        mActivity.observer("getData", observable, Consumer {
            if (mView?.onGetListDataSuccess(it as ListDataVO<CallHistoryItemVO>) == true){
                mView?.hideLoading()
            }
        }, Consumer {
            mView?.hideLoading()
            mView?.onError(it)
        })
    }

    override fun provideTitle(): Int = R.string.N0
}
