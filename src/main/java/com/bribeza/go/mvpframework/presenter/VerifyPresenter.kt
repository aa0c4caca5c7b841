/*
 * Handles phone verification by first requesting a code and then validating the code the user
 * enters, both through VerifyModel and the activity's keyed observer. The number sent is the
 * dialling code followed by the phone; for example, telCode "44" and phone "700" give "44700".
 * getVerifyCode does not store the id it receives; it only passes that id to the view. Validation
 * therefore keeps using the constructor's verifyId until setVerifyId replaces it.
 */
package com.bribeza.go.mvpframework.presenter

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.UserVO
import com.bribeza.go.bean.VerifyIdVO
import com.bribeza.go.mvpframework.contract.VerifyContract
import com.bribeza.go.mvpframework.model.VerifyModel
import com.bribeza.go.network.exception.ApiFailureException
import io.reactivex.functions.Consumer

class VerifyPresenter(
    activity: BaseActivity, private val mPhone: String, private val mTelCode: String,
    verifyId: String, private val mName: String, private val mVerifyType: Int,
    private val mValidateMethod: Int
) : BasePresenter<VerifyContract.View>(activity), VerifyContract.Presenter {
    private val model: VerifyModel = VerifyModel()
    private var mVerifyId: String = verifyId

    override fun getVerifyCode() {
        if (!isViewAttached) return
        mView?.showLoading()
        mActivity.observer(
            "getVerifyCode", model.getVerifyCode(
                mTelCode + mPhone, mTelCode,
                mValidateMethod, mVerifyType
            ),
            Consumer<VerifyIdVO> {
                mView?.hideLoading()
                mView?.onGetVerifyCodeSuccess(0, it.verifyId)
            }, Consumer {
                mView?.hideLoading()
                mView?.onError(it)
            }, true)
    }

    fun setVerifyId(v: String) {
        mVerifyId = v
    }

    override fun validateCode(activationCode: String) {
        if (!isViewAttached) return
        mView?.showLoading()
        mActivity.observer(
            "validateCode",
            model.validateCode(
                mVerifyId, activationCode, mTelCode + mPhone, mTelCode,
                mName, mVerifyType
            ),
            Consumer<UserVO> {
                mView?.hideLoading()
                // The returned UserVO is not used; the view receives an empty string.
                mView?.onLoginSuccess("")
            },
            Consumer {
                mView?.hideLoading()
                // An ApiFailureException goes to onLoginSuccess with its message, or with "error"
                // when the message is null. Any other throwable goes to onError.
                when (it) {
                    is ApiFailureException -> mView?.onLoginSuccess(
                        it.message
                            ?: "error"
                    )
                    else -> mView?.onError(it)
                }
            }, true, 11110
        )
    }
}
