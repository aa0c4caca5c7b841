/*
 * Binds the phone-entry row: init shows the country code, hands taps on it to an optional
 * listener, attaches a TextWatcher to the number field, and shows or hides the send label.
 */
package com.bribeza.go.ui.viewHolder

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemMsgSendPhoneViewBinding
import com.bribeza.go.widget.OnMyClickListener
import logging.Logger2

class SendMessagePhoneInputViewHolder(
    activity: BaseActivity,
    view: ItemMsgSendPhoneViewBinding
) : BaseViewHolder<ItemMsgSendPhoneViewBinding>(activity, view) {

    companion object {

        fun newInstance(
            activity: BaseActivity,
            parent: ViewGroup
        ): SendMessagePhoneInputViewHolder {
            // Inflated against parent without attaching, so the caller adds the view.
            val binding = ItemMsgSendPhoneViewBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            )
            return SendMessagePhoneInputViewHolder(activity, binding)
        }

    }

    @SuppressLint("SetTextI18n")
    fun init(telCode: String,l: TextWatcher, showsent: Boolean,l2: OnMyClickListener?){
        // Example: telCode "1" shows "+1". Tapping it opens the choice of country codes.
        mItemView.titleText.text = "+$telCode"
        // l2 may be null, and then the tap does nothing.
        mItemView.titleText.setOnClickListener { l2?.event(it) }

        try {
            // Removing before adding means rebinding with the same watcher does not register it
            // twice. If either call throws, the exception is logged; a throw from remove skips the
            // add.
            mItemView.phoneEdit.removeTextChangedListener(l)
            mItemView.phoneEdit.addTextChangedListener(l)
        } catch (e: Exception) {
            Logger2.log("SendMessagePhoneInputViewHolder exception: ${e.message}")
        }

        mItemView.sendText.visibility = if (showsent) View.VISIBLE else View.GONE

    }

}
