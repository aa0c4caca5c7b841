/*
 * Shows the price of a single paid code SMS and of a membership, and lets the user buy either one
 * through the presenter. The presenter is built with the SMS id from the launch bundle and reports
 * back through the view callbacks. onGetProfileSuccess stores both fees and fills the privilege
 * rows and the buttons. The purchase callbacks show dialogs and then leave the screen.
 * provideRechargeInfo builds payment details from the stored fees, so both fees read as zero until
 * a profile has loaded. A result for request 254 can retry either purchase.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.ProfileVO
import com.bribeza.go.bean.SmsIdVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.ActivityPayCodeSmsBinding
import com.bribeza.go.databinding.CellPlanTagItemBinding
import com.bribeza.go.mvpframework.contract.PayCodeSmsContract
import com.bribeza.go.mvpframework.presenter.PayCodeSmsPresenter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

class PayCodeSmsActivity : BaseMvpActivity<PayCodeSmsPresenter, ActivityPayCodeSmsBinding>(), PayCodeSmsContract.View {


    override fun initListener() {
        super.initListener()
        // backText buys the single SMS and confirmText buys the membership. Both calls go through
        // the presenter and do nothing while it is null.
        mBinding.backText.setOnClickListener { mPresenter?.payCodeSms() }
        mBinding.confirmText.setOnClickListener { mPresenter?.subVip() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 254 with result code 266 is handled here. An int extra "type" of 1
        // retries the membership purchase and 2 retries the SMS purchase; a missing extra (-1) or
        // any other value does nothing.
        if (requestCode == 254 && resultCode == 266) {
            if (data != null) {
                val type = data.getIntExtra("type", -1)
                if (type == 1) {
                    mPresenter?.subVip()
                } else if (type == 2) {
                    mPresenter?.payCodeSms()
                }
            }
            return
        }
    }

    /**
     * Maps a purchase key to payment details. "payCodeSms" gives the single SMS fee with arg1 = 2,
     * and "subVip" gives the membership fee with arg1 = 1, the same numbers used for "type" in
     * onActivityResult. Any other key yields null.
     */
    override fun provideRechargeInfo(key: CharSequence): ZipVO? {
        return if (key == "payCodeSms") {
            ZipVO().also {
                it.tag1 = StringUtil.formatFloat1(mSingleCheckout)
                it.tag2 = ResourceUtils.getString(R.string.n1)
                it.tag3 = ResourceUtils.getString(R.string.m1)
                it.arg1 = 2
            }
        } else if (key == "subVip") {
            ZipVO().also {
                it.tag1 = StringUtil.formatFloat1(mVIPCheckout)
                it.tag2 = ResourceUtils.getString(R.string.W1)
                it.tag3 = ResourceUtils.getString(R.string.o6)
                it.arg1 = 1
            }
        } else {
            null
        }
    }

    /**
     * Fees kept from the last profile so provideRechargeInfo can format them; both stay 0f until
     * onGetProfileSuccess runs.
     */
    private var mSingleCheckout = 0f
    private var mVIPCheckout = 0f
    override fun onGetProfileSuccess(result: ProfileVO) {
        mSingleCheckout = result.codeSmsFee
        mVIPCheckout = result.membership.membershipFee
        // Clearing first stops a repeated profile load, such as the one in onRevive, from stacking
        // duplicate rows.
        mBinding.codeLayout.removeAllViews()
        val list = StringUtil.transformMembershipDescList(result.membership.membershipDescList)
        // Two privilege tags per row
        for (i in list.indices) {
            // Only even indexes inflate a row, which holds item i and, when it exists, item i+1,
            // so 5 tags give 3 rows and the last row's second slot stays unset. An image of -1
            // means no icon, so no drawable or tint is applied.
            if (i % 2 == 0) {
                val binding = CellPlanTagItemBinding.inflate(LayoutInflater.from(this))
                binding.superTextView.text = list[i].title
                if (list[i].image != -1) {
                    binding.superTextView.setDrawable(list[i].image)
                    binding.superTextView.setDrawableTint(ResourceUtils.getColor(R.color.H))
                }
                if (i + 1 < list.size) {
                    binding.secondSuperTextView.text = list[i + 1].title
                    if (list[i + 1].image != -1) {
                        binding.secondSuperTextView.setDrawable(list[i + 1].image)
                        binding.secondSuperTextView.setDrawableTint(ResourceUtils.getColor(R.color.H))
                    }
                }
                mBinding.codeLayout.addView(binding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        // The fee labels and both purchase buttons become visible only once a profile has arrived.
        mBinding.countdownText.text = String.format(ResourceUtils.getString(R.string.g1), result.codeSmsFee)
        mBinding.countdownText.visibility = View.VISIBLE
        mBinding.backText.text = String.format(ResourceUtils.getString(R.string.ld), result.codeSmsFee)
        mBinding.backText.visibility = View.VISIBLE
        mBinding.confirmText.text = String.format(ResourceUtils.getString(R.string.id), result.membership.membershipFee)
        mBinding.confirmText.visibility = View.VISIBLE
    }

    override fun onPayCodeSmsSuccess(result: SmsIdVO) {

        // Two dialogs appear in sequence: a success notice, then, from its button, a second dialog
        // showing result.text. Only the second dialog's button leaves the screen.
        CustomDialogImageBuilder(this).isSuccess(true).setTitle(ResourceUtils.getString(R.string.Lb) + "!")
                .setMessage(ResourceUtils.getString(R.string.h1))
                .setPositiveButton(R.string.f1) { dialog, _ ->
                    dialog?.dismiss()
                    CustomDialogImageBuilder(
                            this@PayCodeSmsActivity
                    ).setImage(
                            R.mipmap.d3
                    )
                            .setTitle(R.string.td)
                            .setMessage(result.text)
                            .setPositiveButton(R.string.a0) { dialog, _ ->
                                dialog?.dismiss()
                                onBackPressed()
                            }.create().show()
                }.create().show()
    }

    override fun onRevive() {
        super.onRevive()
        // Each revive reloads the profile, which refreshes the fees and redraws the privilege
        // rows.
        mPresenter?.getProfile()
    }

    override fun onSubVipSuccess(result: VerificationVO) {
        CustomDialogImageBuilder(
                this@PayCodeSmsActivity
        ).setImage(
                R.mipmap.G3
        ).setTitle(
                R.string.D1
        )
                .setMessage(R.string.E1)
                .setPositiveButton(R.string.af) { dialog, _ ->
                    dialog?.dismiss()
                    // Result code 270 is set before leaving so the launching activity can tell
                    // that the membership purchase succeeded.
                    this@PayCodeSmsActivity.setResult(270)
                    onBackPressed()
                }.create().show()
    }

    override fun createPresenter(): PayCodeSmsPresenter {
        // Reads the id that start() put under SMS_ID; a missing id becomes an empty string, not
        // null.
        val smsId = provideBundle().getString(SMS_ID, "")
        return PayCodeSmsPresenter(this, smsId).apply { attachView(this@PayCodeSmsActivity) }
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.Ra)
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityPayCodeSmsBinding {
        return ActivityPayCodeSmsBinding.inflate(layoutInflater)
    }

    companion object {
        const val SMS_ID = "-SMS_ID-"

        /**
         * Opens the screen for a result, putting the id under SMS_ID in a fresh bundle so
         * createPresenter can read it back.
         */
        fun start(
                activity: BaseActivity, id: String) {
            activity.activityStartForResult(Intent(activity, PayCodeSmsActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString(SMS_ID, id)
                putExtras(bundle)
            })
        }
    }
}
