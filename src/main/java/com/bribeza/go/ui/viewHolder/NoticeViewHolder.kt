/*
 * Holds a single text row that shows the notice string passed to init.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemNoticeLayoutBinding

class NoticeViewHolder(activity: BaseActivity, view: ItemNoticeLayoutBinding)
    : BaseViewHolder<ItemNoticeLayoutBinding>(activity, view) {

    fun init(content: String) {
        mItemView.noticeText.text = content
    }

    companion object {
        fun newInstance(activity: BaseActivity): NoticeViewHolder {
            // Inflated without a parent, so the layout params on the root of the XML are not
            // applied here.
            val view = ItemNoticeLayoutBinding.inflate(LayoutInflater.from(activity))
            return NoticeViewHolder(activity, view)
        }
    }
}
