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

/**
 * A title row whose right side is a text action instead of an image.
 */
class OTPManageNumberTitleViewHolder(activity: BaseActivity, view: ItemTitleWithRightPaddingImageBinding) :
    BaseViewHolder<ItemTitleWithRightPaddingImageBinding>(activity, view) {
    companion object{
        fun newInstance(activity: BaseActivity, parent: ViewGroup): OTPManageNumberTitleViewHolder {
            val binding: ItemTitleWithRightPaddingImageBinding = ItemTitleWithRightPaddingImageBinding.inflate(LayoutInflater.from(activity), parent, false)
            return OTPManageNumberTitleViewHolder(activity, binding)
        }
    }


    /**
     * Each bind replaces the click listener on myTextView. The label reads Y5 while managerDone is
     * true and v2 otherwise.
     */
    fun init(title: String, managerDone: Boolean, l: OnMyClickListener){
        getMItemView().textView.setText(title)
        getMItemView().imageView.visibility = View.GONE
        getMItemView().myTextView.visibility = View.VISIBLE
        getMItemView().myTextView.setOnClickListener {
            l.event(it)
        }
        if(managerDone){
            getMItemView().myTextView.text = ResourceUtils.getString(R.string.Y5)
        }else{
            getMItemView().myTextView.text = ResourceUtils.getString(R.string.v2)
        }


    }

}
