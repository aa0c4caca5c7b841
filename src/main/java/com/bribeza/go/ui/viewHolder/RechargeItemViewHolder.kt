/*
 * Binds one purchasable product row in the recharge list. It shows the coin, bonus and price text,
 * gives the selected row its own stroke colour, shows the icon for hot products and passes taps to
 * the caller's listener. The adapter builds instances through newInstance and calls init on every
 * bind. Each branch sets both states of every view it touches, so a recycled row keeps nothing
 * from its previous product.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.PaymentMethodsVO
import com.bribeza.go.databinding.ItemRechargeLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnItemClickListener

class RechargeItemViewHolder(activity: BaseActivity, view: ItemRechargeLayoutBinding): BaseViewHolder<ItemRechargeLayoutBinding>(activity, view) {
    fun init(selected: Boolean,
             product: PaymentMethodsVO.Product,
             onItemClickListener: OnItemClickListener<PaymentMethodsVO.Product>, isFirst: Boolean) {
        mItemView.priceText.text = product.descs.coins
        // The bonus label is GONE, so it takes no space, when StringUtil.isEmpty reports the gifts
        // text empty; otherwise gifts is put into the recharge_gift_format string.
        if (StringUtil.isEmpty(product.descs.gifts)) {
            mItemView.bonusText.visibility = View.GONE
        } else {
            mItemView.bonusText.visibility = View.VISIBLE
            mItemView.bonusText.text = String.format(ResourceUtils.getString(R.string.recharge_gift_format), product.descs.gifts)
        }
        mItemView.amountText.text = product.descs.dollars
        if (selected) {
            mItemView.descriptionText.setStrokeColor(ResourceUtils.getColor(R.color.recharge_item_selected_stroke))
        } else {
            mItemView.descriptionText.setStrokeColor(ResourceUtils.getColor(R.color.recharge_item_stroke))
        }
        if (product.descs.isHot) {
            mItemView.iconImage.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without the hot
            // icon line up the same way.
            mItemView.iconImage.visibility = View.INVISIBLE
        }

        mItemView.descriptionText.setOnClickListener {
            // The listener always gets position 0, so a handler must identify the row by the
            // product, not by the second argument.
            onItemClickListener.onClick(product, 0)
        }

        // The cast throws ClassCastException if the root's params are not RecyclerView params.
        val layoutParams = mItemView.containerFrame.layoutParams as RecyclerView.LayoutParams
        // Only the first row gets the list top margin; other rows reset it to 0 so a recycled
        // former first row loses the gap.
        if (isFirst) {
            layoutParams.setMargins(layoutParams.leftMargin, ResourceUtils.getDimenInPixel(R.dimen.recharge_list_top_margin), layoutParams.rightMargin, layoutParams.bottomMargin)
        } else {
            layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin)
        }
        // Assigning the params back triggers a layout request, so the changed margin takes effect.
        mItemView.containerFrame.layoutParams = layoutParams
    }

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): RechargeItemViewHolder {
            // The binding is inflated against the parent with attachToRoot false, since
            // RecyclerView attaches item views itself, while the parent still supplies layout
            // params for the root.
            return RechargeItemViewHolder(
                activity,
                ItemRechargeLayoutBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                )
            )
        }
    }

}
