/*
 * Drives a pay-by-SMS-code screen: each of the three calls shows the view's loading state, runs a
 * model request through the activity's observer under a string tag, then hides loading and passes
 * the result or the error to the view. getProfile also records the membership id from its response
 * in vioID, and subVip needs that id, so subVip does nothing until a profile has been loaded.
 * Every call returns early when no view is attached.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.mvpframework.contract.PayCodeSmsContract
import com.bribeza.go.mvpframework.model.PayCodeSmsModel

class PayCodeSmsPresenter(activity: BaseActivity,
                          private val mSmsId: String) : BasePresenter<PayCodeSmsContract.View>(activity),
        PayCodeSmsContract.Presenter {
    private val model: PayCodeSmsModel = PayCodeSmsModel()
    /**
     * -1 means no membership id is known yet; only the getProfile stream replaces it.
     */
    private var vioID = -1

    override fun payCodeSms() {
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()
        mActivity.observer("payCodeSms",
                model.payCodeSms(mSmsId),
                {
                    mView?.hideLoading()
                    mView?.onPayCodeSmsSuccess(it)
                },
                {
                    mView?.hideLoading()
                    mView?.onError(it)
                })
    }

    override fun subVip() {
        // Skipped both when detached and while vioID is still -1, for example when subVip runs
        // before any getProfile result has arrived.
        if (!isViewAttached || vioID == -1) {
            return
        }
        mView?.showLoading()
        mActivity.observer("subVip",
                model.subVip(vioID),
                {
                    mView?.hideLoading()
                    mView?.onSubVipSuccess(it)
                },
                {
                    mView?.hideLoading()
                    mView?.onError(it)
                })
    }

    override fun getProfile() {
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()
        mActivity.observer("getProfile",
                model.memberShipInfo
                        .doAfterNext {
                            // remember the membership for a later subVip call
                            vioID = it.membership.membershipId
                        },
                {
                    mView?.hideLoading()
                    mView?.onGetProfileSuccess(it)
                },
                {
                    mView?.hideLoading()
                    mView?.onError(it)
                })
    }
}
