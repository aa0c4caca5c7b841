/*
 * Collects a four-character code sent to a phone number and passes it to VerifyPresenter. The
 * presenter is built from the launch bundle and reports back through onGetVerifyCodeSuccess and
 * onLoginSuccess. A Handler runs a 60-second countdown that keeps the resend link disabled until
 * it reaches zero. The countdown starts in initView and starts again after each successful resend.
 * Submission happens from the text watcher once four trimmed characters are present. An empty
 * result means success and closes the screen with result 257; any other result is shown as an
 * error.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.view.LayoutInflater
import android.view.View

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.databinding.ActivityVerifyLayoutBinding
import com.bribeza.go.mvpframework.contract.VerifyContract
import com.bribeza.go.mvpframework.presenter.VerifyPresenter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.SimpleTextWatch

class VerifyActivity : BaseMvpActivity<VerifyPresenter, ActivityVerifyLayoutBinding>(),
    VerifyContract.View {

    /**
     * Set in createPresenter and read in initView to build the phone label.
     */
    private var mPhone: String = ""
    private var mTelCode: String = ""
    private val mHandle = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // countdown tick, arg1 holds the remaining seconds
                7778 -> {
                    val what = msg.arg1
                    // Each tick reposts a copy with arg1 one lower, one second later. A chain that
                    // starts at 60 posts 60, 59 and so on down to 0, about 61 seconds in all. Only
                    // the tick carrying 0 re-enables resend. Message.obtain(msg) copies the target
                    // and what, so each copy returns to this handler.
                    if (what != 0) {
                        mBinding.codeLayout.resend.isEnabled = false
                        val message = Message.obtain(msg)
                        message.arg1 = what - 1
                        sendMessageDelayed(message, 1000)
                    } else {
                        mBinding.codeLayout.resend.isEnabled = true
                    }
                    mBinding.codeLayout.countdown.progress = what
                }
            }
        }
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.verify_title)
    }

    override fun initListener() {
        super.initListener()
        mBinding.codeLayout.codeInput.addTextChangedListener(object : SimpleTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // The input is trimmed first, so leading or trailing spaces never fill a box and
                // never count toward the four needed to submit.
                var value = s.toString().trim()
                val valueLength = value.length
                if (valueLength > 0) {
                    mBinding.codeLayout.code1.setText(value[0].toString())
                    mBinding.codeLayout.code1.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_filled))
                    // Hides the error tip as soon as a character is present. An empty field leaves
                    // the tip as it was, and onLoginSuccess depends on that.
                    mBinding.codeLayout.errorTip.visibility = View.INVISIBLE
                } else {
                    mBinding.codeLayout.code1.setText("")
                    mBinding.codeLayout.code1.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_empty))

                }
                if (valueLength > 1) {
                    mBinding.codeLayout.code2.setText(value[1].toString())
                    mBinding.codeLayout.code2.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_filled))
                } else {
                    mBinding.codeLayout.code2.setText("")
                    mBinding.codeLayout.code2.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_empty))

                }
                if (valueLength > 2) {
                    mBinding.codeLayout.code3.setText(value[2].toString())
                    mBinding.codeLayout.code3.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_filled))
                } else {
                    mBinding.codeLayout.code3.setText("")
                    mBinding.codeLayout.code3.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_empty))

                }
                if (valueLength > 3) {
                    mBinding.codeLayout.code4.setText(value[3].toString())
                    mBinding.codeLayout.code4.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_filled))
                    // This fires on every edit while four or more trimmed characters are present.
                    // Typing a fifth character submits again, with the trimmed text.
                    mPresenter?.validateCode(value)
                } else {
                    mBinding.codeLayout.code4.setText("")
                    mBinding.codeLayout.code4.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_empty))

                }
            }
        })
        // Requests a new code and clears the input, which resets all four boxes through the
        // watcher.
        mBinding.codeLayout.resend.setOnClickListener {
            mPresenter?.getVerifyCode()
            mBinding.codeLayout.codeInput.setText("")
        }
    }


    override fun initView() {
        super.initView()
        // Example: telCode "1" and phone "5550100" give "(+1)5550100".
        val phone = "(+${mTelCode})${mPhone}"
        mBinding.codeLayout.phone.text = phone
        mBinding.codeLayout.resend.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // The bar starts full. Resend is first disabled by the tick that arrives one second later.
        mBinding.codeLayout.countdown.progress = 60
        val message =
            Message.obtain(mHandle, 7778, 60, 0)
        mHandle.sendMessageDelayed(message, 1000)
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun createPresenter(): VerifyPresenter {
        // Missing strings default to empty and the two ints default to 1. mPhone and mTelCode are
        // kept for initView's label.
        mPhone = provideBundle().getString(PHONE, "")
        mTelCode = provideBundle().getString(TEL_CODE, "")
        return VerifyPresenter(
            this,
            mPhone,
            mTelCode,
            provideBundle().getString(VERIFY_ID, ""),
            provideBundle().getString(NAME, ""),
            provideBundle().getInt(VERIFY_TYPE, 1),
            provideBundle().getInt(VALIDATE_METHOD, 1)
        ).apply {
            attachView(this@VerifyActivity)
        }
    }


    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityVerifyLayoutBinding {
        return ActivityVerifyLayoutBinding.inflate(layoutInflater)
    }


    override fun onGetVerifyCodeSuccess(result: Int, message: String) {
        //如果是验证码发送成功，开始60s倒计时
        mPresenter?.setVerifyId(message)
        // The message text becomes the presenter's new verify ID. Resend is disabled immediately
        // here instead of waiting for the first tick.
        mBinding.codeLayout.resend.isEnabled = false
        mBinding.codeLayout.resend.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.codeLayout.countdown.progress = 60
        val message2 =
            Message.obtain(mHandle, 7778, 60, 0)
        mHandle.sendMessageDelayed(message2, 1000)

    }

    override fun onLoginSuccess(result: String) {
        // An empty result means the code was accepted.
        if (StringUtil.isEmpty(result)) {
            setResult(257)
            onBackPressed()
        } else {
            mBinding.codeLayout.errorTip.visibility = View.VISIBLE
            mBinding.codeLayout.errorTip.setText(result)
            // Clearing the input runs the watcher, which sets empty boxes. The error drawables are
            // applied after it so they stay visible. The tip stays shown because the watcher only
            // hides it for non-empty text.
            mBinding.codeLayout.codeInput.setText("")
            mBinding.codeLayout.code1.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_error))
            mBinding.codeLayout.code2.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_error))
            mBinding.codeLayout.code3.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_error))
            mBinding.codeLayout.code4.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_error))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only result 261 for request 254 is handled here. It is passed to this screen's caller as
        // 257 and the screen closes. All other results go only to the base class.
        if (requestCode == 254 && resultCode == 261) {
            setResult(257)
            onBackPressed()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Removes any pending countdown tick so none touches the views after destroy.
        mHandle.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val PHONE = "-PHONE-"
        const val VERIFY_ID = "-VERIFY_ID-"
        const val VERIFY_TYPE = "-VERIFY_TYPE-"
        const val VALIDATE_METHOD = "-VALIDATE_METHOD-"
        const val TEL_CODE = "-TEL_CODE-"
        const val NAME = "-NAME-"
        /**
         * Packs every argument under the keys above, which createPresenter reads back, and starts
         * the screen for a result with request code 254.
         */
        fun start(
            activity: BaseActivity,
            phone: String,
            telCode: String,
            name: String,
            verifyId: String,
            verifyType: Int,
            validateMethod: Int
        ) {
            val intent = Intent(activity, VerifyActivity::class.java)
            val bundle = Bundle()
            bundle.putString(PHONE, phone)
            bundle.putString(TEL_CODE, telCode)
            bundle.putString(NAME, name)
            bundle.putString(VERIFY_ID, verifyId)
            bundle.putInt(VERIFY_TYPE, verifyType)
            bundle.putInt(VALIDATE_METHOD, validateMethod)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 254)
        }
    }
}
