/*
 * Shows a text tag in one of two layouts. With isHead set, the tag goes into footText inside
 * tagRow, with an optional clickable icon. Otherwise it goes into headText and tagRow is hidden.
 * Each shorter init overload forwards to the five-argument one. There, -1 for textSize means the
 * layout's default dimension, and -1 for headTagImageId means no icon.
 */
package com.bribeza.go.ui.viewHolder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemHeadFootTagViewBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener

class HeadFoodTagView(activity: BaseActivity, view: ItemHeadFootTagViewBinding) : BaseViewHolder<ItemHeadFootTagViewBinding>(activity, view) {
    companion object {
        fun newInstance(activity: BaseActivity): HeadFoodTagView {
            // Inflated without a parent, so the root gets no layout params from a container.
            val binding = ItemHeadFootTagViewBinding.inflate(LayoutInflater.from(activity))
            return HeadFoodTagView(activity, binding)
        }
    }

    fun init(tag: String, isHead: Boolean) {
        // -1 is passed as the icon id, which then forwards to the overload that also uses the
        // default text size.
        init(tag, isHead,-1)
    }

    fun init(tag: String, isHead: Boolean, textSize: Int) {
        // -1 for the icon id hides the icon, and the null listener is never reached.
        init(tag, isHead,-1,textSize,null)
    }

    fun init(tag: String, isHead: Boolean, headTagImageId: Int, textSize: Int, listener: OnMyClickListener?) {
        val binding = mItemView
        if (isHead) {
            binding.tagRow.visibility = View.VISIBLE
            binding.headText.visibility = View.GONE
            binding.footText.text = tag
            // Any value other than -1 is used as raw pixels; for example, 36 gives a 36 px
            // footText. Nothing converts it from sp or dp.
            if(textSize == -1){
                binding.footText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimenInPixel(R.dimen.f)
                    .toFloat())
            }else {
                binding.footText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
            }

            if(headTagImageId != -1) {
                binding.tagIcon.visibility = View.VISIBLE
                binding.tagIcon.setImageResource(headTagImageId)
                // If listener is null, clicking the icon does nothing.
                binding.tagIcon.setOnClickListener {
                    listener?.event(it)
                }
            } else {
                binding.tagIcon.visibility = View.GONE
            }
        } else {
            binding.tagRow.visibility = View.GONE
            binding.headText.visibility = View.VISIBLE
            binding.headText.text = tag
            // The non-head default is R.dimen.c, while the head default is R.dimen.f.
            if(textSize == -1){
                binding.headText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimenInPixel(R.dimen.c)
                        .toFloat())
            }else {
                binding.headText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize.toFloat())
            }
        }
    }

    fun init(tag: String, isHead: Boolean, headTagImageId: Int, listener: OnMyClickListener?) {
        // Keeps the given icon and listener but uses the default text size.
        init(tag, isHead,headTagImageId,-1,listener)
    }
}
