/*
 * Shows the user's membership page and sends subscribe, cancel and restore actions to the
 * presenter. After subscribing, cancelling or restoring succeeds, and in onRevive, the screen asks
 * the presenter for the profile again. onGetProfileSuccess then redraws the page from the returned
 * ProfileVO, so it is the one place that renders membership state. It also stores isVip, which
 * onBackPressed later reads to decide whether to request an interstitial ad. The non-VIP branch
 * shows a styled price and the subscribe bar. The VIP branch shows a cancel or restore link and a
 * date. Both branches then rebuild the privilege rows.
 */
package com.bribeza.go.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelsarix.pinyin_support.PinYinUtil
import com.bribeza.go.R
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.ProfileVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.databinding.ActivityMemberCenterLayoutBinding
import com.bribeza.go.databinding.CellPlanTagItemBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.MemberCenterContract
import com.bribeza.go.mvpframework.presenter.MemberCenterPresenter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.VerticalToTopTextSpan
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

class MemberCenterActivity :
    BaseMvpActivity<MemberCenterPresenter, ActivityMemberCenterLayoutBinding>(), MemberCenterContract.View {
    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.member_center_title)
    }

    override fun initListener() {
        super.initListener()
        // The subscribe result comes back through onSubVipSuccess, which reloads the profile.
        this.mBinding.confirmBottomLayout.actionText.setOnClickListener {
            this.mPresenter?.subVip()
        }
    }

    override fun initView() {
        super.initView()
        this.mBinding.confirmBottomLayout.actionText.text = ResourceUtils.getString(R.string.member_subscribe)
        this.mBinding.confirmBottomLayout.titleText.text = ResourceUtils.getString(R.string.member_bottom_title)
    }

    /**
     * Stays false until the first profile arrives, so pressing back before then still requests an
     * ad.
     */
    private var isVip : Boolean = false

    override fun onBackPressed() {
        // The activity finishes first; the ad request below still runs afterwards, and it passes
        // an empty string argument.
        super.onBackPressed()
        if (!isVip) {
            GoApplication.mApp.showInterstitialAdIfAvailable("")
        }
    }

    override fun onCancelVipSuccess(result: VerificationVO) {
        // Reloads the profile so the page switches to the state after cancellation.
        this.mPresenter?.getProfile()
    }

    override fun onGetProfileSuccess(result: ProfileVO) {
        this.isVip = result.membership.isVip
        if (!isVip){
            this.mBinding.settingsItem.setSolid(ResourceUtils.getColor(R.color.member_normal_background))
            this.mBinding.settingsItem.setTextColor(ResourceUtils.getColor(R.color.member_normal_text))

            this.mBinding.avatarImage.setImageResource(R.mipmap.member_normal_badge)
            this.mBinding.backgroundImage.setImageResource(R.color.member_normal_background)
            this.mBinding.logoutItem.setText(ResourceUtils.getString(R.string.member_status_normal))
            this.mBinding.contentText.visibility= View.GONE
            mBinding.levelText.visibility = View.GONE


            this.mBinding.emailText.text =  ResourceUtils.getString(R.string.member_not_vip_hint)
            this.mBinding.profileLayout.visibility= View.VISIBLE
            this.mBinding.confirmBottomLayout.coinsLayout.visibility= View.VISIBLE
            // Tests whether the fee's text form has only zeros after the decimal point. For
            // example, a fee printed as "30.0" gives "0", so this branch shows "30  Coins" with no
            // decimals.
            if (result.membership.membershipFee.toString().split(".")[1].toInt() == 0) {
                // The two spaces act as a marker: indexOf("  ") finds where the unit starts. In
                // "30  Coins" the large integer span covers 0..2 and the unit spans cover 2..9.
                var priceStr = result.membership.membershipFee.toString().split(".")[0] + "  Coins"
                val spannableString = SpannableString(priceStr)
                spannableString.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.price_integer_size)), 0, priceStr.indexOf("  "), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(AbsoluteSizeSpan( ResourceUtils.getDimenInPixel(R.dimen.price_unit_size)), priceStr.indexOf("  "), priceStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Applied over the same range as the unit size span, with the unit size and the
                // unit base size as its two sizes.
                spannableString.setSpan(
                    VerticalToTopTextSpan(
                        ResourceUtils.getDimenInPixel(R.dimen.price_unit_size),
                        ResourceUtils.getDimenInPixel(R.dimen.price_unit_base_size)), priceStr.indexOf("  "), priceStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                this.mBinding.nameText.text =  spannableString
            } else{
                // The spans split the text at the first "." and at the double space, so the
                // formatted fee is expected to contain a decimal point. If it gives "12.50", then
                // "12.50  Coins" gets integer 0..2, decimals 2..5 and unit 5..12.
                var priceStr = StringUtil.formatFloat2(result.membership.membershipFee) + "  Coins"
                val spannableString = SpannableString(priceStr)
                spannableString.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.price_integer_size)), 0, priceStr.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.price_decimal_size)), priceStr.indexOf("."), priceStr.indexOf("  "), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.price_unit_size)), priceStr.indexOf("  "), priceStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Gives the decimal part the decimal size and the integer size, the same pairing
                // used for the unit span below.
                spannableString.setSpan(VerticalToTopTextSpan(ResourceUtils.getDimenInPixel(R.dimen.price_decimal_size), ResourceUtils.getDimenInPixel(R.dimen.price_integer_size)), priceStr.indexOf("."), priceStr.indexOf("  "), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(VerticalToTopTextSpan(ResourceUtils.getDimenInPixel(R.dimen.price_unit_size), ResourceUtils.getDimenInPixel(R.dimen.price_unit_base_size)), priceStr.indexOf("  "), priceStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                this.mBinding.nameText.text =  spannableString
            }

            // Moves " per ..." onto its own line and removes the word "Coins". For example, "30
            // Coins per month" becomes "30 Coins\n per month" and then "30 \n per month".
            this.mBinding.phoneText.text =  result.membership.membershipPeriod.replace(" per ", "\n per ").replace("Coins", "")


            // The bottom bar shows the plain formatted fee, with no spans.
            this.mBinding.confirmBottomLayout.priceText.text = StringUtil.formatFloat2(result.membership.membershipFee)
        }else{
            this.mBinding.settingsItem.setSolid(ResourceUtils.getColor(R.color.member_vip_background))
            this.mBinding.settingsItem.setTextColor(ResourceUtils.getColor(R.color.member_vip_text))


            this.mBinding.avatarImage.setImageResource(R.mipmap.member_vip_badge)
            this.mBinding.backgroundImage.setImageResource(R.color.member_vip_background)
            this.mBinding.logoutItem.setText(ResourceUtils.getString(R.string.member_status_vip))
            this.mBinding.contentText.visibility= View.VISIBLE
            // A manageStatus of 1 offers cancellation and the next payment date. Any other value
            // offers restore and the expiry date.
            if (result.membership.manageStatus == 1) {
                this.mBinding.contentText.text = ResourceUtils.getString(R.string.member_cancel_subscription)
                // setOnClickListener replaces the previous listener, so after each refresh only
                // the current branch's action responds.
                this.mBinding.contentText.setOnClickListener {
                    var dialog = CustomDialogImageBuilder(this)
                        .setImage(R.mipmap.cancel_vip_image)
                        .setTitle(R.string.cancel_vip_title)
                        .setMessage(R.string.cancel_vip_message)
                        .setNegativeButton(R.string.dialog_cancel)
                        .setPositiveButton(R.string.dialog_confirm) { dialog, _ ->
                            dialog?.dismiss()
                            // The dialog closes before the request is sent. Success returns
                            // through onCancelVipSuccess.
                            mPresenter?.cancelVip()
                        }
                        .create()
                    dialog.show()
                }
                var priceStr = String.format(ResourceUtils.getString(R.string.next_payment_date_format), result.membership.nextPaymentDate)
                this.mBinding.levelText.text = priceStr
            }else{
                this.mBinding.contentText.text = ResourceUtils.getString(R.string.restore_vip)
                this.mBinding.contentText.setOnClickListener {
                    // Success returns through onRestoreVIP.
                    mPresenter?.restoreVIP()
                }
                var priceStr = String.format(ResourceUtils.getString(R.string.expire_date_format), result.membership.expireDate)
                this.mBinding.levelText.text = priceStr
            }
            mBinding.levelText.visibility = View.VISIBLE
            // Month names come from a resource array, so each locale supplies its own spelling.
            val monthArray = ResourceUtils.mRes.getStringArray(R.array.month_names).toMutableList()
            // Expects the year in the first dash-separated field and a 1-based month in the
            // second. For a second field "04", toInt gives 4, and index 3 picks the fourth name in
            // month_names.
            val startDate = result.membership.startDate.split("-")
            val month = monthArray[startDate[1].toInt() - 1]
            // The Chinese form puts the year first, followed by 年.
            var monthStr = if (PinYinUtil.isChinese()) startDate[0]+"年"+month else month + " " + startDate[0] // 英文月份在前，年份在后
            this.mBinding.emailText.text = String.format(ResourceUtils.getString(R.string.member_since_format), monthStr)
            this.mBinding.profileLayout.visibility= View.GONE
            this.mBinding.confirmBottomLayout.coinsLayout.visibility= View.GONE
        }

        // Both branches share this name label and the privilege list below.
        this.mBinding.settingsItem.text = String.format(ResourceUtils.getString(R.string.member_name_format), result.name)
        // Clears earlier rows so that repeated profile refreshes do not stack duplicates.
        this.mBinding.menuLayout.removeAllViews()
        val membershipDescList = StringUtil.transformMembershipDescList(result.membership.membershipDescList)
        // Two privileges per row
        for (i in 0 until membershipDescList.size) {
            // Only even indices inflate a row, and the odd item after each one fills that row's
            // second slot. With 5 items, rows start at 0, 2 and 4, and the last row has only its
            // first slot filled.
            if (i % 2 == 0) {
                val binding = CellPlanTagItemBinding.inflate(LayoutInflater.from(this))
                if (i + 1 < membershipDescList.size) {
                    binding.secondSuperTextView.setText(membershipDescList[i + 1].title)
                    // An image of -1 means the item has no icon. The tint follows the isVip value
                    // set at the top of onGetProfileSuccess.
                    if (membershipDescList[i + 1].image != -1) {
                        binding.secondSuperTextView.setDrawable(membershipDescList[i + 1].image)
                        if (this.isVip) {
                            binding.secondSuperTextView.setDrawableTint(ResourceUtils.getColor(R.color.member_vip_text))
                        }else{
                            binding.secondSuperTextView.setDrawableTint(ResourceUtils.getColor(R.color.member_normal_text))
                        }
                    }
                }
                binding.superTextView.setText(membershipDescList[i].title)
                if (membershipDescList[i].image != -1) {
                    binding.superTextView.setDrawable(membershipDescList[i].image)
                    if (this.isVip) {
                        binding.superTextView.setDrawableTint(ResourceUtils.getColor(R.color.member_vip_text))                    }else{
                        binding.superTextView.setDrawableTint(ResourceUtils.getColor(R.color.member_normal_text))
                    }
                }
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row is full width and as
                // tall as its content.
                this.mBinding.menuLayout.addView(binding.root, LinearLayout.LayoutParams(-1, -2))
            }
        }
    }

    override fun onRestoreVIP(result: VerificationVO) {
        // The profile reload and the success dialog start together; the dialog does not wait for
        // the new profile.
        this.mPresenter?.getProfile()
        var dialog = CustomDialogImageBuilder(this)
            .isSuccess(true)
            .setTitle(R.string.restore_vip_success)
            .setPositiveButton(R.string.dialog_ok)
            .create()
        dialog.show()
    }

    override fun onRevive() {
        // Reloading here redraws the page whenever the base class calls onRevive.
        super.onRevive()
        this.mPresenter?.getProfile()
    }

    override fun onSubVipSuccess(result: VerificationVO) {
        this.mPresenter?.getProfile()
        var dialog = CustomDialogImageBuilder(this)
            .setImage(R.mipmap.sub_vip_success_image)
            .setTitle(R.string.sub_vip_success_title)
            .setMessage(R.string.sub_vip_success_message)
            .setPositiveButton(R.string.dialog_confirm)
            .create()
        dialog.show()
    }

    override fun createPresenter(): MemberCenterPresenter {
        // The presenter gets this activity both as its constructor argument and as its attached
        // view, so view callbacks reach this class.
        return MemberCenterPresenter(this).apply {
            this.attachView(this@MemberCenterActivity)
        }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityMemberCenterLayoutBinding {
        return ActivityMemberCenterLayoutBinding.inflate(layoutInflater)
    }

    companion object {
        fun start(activity: Activity) {
            // Started for a result, so the calling activity gets back request code 254 in
            // onActivityResult.
            activity.startActivityForResult(Intent(activity, MemberCenterActivity::class.java), 254)
        }
    }

}
