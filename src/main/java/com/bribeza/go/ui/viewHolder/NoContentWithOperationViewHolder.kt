/*
 * Fills an empty-state row that also offers one action button. The row has an image, a title, an
 * optional brief and a button whose taps are forwarded to the caller's OnMyClickListener. Every
 * text arrives as a string resource id and is looked up here.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.NoContentWithOperationBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener

class NoContentWithOperationViewHolder(activity: BaseActivity, view: NoContentWithOperationBinding)
    : BaseViewHolder<NoContentWithOperationBinding>(activity, view) {

    fun initView(@DrawableRes image: Int
                  , @StringRes title: Int
                  , @StringRes brief: Int
                  , @StringRes confirm: Int
                  , l: OnMyClickListener) {
        mItemView.imageView.setImageResource(image)
        mItemView.textView2.text = ResourceUtils.getString(title)
        // -1 is the only value that hides the brief. Any other id, including 0, is looked up as a
        // string resource.
        if (brief == -1) {
            mItemView.textView.visibility = View.GONE
        } else {
            mItemView.textView.text = ResourceUtils.getString(brief)
            mItemView.textView.visibility = View.VISIBLE
        }

        mItemView.myTextView.text = ResourceUtils.getString(confirm)
        // Each bind replaces the previous click listener, so a recycled holder calls only the
        // latest l.
        mItemView.myTextView.setOnClickListener { v -> l.event(v) }
    }

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): NoContentWithOperationViewHolder {
            val binding = NoContentWithOperationBinding.inflate(LayoutInflater.from(activity)
                    , parent, false)
            return NoContentWithOperationViewHolder(activity, binding)
        }
    }
}
