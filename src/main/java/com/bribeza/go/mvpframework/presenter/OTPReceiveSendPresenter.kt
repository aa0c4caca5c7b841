/*
 * Drives a verification-code phone screen by keeping every request input in one
 * OTPReceiveSendActModel and running each network call through mActivity.observer under a string
 * tag. setPhoneVoNApp has to run first, because every request method returns silently unless the
 * view is attached and phonevfVo is set. The three calls other than lockVerificationCodePhone also
 * need model.locknum to be non-null. The success and error callbacks of every call hide loading
 * and end refresh before reporting to the view, and lockVerificationCodePhone feeds its result
 * back into the next lock request through lastApp and lastNum.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.otp.VerificationCodePhoneVO
import com.bribeza.go.mvpframework.contract.OTPReceiveSendActContract
import com.bribeza.go.mvpframework.model.OTPReceiveSendActModel

class OTPReceiveSendPresenter(activity: BaseActivity) : BasePresenter<OTPReceiveSendActContract.View>(activity), OTPReceiveSendActContract.Presenter {

    /**
     * Holds every value the requests read; this presenter never clears it between calls.
     */
    var model = OTPReceiveSendActModel()


    /**
     * Only stores values and starts no request; cod is read solely by the lock request.
     */
    override fun setPhoneVoNApp(phoneVO: VerificationCodePhoneVO, app: String, cod: String, apppname: String) {
        model.phonevfVo = phoneVO
        model.app = app
        model.cod = cod
        model.appname = apppname
    }

    override fun subVerificationCodePhone() {
        if (!isViewAttached) return
        if (model.phonevfVo == null) return
        // locknum is not assigned anywhere in this presenter, so until it is non-null this method
        // does nothing.
        if (model.locknum == null) return
        mView?.showLoading()
        mActivity
                .observer(
                        "subVerificationCodePhone",
                        model.subVerificationCodePhone(model.app, model.locknum!!.number.phone),
                        {
                            mView?.hideLoading()
                            mView?.endRefresh()
                            mView?.onSubVerificationCodePhoneSuccess()
                        },
                        {
                            mView?.hideLoading()
                            mView?.endRefresh()
                            mView?.onError(it) }
                        )
    }


    override fun sendCodeSms(msg: String, toNum: String) {
        if (!isViewAttached) return
        if (model.phonevfVo == null)return
        if (model.locknum == null)return
        // An empty msg ends the call with no feedback to the view, while toNum is passed on
        // unchecked.
        if (msg.isEmpty())return
        mView?.showLoading()
        mActivity
                .observer(
                        "sendCodeSms",
                        model.sendCodeSms(model.app,model.locknum!!.number.phone,toNum,msg),
                        {
                            mView?.hideLoading()
                            mView?.endRefresh()
                            mView?.onSendCodeSmsSuccess()
                        },
                        {
                            mView?.hideLoading()
                            mView?.endRefresh()
                            mView?.onError(it) }
                )
    }


    /*获取：
    * 锁定号码的短信对象列表*/
    override fun getVerificationCodeSmsList() {
        if (!isViewAttached) return
        if (model.phonevfVo == null) return
        if (model.locknum == null) return
        // No showLoading here, yet both callbacks still call hideLoading.
        mActivity
                .observer(
                        "getVerificationCodeSmsList",
                        model.getVerificationCodeSmsList(model.locknum!!.number.phone, model.app),
                        {
                            mView?.hideLoading()
                            mView?.endRefresh()
                            mView?.onGetVerificationCodeSmsListSuccess(it)
                        },
                        {
                            mView?.hideLoading()
                            mView?.endRefresh()
                            mView?.onError(it) }
                )
    }

    override fun lockVerificationCodePhone() {
        if (!isViewAttached) return
        if (model.phonevfVo == null) return
        mView?.showLoading()
        mActivity
                .observer(
                        "lockVerificationCodePhone",
                        model.lockVerificationCodePhone(
                                model.cod, model.app, model.phonevfVo!!.phone, model.phonevfVo!!.numberType, model.lastApp, model.lastNum
                        ),
                        {
                            // Records the current app and the newly locked phone so the next lock
                            // call sends them as lastApp and lastNum.
                            setLstAppLstNum(model.app, it.number.phone)
                            mView?.hideLoading()
                            mView?.endRefresh()
                            mView?.onLockVerificationCodePhoneSuccess(it)
                        },
                        {
                            mView?.hideLoading()
                            mView?.endRefresh()
                            mView?.onError(it) }
                )
    }

    /**
     * Part of the contract, so a caller can also overwrite this pair outside a lock response.
     */
    override fun setLstAppLstNum(app: String, num: String) {
        model.lastApp = app
        model.lastNum = num
    }
}
