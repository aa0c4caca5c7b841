/*
 * Binds the same confirm button layout as a plain button whose enabled state drives both its fill
 * colour and its clickability. The two-argument init treats the button as enabled. Only the text,
 * the fill and the enabled flag are changed, so any other styling comes from the layout.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemConfirmHolderLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener

class ConfirmViewHolder( activity: BaseActivity, view: ItemConfirmHolderLayoutBinding):
BaseViewHolder<ItemConfirmHolderLayoutBinding>(activity, view) {

    fun init(s: String,l: OnMyClickListener){
        // Shorthand for an enabled button, which gets the primary fill.
        init(s,true,l)
    }

    fun init(s: String,isEnable: Boolean,l: OnMyClickListener){
        mItemView.confirmButton.text = s
        if (isEnable){
            mItemView.confirmButton.setSolid(ResourceUtils.getColor(R.color.colorPrimary))
            mItemView.confirmButton.isEnabled = true
        } else{
            mItemView.confirmButton.setSolid(ResourceUtils.getColor(R.color.colorDisabled))
            // A disabled Android view does not deliver clicks to its listener, so the listener
            // below never fires while isEnable is false.
            mItemView.confirmButton.isEnabled = false
        }
        // Set in both branches so that the listener is already in place when a reused holder is
        // later bound as enabled.
        mItemView.confirmButton.setOnClickListener { l.event(it)  }

    }



    companion object{
        fun newInstance(activity: BaseActivity, parent: ViewGroup): ConfirmViewHolder {
            return ConfirmViewHolder(
                activity,
                ItemConfirmHolderLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
            )
        }
    }
}
