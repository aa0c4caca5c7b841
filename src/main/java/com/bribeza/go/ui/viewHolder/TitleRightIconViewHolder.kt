/*
 * Fills one row that shows a text label and an optional image on its right. newInstance inflates
 * the binding without attaching it to the parent. The caller then calls one of the init overloads
 * to set the text, its size and the image.
 */
package com.bribeza.go.ui.viewHolder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemTitleWithRightPaddingImageBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener

class TitleRightIconViewHolder(
    activity: BaseActivity,
    view: ItemTitleWithRightPaddingImageBinding
) :
    BaseViewHolder<ItemTitleWithRightPaddingImageBinding>(activity, view) {
    companion object {
        fun newInstance(
            activity: BaseActivity,
            parent: ViewGroup
        ): TitleRightIconViewHolder {
            return TitleRightIconViewHolder(
                activity, ItemTitleWithRightPaddingImageBinding.inflate(
                    LayoutInflater.from(activity), parent, false
                )
            )
        }
    }

    /**
     * Passes -1 as the size, so the label takes its size from the dimension resource in the
     * four-argument overload.
     */
    fun init(tag: String, headTagImageId: Int, listener: OnMyClickListener?) {
        init(tag, headTagImageId, -1, listener)
    }

    fun init(tag: String, headTagImageId: Int, textSize: Int, listener: OnMyClickListener?) {
        // A textSize of -1 selects R.dimen.f converted to pixels. Any other value is used directly
        // in pixels, so 14 gives 14 px, not 14 sp.
        if (textSize == -1) {
            mItemView.textView.text = tag
            mItemView.textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ResourceUtils.getDimenInPixel(R.dimen.f).toFloat()
            )
        } else {
            mItemView.textView.text = tag
            mItemView.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        // An image id of -1 hides the image with GONE, so it takes no space. Otherwise a click
        // hands the clicked view to listener.event. A null listener makes the click do nothing.
        if (headTagImageId != -1) {
            mItemView.imageView.visibility = View.VISIBLE
            mItemView.imageView.setImageResource(headTagImageId)
            mItemView.imageView.setOnClickListener { view ->
                listener?.event(view)
            }
        } else {
            mItemView.imageView.visibility = View.GONE
        }
    }
}
