/*
 * Runs the popup where the user types a four-character code sent to a number, acting as the view
 * for a VerifyPresenter. initView starts a 60-step resend countdown, shows the number, and mirrors
 * each typed character into four boxes. Four or more characters trigger validateCode. Resend asks
 * for a new code; on success it stores the returned message as the verify id and restarts the
 * countdown. onLoginSuccess treats a non-empty result as error text; an empty one dismisses the
 * popup and calls mListener.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupEditNumberVerifyLayoutBinding
import com.bribeza.go.mvpframework.contract.VerifyContract
import com.bribeza.go.mvpframework.presenter.VerifyPresenter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.OnFinishListener
import com.bribeza.go.widget.SimpleTextWatch
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class EditNumberVerifyPopupWindow(activity: BaseActivity,
                                  private val telCode: String,
                                  private val phone: String,
                                  id: String,
                                  validateMethod: Int,
                                  private val mListener: OnFinishListener) : MyPopupWindowBuilder<PopupEditNumberVerifyLayoutBinding>(activity), VerifyContract.View {

    /**
     * id is the message passed in by the popup that opened this one. setVerifyId replaces it after
     * each successful resend.
     */
    private val mPresenter: VerifyPresenter = VerifyPresenter(mActivity, phone, telCode, id, "", 3, validateMethod)

    // counts the resend delay down once per second (message 7778, seconds left in arg1)
    private val mHandle: Handler = object : Handler() {
        // Each 7778 message with n seconds left shows n, then posts n-1 one second later; the
        // resend button stays disabled until a message with 0 arrives or the popup's views are
        // detached. Started at 60 with a 1 s delay, it is enabled about 61 s later.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                7778 -> {
                    val curTime = msg.arg1
                    // The attachment check ends the chain once the popup's views are gone, so
                    // ticks stop after dismissal even if time is left.
                    if (curTime != 0 && mView.root.isAttachedToWindow) {
                        mView.cellVerify.tvResend.isEnabled = false
                        // The copy keeps this handler as its target and keeps what as 7778. A copy
                        // is needed because the looper recycles the original message once
                        // handleMessage returns.
                        val message = Message.obtain(msg)
                        message.arg1 = curTime - 1
                        sendMessageDelayed(message, 1000)
                    } else {
                        mView.cellVerify.tvResend.isEnabled = true
                    }
                    // The bar tracks the seconds left, so it runs from 60 down to 0.
                    mView.cellVerify.progressCountDown.progress = curTime
                }
            }
        }
    }

    override fun initView() {
        mPresenter.attachView(this)
        mView.cellVerify.tvResend.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        mView.cellVerify.progressCountDown.progress = 60
        val message = Message.obtain(mHandle, 7778, 60, 0)
        mHandle.sendMessageDelayed(message, 1000)
        mView.text.setOnClickListener {
            mPopupWindow?.dismiss()
        }
        // For example, telCode "44" and phone "7000" are shown as "(+44)7000".
        mView.cellVerify.tvPhone.text = "(+" + telCode + ")" + phone
        mView.cellVerify.etCode.addTextChangedListener(object : SimpleTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                mView.cellVerify.tvCodeError.visibility = View.INVISIBLE
                // Spaces at either end are trimmed, so they never fill a box. If there are more
                // than four characters, only the first four are shown.
                val phoneCode = s.toString().trim()
                val length = phoneCode.length
                if (length > 0) {
                    mView.cellVerify.tvCode1.text = phoneCode[0].toString()
                    mView.cellVerify.tvCode1.setDrawable(ResourceUtils.getDrawble(R.drawable.bg_code_filled))
                    mView.cellVerify.tvCodeError.visibility = View.INVISIBLE
                } else {
                    mView.cellVerify.tvCode1.text = ""
                    mView.cellVerify.tvCode1.setDrawable(ResourceUtils.getDrawble(R.drawable.bg_code_empty))
                }
                if (length > 1) {
                    mView.cellVerify.tvCode2.text = phoneCode[1].toString()
                    mView.cellVerify.tvCode2.setDrawable(ResourceUtils.getDrawble(R.drawable.bg_code_filled))
                } else {
                    mView.cellVerify.tvCode2.text = ""
                    mView.cellVerify.tvCode2.setDrawable(ResourceUtils.getDrawble(R.drawable.bg_code_empty))
                }
                if (length > 2) {
                    mView.cellVerify.tvCode3.text = phoneCode[2].toString()
                    mView.cellVerify.tvCode3.setDrawable(ResourceUtils.getDrawble(R.drawable.bg_code_filled))
                } else {
                    mView.cellVerify.tvCode3.text = ""
                    mView.cellVerify.tvCode3.setDrawable(ResourceUtils.getDrawble(R.drawable.bg_code_empty))
                }
                if (length > 3) {
                    mView.cellVerify.tvCode4.text = phoneCode[3].toString()
                    mView.cellVerify.tvCode4.setDrawable(ResourceUtils.getDrawble(R.drawable.bg_code_filled))
                    // This call repeats on every edit while the text has at least four characters
                    // and sends the whole trimmed text. A fifth character, for example, validates
                    // a five-character string.
                    mPresenter.validateCode(phoneCode)
                } else {
                    mView.cellVerify.tvCode4.text = ""
                    mView.cellVerify.tvCode4.setDrawable(ResourceUtils.getDrawble(R.drawable.bg_code_empty))
                }
            }
        })
        // While the countdown runs, tvResend is disabled, so this click only fires after it ends.
        mView.cellVerify.tvResend.setOnClickListener { mPresenter.getVerifyCode() }
    }

    override fun showLoading() {
        LoadingProgressDialog.show(mActivity)
    }

    override fun hideLoading() {
        LoadingProgressDialog.hide(mActivity)
    }

    override fun onError(throwable: Throwable) {
        mActivity.onActionError(throwable)
    }


    /**
     * result is not used here. message becomes the new verify id for later validations.
     */
    override fun onGetVerifyCodeSuccess(result: Int, message: String) {
        mPresenter.setVerifyId(message)
        mView.cellVerify.tvResend.isEnabled = false
        mView.cellVerify.tvResend.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        mView.cellVerify.progressCountDown.progress = 60
        // Starts a fresh countdown like initView's, with its first tick one second later.
        val msg = Message.obtain(mHandle, 7778, 60, 0)
        mHandle.sendMessageDelayed(msg, 1000)
    }

    /**
     * Here an empty result means the code was accepted; any other text is an error message to
     * show.
     */
    override fun onLoginSuccess(result: String) {
        if (!StringUtil.isEmpty(result)) {
            mView.cellVerify.etCode.setText("")
            // These run after the field is cleared because clearing fires the text watcher, which
            // would otherwise hide the error and leave the empty box style.
            mView.cellVerify.tvCodeError.setVisibility(View.VISIBLE)
            mView.cellVerify.tvCodeError.setText(result)
            mView.cellVerify.tvCode1.setDrawable(ResourceUtils.getDrawble(R.drawable.bg_code_error))
            mView.cellVerify.tvCode2.setDrawable(ResourceUtils.getDrawble(R.drawable.bg_code_error))
            mView.cellVerify.tvCode3.setDrawable(ResourceUtils.getDrawble(R.drawable.bg_code_error))
            mView.cellVerify.tvCode4.setDrawable(ResourceUtils.getDrawble(R.drawable.bg_code_error))
        } else {
            // The listener passed in by the opening popup also dismisses that popup, so both
            // close.
            mPopupWindow?.dismiss()
            mListener.onFinish()
        }
    }

    override fun shouldContentViewInScrollView(): Boolean {
        return false
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupEditNumberVerifyLayoutBinding {
        return PopupEditNumberVerifyLayoutBinding.inflate(layoutInflater)
    }
}
