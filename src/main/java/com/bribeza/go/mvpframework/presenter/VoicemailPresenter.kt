/*
 * Bridges the voicemail screen to VoicemailModel. Each method returns early when no view is
 * attached. Otherwise it hands the model's result to mActivity.observer under a string tag, and
 * its callbacks hide loading and report success or error to mView. Both update calls show loading
 * first, but fetching the greeting does not.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.AccountSetting
import com.bribeza.go.bean.GreetingVO
import com.bribeza.go.mvpframework.contract.VoicemailContract
import com.bribeza.go.mvpframework.model.VoicemailModel

class VoicemailPresenter constructor(activity: BaseActivity) :
    BasePresenter<VoicemailContract.View>(activity),
    VoicemailContract.Presenter {
    private val model = VoicemailModel()

    override fun getGreeting() {
        if (!isViewAttached) return
        mActivity.observer(
            "getGreeting",
            model.getGreeting(),
            {
                // The success value arrives untyped and is cast, so a result of any other type
                // throws ClassCastException here.
                val vo = it as GreetingVO
                mView?.hideLoading()
                mView?.onGetGreetingSuccess(vo)
            },
            {
                mView?.hideLoading()
                mView?.onError(it)
            })
    }

    override fun updateAccountVoicemail(v: Int) {
        if (!isViewAttached) return
        mView?.showLoading()
        mActivity.observer(
            "updateAccountVoicemail",
            model.updateAccountVoicemail(v),
            {
                val setting = it as AccountSetting
                mView?.hideLoading()
                mView?.onUpdateAccountVoicemail(setting)
            },
            {
                mView?.hideLoading()
                mView?.onError(it)
            })
    }

    /**
     * A greeting update reports back through onGetGreetingSuccess, so the view handles it like a
     * fresh fetch.
     */
    override fun updateVoicemailGreeting(type: String, path: String) {
        if (!isViewAttached) return
        mView?.showLoading()
        mActivity.observer(
            "getGreeting",
            model.updateVoicemailGreeting(type, path),
            {
                val vo = it as GreetingVO
                mView?.hideLoading()
                mView?.onGetGreetingSuccess(vo)
            },
            {
                mView?.hideLoading()
                mView?.onError(it)
            })
    }
}
