/*
 * Holds a list row built from the history item layout. It only inflates the binding, unattached,
 * through newInstance and has no binding method, so the row shows what the layout itself defines.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemOtpMainHistoryBinding

class OtpMainItemHistoryViewHolder(activity: BaseActivity, view: ItemOtpMainHistoryBinding) :
    BaseViewHolder<ItemOtpMainHistoryBinding>(activity, view) {
    companion object{
        fun newInstance(activity: BaseActivity, parent: ViewGroup): OtpMainItemHistoryViewHolder {
            val binding: ItemOtpMainHistoryBinding = ItemOtpMainHistoryBinding.inflate(LayoutInflater.from(activity), parent, false)
            return OtpMainItemHistoryViewHolder(activity, binding)
        }
    }
}
