/*
 * Fetches subscription history pages and restores entries, using one of two pairs of model calls
 * chosen by typeIdx. When typeIdx is 1, the sub-code-number list and restoreOtp are used;
 * otherwise the subscription list and restore are used. Both getData and restore read typeIdx when
 * they are called, so setTypeIdx must come first to switch away from the default. List loads run
 * under the key "getData", which removeObs stops by the same name. Restores run under "restore"
 * and always show loading before the request.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.SubHintVO
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.bean.otp.SubVerifiCodePhoneVO
import io.reactivex.functions.Consumer

class SubscriptionHistoryListPresenter(activity: BaseActivity) : HistoryListPresenter(activity) {
    override fun provideTitle(): Int {
        return R.string.Kb
    }

    override fun getData(date: String, nextPage: String) {
        if (!isViewAttached) return
        // The two branches report results the same way; only the model call differs.
        if (typeIdx == 1) {
            mActivity.observer(
                "getData",
                model!!.getSubCodeNumberList(date, nextPage),
                Consumer<ListDataVO<SubscribeHistoryItemVO>> {
                    // If onGetListDataSuccess returns false or the view is gone, this callback
                    // leaves the loading indicator as it is.
                    if (mView?.onGetListDataSuccess(it) == true) {
                        mView?.hideLoading()
                    }
                },
                Consumer {
                    mView?.hideLoading()
                    mView?.onError(it)
                })
        } else {
            mActivity.observer(
                "getData",
                model!!.getSubscriptionList(date, nextPage),
                Consumer<ListDataVO<SubscribeHistoryItemVO>> {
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

    /**
     * Uses the same key as both branches of getData, so either kind of list load is stopped.
     */
    fun removeObs() {
        mActivity.stop("getData")
    }

    /**
     * 恢复订阅
     */
    fun restore(number: String, createTime: String, subId: String) {
        if (!isViewAttached) return
        // showloading
        mView?.showLoading()
        // The OTP branch does not send number and reports success without the response; the other
        // branch sends number and passes the SubHintVO to the view.
        if (typeIdx == 1) {
            mActivity.observer(
                "restore",
                model!!
                    .restoreOtp(subId, createTime),
                Consumer<SubVerifiCodePhoneVO> {
                    mView?.hideLoading()
                    mView?.onRestoreOtpSuccess()
                },
                Consumer {
                    mView?.hideLoading()
                    mView?.onError(it)
                })
        } else {
            mActivity.observer(
                "restore",
                model!!
                    .restore(number, createTime, subId),
                Consumer<SubHintVO> {
                    mView?.hideLoading()
                    mView?.onRestoreSuccess(it)
                },
                Consumer {
                    mView?.hideLoading()
                    mView?.onError(it)
                })
        }
    }

    /**
     * Starts at 0, so the plain subscription calls are used until setTypeIdx(1) is called.
     */
    private var typeIdx = 0
    fun setTypeIdx(idx: Int) {
        typeIdx = idx
    }
}
