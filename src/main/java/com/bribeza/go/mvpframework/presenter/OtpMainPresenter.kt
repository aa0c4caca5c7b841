/*
 * Loads the app list for the main OTP screen through OtpMainModel and passes the resulting
 * AppListVO straight to the view, keeping nothing in the presenter; nothing is requested while no
 * view is attached.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.otp.AppListVO
import com.bribeza.go.mvpframework.contract.OtpMainContract
import com.bribeza.go.mvpframework.model.OtpMainModel
import io.reactivex.functions.Consumer

class OtpMainPresenter(activity:BaseActivity): BasePresenter<OtpMainContract.View>(activity), OtpMainContract.Presenter {

    private val model = OtpMainModel()

    override fun getOtpMain() {
        if (!isViewAttached) {
            return
        }
        mView?.showLoading()
        // Loading is hidden on both success and failure, so the indicator never stays up after a
        // reply.
        mActivity.observer<AppListVO>("getOtpMain", model.getOtpMain(), Consumer {
            var vo = (it as AppListVO)
            mView?.hideLoading()
            mView?.onGetOtpMainSuccess(vo)
        }, Consumer<Throwable> { e ->
            mView?.hideLoading()
            mView?.onError(e)
        })
    }

}
