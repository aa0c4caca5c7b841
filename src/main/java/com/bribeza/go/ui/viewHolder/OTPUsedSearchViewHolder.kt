/*
 * Binds a search row whose input field feeds a text watcher supplied by the caller, and shows or
 * hides a label. newInstance inflates the binding unattached. init attaches the watcher, and
 * clearEditext empties the field, which fires that watcher's change callbacks.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemOtpMunberSelectBinding
import com.bribeza.go.widget.SimpleTextWatch
import logging.Logger2

class OTPUsedSearchViewHolder(activity: BaseActivity, view: ItemOtpMunberSelectBinding) :
    BaseViewHolder<ItemOtpMunberSelectBinding>(activity, view) {
    companion object{
        fun newInstance(activity: BaseActivity, parent: ViewGroup): OTPUsedSearchViewHolder {
            val binding: ItemOtpMunberSelectBinding = ItemOtpMunberSelectBinding.inflate(LayoutInflater.from(activity), parent, false)
            return OTPUsedSearchViewHolder(activity, binding)
        }
    }


    /**
     * Any failure is logged through Logger2 and swallowed, so the caller gets no sign that the
     * field was left uncleared.
     */
    fun clearEditext(){
        try {
            mItemView.inputField.text.clear()
        }catch (e:Exception){
            Logger2.log("OTPUsedSearchViewHolder clear text exception : ${e.message}")
        }
    }

    fun init(l: SimpleTextWatch, needShowNone: Boolean = false, searchkeySize: Int = 0) {
        try {
            // Removing l before adding it keeps a rebind with the same watcher from registering it
            // twice. A different watcher from an earlier bind is not removed here.
            mItemView.inputField.removeTextChangedListener(l)
        }catch (e:Exception){
            Logger2.log("OTPUsedSearchViewHolder init exception: ${e.message}")
        }
        mItemView.inputField.setOnClickListener {
            // Intentionally does nothing
        }
        mItemView.inputField.addTextChangedListener(l)


        if (needShowNone) {
            mItemView.labelText.visibility = View.VISIBLE
        } else {
            mItemView.labelText.visibility = View.GONE
        }
    }
}
