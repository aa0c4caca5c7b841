/*
 * Configures one reusable settings-style row: a title area whose margins, divider and top padding
 * depend on the row's place in a group, a subtitle, and an action slot that shows either operation
 * text or a sized icon. newInstance inflates the row binding against the parent without attaching
 * it. initData binds every value and the click listener on each bind. rotateIcon can later turn
 * the action icon, and the next initData resets that rotation to zero.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemCallForwardLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil

class ItemSwitchViewHolder(activity: BaseActivity, itemView: ItemCallForwardLayoutBinding): BaseViewHolder<ItemCallForwardLayoutBinding>(activity, itemView) {
    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): ItemSwitchViewHolder {
            val binding: ItemCallForwardLayoutBinding = ItemCallForwardLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
            return ItemSwitchViewHolder(activity, binding)
        }
    }

    fun initData(showDivideLine: Boolean, bottomDrawable: Boolean, isBottom: Boolean, text: String, textRight: Int, operationString: String, listener: View.OnClickListener) {
        // Clears any rotation that rotateIcon applied during an earlier bind of this holder.
        mItemView.actionText.setDrawableRotate(0f)
        var param = mItemView.titleText.layoutParams as FrameLayout.LayoutParams
        // Pulling the title one icon size up or down makes it overlap the neighbouring row inside
        // a grouped block; at the block's edges the margin is 0 instead.
        val negative = -1 * ResourceUtils.getDimenInPixel(R.dimen.item_switch_icon_size)
        if (showDivideLine) {
            mItemView.container.visibility = View.VISIBLE
            if (bottomDrawable) {
                param.topMargin = 0
            } else {
                param.topMargin = negative
            }
            if (isBottom) {
                param.bottomMargin = 0
                mItemView.divider.visibility = View.GONE
            } else {
                param.bottomMargin = negative
                mItemView.divider.visibility = View.VISIBLE
            }
            mItemView.contentFrame.setPadding(mItemView.contentFrame.paddingLeft, 0, mItemView.contentFrame.paddingRight, 0)
        } else {
            mItemView.container.visibility = View.GONE
            param.topMargin = 0
            param.bottomMargin = 0
            mItemView.contentFrame.setPadding(
                mItemView.contentFrame.paddingLeft,
                ResourceUtils.getDimenInPixel(R.dimen.item_switch_top_padding),
                mItemView.contentFrame.paddingRight,
                0
            )
        }
        mItemView.subtitleText.text = text
        mItemView.actionText.text = operationString
        if (StringUtil.isEmpty(operationString)) {
            // -1 means no icon resource; the icon appears only when operationString is empty and a
            // resource is given.
            if (textRight != -1) {
                mItemView.actionText.setShowState(true)
                var drawble = ResourceUtils.getDrawble(textRight)
                // Scales the icon to the icon-size height while keeping its aspect ratio, computed
                // in Int before the float conversion; for example, size 24 with a 50x32 drawable
                // gives 24*50/32 = 37, truncated from 37.5.
                mItemView.actionText.setDrawableWidth(
                    ResourceUtils.getDimenInPixel(
                        R.dimen.item_switch_icon_size
                    ) * drawble.intrinsicWidth / drawble.intrinsicHeight * 1.0f
                )
                mItemView.actionText.setDrawable(textRight)
            } else {
                mItemView.actionText.setShowState(false)
            }
        } else {
            mItemView.actionText.setShowState(false)
        }

        mItemView.titleText.setOnClickListener(listener)
    }

    fun rotateIcon(r: Float) {
        mItemView.actionText.setDrawableRotate(r)
    }
}
