/*
 * Loads subscription history pages and re-submits a past entry. Each request first checks that the
 * view is attached and shows loading. It then hands the model's request to the activity's observer
 * under a tag, with success and error handlers. Both error handlers hide loading before passing
 * the error to the view. restoreOtp feeds a history item's id and creation time into the re-submit
 * flow.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.bean.otp.SubVerifiCodePhoneVO
import com.bribeza.go.mvpframework.contract.OTPHistoryActContract
import com.bribeza.go.mvpframework.model.OTPHistoryActModel

class OTPHistoryActPresenter(activity: BaseActivity) : BasePresenter<OTPHistoryActContract.View>(activity), OTPHistoryActContract.Presenter{
    var model = OTPHistoryActModel()
    override fun getSubCodeNumberList(ym: String, nextPage: String) {
        if (!isViewAttached) return

        mView?.showLoading()
        mActivity.observer("getSubCodeNumberList",
                model.getSubCodeNumberList(ym, nextPage),
                sc@{
                    // Loading is hidden only when the view's success callback returns true. If it
                    // returns false, or the view is gone and the call yields null, the indicator
                    // is left for the view to clear.
                    if (mView?.onGetSubCodeNumberListSuccess(it as ListDataVO<SubscribeHistoryItemVO>) == true){
                        mView?.hideLoading()
                    }
                }, er@{
                    mView?.hideLoading()
                    mView?.onError(it)
                })
    }

    override fun reSubVerificationCodePhone(historyId: String, date: String) {
        if (!isViewAttached) return

        mView?.showLoading()
        mActivity.observer("reSubVerificationCodePhone",
                model.reSubVerificationCodePhone(historyId, date),
                sc@{
                    mView?.onReSubVerificationCodePhoneSuccess(it as SubVerifiCodePhoneVO)
                    mView?.hideLoading()
                }, er@{
                    mView?.hideLoading()
                    mView?.onError(it)
                })
    }

    fun restoreOtp(vo: SubscribeHistoryItemVO){
        reSubVerificationCodePhone(vo._id, vo.createTime)
    }
}
