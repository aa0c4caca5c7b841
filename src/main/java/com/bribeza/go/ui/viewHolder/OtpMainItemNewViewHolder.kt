/*
 * Holds a list row built from the new-item layout. newInstance inflates the binding unattached to
 * parent, and with no binding method the row shows only what the layout defines.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemOtpMainNewBinding

class OtpMainItemNewViewHolder(activity: BaseActivity, view: ItemOtpMainNewBinding) :
    BaseViewHolder<ItemOtpMainNewBinding>(activity, view) {
    companion object{
        fun newInstance(activity: BaseActivity, parent: ViewGroup): OtpMainItemNewViewHolder {
            val binding: ItemOtpMainNewBinding = ItemOtpMainNewBinding.inflate(LayoutInflater.from(activity), parent, false)
            return OtpMainItemNewViewHolder(activity, binding)
        }
    }
}
