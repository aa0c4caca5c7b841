/*
 * Draws a two-tab switch bar. init sets both labels, colors the chosen tab with tab_selected_text
 * on item_fill and the other with tab_unselected_text on inactive_fill, and wires one click
 * listener to each tab.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemTabbarBinding
import com.bribeza.go.utils.ResourceUtils

class TabSwitchBarViewHolder(
    activity: BaseActivity,
    view: ItemTabbarBinding
) : BaseViewHolder<ItemTabbarBinding>(activity, view) {

    companion object {

        fun newInstance(activity: BaseActivity, parent: ViewGroup): TabSwitchBarViewHolder {
            // Inflated with parent for layout params but not attached; the caller adds the view.
            val binding = ItemTabbarBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            )
            return TabSwitchBarViewHolder(activity, binding)
        }

    }

    fun init(
        str1: String, str2: String, selectedIdx: Int,
        l1: View.OnClickListener,
        l2: View.OnClickListener
    ){
        mItemView.myTextView.text = str1
        mItemView.myTextView2.text = str2
        // Only 0 selects the first tab; any other value, such as 1 or -1, selects the second. Both
        // branches style both tabs, so exactly one tab always shows as selected.
        if (selectedIdx == 0) {
            mItemView.myTextView.setTextColor(ResourceUtils.getColor(R.color.tab_selected_text))
            mItemView.myTextView.setSolid(ResourceUtils.getColor(R.color.item_fill))
            mItemView.myTextView2.setTextColor(ResourceUtils.getColor(R.color.tab_unselected_text))
            mItemView.myTextView2.setSolid(ResourceUtils.getColor(R.color.inactive_fill))
        } else {
            mItemView.myTextView2.setTextColor(ResourceUtils.getColor(R.color.tab_selected_text))
            mItemView.myTextView2.setSolid(ResourceUtils.getColor(R.color.item_fill))

            mItemView.myTextView.setTextColor(ResourceUtils.getColor(R.color.tab_unselected_text))
            mItemView.myTextView.setSolid(ResourceUtils.getColor(R.color.inactive_fill))
        }

        // Listeners are reset on every init. The bar does not change its own selection, so a new
        // selectedIdx arrives only through another init.
        mItemView.myTextView.setOnClickListener(l1)
        mItemView.myTextView2.setOnClickListener(l2)

    }


}
