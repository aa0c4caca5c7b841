/*
 * Loads one page of SMS history for a date and marks each message whose other party is on the
 * locally cached black list before handing the page to the view. The network page and the cached
 * list are zipped, so the marking runs only after both have emitted. On success, loading is hidden
 * only if the view accepts the data. On failure, loading is always hidden and the error is
 * reported.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.BlackListVO
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.SmsHistoryItemVO
import com.bribeza.go.init.GoApplication
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class SmsHistoryListPresenter(activity: BaseActivity) : HistoryListPresenter(activity) {
    override fun provideTitle(): Int {
        return R.string.ra
    }

    /**
     * Returns without any request when no view is attached.
     */
    override fun getData(date: String, nextPage: String) {
        if (!isViewAttached) return
        // loadBlackList runs as soon as getData is called, because it is an argument to
        // Observable.just, and not when the zip subscribes.
        mActivity.observer(
            "getData",
            Observable.zip(
                model.getSmsList(date, nextPage),
                Observable.just(GoApplication.mApp.cacheDaoManager.loadBlackList()),
                // mark every message whose other party is on the black list
                BiFunction<ListDataVO<SmsHistoryItemVO>, BlackListVO, ListDataVO<SmsHistoryItemVO>> { t1, t2 ->
                    for (vo in t1.list) {
                        // For incoming messages the sender is looked up, and for any other
                        // direction the recipient, so the other party's number is always the one
                        // checked.
                        if (t2.hasContains(if (vo.direction == "in") vo.from else vo
                                .to)
                        ) {
                            vo.isBlock = true
                        }
                    }
                    return@BiFunction t1
                }
            ),
            Consumer {
                if (mView?.onGetListDataSuccess(it) == true) {
                    mView?.hideLoading()
                }
            },
            Consumer {
                mView?.hideLoading()
                mView?.onError(it)
            })
    }
}
