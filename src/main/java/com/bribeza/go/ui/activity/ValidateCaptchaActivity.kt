/*
 * Shows a server-rendered SVG captcha and takes a four-character answer, typed into a hidden input
 * and mirrored across four boxes. Fetching the picture and submitting the answer both use the
 * device's UNIQUE_DEVICE_ID, so the two requests refer to the same captcha. If the check fails, a
 * new picture is loaded, which also clears the input. If it passes, the screen closes. The title
 * comes from the launch bundle: start writes it and provideBundle reads it.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.databinding.ActivityValidateCaptchaLayoutBinding
import com.bribeza.go.greendao.manager.UserSystemSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.network.BasicParamsInterceptor
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.imageLoadUtil.ProgressListener
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.SimpleTextWatch

class ValidateCaptchaActivity : BaseViewBindingActivity<ActivityValidateCaptchaLayoutBinding>() {

    /**
     * 获取验证码图片
     */
    private fun getCaptchaPicture() {
        // Builds a signed query in which sign is the md5 of the exact captchaId/signDate text, so
        // any change to the parameter format must also change the signed string. The base URL can
        // be overridden with the go.captcha.url system property.
        val signDate = StringUtil.getUctTime2()
        val paramsString =
            "captchaId=${UserSystemSharedPreferences.getUserSystemInfo().UNIQUE_DEVICE_ID}&signDate=${signDate}"
        val finalString = "$paramsString&sign=${BasicParamsInterceptor.md5(paramsString)}"
        // Clearing the input runs the text watcher, which empties all four boxes and disables
        // confirm, so an old answer cannot be sent against the new picture.
        mBinding.codeInput.setText("")
        GoApplication.mApp.imageLoader.showSvg(System.getProperty("go.captcha.url", "https://app.example/app/") + "v1/getCaptcha?$finalString", mBinding.image,
            object : ProgressListener {
                override fun onGetResource(
                    d: Drawable?,
                    width: Int,
                    height: Int
                ) {
                    LoadingProgressDialog.hide(this@ValidateCaptchaActivity)
                }

                override fun update(progress: Int) {
                    // Only two progress values are acted on: 1 shows the loading dialog and -1000
                    // hides it. All others are ignored. onGetResource also hides the dialog once
                    // the image arrives.
                    when (progress) {
                        -1000 -> {
                            LoadingProgressDialog.hide(this@ValidateCaptchaActivity)
                        }
                        1 -> {
                            LoadingProgressDialog.show(this@ValidateCaptchaActivity)
                        }
                    }
                }
            }
        )
    }

    /**
     * Sends the typed answer with the device ID. On failure it hides the dialog, loads a new
     * picture and passes the error to onActionError.
     */
    private fun validateCode(code: String) {
        LoadingProgressDialog.show(this)
        val observable = GoApplication.mApp.domain.confirmCaptcha(
            UserSystemSharedPreferences.getUserSystemInfo().UNIQUE_DEVICE_ID,
            code
        )
        observer("confirmCaptcha",observable, {
            LoadingProgressDialog.hide(this)
            onBackPressed()
        }, {
            LoadingProgressDialog.hide(this)
            getCaptchaPicture()
            onActionError(it)
        })
    }

    override fun initListener() {
        super.initListener()
        mBinding.confirm.setOnClickListener {
            validateCode(mBinding.codeInput.text.toString())
        }
        mBinding.codeInput.addTextChangedListener(object : SimpleTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Mirrors the first four characters into code1 to code4, each box filled if its
                // character is present and empty otherwise. Extra characters are not shown.
                // Example: "ab" fills code1 and code2, empties code3 and code4, and leaves confirm
                // disabled at alpha 0.6.
                val value = s.toString()
                val valueLength = value.length
                if (valueLength > 0) {
                    mBinding.code1.setText(value[0].toString())
                    mBinding.code1.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_filled))
                    // Typing any character hides an error tip; clearing the field leaves it as it
                    // was.
                    mBinding.errorTip.visibility = View.INVISIBLE
                } else {
                    mBinding.code1.setText("")
                    mBinding.code1.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_empty))
                }
                if (valueLength > 1) {
                    mBinding.code2.setText(value[1].toString())
                    mBinding.code2.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_filled))
                } else {
                    mBinding.code2.setText("")
                    mBinding.code2.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_empty))
                }
                if (valueLength > 2) {
                    mBinding.code3.setText(value[2].toString())
                    mBinding.code3.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_filled))
                } else {
                    mBinding.code3.setText("")
                    mBinding.code3.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_empty))
                }
                if (valueLength > 3) {
                    mBinding.code4.setText(value[3].toString())
                    mBinding.code4.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_filled))
                    // Confirm becomes usable only once four or more characters are present.
                    mBinding.confirm.isEnabled = true
                    mBinding.confirm.alpha = 1f
                } else {
                    mBinding.code4.setText("")
                    mBinding.code4.setDrawable(ResourceUtils.getDrawble(R.drawable.code_box_empty))
                    mBinding.confirm.isEnabled = false
                    mBinding.confirm.alpha = 0.6f
                }
            }
        })
        mBinding.image.setOnClickListener {
            getCaptchaPicture()
        }
    }

    /**
     * Loads a fresh captcha each time the base class calls onRevive.
     */
    override fun onRevive() {
        super.onRevive()
        getCaptchaPicture()
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)
        mBinding.title.text = bundle.getString(TITLE, "")
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityValidateCaptchaLayoutBinding {
        return ActivityValidateCaptchaLayoutBinding.inflate(layoutInflater)
    }

    companion object {
        const val TITLE = "_TITLE_"
        /**
         * Stores the title under TITLE, the key provideBundle reads back, defaulting to an empty
         * string.
         */
        fun start(activity: BaseActivity, title: String) {
            val intent = Intent(activity, ValidateCaptchaActivity::class.java)
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
