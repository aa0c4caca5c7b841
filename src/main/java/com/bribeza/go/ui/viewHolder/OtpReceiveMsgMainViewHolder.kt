/*
 * Builds a vertical list of received SMS bodies, each with its time, inside one holder row. init
 * sets a minimum height for the container, clears any cells left from a previous bind, then
 * inflates one cell per VerificationCodeSmsVO in list order and appends it.
 */
package com.bribeza.go.ui.viewHolder

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.otp.VerificationCodeSmsVO
import com.bribeza.go.databinding.ItemReceiveMessageBodyCellBinding
import com.bribeza.go.databinding.OtpReceiveMsgMainHolderBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import logging.Logger2

class OtpReceiveMsgMainViewHolder(activity: BaseActivity, view: OtpReceiveMsgMainHolderBinding) :
    BaseViewHolder<OtpReceiveMsgMainHolderBinding>(activity, view) {

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): OtpReceiveMsgMainViewHolder {
            val itemView =
                OtpReceiveMsgMainHolderBinding.inflate(LayoutInflater.from(activity), parent, false)
            return OtpReceiveMsgMainViewHolder(activity, itemView)
        }
    }

    /**
     * alreadySub only decides which bar dimension is subtracted: R when true, C when false; Q is
     * subtracted in both cases.
     */
    fun init(arr: MutableList<VerificationCodeSmsVO>, alreadySub: Boolean = false) {
        // Fill the window height minus the surrounding bars
        if (alreadySub) {
            mItemView.linearLayout.minimumHeight = ViewUtils.realSizeWindow[1] - ResourceUtils.getDimenInPixel(R.dimen.Q) - ResourceUtils.getDimenInPixel(R.dimen.R)
        } else {
            mItemView.linearLayout.minimumHeight = ViewUtils.realSizeWindow[1] - ResourceUtils.getDimenInPixel(R.dimen.Q) - ResourceUtils.getDimenInPixel(R.dimen.C)
        }

        mItemView.linearLayout.requestLayout()
        mItemView.linearLayout.removeAllViews()

        arr.forEach {
            // Each cell is inflated with no parent and added afterwards, so the container gives it
            // default layout params.
            val itemView = ItemReceiveMessageBodyCellBinding.inflate(LayoutInflater.from(mActivity))
            var tt = it.createTime
            // Below API 26 the stored createTime is used as it is, without the UTC-to-local
            // conversion.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tt = StringUtil.utc2Local(it.createTime)
            }
            itemView.bodyText.text = it.text
            // An empty time leaves timeText as the layout set it; if parsing or formatting throws,
            // the error is logged and the unformatted time string is shown instead.
            if (tt.isNotEmpty()) {
                try {
                    itemView.timeText.text = StringUtil.formatTimeStamp3(StringUtil.transformDataToTimeStamp(tt))
                }catch (e: Exception){
                    Logger2.error("OtpReceiveMsgMainViewHolder StringUtil.formatTimeStamp3 exception: ${e.message}")
                    itemView.timeText.text = tt
                }
            }
            mItemView.linearLayout.addView(itemView.root)
        }
    }
}
