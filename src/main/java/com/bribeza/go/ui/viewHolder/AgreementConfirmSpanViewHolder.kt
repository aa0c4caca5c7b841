/*
 * Binds one agreement line: a Spannable whose links can be tapped, plus a check icon showing
 * whether it was accepted. newInstance inflates the binding, and init fills it on each bind.
 */
package com.bribeza.go.ui.viewHolder

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemAgreementSpanTextBinding
import com.bribeza.go.utils.ResourceUtils

class AgreementConfirmSpanViewHolder(
    activity: BaseActivity,
    view: ItemAgreementSpanTextBinding,
) : BaseViewHolder<ItemAgreementSpanTextBinding>(activity, view) {

    fun init(sptxt: Spannable, clicked: Boolean) {
        // Without LinkMovementMethod, the ClickableSpans inside sptxt would be drawn but would not
        // respond to taps.
        mItemView.spanText.movementMethod = LinkMovementMethod.getInstance()
        mItemView.spanText.text = sptxt
        mItemView.spanText.setShowState(true)
        // clicked only picks the icon, and the holder keeps no state, so the caller must rebind to
        // change it.
        if (clicked) {
            mItemView.spanText.setDrawable(ResourceUtils.getDrawble(R.mipmap.ic_check_selected))
        } else {
            mItemView.spanText.setDrawable(ResourceUtils.getDrawble(R.mipmap.ic_check_normal))
        }
    }

    companion object {
        fun newInstance(activity: BaseActivity): AgreementConfirmSpanViewHolder {
            val binding = ItemAgreementSpanTextBinding.inflate(LayoutInflater.from(activity))
            return AgreementConfirmSpanViewHolder(activity, binding)
        }
    }
}
