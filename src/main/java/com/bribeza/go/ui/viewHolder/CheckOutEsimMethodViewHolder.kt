/*
 * Binds one eSIM payment option: the title text, a stroke color marking the selected option, and
 * an icon chosen from the option's type string. Tapping titleText hands the method to the listener
 * at position 0. The holder does not move its own highlight, so the caller updates the selection
 * and rebinds.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.esim.EsimPaymentMethod
import com.bribeza.go.databinding.ItemCheckOutEsimMethodBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnItemClickListener

class CheckOutEsimMethodViewHolder(activity: BaseActivity, itemView: ItemCheckOutEsimMethodBinding) :
    BaseViewHolder<ItemCheckOutEsimMethodBinding>(activity, itemView) {
    fun init(
        method: EsimPaymentMethod, selected: Boolean, onItemClickListener: OnItemClickListener<EsimPaymentMethod>,
    ) {
        if (selected) {
            mItemView.titleText.setStrokeColor(ResourceUtils.getColor(R.color.stroke_selected))
        } else {
            mItemView.titleText.setStrokeColor(ResourceUtils.getColor(R.color.stroke_normal))
        }
        mItemView.labelText.text = method.title
        mItemView.titleText.setOnClickListener {
            onItemClickListener.onClick(method, 0)
        }
        // Matching is exact and case-sensitive, e.g. "alipay" gets its icon but "Alipay" falls to
        // the default; any unlisted type also ends in else.
        when (method.type) {
            "alipay" -> {
                mItemView.icon.setImageResource(R.mipmap.ic_pay_alipay)
            }

            "crypto" -> {
                mItemView.icon.setImageResource(R.mipmap.ic_pay_crypto)

            }

            "GooglePay" -> {
                mItemView.icon.setImageResource(R.mipmap.ic_pay_google)
            }

            "UnionPay" -> {
                mItemView.icon.setImageResource(R.mipmap.ic_pay_unionpay)
            }

            "wechatpay" -> {
                mItemView.icon.setImageResource(R.mipmap.ic_pay_wechat)
            }

            "CreditCard" -> {
                mItemView.icon.setImageResource(R.mipmap.ic_pay_credit_card)
            }

            else -> {
                mItemView.icon.setImageResource(R.mipmap.ic_pay_default)
            }
        }
    }

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): CheckOutEsimMethodViewHolder {
            val binding =
                ItemCheckOutEsimMethodBinding.inflate(LayoutInflater.from(activity), parent, false)
            return CheckOutEsimMethodViewHolder(activity, binding)
        }
    }
}
