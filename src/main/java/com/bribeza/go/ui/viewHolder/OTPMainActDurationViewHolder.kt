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

/**
 * One item layout shown in three modes. Holders are reused, so each init sets row visibility,
 * colours and backgrounds itself instead of relying on what the previous bind left behind.
 */
class OTPMainActDurationViewHolder(activity: BaseActivity, view: ItemOtpMainActDurBinding) :
    BaseViewHolder<ItemOtpMainActDurBinding>(activity, view) {
    companion object{
        fun newInstance(activity: BaseActivity, parent: ViewGroup): OTPMainActDurationViewHolder {
            // Passing parent with attachToParent false gives the root the parent's layout params
            // without adding it to parent.
            val binding: ItemOtpMainActDurBinding = ItemOtpMainActDurBinding.inflate(LayoutInflater.from(activity), parent, false)
            return OTPMainActDurationViewHolder(activity, binding)
        }
    }


    /**
     * Only firstRow is shown. With enable false the row uses colour o, background f and marker
     * image S1. Otherwise it uses colours n and i, background e and image T1.
     */
    fun init1(title: String, brief: String, enable: Boolean){
        getMItemView().firstRow.visibility = View.VISIBLE
        getMItemView().secondRow.visibility = View.GONE
        getMItemView().thirdRow.visibility = View.GONE
        getMItemView().hintText.text = title
        if(!enable){
            getMItemView().fourthRow.background = ResourceUtils.getDrawble(R.drawable.f)
            getMItemView().hintText.setTextColor(ResourceUtils.getColor(R.color.o))
            getMItemView().titleView.setTextColor(ResourceUtils.getColor(R.color.o))
            var s2 = loopSetImage(brief, "\u24d2", mActivity, R.mipmap.S1)
            getMItemView().titleView.text = s2

            getMItemView().hintText.setShowState2(false)
        }else {
            getMItemView().hintText.setShowState2(true)
            getMItemView().hintText.setShowState(true)
            getMItemView().fourthRow.background = ResourceUtils.getDrawble(R.drawable.e)
            getMItemView().hintText.setTextColor(ResourceUtils.getColor(R.color.n))
            getMItemView().titleView.setTextColor(ResourceUtils.getColor(R.color.i))
            var s2 = loopSetImage(brief, "\u24d2", mActivity, R.mipmap.T1)
            getMItemView().titleView.text = s2
        }
    }

    /**
     * If l is null, taps on hintText and contentLayout do nothing.
     */
    fun init2(title: String, brief: String, resid: Int, l: OnMyClickListener?, hassub: Boolean = false){
        getMItemView().firstRow.visibility = View.VISIBLE
        getMItemView().secondRow.visibility = View.GONE
        getMItemView().thirdRow.visibility = View.GONE
        getMItemView().hintText.setText(title)
        getMItemView().hintText.setDrawable2Rotate(0f)
        getMItemView().hintText.setDrawable2(resid)
        var s2 = loopSetImage(brief, "\u24d2", mActivity, R.mipmap.T1)
        getMItemView().titleView.text = s2
        getMItemView().fourthRow.background = ResourceUtils.getDrawble(R.drawable.e)
        getMItemView().hintText.setTextColor(ResourceUtils.getColor(R.color.n))
        getMItemView().hintText.setOnClickListener {
            l?.event(it)
        }
        getMItemView().contentLayout.setOnClickListener {
            l?.event(it)
        }
        // This must stay after the default colour and background set above, because it overwrites
        // them with colour h and background T.
        if (hassub){
            getMItemView().hintText.setTextColor(ResourceUtils.getColor(R.color.h))
            getMItemView().fourthRow.background = ResourceUtils.getDrawble(R.mipmap.T)
        }
    }

    /**
     * secondRow always shows, and subs chooses between firstRow and thirdRow. The listeners read
     * disabled when tapped, so a disabled row drops taps even when manageDone gives it enabled
     * styling.
     */
    fun init3(title: String, brief: String, date: String, subs: Boolean, manageDone: Boolean, selected: Boolean, disabled: Boolean, l: OnMyClickListener, l2: OnMyClickListener? = null){
        getMItemView().secondRow.visibility = View.VISIBLE
        if(subs){
            getMItemView().firstRow.visibility = View.VISIBLE
            getMItemView().thirdRow.visibility = View.GONE
        }else{
            getMItemView().firstRow.visibility = View.GONE
            getMItemView().thirdRow.visibility = View.VISIBLE
        }
        getMItemView().hintText.setOnClickListener {
            if(disabled){
                return@setOnClickListener
            }
            l.event(it)
        }
        getMItemView().contentLayout.setOnClickListener {
            if(disabled){
                return@setOnClickListener
            }
            l.event(it)
        }
        // l2 defaults to null, in which case taps here do nothing even on an enabled row.
        getMItemView().secondCodeText.setOnClickListener {
            if(disabled){
                return@setOnClickListener
            }
            l2?.event(it)
        }

        getMItemView().hintText.setText(title)
        // Every mode passes brief and the same marker to loopSetImage. Only the image changes: S1
        // when disabled, T1 otherwise.
        var s2 = loopSetImage(brief, "\u24d2", mActivity, if(disabled)R.mipmap.S1 else R.mipmap.T1)
        getMItemView().titleView.text = s2

        getMItemView().firstCodeText.text = date
        // Grey styling needs disabled and not manageDone. A disabled row with manageDone falls
        // through to the enabled styling.
        if (disabled && !manageDone) {
            getMItemView().firstCodeText.setDrawable(R.mipmap.m0)
            getMItemView().hintText.setShowState2(false)
            getMItemView().hintText.setTextColor(ResourceUtils.getColor(R.color.o))
            getMItemView().secondCodeText.setSolid(ResourceUtils.getColor(R.color.o))
            getMItemView().secondCodeText.setStrokeColor(ResourceUtils.getColor(R.color.o))
            getMItemView().firstCodeText.setTextColor(ResourceUtils.getColor(R.color.o))
            getMItemView().titleView.setTextColor(ResourceUtils.getColor(R.color.o))
            if(subs){
                getMItemView().iconView.visibility = View.VISIBLE
                getMItemView().iconView.setImageDrawable(ResourceUtils.getDrawble(R.mipmap.X0))
                getMItemView().fourthRow.background = ResourceUtils.getDrawble(R.mipmap.G5)
            }else{
                getMItemView().iconView.visibility = View.GONE
                getMItemView().fourthRow.background = ResourceUtils.getDrawble(R.drawable.f)
            }
        } else {
            getMItemView().hintText.setShowState2(true)
            getMItemView().firstCodeText.setDrawable(R.mipmap.l0)
            // The icon follows a priority: manageDone first, then selected, otherwise X1.
            if (manageDone) {
                getMItemView().hintText.setDrawable2(R.mipmap.G1)
            } else if (selected) {
                getMItemView().hintText.setDrawable2(R.mipmap.V1)
            } else {
                getMItemView().hintText.setDrawable2(R.mipmap.X1)
            }

            getMItemView().hintText.setTextColor(ResourceUtils.getColor(R.color.i))
            // Colour k marks only manageDone rows; every other row gets o, the same as the
            // disabled branch.
            if (manageDone) {
                getMItemView().secondCodeText.setSolid(ResourceUtils.getColor(R.color.k))
                getMItemView().secondCodeText.setStrokeColor(ResourceUtils.getColor(R.color.k))
            } else {
                getMItemView().secondCodeText.setSolid(ResourceUtils.getColor(R.color.o))
                getMItemView().secondCodeText.setStrokeColor(ResourceUtils.getColor(R.color.o))
            }
            if(subs){
                getMItemView().iconView.visibility = View.VISIBLE
                getMItemView().iconView.setImageDrawable(ResourceUtils.getDrawble(R.mipmap.Y0))
                getMItemView().fourthRow.background = ResourceUtils.getDrawble(R.mipmap.F5)
            }else{
                getMItemView().iconView.visibility = View.GONE
                getMItemView().fourthRow.background = ResourceUtils.getDrawble(R.drawable.e)
            }
            getMItemView().firstCodeText.setTextColor(ResourceUtils.getColor(R.color.i))
            getMItemView().titleView.setTextColor(ResourceUtils.getColor(R.color.i))
        }
    }
}
