/*
 * Binds one phone-number row in a selection list: init writes the number with its country code,
 * forwards taps on it to the caller's listener, and sets the row's colors and description line
 * from two flags. Create it through newInstance, then call init on each bind.
 */
package com.bribeza.go.ui.viewHolder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemNewNumberViewLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener

class SelectNewNumberViewHolder(
    activity: BaseActivity,
    view: ItemNewNumberViewLayoutBinding
) : BaseViewHolder<ItemNewNumberViewLayoutBinding>(activity, view) {

    companion object {

        fun newInstance(activity: BaseActivity): SelectNewNumberViewHolder {
            val binding = ItemNewNumberViewLayoutBinding.inflate(
                LayoutInflater.from(activity))
            return SelectNewNumberViewHolder(activity, binding)
        }

    }

    @SuppressLint("SetTextI18n")
    fun init(telCode: String,s: String, selected: Boolean,showNoFreeList: Boolean,l: OnMyClickListener){
        // Example: telCode "44" and s "7700" give "(+44)7700".
        mItemView.numberText.text = "(+$telCode)$s"
        mItemView.numberText.setOnClickListener {
            l.event(it)
        }
        // Both branches set the fill, the stroke and the show state, so a reused row carries none
        // of them over from its last bind.
        if (selected) {
            mItemView.numberText.setSolid(ResourceUtils.getColor(R.color.selected_fill))
            mItemView.numberText.setStrokeColor(ResourceUtils.getColor(R.color.selected_stroke))
            mItemView.numberText.setShowState(true)
        } else {
            mItemView.numberText.setSolid(ResourceUtils.getColor(R.color.item_fill))
            mItemView.numberText.setStrokeColor(ResourceUtils.getColor(R.color.unselected_stroke))
            mItemView.numberText.setShowState(false)
        }
        // GONE rather than INVISIBLE, so the hidden description takes up no space.
        if (showNoFreeList) {
            mItemView.descriptionText.visibility = View.VISIBLE
        } else {
            mItemView.descriptionText.visibility = View.GONE
        }

    }


}
