/*
 * Binds one subscription-history row into the same item layout the SMS rows use, filling in the
 * number, time, coin charge and a description chosen by the record type. initData hides the manage
 * link on every bind. It shows the link again only for a type 100 record whose manageStatus is 0,
 * and a tap on that link goes to the OnItemClickListener with code 100.
 */
package com.bribeza.go.ui.viewHolder

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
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

class HistorySubscriptionViewHolder(activity: BaseActivity, view: ItemHistoryLayoutBinding
): BaseViewHolder<ItemHistoryLayoutBinding>(activity, view) {
    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): HistorySubscriptionViewHolder {
            val binding = ItemHistoryLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
            return HistorySubscriptionViewHolder(activity, binding)
        }
    }


    fun initData(data: SubscribeHistoryItemVO, onItemClickListener: OnItemClickListener<SubscribeHistoryItemVO>) {
        mItemView.actionText.setShowState(false)
        mItemView.actionText.setPadding(0, 0, 0, 0)
        // The stored number begins with its country code, so that many characters are cut off; for
        // example, telCode "1" and number "15551234567" show as "(+1)5551234567".
        mItemView.actionText.text = "(+" + data.telCode + ")" + data.number.substring(data.telCode.length)
        mItemView.fourthText.text = StringUtil.formatTimeStamp3(StringUtil.transformDataToTimeStamp(StringUtil.utc2Local2(data.createTime)))
        // Cost is always coins only, split at the first space into a bold amount and a smaller
        // unit; for example, "3.0 Coin(s)" splits at index 3.
        var tempContent = "${data.charge} Coin(s)"
        var spannable = SpannableString(tempContent)

        var p1 = tempContent.indexOf(" ")
        spannable.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.history_amount_text_size)), 0, p1, SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.history_unit_text_size)), p1, tempContent.length, SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, p1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mItemView.firstText.text = spannable

        // Hidden on every bind so a recycled row does not keep the manage link from an earlier
        // type 100 item.
        mItemView.messageText.visibility = View.GONE
        // Types 1, 3 and 4 put the plan name through transformPlanType and into their format,
        // while the others use fixed strings; unlisted types such as 5 leave the line empty.
        mItemView.thirdText.text = when(data.type) {
            1-> {
                String.format(ResourceUtils.getString(R.string.history_subscription_type_1_format), StringUtil.transformPlanType(data.planName))
            }
            2 -> {
                ResourceUtils.getString(R.string.history_subscription_type_2)
            }
            3 -> {
                String.format(ResourceUtils.getString(R.string.history_subscription_type_3_format), StringUtil.transformPlanType(data.planName))
            }
            4 -> {
                String.format(ResourceUtils.getString(R.string.history_subscription_type_4_format), StringUtil.transformPlanType(data.planName))
            }
            6 -> {
                ResourceUtils.getString(R.string.history_subscription_type_6)
            }
            7 -> {
                ResourceUtils.getString(R.string.history_subscription_type_7)
            }
            8 -> {
                ResourceUtils.getString(R.string.history_subscription_type_8)
            }
            100 -> {
                // Only manageStatus 0 shows the manage link; tapping it reports this item with
                // code 100.
                if (data.manageStatus == 0) {
                    mItemView.messageText.visibility = View.VISIBLE
                    mItemView.messageText.text = ResourceUtils.getString(R.string.history_manage_action)
                    mItemView.messageText.setOnClickListener {
                        onItemClickListener.onClick(data, 100)
                    }
                }
                ResourceUtils.getString(R.string.history_subscription_type_100)
            }
            else -> {
                ""
            }
        }
    }
}
