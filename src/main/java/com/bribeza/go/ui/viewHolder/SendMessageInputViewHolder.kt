/*
 * Holds the message text field and attaches the caller's SimpleTextWatch to it on each init.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemInputSendMsgBinding
import com.bribeza.go.widget.SimpleTextWatch
import logging.Logger2

class SendMessageInputViewHolder(
    activity: BaseActivity,
    view: ItemInputSendMsgBinding
) : BaseViewHolder<ItemInputSendMsgBinding>(activity, view) {

    companion object {

        fun newInstance(activity: BaseActivity, parent: ViewGroup): SendMessageInputViewHolder {
            // Inflated against parent without attaching, so parent supplies layout params and the
            // caller adds the view itself.
            val binding = ItemInputSendMsgBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            )
            return SendMessageInputViewHolder(activity, binding)
        }

    }

    fun init(l: SimpleTextWatch){
        try {
            // Removing first keeps the same watcher from being attached twice when init runs again
            // with it. Any exception is logged, and the add still happens.
            mItemView.inputText.removeTextChangedListener(l)
        } catch (e: Exception) {
            Logger2.log("SendMessageInputViewHolder remove text change listener exception : ${e.message} ")
        }
        mItemView.inputText.addTextChangedListener(l)
    }

}
