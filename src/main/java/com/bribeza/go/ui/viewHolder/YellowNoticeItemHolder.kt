/*
 * Shows one line of notice text in a row. newInstance inflates the binding with no parent, so the
 * layout params of the XML root are dropped. init puts the given string into superTextView.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemYellowNoticeLayoutBinding

class YellowNoticeItemHolder(activity: BaseActivity, view: ItemYellowNoticeLayoutBinding) :
    BaseViewHolder<ItemYellowNoticeLayoutBinding>(activity, view) {
    companion object {
        fun newInstance(
            activity: BaseActivity
        ): YellowNoticeItemHolder {
            return YellowNoticeItemHolder(
                activity, ItemYellowNoticeLayoutBinding.inflate(LayoutInflater.from(activity))
            )
        }
    }


    fun init(data: String) {
      // The string replaces any text left from an earlier bind.
      mItemView.superTextView.text = data
    }

}
