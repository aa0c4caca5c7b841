/*
 * Shows one eSIM card's details and lets the user rename it, copy its id and open a support link.
 * initView fills the views once from mCardData and picks texts, colors and drawables by carStatus,
 * while initListener wires the rename, save and copy actions. Renaming swaps firstRow for
 * secondRow. The clickedSave flag, shared by the save callbacks and the keyboard-hide listener,
 * keeps the edit row open while a save request is pending. A successful save writes the new name
 * back into mCardData, so later resets of the edit field use it.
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
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseFragment
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.esim.EsimCardItem
import com.bribeza.go.bean.esim.EsimCardStatus
import com.bribeza.go.databinding.FragmentEsimProfileLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.ClickableLinkMovementMethod
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.SimpleAnimationListener
import com.bribeza.go.widget.SoftInputHelper

/**
 * mCardData comes in through the constructor and is changed in place when a rename succeeds.
 */
class EsimProfileFragment(private val mCardData: EsimCardItem) : BaseFragment<FragmentEsimProfileLayoutBinding>() {


    /**
     * True from the save tap until the updateEsim request succeeds or fails; while it is set, the
     * delayed softHide callback leaves the edit row and the typed text alone.
     */
    private var clickedSave: Boolean = false


    override fun initListener() {

        mBinding.statusText.setOnClickListener {

            mBinding.firstRow.visibility = View.GONE
            mBinding.secondRow.visibility = View.VISIBLE

            // Deferred by 80 ms through Choreographer, so the newly visible secondRow gets a frame
            // before the cursor moves to the end of the text, focus is requested and the keyboard
            // opens.
            Choreographer.getInstance().postFrameCallbackDelayed({ c: Long ->
                mBinding.nameEdit.setSelection(mBinding.nameEdit.text.toString().length)
                mBinding.nameEdit.requestFocus()
                ActivityUtil.showSoftInput(mBinding.nameEdit)
            }, 80)

        }

        // Keyboard-hide events drive the return from edit mode to display mode; softShow does
        // nothing.
        SoftInputHelper.assistActivity(mBinding.root, object : SoftInputHelper.OnSoftListener {
            override fun softHide() {

                // Restore the display row and original name unless a save is in progress
                Choreographer.getInstance().postFrameCallbackDelayed({ c: Long ->

                    if (!clickedSave) {
                        mBinding.firstRow.visibility = View.VISIBLE
                        mBinding.secondRow.visibility = View.GONE
                        // Unsaved typing is discarded: the edit field goes back to the last name
                        // stored in mCardData.
                        mBinding.nameEdit.setText(mCardData.name)
                    }

                }, 300)

            }

            override fun softShow(difHeight: Int, maxHeight: Int) {

            }
        })


        mBinding.descriptionText.setOnClickListener {

            clickedSave = true
            LoadingProgressDialog.show(mActivity)

            // Sends the card id and the current edit text through domain.updateEsim. The first
            // lambda handles the VerificationVO result and the second a Throwable, and both clear
            // clickedSave and hide the loading dialog.
            mActivity.observer("updateEsim", GoApplication.mApp.domain.updateEsim(mCardData._id, mBinding.nameEdit.text.toString()), { r: VerificationVO ->

                mCardData.name = mBinding.nameEdit.text.toString()

                // mCardData.name is updated first, so a later keyboard hide restores the new name
                // rather than the old one.
                mBinding.hintText.text = mCardData.name

                mBinding.firstRow.visibility = View.VISIBLE
                mBinding.secondRow.visibility = View.GONE


                clickedSave = false

                LoadingProgressDialog.hide(mActivity)


            }, { e: Throwable ->
                clickedSave = false
                // On failure the rows are left as they are, with the typed text still in the edit
                // field.
                LoadingProgressDialog.hide(mActivity)
            })

        }

        // Copies the card id, not the name, to the clipboard as plain text, then fades and slides
        // secondaryButton into view.
        mBinding.nameText.setOnClickListener {

            val mClipboard =
                GoApplication.mApp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClip = ClipData.newPlainText("text", mCardData._id)
            mClipboard.setPrimaryClip(mClip)

            val set = AnimatorSet()

            // Moves from one R.dimen.p above its resting position down to 0, while the alpha steps
            // 0 → 0.15 → 1; both run together over 200 ms.
            val cardAnimator = ObjectAnimator.ofFloat(
                mBinding.secondaryButton, "translationY", -1F * ResourceUtils.getDimenInPixel(R.dimen.p), 0F
            )


            val alphaAnimator = ObjectAnimator.ofFloat(
                mBinding.secondaryButton, "alpha", 0F, 0.15F, 1F
            )

            set.playTogether(cardAnimator, alphaAnimator)

            set.duration = 200
            set.addListener(object : SimpleAnimationListener() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)

                    mBinding.secondaryButton.visibility = View.VISIBLE

                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)


                    // After the animation nameText swaps its drawable and is disabled, so later
                    // taps on it are not handled while it stays disabled.
                    mBinding.nameText.setDrawable(R.mipmap.W1)
                    mBinding.nameText.isEnabled = false

                }
            })
            set.start()

        }

    }

    override fun initView() {
        super.initView()

        mBinding.nameEdit.setText(mCardData.name)
        mBinding.hintText.text = mCardData.name


        // Collects the status message for actionButton; it stays empty for preparing and for any
        // status the when does not list.
        var hintText: String = ""
        // Only the preparing branch uses this color; the other branches declare their own mColor,
        // which shadows it.
        val mColor = Color.parseColor("#92969D")

        // Each status sets footerButton's text, text color and fill and the avatarImage color.
        // Every status except preparing also sets actionButton's fill, drawable and message.
        when (mCardData.carStatus) {


            EsimCardStatus.preparing -> {

                hintText = ""
                mBinding.footerButton.setText(ResourceUtils.getString(R.string.M2))
                mBinding.footerButton.setTextColor(mColor)
                mBinding.avatarImage.setImageDrawable(ColorDrawable(mColor))
                mBinding.footerButton.setSolid(Color.parseColor("#F2F3F3"))


            }
            EsimCardStatus.needToInstall -> {

                mBinding.footerButton.setText(ResourceUtils.getString(R.string.K2))
                val mColor = Color.parseColor("#EA3840")
                mBinding.footerButton.setTextColor(mColor)
                mBinding.avatarImage.setImageDrawable(ColorDrawable(mColor))
                mBinding.footerButton.setSolid(ResourceUtils.getColor(R.color.D))
                mBinding.actionButton.setSolid(ResourceUtils.getColor(R.color.D))

                mBinding.actionButton.setDrawable(R.mipmap.u3)

                hintText = ResourceUtils.getString(R.string.N2)
            }
            EsimCardStatus.enable -> {
                mBinding.footerButton.setText(ResourceUtils.getString(R.string.F2))
                val mColor = Color.parseColor("#38CA6A")
                mBinding.footerButton.setTextColor(mColor)
                mBinding.avatarImage.setImageDrawable(ColorDrawable(mColor))
                mBinding.footerButton.setSolid(ResourceUtils.getColor(R.color.m))
                mBinding.actionButton.setSolid(ResourceUtils.getColor(R.color.m))

                mBinding.actionButton.setDrawable(R.mipmap.U1)

                hintText = ResourceUtils.getString(R.string.O2)

            }
            EsimCardStatus.disable -> {

                mBinding.footerButton.setText(ResourceUtils.getString(R.string.E2))
                val mColor = Color.parseColor("#E7B200")
                mBinding.footerButton.setTextColor(mColor)
                mBinding.avatarImage.setImageDrawable(ColorDrawable(mColor))
                mBinding.footerButton.setSolid(Color.parseColor("#FFF7DD"))
                mBinding.actionButton.setSolid(ResourceUtils.getColor(R.color.D))

                mBinding.actionButton.setDrawable(R.mipmap.u3)

                // Only the disable message embeds the card name, through a format placeholder in
                // R.string.Q2.
                hintText = String.format(ResourceUtils.getString(R.string.Q2), mCardData.name)
            }
            EsimCardStatus.error -> {

                mBinding.footerButton.setText(ResourceUtils.getString(R.string.G2))

                val mColor = Color.parseColor("#EA3840")
                mBinding.footerButton.setTextColor(mColor)
                mBinding.avatarImage.setImageDrawable(ColorDrawable(mColor))
                mBinding.footerButton.setSolid(ResourceUtils.getColor(R.color.D))
                mBinding.actionButton.setSolid(ResourceUtils.getColor(R.color.D))

                mBinding.actionButton.setDrawable(R.mipmap.u3)

                hintText = ResourceUtils.getString(R.string.P2)
            }

        }

        // When the status message contains the fixed support address literal, that address is
        // replaced by the configured csemail and turned into a clickable link; otherwise the plain
        // text is set.
        if (hintText.contains("support@company.example")) {

            var csemail = GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().csemail

            // Falls back to the literal when the handshake config has no csemail, so the replace
            // below leaves the text unchanged.
            if (csemail.isEmpty()) {
                csemail = "support@company.example"
            }

            hintText = hintText.replace("support@company.example", csemail)

            // Only the first match gets the span, even if the address occurs more than once.
            // Example: a 10-character csemail at index 20 gives a span over 20 to 30, with the end
            // exclusive.
            val firstIndex = hintText.indexOf(csemail)

            val mSpannableString = SpannableString(hintText)

            mSpannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {

                    // Opens a chooser for the feedback intent addressed to csemail, with an empty
                    // body text.
                    val intent = ActivityUtil.provideFeedbackIntent(csemail)
                    intent.putExtra(Intent.EXTRA_TEXT, "")

                    startActivity(
                        Intent.createChooser(
                            intent, ResourceUtils.getString(R.string.Q5)
                        )
                    )

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    // The link color depends on status: R.color.k for every status except error,
                    // and a fixed hex color for error. The link is underlined in both cases.
                    if (mCardData.carStatus != EsimCardStatus.error) {
                        ds.color = ResourceUtils.getColor(R.color.k)
                    } else {
                        ds.color = Color.parseColor("#2D2F32")
                    }

                    ds.isUnderlineText = true
                }
            }, firstIndex, firstIndex + csemail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // A TextView needs a movement method to pass taps to its ClickableSpan; it is set only
            // in this branch.
            mBinding.actionButton.movementMethod = ClickableLinkMovementMethod()
            mBinding.actionButton.text = mSpannableString

        } else {
            mBinding.actionButton.text = hintText
        }


        mBinding.labelText.text = mCardData._id

        // Shows deviceName, falling back to customName when StringUtil.isEmpty reports deviceName
        // as empty.
        mBinding.valueText.text = if (StringUtil.isEmpty(mCardData.deviceInfo.deviceName))
            mCardData.deviceInfo.customName else mCardData.deviceInfo.deviceName

    }


    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentEsimProfileLayoutBinding {
        return FragmentEsimProfileLayoutBinding.inflate(layoutInflater)
    }


}
