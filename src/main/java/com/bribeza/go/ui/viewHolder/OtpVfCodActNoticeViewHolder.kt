/*
 * Holds a notice row whose content comes entirely from its layout; newInstance inflates it under
 * the given parent without attaching it, and the holder has no bind method of its own.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemOtpCodeReceviveNotceBinding

class OtpVfCodActNoticeViewHolder(activity: BaseActivity, view: ItemOtpCodeReceviveNotceBinding) :
    BaseViewHolder<ItemOtpCodeReceviveNotceBinding>(activity, view) {

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): OtpVfCodActNoticeViewHolder {
            val itemView =
                ItemOtpCodeReceviveNotceBinding.inflate(LayoutInflater.from(activity), parent, false)
            return OtpVfCodActNoticeViewHolder(activity, itemView)
        }
    }
}
