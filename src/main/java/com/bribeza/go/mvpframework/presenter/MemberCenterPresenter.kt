/*
 * Drives the member-centre screen by sending VIP and profile requests through the activity's
 * observer and passing results or errors to the view. getProfile records the membership ID in
 * vioID, and subVip depends on that value, so getProfile must succeed before subVip does anything.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.mvpframework.contract.MemberCenterContract
import com.bribeza.go.mvpframework.model.MemberCenterModel

class MemberCenterPresenter(activity: BaseActivity): BasePresenter<MemberCenterContract.View>(activity), MemberCenterContract.Presenter {
    private val model = MemberCenterModel()
    /**
     * A value of -1 means no profile has loaded yet, and only getProfile sets this field. For
     * example, a membershipId of 3 makes vioID 3, and subVip then sends model.subVip(3).
     */
    private var vioID = -1

    /**
     * Each request hides loading on both the success and error paths, so the loading state does
     * not stay up after a failure.
     */
    override fun cancelVip() {
        if (!isViewAttached) {
            return
        }
         mView?.showLoading()

        mActivity.observer(
                key = "cancelVip",
                observable = model.cancelVip(),
                onNext = { t ->
                    mView?.hideLoading()
                    mView?.onCancelVipSuccess(t)
                },
                onError = {
                    mView?.hideLoading()
                    mView?.onError(it) }
        )

    }

    override fun getProfile() {
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()

        // vioID is stored in doOnNext, so it is already set when onGetProfileSuccess reaches the
        // view.
        mActivity.observer(
                key = "getProfile",
                observable = model.getProfile().doOnNext { this@MemberCenterPresenter.vioID = it.membership.membershipId },
                onNext = {
                    mView?.onGetProfileSuccess(it)
                    mView?.hideLoading()
                },
                onError = {
                    mView?.onError(it)
                    mView?.hideLoading()
                }
        )
    }

    override fun restoreVIP() {
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()

        mActivity.observer(
                key = "restoreVIP",
                observable = model.restoreVIP(),
                onNext = {
                    mView?.hideLoading()
                    mView?.onRestoreVIP(it)},
                onError = {
                    mView?.hideLoading()
                    mView?.onError(it)}
        )
    }

    override fun subVip() {
        // Returns silently, with no loading shown and no callback, when no view is attached or
        // vioID is still -1.
        if (!isViewAttached || vioID == -1) {
            return
        }
        mView?.showLoading()

        mActivity.observer(
                key = "subVip",
                observable = model.subVip(vioID),
                onNext = {
                    mView?.hideLoading()
                    mView?.onSubVipSuccess(it)
                    },
                onError = {
                    mView?.hideLoading()
                    mView?.onError(it)}
                    )

    }


}
