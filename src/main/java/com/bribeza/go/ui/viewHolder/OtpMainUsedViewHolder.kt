/*
 * Binds one item row that shows either a greyed, disabled state or an active state with up to four
 * tag labels. A caller creates the holder through newInstance, which inflates the row under the
 * given parent without attaching it, and then calls init on each bind. init sets colours,
 * backgrounds and visibility in both branches, so a reused row does not keep the look of its
 * previous item.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemOtpMainUsedBinding
import com.bribeza.go.utils.ResourceUtils

class OtpMainUsedViewHolder(activity: BaseActivity, view: ItemOtpMainUsedBinding) :
    BaseViewHolder<ItemOtpMainUsedBinding>(activity, view) {

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): OtpMainUsedViewHolder {
            val itemView = ItemOtpMainUsedBinding.inflate(LayoutInflater.from(activity), parent, false)
            return OtpMainUsedViewHolder(activity, itemView)
        }
    }

    /**
     * When disable is true the tag texts are left as they were, but detailRow is INVISIBLE, so it
     * still takes its layout space while hiding them.
     */
    fun init(disable: Boolean, tagList: List<String>) {
        if (disable) {
            mItemView.amountText.setTextColor(ResourceUtils.getColor(R.color.o))
            mItemView.emptyText.setTextColor(ResourceUtils.getColor(R.color.o))
            mItemView.emptyText.visibility = View.VISIBLE
            mItemView.headerRow.background = ResourceUtils.getDrawble(R.drawable.f)
            mItemView.detailRow.visibility = View.INVISIBLE
            mItemView.amountText.setShowState2(false)
        } else {
            mItemView.amountText.setTextColor(ResourceUtils.getColor(R.color.i))
            mItemView.emptyText.setTextColor(ResourceUtils.getColor(R.color.i))
            mItemView.emptyText.visibility = View.GONE
            mItemView.headerRow.background = ResourceUtils.getDrawble(R.drawable.e)
            mItemView.detailRow.visibility = View.VISIBLE

            // All four slots are hidden first, so a slot filled by an earlier bind stays hidden
            // when the new list is shorter.
            mItemView.firstText.visibility = View.GONE
            mItemView.secondText.visibility = View.GONE
            mItemView.thirdText.visibility = View.GONE
            mItemView.fourthText.visibility = View.GONE
            mItemView.amountText.setShowState2(true)

            // The first three tags are shown as-is; a fourth slot only shows an ellipsis
            for (i in 0 until tagList.size) {
                if (i < tagList.size) {
                    if (i == 0) {
                        mItemView.firstText.visibility = View.VISIBLE
                        mItemView.firstText.text = tagList[i]
                    }

                    if (i == 1) {
                        mItemView.secondText.visibility = View.VISIBLE
                        mItemView.secondText.text = tagList[i]
                    }

                    if (i == 2) {
                        mItemView.thirdText.visibility = View.VISIBLE
                        mItemView.thirdText.text = tagList[i]
                    }

                    if (i == 3) {
                        mItemView.fourthText.visibility = View.VISIBLE
                        mItemView.fourthText.text = "..."
                    }
                }
            }
        }
    }
}
