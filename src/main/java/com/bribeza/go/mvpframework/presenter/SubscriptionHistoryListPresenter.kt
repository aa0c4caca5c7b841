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
        if (!isViewAttached()) return
        // A value of 1 selects the code-number list; any other value, including the default 0,
        // selects the subscription list.
        if (typeIdddx == 1) {
            getMActivity().observer(
                "getData",
                getModel()!!.getSubCodeNumberList(date, nextPage),
                Consumer<ListDataVO<SubscribeHistoryItemVO>> {
                    if (getMView()?.onGetListDataSuccess(it) == true) {
                        getMView()?.hideLoading()
                    }
                },
                Consumer {
                    getMView()?.hideLoading()
                    getMView()?.onError(it)
                })
        } else {
            getMActivity().observer(
                "getData",
                getModel()!!.getSubscriptionList(date, nextPage),
                Consumer<ListDataVO<SubscribeHistoryItemVO>> {
                    if (getMView()?.onGetListDataSuccess(it) == true) {
                        getMView()?.hideLoading()
                    }
                },
                Consumer {
                    getMView()?.hideLoading()
                    getMView()?.onError(it)
                })
        }
    }

    /**
     * Uses the same "getData" tag as getData, so it targets that list request.
     */
    fun removeObs() {
        getMActivity().stop("getData")
    }

    /**
     * 恢复订阅
     */
    fun restore(number: String, createTime: String, subId: String) {
        // Loading is shown here and hidden on both success and error, so every path clears it.
        if (!isViewAttached()) return
        // showloading
        getMView()?.showLoading()
        // The same index as getData picks the branch; the OTP restore sends only subId and
        // createTime, and number is not used.
        if (typeIdddx == 1) {
            getMActivity().observer(
                "restore",
                getModel()!!
                    .restoreOtp(subId, createTime),
                Consumer<SubVerifiCodePhoneVO> {
                    getMView()?.hideLoading()
                    getMView()?.onRestoreOtpSuccess()
                },
                Consumer {
                    getMView()?.hideLoading()
                    getMView()?.onError(it)
                })
        } else {
            getMActivity().observer(
                "restore",
                getModel()!!
                    .restore(number, createTime, subId),
                Consumer<SubHintVO> {
                    getMView()?.hideLoading()
                    getMView()?.onRestoreSuccess(it)
                },
                Consumer {
                    getMView()?.hideLoading()
                    getMView()?.onError(it)
                })
        }
    }

    /**
     * Read at call time by getData and restore, so setTypeIdx must run before either for the
     * intended branch.
     */
    private var typeIdddx = 0
    fun setTypeIdx(idx: Int) {
        typeIdddx = idx
    }
}
