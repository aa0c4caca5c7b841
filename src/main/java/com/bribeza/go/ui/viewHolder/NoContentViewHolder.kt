/*
 * Fills an empty-state row with a message, an optional brief line and an optional icon. Three
 * overloads fill in the missing pieces, and all of them end in the three-argument initData. There,
 * -1 as the drawable id means no icon, and an empty or null brief means no brief line.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ViewHolderNoContentBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil

class NoContentViewHolder(activity: BaseActivity, view: ViewHolderNoContentBinding)
    : BaseViewHolder<ViewHolderNoContentBinding>(activity, view) {

    fun initData(string: String) {
        // Shows only the message, with no icon and no brief.
        initData(string, -1)
    }

    fun initData(@StringRes stringId: Int, @DrawableRes srcId: Int) {
        initData(ResourceUtils.getString(stringId), null, srcId)
    }

    fun initData(string: String, @DrawableRes srcId: Int) {
        initData(string, null, srcId)
    }

    fun initData(title: String, brief: String?, @DrawableRes srcId: Int) {
        // brief goes into titleView and title goes into messageView. Each is shown or hidden on
        // every call, so a recycled holder does not keep stale text.
        if (StringUtil.isEmpty(brief)) {
            mItemView.titleView.visibility = View.GONE
        } else {
            mItemView.titleView.visibility = View.VISIBLE
            mItemView.titleView.text = brief
        }
        mItemView.messageView.text = title
        // -1 is the only value that hides the icon. Any other id is set as the view's background,
        // not as an image source.
        if (srcId == -1) {
            mItemView.iconView.visibility = View.GONE
        } else {
            mItemView.iconView.visibility = View.VISIBLE
            mItemView.iconView.setBackgroundResource(srcId)
        }
    }

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): NoContentViewHolder {
            val itemView = ViewHolderNoContentBinding.inflate(LayoutInflater.from(activity)
                    , parent, false)
            return NoContentViewHolder(activity, itemView)
        }
    }
}
