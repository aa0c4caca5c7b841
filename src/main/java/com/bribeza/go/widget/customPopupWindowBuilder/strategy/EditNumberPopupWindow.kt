/*
 * Runs the "edit phone number" popup, acting as the view for a LoginPresenter that is attached at
 * the start of initView. It first requests country info. On success it shows the dial code and
 * flag, then asks which verification methods exist and shows or hides the SMS and voice-call
 * buttons to match. Tapping either button requests a code. Result 0 opens
 * EditNumberVerifyPopupWindow, and when that popup finishes, this one calls mListener and
 * dismisses itself. Picking a country runs the whole chain again.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.bean.VerifyCodeMethodInfo
import com.bribeza.go.databinding.PopupEditNumberLayoutBinding
import com.bribeza.go.mvpframework.contract.LoginContract
import com.bribeza.go.mvpframework.presenter.LoginPresenter
import com.bribeza.go.network.exception.ApiFailureException
import com.bribeza.go.ui.adapter.SelectCountryAdapter
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.OnFinishListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class EditNumberPopupWindow(activity: BaseActivity, private val mListener: OnFinishListener) :
    MyPopupWindowBuilder<PopupEditNumberLayoutBinding>(
        activity
    ), LoginContract.View {
    private val mPresenter = LoginPresenter(mActivity)

    override fun initView() {
        mPresenter.attachView(this)
        mView.cellEditNumber.etPhone.setHint(R.string.phone_number_hint)
        mView.text.setOnClickListener {
            mPopupWindow?.dismiss()
        }
        mView.cellEditNumber.tvCountryCode.setOnClickListener {
            // The chosen info and position are ignored. Only getCountryInfo is called again, which
            // refreshes the code, the flag and the method buttons.
            MyPopupWindow.showWin(SelectCountryPopupWindow(mActivity, object : SelectCountryAdapter.OnSelectResultListener {
                override fun select(info: CountryInfo, isFromClick: Boolean, position: Int) {
                    //国家变化，先获取国家信息，再获取预获取验证码信息
                    mPresenter.getCountryInfo()
                }

            }))
        }

        // validate method: 1 = SMS, 2 = voice call; source 3
        mView.cellEditNumber.tvSms.setOnClickListener {
            // The number goes out exactly as typed, with no checks here, so an empty field sends
            // an empty string.
            mPresenter.getVerifyCode(
                mView.cellEditNumber.etPhone.text.toString(),
                1,
                3
            )
        }

        mView.cellEditNumber.tvVoiceCall.setOnClickListener {
            mPresenter.getVerifyCode(
                mView.cellEditNumber.etPhone.text.toString(),
                2,
                3
            )
        }

        // Starts the chain: country info, then onGetCountryInfoSuccess, then preGetVerifyCode,
        // then onPreGetVerifyCodeSuccess.
        mPresenter.getCountryInfo()

    }


    override fun showLoading() {
        LoadingProgressDialog.show(mActivity)
    }

    override fun hideLoading() {
        LoadingProgressDialog.hide(mActivity)
    }

    /**
     * The error goes to the activity's handler and is also shown inline in tvError. Nothing in
     * this popup hides tvError again.
     */
    override fun onError(throwable: Throwable) {
        mActivity.onActionError(throwable)
        mView.cellEditNumber.tvError.setVisibility(View.VISIBLE)
        mView.cellEditNumber.tvError.setText(throwable.message)
    }

    override fun onGetCountryInfoSuccess(result: CountryInfo) {
        // Prefixes the dial code, so a telCode of "44" is shown as "+44".
        mView.cellEditNumber.tvCountryCode.setText("+" + result.telCode)
        mView.cellEditNumber.ivFlag.setImageResource(result.nationalFlagRes)
        mPresenter.preGetVerifyCode()
    }

    override fun onGetVerifyCodeSuccess(
        result: Int,
        telCode: String,
        message: String,
        validateMethod: Int
    ) {
        // Any result other than 0 or 210001 changes nothing on screen.
        when(result) {
            // The number is read from the field again at response time, so the next popup gets
            // whatever is in the field when the reply arrives.
            0 -> MyPopupWindow.showWin(EditNumberVerifyPopupWindow(mActivity, telCode, mView.cellEditNumber.etPhone.text.toString(), message, validateMethod, object : OnFinishListener {
                override fun onFinish() {
                    mListener.onFinish()
                    mPopupWindow?.dismiss()
                }

            }))
            // 210001 is shown as an error in this popup
            210001 -> onError(ApiFailureException(message, result))
        }

    }

    /**
     * Each button follows its own flag. If both flags are false, no way to request a code is left
     * visible.
     */
    override fun onPreGetVerifyCodeSuccess(result: VerifyCodeMethodInfo) {
        if (result.sms) {
            mView.cellEditNumber.tvSms.setVisibility(View.VISIBLE)
        } else {
            mView.cellEditNumber.tvSms.setVisibility(View.GONE)
        }
        if (result.voiceCall) {
            mView.cellEditNumber.tvVoiceCall.setVisibility(View.VISIBLE)
        } else {
            mView.cellEditNumber.tvVoiceCall.setVisibility(View.GONE)
        }
    }

    override fun shouldContentViewInScrollView(): Boolean {
        return false
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupEditNumberLayoutBinding {
        return PopupEditNumberLayoutBinding.inflate(layoutInflater)
    }
}
