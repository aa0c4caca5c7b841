/*
 * Binds a title row that hides its image and shows a clickable text label in its place, reading Y5
 * or v2 from string resources depending on managerDone; newInstance inflates the binding
 * unattached.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemTitleWithRightPaddingImageBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener

class OTPManageNumberTitleViewHolder(activity: BaseActivity, view: ItemTitleWithRightPaddingImageBinding) :
    BaseViewHolder<ItemTitleWithRightPaddingImageBinding>(activity, view) {
    companion object{
        fun newInstance(activity: BaseActivity, parent: ViewGroup): OTPManageNumberTitleViewHolder {
            val binding: ItemTitleWithRightPaddingImageBinding = ItemTitleWithRightPaddingImageBinding.inflate(LayoutInflater.from(activity), parent, false)
            return OTPManageNumberTitleViewHolder(activity, binding)
        }
    }


    /**
     * Each call replaces the click listener with one that forwards the tapped view to l. The label
     * is Y5 when managerDone is true and v2 otherwise, so a rebind can switch the same holder
     * between the two.
     */
    fun init(title: String, managerDone: Boolean, l: OnMyClickListener){
        mItemView.textView.setText(title)
        mItemView.imageView.visibility = View.GONE
        mItemView.myTextView.visibility = View.VISIBLE
        mItemView.myTextView.setOnClickListener {
            l.event(it)
        }
        if(managerDone){
            mItemView.myTextView.text = ResourceUtils.getString(R.string.Y5)
        }else{
            mItemView.myTextView.text = ResourceUtils.getString(R.string.v2)
        }


    }

}
