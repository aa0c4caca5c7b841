/*
 * Styles one reusable list row in one of three layouts, chosen by which init method the caller
 * uses. init1 and init2 show only the first row. init3 always shows the second row, plus either
 * the first or the third depending on subs. Each method writes text, colors, the fourthRow
 * background and, in init2 and init3, click listeners onto the shared mItemView binding. Anything
 * a call leaves unset keeps the value from this holder's previous bind.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemOtpMainActDurBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.loopSetImage
import com.bribeza.go.widget.OnMyClickListener

class OTPMainActDurationViewHolder(activity: BaseActivity, view: ItemOtpMainActDurBinding) :
    BaseViewHolder<ItemOtpMainActDurBinding>(activity, view) {
    companion object{
        /**
         * Inflates with attachToRoot false, so the parent supplies layout params but the list adds
         * the view itself later.
         */
        fun newInstance(activity: BaseActivity, parent: ViewGroup): OTPMainActDurationViewHolder {
            val binding: ItemOtpMainActDurBinding = ItemOtpMainActDurBinding.inflate(LayoutInflater.from(activity), parent, false)
            return OTPMainActDurationViewHolder(activity, binding)
        }
    }


    /**
     * Two styles, chosen by enable. When it is false, the row gets the f background, the o color
     * on both texts and the S1 image in the brief. When it is true, it gets the e background, the
     * n and i colors and the T1 image. No click listener is set here.
     */
    fun init1(title: String, brief: String, enable: Boolean){
        mItemView.firstRow.visibility = View.VISIBLE
        mItemView.secondRow.visibility = View.GONE
        mItemView.thirdRow.visibility = View.GONE
        mItemView.hintText.text = title
        if(!enable){
            mItemView.fourthRow.background = ResourceUtils.getDrawble(R.drawable.f)
            mItemView.hintText.setTextColor(ResourceUtils.getColor(R.color.o))
            mItemView.titleView.setTextColor(ResourceUtils.getColor(R.color.o))
            // The brief goes through loopSetImage with the marker character and an image resource,
            // and the result replaces titleView's text.
            var s2 = loopSetImage(brief, "\u24d2", mActivity, R.mipmap.S1)
            mItemView.titleView.text = s2

            // Only setShowState2 changes on this path, so setShowState keeps what an earlier bind
            // set; the enabled path sets both to true.
            mItemView.hintText.setShowState2(false)
        }else {
            mItemView.hintText.setShowState2(true)
            mItemView.hintText.setShowState(true)
            mItemView.fourthRow.background = ResourceUtils.getDrawble(R.drawable.e)
            mItemView.hintText.setTextColor(ResourceUtils.getColor(R.color.n))
            mItemView.titleView.setTextColor(ResourceUtils.getColor(R.color.i))
            var s2 = loopSetImage(brief, "\u24d2", mActivity, R.mipmap.T1)
            mItemView.titleView.text = s2
        }
    }

    /**
     * l may be null, but both click targets are still reassigned, which drops any earlier
     * listener, so with a null l taps do nothing.
     */
    fun init2(title: String, brief: String, resid: Int, l: OnMyClickListener?, hassub: Boolean = false){
        mItemView.firstRow.visibility = View.VISIBLE
        mItemView.secondRow.visibility = View.GONE
        mItemView.thirdRow.visibility = View.GONE
        mItemView.hintText.setText(title)
        // setDrawable2Rotate(0f) runs before setDrawable2(resid) on every bind, so a value left by
        // an earlier bind is reset.
        mItemView.hintText.setDrawable2Rotate(0f)
        mItemView.hintText.setDrawable2(resid)
        var s2 = loopSetImage(brief, "\u24d2", mActivity, R.mipmap.T1)
        mItemView.titleView.text = s2
        mItemView.fourthRow.background = ResourceUtils.getDrawble(R.drawable.e)
        mItemView.hintText.setTextColor(ResourceUtils.getColor(R.color.n))
        mItemView.hintText.setOnClickListener {
            l?.event(it)
        }
        mItemView.contentLayout.setOnClickListener {
            l?.event(it)
        }
        // Runs after the default styling, so with hassub true the h color and T background
        // overwrite the n color and e background set above.
        if (hassub){
            mItemView.hintText.setTextColor(ResourceUtils.getColor(R.color.h))
            mItemView.fourthRow.background = ResourceUtils.getDrawble(R.mipmap.T)
        }
    }

    /**
     * The three listeners capture disabled at bind time, so enabling a row takes another init3
     * call. l serves hintText and contentLayout; l2 serves secondCodeText and may be null.
     */
    fun init3(title: String, brief: String, date: String, subs: Boolean, manageDone: Boolean, selected: Boolean, disabled: Boolean, l: OnMyClickListener, l2: OnMyClickListener? = null){
        mItemView.secondRow.visibility = View.VISIBLE
        if(subs){
            mItemView.firstRow.visibility = View.VISIBLE
            mItemView.thirdRow.visibility = View.GONE
        }else{
            mItemView.firstRow.visibility = View.GONE
            mItemView.thirdRow.visibility = View.VISIBLE
        }
        mItemView.hintText.setOnClickListener {
            if(disabled){
                return@setOnClickListener
            }
            l.event(it)
        }
        mItemView.contentLayout.setOnClickListener {
            if(disabled){
                return@setOnClickListener
            }
            l.event(it)
        }
        mItemView.secondCodeText.setOnClickListener {
            if(disabled){
                return@setOnClickListener
            }
            l2?.event(it)
        }

        mItemView.hintText.setText(title)
        var s2 = loopSetImage(brief, "\u24d2", mActivity, if(disabled)R.mipmap.S1 else R.mipmap.T1)
        mItemView.titleView.text = s2

        mItemView.firstCodeText.text = date
        // Only disabled with manageDone false gets the o-colored look. For example, disabled=true
        // with manageDone=true falls to the else branch and shows the G1 drawable and k fill, yet
        // its taps are still ignored by the listeners above.
        if (disabled && !manageDone) {
            mItemView.firstCodeText.setDrawable(R.mipmap.m0)
            mItemView.hintText.setShowState2(false)
            mItemView.hintText.setTextColor(ResourceUtils.getColor(R.color.o))
            mItemView.secondCodeText.setSolid(ResourceUtils.getColor(R.color.o))
            mItemView.secondCodeText.setStrokeColor(ResourceUtils.getColor(R.color.o))
            mItemView.firstCodeText.setTextColor(ResourceUtils.getColor(R.color.o))
            mItemView.titleView.setTextColor(ResourceUtils.getColor(R.color.o))
            if(subs){
                mItemView.iconView.visibility = View.VISIBLE
                mItemView.iconView.setImageDrawable(ResourceUtils.getDrawble(R.mipmap.X0))
                mItemView.fourthRow.background = ResourceUtils.getDrawble(R.mipmap.G5)
            }else{
                mItemView.iconView.visibility = View.GONE
                mItemView.fourthRow.background = ResourceUtils.getDrawble(R.drawable.f)
            }
        } else {
            mItemView.hintText.setShowState2(true)
            mItemView.firstCodeText.setDrawable(R.mipmap.l0)
            // manageDone takes precedence over selected: manageDone=true with selected=true shows
            // G1, and V1 appears only for manageDone=false with selected=true.
            if (manageDone) {
                mItemView.hintText.setDrawable2(R.mipmap.G1)
            } else if (selected) {
                mItemView.hintText.setDrawable2(R.mipmap.V1)
            } else {
                mItemView.hintText.setDrawable2(R.mipmap.X1)
            }

            mItemView.hintText.setTextColor(ResourceUtils.getColor(R.color.i))
            if (manageDone) {
                mItemView.secondCodeText.setSolid(ResourceUtils.getColor(R.color.k))
                mItemView.secondCodeText.setStrokeColor(ResourceUtils.getColor(R.color.k))
            } else {
                mItemView.secondCodeText.setSolid(ResourceUtils.getColor(R.color.o))
                mItemView.secondCodeText.setStrokeColor(ResourceUtils.getColor(R.color.o))
            }
            // subs sets icon and background together: the Y0 icon over the F5 background with
            // subs, or a hidden icon and the e background without it.
            if(subs){
                mItemView.iconView.visibility = View.VISIBLE
                mItemView.iconView.setImageDrawable(ResourceUtils.getDrawble(R.mipmap.Y0))
                mItemView.fourthRow.background = ResourceUtils.getDrawble(R.mipmap.F5)
            }else{
                mItemView.iconView.visibility = View.GONE
                mItemView.fourthRow.background = ResourceUtils.getDrawble(R.drawable.e)
            }
            mItemView.firstCodeText.setTextColor(ResourceUtils.getColor(R.color.i))
            mItemView.titleView.setTextColor(ResourceUtils.getColor(R.color.i))
        }
    }
}
