/*
 * Lets the user type an invite code, shows it one character per box across seven boxes, and
 * submits it through the app domain's setInviter call. start puts the bonus amount and a hide-skip
 * flag into the intent extras. initView reads the flag, and the success dialog reads the bonus.
 * The text watcher repaints the boxes on every edit, while the submit click builds an Observable
 * that reads, checks and sends the code. Its success callback updates cached config and
 * preferences, and its error callback marks every box as failed. Skip and both dialog buttons
 * leave through onBackPressed, so the caller gets result code 261 on those paths.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.databinding.ActivityRedeemLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.SimpleTextWatch
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import io.reactivex.Observable
import java.util.Locale

class RedeemActivity: BaseViewBindingActivity<ActivityRedeemLayoutBinding>() {

    companion object {
        /**
         * Extras keys: BONUS holds the bonus amount shown after a successful redeem, and SKIP
         * holds whether the toolbar skip button is hidden.
         */
        const val BONUS = "_BONUS_"
        const val SKIP = "_SKIP_"

        /**
         * Launches this screen for a result; hideSkip defaults to false, which leaves the skip
         * button visible.
         */
        fun start(activity: BaseActivity, inviteBonus: Float, hideSkip: Boolean = false) {
            val intent = Intent(activity, RedeemActivity::class.java)
            intent.putExtras(Bundle().apply {
                putFloat(BONUS, inviteBonus)
                putBoolean(SKIP, hideSkip)
            })
            activity.activityStartForResult(intent)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.codeInput.addTextChangedListener(object : SimpleTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // The boxes follow the trimmed text, so "  ab3 " paints A, B and 3 in boxes one to
                // three and leaves boxes four to seven empty.
                val value = s.toString().trim()
                val valueLength = value.length

                // Box i shows the character at index i-1, uppercased, when the code is long
                // enough; otherwise the box is cleared.
                if (valueLength > 0) {
                    mBinding.option1.text = value[0].toString().uppercase(Locale.ROOT)
                    mBinding.option1.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_filled))
                    // Typing any character hides an error message left by a failed submit;
                    // emptying the field does not show the hint again.
                    mBinding.hintText.visibility = View.INVISIBLE
                } else {
                    // Every edit resets each box to filled or empty, which also replaces the red
                    // error drawable set by the error callback.
                    mBinding.option1.text = ""
                    mBinding.option1.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_empty))
                }

                if (valueLength > 1) {
                    mBinding.option2.text = value[1].toString().uppercase(Locale.ROOT)
                    mBinding.option2.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_filled))
                } else {
                    mBinding.option2.text = ""
                    mBinding.option2.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_empty))
                }

                if (valueLength > 2) {
                    mBinding.option3.text = value[2].toString().uppercase(Locale.ROOT)
                    mBinding.option3.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_filled))
                } else {
                    mBinding.option3.text = ""
                    mBinding.option3.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_empty))
                }

                if (valueLength > 3) {
                    mBinding.option4.text = value[3].toString().uppercase(Locale.ROOT)
                    mBinding.option4.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_filled))
                } else {
                    mBinding.option4.text = ""
                    mBinding.option4.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_empty))
                }

                if (valueLength > 4) {
                    mBinding.option5.text = value[4].toString().uppercase(Locale.ROOT)
                    mBinding.option5.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_filled))
                } else {
                    mBinding.option5.text = ""
                    mBinding.option5.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_empty))
                }

                if (valueLength > 5) {
                    mBinding.option6.text = value[5].toString().uppercase(Locale.ROOT)
                    mBinding.option6.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_filled))
                } else {
                    mBinding.option6.text = ""
                    mBinding.option6.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_empty))
                }

                // The seventh box is the last, so characters after index 6 are never shown, though
                // they are still submitted.
                if (valueLength > 6) {
                    mBinding.option7.text = value[6].toString().uppercase(Locale.ROOT)
                    mBinding.option7.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_filled))
                } else {
                    mBinding.option7.text = ""
                    mBinding.option7.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_empty))
                }
            }
        })

        mBinding.submitText.setOnClickListener {
            // The progress dialog is shown before the request; both the success and error
            // callbacks hide it.
            LoadingProgressDialog.show(this)

            // The field text is read and uppercased only when the Observable is subscribed, not
            // when the click handler builds the chain.
            Observable.create<String> { emitter ->
                val code = mBinding.codeInput.text.toString().uppercase(Locale.ROOT)
                emitter.onNext(code)
            }.flatMap { code ->
                if (StringUtil.isEmpty(code)) {
                    // Throwing inside flatMap turns the empty-code case into an error, so it
                    // reaches the same error callback and shows this string as the hint.
                    throw IllegalArgumentException(ResourceUtils.getString(R.string.redeem_code_empty))
                } else {
                    // A non-empty code is passed to setInviter, and its result stream replaces the
                    // emitted code.
                    GoApplication.mApp.domain.setInviter(code)
                }
            }.apply {
                observer(
                    "setInviter",
                    this,
                    { resultVO ->
                        LoadingProgressDialog.hide(this@RedeemActivity)
                        // Load, change, store: the cached handshaking config is updated so
                        // enableSetInviter stays false for later reads.
                        val handShakingVO = GoApplication.mApp.cacheDaoManager.loadHandShakingConfig()
                        handShakingVO.enableSetInviter = false
                        GoApplication.mApp.cacheDaoManager.storeHandShakingConfig(handShakingVO)
                        UserSettingsSharedPreferences.saveHasRedeem(true)
                        CustomDialogImageBuilder(this@RedeemActivity)
                            .isSuccess(true)
                            .setTitle(R.string.redeem_success_title)
                            .setMessage(String.format(
                                ResourceUtils.getString(R.string.redeem_bonus_message),
                                provideBundle().getFloat(BONUS)
                            ))
                            .setNegativeButton(R.string.redeem_done) { dialog, integer ->
                                dialog?.dismiss()
                                // Closing through onBackPressed sets result 261 before the
                                // activity finishes.
                                this@RedeemActivity.onBackPressed()
                            }
                            .setPositiveButton(R.string.redeem_refer_friend) { dialog, integer ->
                                dialog?.dismiss()
                                // The refer screen is started first, then this screen closes
                                // through onBackPressed so the result code is still set.
                                ReferFriendActivity.start(this@RedeemActivity)
                                this@RedeemActivity.onBackPressed()
                            }
                            .setMenuOrientation(LinearLayout.HORIZONTAL).create().show()
                    },
                    { error ->
                        LoadingProgressDialog.hide(this@RedeemActivity)
                        // The error's message, from the server call or the empty-code check, is
                        // shown under the boxes, and all seven boxes turn red until the next edit.
                        mBinding.hintText.text = error.message
                        mBinding.hintText.visibility = View.VISIBLE
                        mBinding.option1.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_error))
                        mBinding.option2.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_error))
                        mBinding.option3.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_error))
                        mBinding.option4.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_error))
                        mBinding.option5.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_error))
                        mBinding.option6.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_error))
                        mBinding.option7.setDrawable(ResourceUtils.getDrawble(R.drawable.redeem_code_box_error))
                    },
                    11110
                )
            }
        }

        // Skip closes the screen through onBackPressed, so it returns the same result code as the
        // dialog buttons.
        mBinding.toolbar.skip.setOnClickListener { onBackPressed() }

        // Set on the application object each time listeners are initialized, before any code is
        // submitted.
        GoApplication.mApp.hasShowRedeemActivity = true
    }

    override fun initView() {
        super.initView()

        // The skip button is made visible by default and hidden below only when start was called
        // with hideSkip true.
        mBinding.toolbar.skip.visibility = View.VISIBLE
        mBinding.toolbar.skip.text = ResourceUtils.getString(R.string.redeem_skip)

        if (provideBundle().getBoolean(SKIP)) {
            mBinding.toolbar.skip.visibility = View.GONE
        }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityRedeemLayoutBinding {
        return ActivityRedeemLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Returns true because initView and the success dialog read their values through
     * provideBundle().
     */
    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.redeem_title)
    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed(), which finishes the activity.
        setResult(261)
        super.onBackPressed()
    }
}
