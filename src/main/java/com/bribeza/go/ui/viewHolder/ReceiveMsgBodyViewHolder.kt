/*
 * Binds one received message cell with the body text, a time label and a divider that shows only
 * for the first cell. The time label starts as the raw date string. When the date is non-empty it
 * is parsed to a timestamp and reformatted. If that parsing fails, the error is logged and the raw
 * string is kept.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemReceiveMessageBodyCellBinding
import com.bribeza.go.utils.StringUtil
import logging.Logger2

class ReceiveMsgBodyViewHolder(activity: BaseActivity, view: ItemReceiveMessageBodyCellBinding) :
    BaseViewHolder<ItemReceiveMessageBodyCellBinding>(activity, view) {
    fun init(msg: String, date: String, isFrist: Boolean) {
        mItemView.bodyText.text = msg
        // The raw date is shown first, so an empty or unparsable date still leaves a defined
        // label.
        mItemView.timeText.text = date
        if (date.isNullOrEmpty().not()) {
            // Any exception from parsing or formatting falls back to the raw date instead of
            // propagating out of the bind.
            try {
                mItemView.timeText.text = StringUtil.formatTimeStamp3(StringUtil.transformDataToTimeStamp(date))
            } catch (e: Exception) {
                Logger2.log("ReceiveMsgBodyViewHolder StringUtil.formatTimeStamp2 exception: ${e.message}")
                mItemView.timeText.text = date
            }
        }

        // Both branches set visibility, so a reused cell never keeps a divider from an earlier
        // bind.
        mItemView.dividerView.visibility = if (isFrist) View.VISIBLE else View.GONE
    }


    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): ReceiveMsgBodyViewHolder {
            val binding =
                ItemReceiveMessageBodyCellBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                )
            return ReceiveMsgBodyViewHolder(activity, binding)
        }
    }


}
