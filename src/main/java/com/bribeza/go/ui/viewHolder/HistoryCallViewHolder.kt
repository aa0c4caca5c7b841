/*
 * Binds one call-history record into the shared history item layout and attaches its long-press
 * menu. initData reads the call direction first, and that choice decides which number heads the
 * row and which party appears in the detail text. It then fills the billed time, the local start
 * date and a sized, bolded cost or duration. A long press opens a popup anchored to
 * operationHolder's bounds and the touch point, offering a block item and a red delete item. Every
 * choice reaches the caller only through the OnDeleteOrBlockListener passed to initData.
 */
package com.bribeza.go.ui.viewHolder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.CallHistoryItemVO
import com.bribeza.go.databinding.ItemHistoryLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnDeleteOrBlockListener
import com.bribeza.go.widget.customDialogBuilder.Builder2Item
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder2

class HistoryCallViewHolder(activity: BaseActivity, view: ItemHistoryLayoutBinding) : BaseViewHolder<ItemHistoryLayoutBinding>(activity, view) {

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): HistoryCallViewHolder {
            // attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent.
            val binding = ItemHistoryLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
            return HistoryCallViewHolder(activity, binding)
        }
    }

    /**
     * Call on every bind: it rewrites all texts and replaces the long-click handler, so a recycled
     * holder acts on the current record and listener.
     */
    fun initData(data: CallHistoryItemVO,listener: OnDeleteOrBlockListener<CallHistoryItemVO>) {
        // Only the exact value "in" counts as incoming; any other value, including null or
        // different case, takes the outgoing branch.
        val isIn: Boolean = data.direction == "in"
        mItemView.actionText.setDrawableTint(ResourceUtils.getColor(R.color.H))
        if (isIn) {
            mItemView.actionText.setDrawable(R.mipmap.p2)
            // The leading srcTelCode characters are cut from srcNum and shown as the code in
            // brackets; e.g. code "1", number "15551234" gives "(+1)5551234". srcNum must be at
            // least as long as srcTelCode to be cut; a shorter srcNum is shown whole.
            mItemView.actionText.text = "(+" + data.srcTelCode + ")" + (if (data.srcTelCode.length <= data.srcNum.length) data.srcNum.substring(data.srcTelCode.length) else data.srcNum)
        } else {
            mItemView.actionText.setDrawable(R.mipmap.J2)
            // Outgoing calls show the destination number, cut the same way as the source number
            // above.
            mItemView.actionText.text = "(+" + data.destTelCode + ")" + (if (data.destTelCode.length <= data.destNum.length) data.destNum.substring(data.destTelCode.length) else data.destNum)
        }
        val actionStr = ResourceUtils.getString(if (isIn) R.string.q2 else R.string.Q0)
        val strBuffer = StringBuffer(actionStr).append(" ")
        // The other party follows the action word: the destination for incoming calls, the source
        // for outgoing ones. Plus signs are removed before the code is cut, e.g. code "44" and
        // number "+447700" give "(+44)7700". The comparison is strict, so a number exactly as long
        // as its code is shown whole.
        strBuffer.append(if (isIn)
            "(+" + data.destTelCode + ")" + (if (data.destTelCode.length < data.destNum.length) data.destNum.replace("+", "")
                .substring(data.destTelCode.length) else data.destNum)
        else
            "(+" + data.srcTelCode + ")" + (if (data.srcTelCode.length < data.srcNum.length) data.srcNum.replace("+", "")
                .substring(data.srcTelCode.length) else data.srcNum))
        strBuffer.append("\n").append(ResourceUtils.getString(R.string.y2)).append(": ")
            .append(StringUtil.formatHMSTimeToHuman2(data.billingDuration * 1000L))
        mItemView.thirdText.text = strBuffer
        // startTime is shifted from UTC to local time, parsed to a timestamp and then formatted
        // for display.
        val dateStr: String = StringUtil.formatTimeStamp3(StringUtil.transformDataToTimeStamp(StringUtil.utc2Local2(data.startTime)))
        mItemView.fourthText.text = dateStr
        // A charge of exactly 0f shows the consumed duration; any other charge shows the amount,
        // e.g. 1.5f gives "1.5 Coin(s)".
        val durationStr: String = if (data.charge == 0f) {
            (StringUtil.formatHMSTimeToHuman2(data.consumeDuration * 1000L))
        } else {
            (data.charge.toString()+" Coin(s)")
        }
        val ss = SpannableString(durationStr)
        // The first space splits the text into a large bold head and a smaller tail, e.g. "1.5
        // Coin(s)" splits at 3 into "1.5" and " Coin(s)".
        val firstStopNumber: Int = durationStr.indexOf(" ")
        ss.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.h)), 0, firstStopNumber, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.b)), firstStopNumber, durationStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(StyleSpan(Typeface.BOLD), 0, firstStopNumber, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mItemView.firstText.text = ss
        mItemView.operationHolder.setOnLongClickListener {
            // Popup anchor: left, top, right, bottom, touch x, touch y
            val location = IntArray(6)
            val parentLocation = IntArray(2) { 0 }
            // Window coordinates give the left and top edges; adding the measured size gives the
            // right and bottom edges.
            mItemView.operationHolder.getLocationInWindow(parentLocation)
            CustomDialogBuilder2(mActivity)
                .apply {
                    setLocation(
                        location.apply {
                            this[0] = parentLocation.get(0)
                            this[1] = parentLocation.get(1)
                            this[2] = parentLocation.get(0) + mItemView.operationHolder.measuredWidth
                            this[3] = parentLocation.get(1) + mItemView.operationHolder.measuredHeight
                            this[4] = mItemView.operationHolder.touchX
                            this[5] = mItemView.operationHolder.touchY
                        }
                    )
                    // Both block paths end in listener.onBlock, but only an item that is not yet
                    // blocked goes through the confirmation dialog first.
                    if (data.isBlock) {
                        addItem(Builder2Item(R.string.Qc, BlockClickListener(listener, data)))
                    } else {
                        addItem(
                            Builder2Item(
                                R.string.q0,
                                BlockConfirmListener(this@HistoryCallViewHolder, listener, data)
                            )
                        )
                    }
                }
                .addItem(
                    Builder2Item(
                        R.string.k2,
                        DeleteClickListener(listener, data)
                    ).setIsRed(true)
                )
                .create().show()
            // Returning true consumes the long press, so no ordinary click fires after the menu
            // opens.
            return@setOnLongClickListener true
        }
    }
}
