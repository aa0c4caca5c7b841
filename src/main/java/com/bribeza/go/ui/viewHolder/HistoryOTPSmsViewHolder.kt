/*
 * Binds one subscription or OTP SMS record into the same item layout that call history uses. The
 * styling differs when isHistory is true. The number, charge, type label, name and local creation
 * time are always filled. The message button shows only for type 100 with a non-empty
 * nextPaymentDate, and a tap on it is reported to the listener with code 100.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.databinding.ItemHistoryLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnItemClickListener

class HistoryOTPSmsViewHolder(activity: BaseActivity, view: ItemHistoryLayoutBinding) : BaseViewHolder<ItemHistoryLayoutBinding>(activity, view) {

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): HistoryOTPSmsViewHolder {
            val binding =
                ItemHistoryLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
            return HistoryOTPSmsViewHolder(activity, binding)
        }
    }

    /**
     * isHistory defaults to false, which gives the non-history avatar and colors.
     */
    fun initData(sms: SubscribeHistoryItemVO, listener: OnItemClickListener<SubscribeHistoryItemVO>,isHistory: Boolean = false) {
        mItemView.actionText.setShowState(false)
        mItemView.actionText.setPadding(0, 0, 0, 0)
        // The telCode prefix is cut from phone without a length check, e.g. code "44" and phone
        // "447700900" give "(+44)7700900".
        mItemView.actionText.text =
            "(+" + sms.telCode + ")" + sms.phone.substring(sms.telCode.length)
        // In history mode the avatar and firstText color are left as they were, so they keep
        // whatever the layout or an earlier bind set.
        if (!isHistory){
            mItemView.avatarImage.setImageResource(R.color.k)
            mItemView.firstText.setTextColor(ResourceUtils.getColor(R.color.G))
        }
        mItemView.firstText.text = sms.charge.toString()+" Coin(s)"
        mItemView.thirdText.text =
            if (sms.type == 100) ResourceUtils.getString(R.string.M7) else ResourceUtils.getString(R.string.L7)
        mItemView.secondText.visibility = View.VISIBLE
        mItemView.secondText.text = sms.name
        mItemView.fourthText.text =
            StringUtil.formatTimeStamp3(StringUtil.transformDataToTimeStamp(StringUtil.utc2Local2(sms.createTime)))

        if (sms.type == 100 && sms.nextPaymentDate != "") {
            mItemView.messageText.visibility = View.VISIBLE
        } else {
            mItemView.messageText.visibility = View.GONE
        }
        // This color applies outside history mode; history mode then overrides it with a filled,
        // rounded background and a different text color.
        mItemView.messageText.setTextColor(ResourceUtils.getColor(R.color.k))
        if (isHistory){
            mItemView.messageText.setSolid(ResourceUtils.getColor(R.color.k))
            mItemView.messageText.setTextColor(ResourceUtils.getColor(R.color.G))
            mItemView.messageText.setCorner(ResourceUtils.getDimenInPixel(R.dimen.o).toFloat())
        }
        mItemView.messageText.text = ResourceUtils.getString(R.string.ia)
        mItemView.messageText.setOnClickListener {
            listener.onClick(sms, 100)
        }
    }
}
