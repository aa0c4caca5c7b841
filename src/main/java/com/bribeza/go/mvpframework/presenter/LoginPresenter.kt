/*
 * Backs the login screen. getCountryInfo stores its result in mCountryInfo, and the later requests
 * read telCode from it. If getCountryInfo has not succeeded first, they use a default CountryInfo.
 * Every request returns early when the view is detached, and results reach the view through its
 * callbacks.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.bean.VerifyCodeMethodInfo
import com.bribeza.go.bean.VerifyIdVO
import com.bribeza.go.mvpframework.contract.LoginContract
import com.bribeza.go.mvpframework.model.LoginModel
import com.bribeza.go.network.exception.ApiFailureException
import io.reactivex.Observable

class LoginPresenter(activity: BaseActivity, vararg specifiedCode : Int) : BasePresenter<LoginContract.View>(activity), LoginContract.Presenter{
    private val model = LoginModel()

    private var mCountryInfo = CountryInfo()

    override fun getCountryInfo(){
        if(!isViewAttached){
            return
        }
        mView?.showLoading()
        mActivity.observer("getCountryInfo", model.getCountryInfo() as Observable<Any?>, {
            mView?.hideLoading()
            mCountryInfo = (it as CountryInfo)
            mView?.onGetCountryInfoSuccess(it)
        },{
            mView?.onError(it)
            mView?.hideLoading()
        }, true)
    }

    override fun getVerifyCode(phone: String, validateMethod: Int, type:Int) {
        if(!isViewAttached){
            return
        }
        mView?.showLoading()
        // The country code is prefixed to the phone number, and the code is also sent on its own.
        val phoneWithCountryCode = mCountryInfo.telCode + phone
        val telCode = mCountryInfo.telCode
        val observable = model.getVerifyCode(phoneWithCountryCode, telCode, validateMethod, type)
        // Error codes are passed to the observer as a vararg. When type is 3, the array is [11110,
        // 11110]; for any other type it is [210001, 210002].
        val showErrorCodeException = intArrayOf(if (type == 3) 11110 else 210001, if (type != 3) 210002 else 11110)
        mActivity.observer<VerifyIdVO>("getVerifyCode", observable,{
            mView?.hideLoading()
            mView?.onGetVerifyCodeSuccess(0, mCountryInfo.telCode, it.verifyId, validateMethod)
        },{
            mView?.hideLoading()
            // When type is not 3, codes 210001 and 210002 are sent through the success callback
            // with that code and the error message in place of the verifyId. A real success passes
            // 0.
            if (type != 3 && it is ApiFailureException && (it.returnCode == 210001
                        || it.returnCode == 210002)){
                mView?.onGetVerifyCodeSuccess(it.returnCode, "", it.message ?: "", validateMethod)
            } else {
                mView?.onError(it)
            }
        },true, *showErrorCodeException)
    }

    override fun preGetVerifyCode() {
        if(!isViewAttached){
            return
        }
        // Only the stored country code is sent to preGetVerifyCode.
        val phone = mCountryInfo.telCode
        mActivity.observer<VerifyCodeMethodInfo>("preGetVerifyCode", model.preGetVerifyCode(phone), {
            mView?.onPreGetVerifyCodeSuccess(it)
        }, {
            mView?.onError(it)
        }, true)
    }

    companion object {
        const val LOGIN_STATUS = 1
        const val SIGN_UP_STATUS = 2
    }
}
