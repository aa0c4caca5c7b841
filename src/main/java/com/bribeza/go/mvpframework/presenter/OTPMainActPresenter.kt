/*
 * Fetches the app and country list and the verification-code phone list for the main screen, each
 * through the activity's observer. Both success and error handlers hide loading and end the
 * refresh before notifying the view. The model keeps the selected app and country code. getAppList
 * seeds them from the first entries of the response, and the two update methods overwrite them.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.otp.AppListVO
import com.bribeza.go.bean.otp.VerificationCodePhoneListVO
import com.bribeza.go.mvpframework.contract.OTPMainActContract
import com.bribeza.go.mvpframework.model.OTPMainActModel

class OTPMainActPresenter(activity: BaseActivity) : BasePresenter<OTPMainActContract.View>(activity), OTPMainActContract.Presenter{
    private val model = OTPMainActModel()
    override fun getAppList() {
        if (!isViewAttached) return

        mView?.showLoading()
        mActivity.observer("getAppList", model.getAppList(),
                sc@{ it ->
                    it as AppListVO

                    // Defaults fill only an empty selection, so a choice made through
                    // updateSelectedApp or updateSelectdCountry survives a later refresh. If a
                    // returned list is empty, that selection stays empty.
                    if (model.selectedApp.isEmpty() && it.appList.size > 0) model.selectedApp = it.appList[0].app
                    if (model.selectedCn.isEmpty() && it.countrys.size > 0) model.selectedCn = it.countrys[0].code

                    mView?.hideLoading()
                    mView?.endRefresh()
                    mView?.onGetAppListSuccess(it)
                }, er@{
                    mView?.hideLoading()
                    mView?.endRefresh()
                    mView?.onError(it)
        })
    }

    override fun getVerificationCodePhoneList(){
        if (!isViewAttached) return

        mView?.showLoading()
        mActivity.observer("getVerificationCodePhoneList", model.getVerificationCodePhoneList(),
                sc@{
                    mView?.hideLoading()
                    mView?.endRefresh()
                    mView?.onGetVerificationCodePhoneListSuccess(it as VerificationCodePhoneListVO)
                },er@{
                    mView?.hideLoading()
                    mView?.endRefresh()
                    mView?.onError(it)
                })
    }

    fun updateSelectdCountry(ctn: String){
        model.selectedCn = ctn
    }

    fun updateSelectedApp(app: String){
        model.selectedApp = app
    }
}
