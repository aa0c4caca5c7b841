/*
 * Shows one step of an eSIM installation guide for a single card. initView fills in the card's
 * name, id, EID and device nickname, then uses the card status to choose between two row layouts
 * and build tappable text spans. For enabled and disabled cards, the first row gets a status
 * badge, an install tip whose link calls the next-step listener, and a support email link. For
 * error cards, the second row gets an error badge and only the support link. initListener wires up
 * the next button and two copy buttons, and showNotice animates a copied notice and then swaps
 * which copy button is disabled.
 */
package com.bribeza.go.ui.fragment.esimGuide

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.bribeza.go.R
import com.bribeza.go.base.BaseFragment
import com.bribeza.go.bean.esim.EsimCardItem
import com.bribeza.go.bean.esim.EsimCardStatus
import com.bribeza.go.databinding.FragmentInstallEsimGuide5Binding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.ClickableLinkMovementMethod
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.SimpleAnimationListener
import logging.Logger2

/**
 * The constructor values are kept for the fragment's whole life. mCardData supplies every label
 * and both clipboard values. mOnNextListener receives clicks from both the confirm button and the
 * install-tip link, so these two paths fire the same callback.
 */
class InstallationGuideFragment5(private val mCardData: EsimCardItem,private val mOnNextListener:OnMyClickListener) : BaseFragment<FragmentInstallEsimGuide5Binding>(), GuideFragmentBehavior {
    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentInstallEsimGuide5Binding {
        return FragmentInstallEsimGuide5Binding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        mBinding.confirmButton.button.setText(R.string.guide_next)

        val status = mCardData.carStatus
        // The device name is used when StringUtil.isEmpty reports content; otherwise the custom
        // name is shown, even if it is also empty. Example: deviceName "" and customName "Phone"
        // display "Phone".
        val nickName = if (!StringUtil.isEmpty(mCardData.deviceInfo.deviceName)) {
            mCardData.deviceInfo.deviceName
        } else {
            mCardData.deviceInfo.customName
        }
        mBinding.labelOne.text = mCardData.name
        mBinding.bodyText.text = mCardData._id
        mBinding.captionText.text = mCardData.eid
        mBinding.subtitleText.text = nickName
        // Only enable, disable and error set up a layout; any other status leaves both rows as the
        // layout defines them and only logs the value.
        when (status) {
            EsimCardStatus.enable, EsimCardStatus.disable -> {
                mBinding.secondRow.visibility = View.GONE
                mBinding.firstRow.visibility = View.VISIBLE
                // Disabled and enabled differ only in badge text and colors; each branch reuses
                // one color for the badge text and the avatar drawable so the two always match.
                if(status==EsimCardStatus.disable){
                    mBinding.actionTwo.text = ResourceUtils.getString(R.string.esim_status_disabled)
                    val color=Color.parseColor("#E7B200")
                    mBinding.actionTwo.setTextColor(color)
                    mBinding.avatarImage.setImageDrawable(ColorDrawable(color))
                    mBinding.actionTwo.setSolid(Color.parseColor("#FFF7DD"))
                }else{
                    mBinding.actionTwo.text = ResourceUtils.getString(R.string.esim_status_enabled)
                    val color=Color.parseColor("#38CA6A")
                    mBinding.actionTwo.setTextColor(color)
                    mBinding.avatarImage.setImageDrawable(ColorDrawable(color))
                    mBinding.actionTwo.setSolid(ResourceUtils.getColor(R.color.status_light_background))
                }
                // The device chip keeps the normal icon and puts the nickname into
                // device_name_format, so a nickname of "Phone" becomes that format's placeholder
                // value.
                mBinding.actionThree.setSolid(ResourceUtils.getColor(R.color.status_light_background))
                mBinding.actionThree.setDrawable(R.mipmap.ic_device_normal)
                mBinding.actionThree.text = String.format(ResourceUtils.getString(R.string.device_name_format),nickName)

                val tips=ResourceUtils.getString(R.string.install_tips)
                val highlightText=ResourceUtils.getString(R.string.install_tips_link)
                // The span bounds come from finding the link phrase inside the full tip, so both
                // strings must match in every locale. The span covers [index, index + length): for
                // example, index 10 and a 4-character phrase cover characters 10 to 13.
                val highlightTextIndexInFullText = tips.indexOf(highlightText)
                val spannableString = SpannableString(tips)
                // Tapping the linked phrase calls the same listener as the next button, but passes
                // the tapped TextView instead of the button.
                spannableString.setSpan(object :ClickableSpan(){
                    override fun onClick(widget: View) {
                        mOnNextListener.event(widget)
                    }

                    // On every redraw, this replaces the default link color with link_text and
                    // forces an underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.setColor(ResourceUtils.getColor(R.color.link_text))
                        ds.isUnderlineText = true
                    }
                },highlightTextIndexInFullText,highlightTextIndexInFullText+highlightText.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                mBinding.titleText.text = spannableString
                // The movement method routes touches to the ClickableSpan; without it the link is
                // drawn but does not respond to taps.
                mBinding.titleText.movementMethod = ClickableLinkMovementMethod()

                //================设置联系人客服
                val tips2=ResourceUtils.getString(R.string.contact_support_tips)
                // The support address comes from the cached handshake config. When that value is
                // empty, it falls back to the same literal that the tip resource contains, so
                // replace leaves the text unchanged; otherwise the configured address takes the
                // literal's place.
                val cs = GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().csemail
                val emailStr=if (cs.isNotEmpty()) cs else  "helpdesk@mail.example"
                val fullText= tips2.replace("helpdesk@mail.example",emailStr )
                val highlightText2 =emailStr
                // The highlight is located after substitution, so its length follows the address
                // actually shown rather than the literal.
                val highlightTextIndexInFullText2 = fullText.indexOf(highlightText2)
                val spannableString2 = SpannableString(fullText)
                spannableString2.setSpan(object :ClickableSpan(){
                    override fun onClick(widget: View) {
                        // The click captures the resolved address, so the mail intent targets the
                        // address the user sees. The body is set to empty text, and a chooser lets
                        // the user pick the mail app.
                        val intent = ActivityUtil.provideFeedbackIntent(emailStr)
                        intent.putExtra(Intent.EXTRA_TEXT,"");
                        startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.email_chooser_title)))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.setColor(ResourceUtils.getColor(R.color.link_text))
                        ds.isUnderlineText = true
                    }
                },highlightTextIndexInFullText2,highlightTextIndexInFullText2+highlightText2.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                mBinding.valueText.text = spannableString2
                mBinding.valueText.movementMethod = ClickableLinkMovementMethod()
            }
            // The error case swaps which row is visible and uses the error tips string, which
            // holds the same address literal; it has no install-tip link, only the support link.
            EsimCardStatus.error -> {
                mBinding.secondRow.visibility = View.VISIBLE
                mBinding.firstRow.visibility = View.GONE
                //================设置联系人客服
                val tips2=ResourceUtils.getString(R.string.error_contact_support_tips)
                val cs = GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().csemail
                val emailStr=if (cs.isNotEmpty()) cs else  "helpdesk@mail.example"
                val fullText= tips2.replace("helpdesk@mail.example",emailStr )
                val highlightText2 =emailStr
                val highlightTextIndexInFullText2 = fullText.indexOf(highlightText2)
                val spannableString2 = SpannableString(fullText)
                mBinding.actionTwo.text=ResourceUtils.getString(R.string.esim_status_error)
                // As in the other branches, the badge text and avatar share one color, here
                // status_error_text.
                val color=ResourceUtils.getColor(R.color.status_error_text)
                mBinding.actionTwo.setTextColor(color)
                mBinding.avatarImage.setImageDrawable(ColorDrawable(color))
                mBinding.actionTwo.setSolid(ResourceUtils.getColor(R.color.status_error_background))
                spannableString2.setSpan(object :ClickableSpan(){
                    override fun onClick(widget: View) {
                        val intent = ActivityUtil.provideFeedbackIntent(emailStr)
                        intent.putExtra(Intent.EXTRA_TEXT,"");
                        startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.email_chooser_title)))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.setColor(ResourceUtils.getColor(R.color.link_text))
                        ds.isUnderlineText = true
                    }
                },highlightTextIndexInFullText2,highlightTextIndexInFullText2+highlightText2.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                mBinding.labelTwo.text = spannableString2
                mBinding.labelTwo.movementMethod = ClickableLinkMovementMethod()
                // The device chip switches to the error background, icon and text, replacing the
                // nickname format used in the other branch.
                mBinding.actionThree.setSolid(ResourceUtils.getColor(R.color.status_error_background))
                mBinding.actionThree.setDrawable(R.mipmap.ic_device_error)
                mBinding.actionThree.setText(R.string.device_status_error)
            }
            else -> {
                Logger2.log("not found status: $status")
            }
        }
    }

    /**
     * index chooses which copy button ends up marked as copied: 1 is the card id button and 2 is
     * the EID button. Any other value plays the animation but leaves both buttons unchanged.
     */
    private fun showNotice(index:Int){
        //显示已复制提示，动画结束后切换复制按钮状态
        val animatorSet: AnimatorSet = AnimatorSet()
        // The notice slides from copied_notice_offset pixels above its rest position down to 0,
        // while alpha passes through 0.15 on its way from 0 to 1; both animations share the 200 ms
        // duration.
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                mBinding.actionOne,
                "translationY",
                ResourceUtils.getDimenInPixel(R.dimen.copied_notice_offset) * -1f,
                0f
            ),
            ObjectAnimator.ofFloat(mBinding.actionOne, "alpha", 0f, 0.15f, 1f)
        )
        animatorSet.duration = 200
        animatorSet.addListener(object : SimpleAnimationListener() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Visibility is set when the animation starts, so the notice appears with the
                // first animated frame; no code here hides it again.
                mBinding.actionOne.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Disabling the button just copied and re-enabling the other one leaves exactly
                // one copy button clickable, so the same value cannot be copied twice in a row.
                if (index == 1) {
                    mBinding.primaryText.setDrawable(R.mipmap.ic_copied)
                    mBinding.primaryText.setEnabled(false)
                    mBinding.secondaryText.setDrawable(R.mipmap.ic_copy)
                    mBinding.secondaryText.setEnabled(true)
                } else if (index == 2) {
                    mBinding.secondaryText.setDrawable(R.mipmap.ic_copied)
                    mBinding.secondaryText.setEnabled(false)
                    mBinding.primaryText.setDrawable(R.mipmap.ic_copy)
                    mBinding.primaryText.setEnabled(true)
                }
            }
        })
        animatorSet.start()
    }
    override fun initListener() {
        mBinding.confirmButton.button.setOnClickListener { mOnNextListener.event(it) }
        // Each copy button writes a plain-text clip through the application context, sets the
        // notice message, and then animates; the buttons change state only when the animation
        // ends.
        mBinding.primaryText.setOnClickListener{
            val clipboard: ClipboardManager = GoApplication.mApp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("text", mCardData._id)
            clipboard.setPrimaryClip(clip)
            mBinding.actionOne.setText(R.string.card_id_copied)
            showNotice(1)
        }
        mBinding.secondaryText.setOnClickListener{
            val clipboard: ClipboardManager = GoApplication.mApp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip: ClipData = ClipData.newPlainText("text",mCardData.eid)
            clipboard.setPrimaryClip(clip)
            mBinding.actionOne.setText(R.string.eid_copied)
            showNotice(2)
        }
    }

    /**
     * Hands the guide host this instance itself rather than a new fragment.
     */
    override fun provideFragment(): Fragment {
        return this@InstallationGuideFragment5
    }

    override fun provideTitle(): String {
        return ResourceUtils.getString(R.string.installation_guide_title)
    }

    override fun shouldShowCloseButton(): Boolean {
        return super.shouldShowCloseButton()
    }

    /**
     * Both navigation values are fixed and do not depend on card status: goForward returns 0 and
     * goNext returns 4.
     */
    override fun goForward(): Int {
        return 0
    }

    override fun goNext(): Int {
        return 4
    }
}
