/*
 * Binds one payment method row. It picks an icon from the method's type string, shows the title
 * and opens the method's url on tap, either through a custom tab with a WebViewActivity fallback
 * or straight in WebViewActivity. Rows overlap each other vertically through negative margins of
 * the recharge_method_overlap size; the first and last rows are exempt, and the last row hides its
 * separator. init runs on every bind and resets each margin and visibility it touches, so recycled
 * rows stay consistent.
 */
package com.bribeza.go.ui.viewHolder

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.PaymentMethodsVO
import com.bribeza.go.databinding.ItemRechargeMethodBinding
import com.bribeza.go.ui.activity.WebViewActivity
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.browser.BrowserActivityHelper

class RechargeMethodViewHolder(activity: BaseActivity, view: ItemRechargeMethodBinding): BaseViewHolder<ItemRechargeMethodBinding>(activity, view) {
    fun init(paymentMethod: PaymentMethodsVO.PaymentMethod, isFirst: Boolean, isLast: Boolean) {
        // Matching is exact and case sensitive: "unionpay" or "GooglePay" gets the default icon.
        when (paymentMethod.type) {
            "UnionPay" -> mItemView.myTextView.setDrawable(R.mipmap.ic_unionpay)
            "crypto" -> mItemView.myTextView.setDrawable(R.mipmap.ic_crypto)
            "alipay" -> mItemView.myTextView.setDrawable(R.mipmap.ic_alipay)
            "wechatpay" -> mItemView.myTextView.setDrawable(R.mipmap.ic_wechatpay)
            "CreditCard" -> mItemView.myTextView.setDrawable(R.mipmap.ic_credit_card)
            else -> mItemView.myTextView.setDrawable(R.mipmap.ic_payment_default)
        }
        mItemView.myTextView.text = paymentMethod.title
        mItemView.myTextView.setDrawable2Rotate(270f)
        mItemView.myTextView.setOnClickListener {
            // Only CreditCard and GooglePay try a custom tab. The fallback ignores the activity
            // and uri it is handed and opens the same url and title in WebViewActivity, the same
            // as the other branch.
            if (paymentMethod.type == "CreditCard" || paymentMethod.type == "GooglePay") {
                BrowserActivityHelper.openCustomTab(mActivity, paymentMethod.title,
                    Uri.parse(paymentMethod.url), object : BrowserActivityHelper.CustomTabFallback {
                        override fun openUri(activity: Activity?, uri: Uri?) {
                            WebViewActivity.start(mActivity, paymentMethod.url, paymentMethod.title)
                        }
                    })
            } else {
                WebViewActivity.start(mActivity, paymentMethod.url, paymentMethod.title)
            }
        }
        // superTextView sits in a FrameLayout and the container is the RecyclerView item, so each
        // cast matches its parent's params type.
        val layoutParams = mItemView.superTextView.layoutParams as FrameLayout.LayoutParams
        val layoutParams2 = mItemView.containerLayout.layoutParams as RecyclerView.LayoutParams
        // The overlap is used negated. With 20px, a middle row gets top and bottom margins of -20
        // on superTextView, so it reaches 20px past its frame on each side into the neighbouring
        // rows.
        val drawableSize = ResourceUtils.getDimenInPixel(R.dimen.recharge_method_overlap)
        // The first row does not overlap upward and takes the list top margin on its container
        // instead; other rows set the container margin back to 0 for recycling.
        if (isFirst) {
            layoutParams.topMargin = 0
            layoutParams2.topMargin = ResourceUtils.getDimenInPixel(R.dimen.recharge_list_top_margin)
        } else {
            layoutParams.topMargin = drawableSize * -1
            layoutParams2.topMargin = 0
        }

        // The last row has no row below it to overlap, so its bottom margin is 0 and its separator
        // is hidden.
        if (isLast) {
            layoutParams.bottomMargin = 0
            mItemView.separatorView.visibility = View.GONE
        } else {
            layoutParams.bottomMargin = drawableSize * -1
            mItemView.separatorView.visibility = View.VISIBLE
        }
    }

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): RechargeMethodViewHolder {
            return RechargeMethodViewHolder(
                activity, ItemRechargeMethodBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                )
            )
        }
    }
}
