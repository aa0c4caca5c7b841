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
    /**
     * Mutable because getVerifyCode yields a new id that goes only to the view; setVerifyId must
     * receive it before validateCode, or the older id is sent.
     */
    private var mVerifyId: String = verifyId

    override fun getVerifyCode() {
        if (!isViewAttached()) return
        getMView()?.showLoading()
        getMActivity().observer(
            "getVerifyCode", model.getVerifyCode(
                mTelCode + mPhone, mTelCode,
                mValidateMethod, mVerifyType
            ),
            Consumer<VerifyIdVO> {
                getMView()?.hideLoading()
                getMView()?.onGetVerifyCodeSuccess(0, it.verifyId)
            }, Consumer {
                getMView()?.hideLoading()
                getMView()?.onError(it)
            }, true)
    }

    fun setVerifyId(v: String) {
        mVerifyId = v
    }

    override fun validateCode(activationCode: String) {
        if (!isViewAttached()) return
        getMView()?.showLoading()
        getMActivity().observer(
            "validateCode",
            model.validateCode(
                mVerifyId, activationCode, mTelCode + mPhone, mTelCode,
                mName, mVerifyType
            ),
            Consumer<UserVO> {
                getMView()?.hideLoading()
                getMView()?.onLoginSuccess("")
            },
            Consumer {
                getMView()?.hideLoading()
                // API failures go to onLoginSuccess with their message, or "error" when it is
                // null; all other errors go to onError.
                when (it) {
                    is ApiFailureException -> getMView()?.onLoginSuccess(
                        it.message
                            ?: "error"
                    )
                    else -> getMView()?.onError(it)
                }
            }, true, 11110
        )
    }
}
