/*
 * Drives a login/register screen whose mode, held in mStatus (1 or 2), decides which texts and
 * views are shown. The start mode comes from the START_TYPE extra, and the mode can be switched by
 * tapping subText or by the verify-code reply. Picking a country asks LoginPresenter for country
 * info, which fills the dial code and flag and then calls preGetVerifyCode. That reply stores the
 * two link URLs and shows or hides the two send buttons. The send buttons call getVerifyCode, and
 * a 0 reply opens VerifyActivity. A 254/257 activity result opens MainActivity and closes this
 * screen with result 257.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.bean.VerifyCodeMethodInfo
import com.bribeza.go.databinding.ActivityLoginLayoutBinding
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.LoginContract
import com.bribeza.go.mvpframework.presenter.LoginPresenter
import com.bribeza.go.ui.adapter.SelectCountryAdapter
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectCountryPopupWindow

class LoginActivity:BaseMvpActivity<LoginPresenter, ActivityLoginLayoutBinding>(), LoginContract.View {
    /*1: login
    * 2:register*/
    private var mStatus = 1

    /**
     * Set only by the 254/257 branch of onActivityResult; onBackPressed reads it to decide whether
     * to return result 257.
     */
    private var isSuccess = false

    /**
     * Default link, replaced by onPreGetVerifyCodeSuccess; the click span reads the field when
     * tapped, so the newest value is opened.
     */
    private var privacyPolicy = "https://app.example/privacy-policy/"

    private var termsService = "https://app.example/general-terms-and-conditions/"

    override fun shouldGetBundle(): Boolean = true

    override fun createPresenter(): LoginPresenter {
        // The presenter is bound to this view before being returned, so its callbacks can reach
        // the on...Success methods below.
        val mPresenter = LoginPresenter(this).apply {
            attachView(this@LoginActivity)
        }

        return mPresenter
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityLoginLayoutBinding {
        return ActivityLoginLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Status 1 and 2 swap the texts of subText and agreementLabel and flip the visibility of
     * inputPanel against passwordLabel and forgotLabel; any other value leaves the views
     * unchanged.
     */
    private fun initStatus(){
        when(mStatus){
            1->{
                mBinding.subText.text = ResourceUtils.getString(R.string.lb)
                mBinding.agreementLabel.text = ResourceUtils.getString(R.string.H5)
                mBinding.titleView.text = ResourceUtils.getString(R.string.Pd)

                mBinding.inputPanel.visibility = View.GONE
                mBinding.passwordLabel.visibility = View.VISIBLE
                mBinding.forgotLabel.visibility = View.GONE
            }
            2->{
                mBinding.subText.text = ResourceUtils.getString(R.string.H5)
                mBinding.agreementLabel.text = ResourceUtils.getString(R.string.lb)
                mBinding.titleView.text = ResourceUtils.getString(R.string.vc)

                mBinding.inputPanel.visibility = View.VISIBLE
                mBinding.passwordLabel.visibility = View.GONE
                mBinding.forgotLabel.visibility = View.VISIBLE
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // Toggles between 1 and 2, then redraws through initStatus.
        mBinding.subText.setOnClickListener {
            when(mStatus){
                1->{
                    mStatus = 2
                }
                2->{
                    mStatus = 1
                }
            }

            initStatus()
        }

        mBinding.registerAction.setOnClickListener {
            // The chosen info is ignored here; the presenter is asked again and the result arrives
            // in onGetCountryInfoSuccess.
            MyPopupWindow.showWin(SelectCountryPopupWindow(this, object : SelectCountryAdapter.OnSelectResultListener {
                override fun select(info: CountryInfo, isFromClick: Boolean, position: Int) {
                    mPresenter?.getCountryInfo()
                }
            }))
        }

        mBinding.loginAction.setOnClickListener {
            // Only status 2 requires phoneInput to be non-empty; when it is empty an error dialog
            // is shown and no request is sent. Status 1 skips the check.
            if (mStatus == 2&& StringUtil.isEmpty(mBinding.phoneInput.text.toString())){
                CustomDialogImageBuilder(this)
                    .isSuccess(false)
                    .setTitle(R.string.Oc)
                    .setMessage(R.string.p3)
                    .setPositiveButton(R.string.Ae)
                    .create()
                    .show()
                return@setOnClickListener
            }

            // The second argument is 1 for loginAction and 2 for headerText;
            // onPreGetVerifyCodeSuccess shows loginAction only when sms is set and headerText only
            // when voiceCall is set.
            mPresenter?.getVerifyCode(mBinding.passwordInput.text.toString(), 1,mStatus)
        }

        mBinding.headerText.setOnClickListener {
            if (mStatus == 2&& StringUtil.isEmpty(mBinding.phoneInput.text.toString())){
                CustomDialogImageBuilder(this)
                    .isSuccess(false)
                    .setTitle(R.string.Oc)
                    .setMessage(R.string.p3)
                    .setPositiveButton(R.string.Ae)
                    .create()
                    .show()
                return@setOnClickListener
            }

            mPresenter?.getVerifyCode(mBinding.passwordInput.text.toString(), 2,mStatus)
        }

        // Without LinkMovementMethod the ClickableSpans set below would not receive taps.
        mBinding.passwordLabel.movementMethod = LinkMovementMethod.getInstance()
        mBinding.forgotLabel.movementMethod = LinkMovementMethod.getInstance()

        // The span runs from just after the first "?" to the end. Example: a 12-char text with "?"
        // at index 4 colours 5..12. With no "?", indexOf gives -1, so the span starts at 0 and
        // covers the whole text.
        var span = ResourceUtils.getString(R.string.A4)
        var spanSpannableString = SpannableString(span)
        spanSpannableString.setSpan(
            ForegroundColorSpan(
                ResourceUtils.getColor(R.color.k)
            ),
            span.indexOf("?")+1,
            span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanSpannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The feedback intent is built with an empty argument and empty EXTRA_TEXT, then
                // wrapped in a chooser so the user picks the app.
                val data = ActivityUtil.provideFeedbackIntent("")
                data.putExtra(Intent.EXTRA_TEXT, "")
                startActivity(Intent.createChooser(data, ResourceUtils.getString(R.string.Q5)))
            }
        }, span.indexOf("?")+1, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.passwordLabel.text = spanSpannableString

        // The same variables are reused for the second label, which carries two linked phrases.
        span = ResourceUtils.getString(R.string.mb)
        spanSpannableString = SpannableString(span)
        val termsOfUseString = ResourceUtils.getString(R.string.uc)
        // Only the first occurrence of the phrase is linked; if the phrase is absent, indexOf
        // gives -1 and setSpan throws, so the R.string.mb text must contain it.
        spanSpannableString.setSpan(
            ForegroundColorSpan(
                ResourceUtils.getColor(R.color.k)
            ),
            span.indexOf(termsOfUseString),
            span.indexOf(termsOfUseString)+termsOfUseString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanSpannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // termsService is read at tap time, so a URL set later by
                // onPreGetVerifyCodeSuccess is used.
                WebViewActivity.start(this@LoginActivity,
                    termsService,
                    ResourceUtils.getString(R.string.uc)
                )
            }
        }, span.indexOf(termsOfUseString), span.indexOf(termsOfUseString)+termsOfUseString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Same rule as above: the R.string.mb text must contain this phrase, or setSpan throws.
        val privacyPolicyString = ResourceUtils.getString(R.string.t9)
        spanSpannableString.setSpan(
            ForegroundColorSpan(
                ResourceUtils.getColor(R.color.k)
            ),
            span.indexOf(privacyPolicyString),
            span.indexOf(privacyPolicyString)+privacyPolicyString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanSpannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(this@LoginActivity,
                    privacyPolicy,
                    ResourceUtils.getString(R.string.t9)
                )
            }
        }, span.indexOf(privacyPolicyString), span.indexOf(privacyPolicyString)+privacyPolicyString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        mBinding.forgotLabel.text = spanSpannableString
    }

    override fun initView() {
        super.initView()
        // true gives status 1; false or a missing key (getBoolean defaults to false) gives status
        // 2.
        mStatus = if (provideBundle().getBoolean(START_TYPE)){
            1
        }else{
            2
        }

        initStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact request/result pair is handled; any other result is passed to super and
        // otherwise ignored.
        if (requestCode == 254&&resultCode == 257){
            MainActivity.start(
                this,
                intent.extras
            )

            isSuccess = true

            // Only after status 2 is the cached notice info flagged as a new user and hasRedeem
            // reset to false.
            if (mStatus == 2){
                val info = GoApplication.mApp.cacheDaoManager.noticeBuyDataInfo
                info.isNewUser = true
                GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(info)
                UserSettingsSharedPreferences.saveHasRedeem(false)
            }

            // Closes the screen; because isSuccess is now true, onBackPressed sets result 257
            // first.
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        if (isSuccess){
            // The caller that started this screen through start receives 257 only after the
            // success path in onActivityResult.
            setResult(257)
        }

        super.onBackPressed()
    }

    override fun onGetCountryInfoSuccess(result: CountryInfo) {
        // Example: telCode 55 is shown as "+55".
        val info = "+${result.telCode}"
        mBinding.registerAction.text=info

        mBinding.avatarImage.setImageResource(result.nationalFlagRes)

        // Chains the next request, whose reply sets the links and the send buttons.
        mPresenter?.preGetVerifyCode()
    }

    override fun onGetVerifyCodeSuccess(result: Int, telCode: String, message: String, validateMethod: Int) {
        // 210001 forces status 1 and 210002 forces status 2, each showing the message in
        // phoneLabel. Code 0 opens verification. Any other code changes nothing.
        when(result){
            210001->{
                mStatus = 1
                initStatus()

                mBinding.phoneLabel.visibility = View.VISIBLE
                mBinding.phoneLabel.text = message
            }
            210002->{
                mStatus = 2
                initStatus()

                mBinding.phoneLabel.visibility = View.VISIBLE
                mBinding.phoneLabel.text = message
            }
            0->{
                // INVISIBLE hides the message but keeps its layout space, unlike GONE.
                mBinding.phoneLabel.visibility = View.INVISIBLE
                // The current mStatus and validateMethod are passed so VerifyActivity knows which
                // mode and send method were used.
                VerifyActivity.start(
                    this@LoginActivity,
                    mBinding.passwordInput.text.toString(),
                    telCode,
                    mBinding.phoneInput.text.toString(),
                    message,
                    mStatus,
                    validateMethod
                )
            }
        }
    }

    override fun onPreGetVerifyCodeSuccess(result: VerifyCodeMethodInfo) {
        // Both URLs are overwritten, so later link taps open these values.
        privacyPolicy = result.privacyPolicy
        termsService = result.termsService

        mBinding.loginAction.visibility = if (result.sms){
            View.VISIBLE
        }else{
            View.GONE
        }

        mBinding.headerText.visibility = if (result.voiceCall){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    /**
     * Reloads country info, which again leads to preGetVerifyCode and refreshes the buttons and
     * links.
     */
    override fun onRevive() {
        super.onRevive()

        mPresenter?.getCountryInfo()
    }

    companion object {
        const val START_TYPE = "_START-TYPE_"

        /**
         * Copies the caller's extras and adds START_TYPE, so those extras also reach this activity
         * and later MainActivity via intent.extras.
         */
        fun start(activity: BaseActivity, isLogin:Boolean) {
            val intent = Intent(activity, LoginActivity::class.java)
            val mBundle = activity.intent.extras ?: Bundle()
            mBundle.putBoolean(START_TYPE, isLogin)
            intent.putExtras(mBundle)
            activity.activityStartForResult(intent)
        }
    }
}
