/*
 * Binds one SMS-style history row: the header shows the other party with a direction icon, a
 * two-line preview shows the counterpart and a type-tagged body, and the row also shows a local
 * timestamp and a styled cost label. initData then attaches a long-press menu. A list adapter
 * creates the holder through newInstance and calls initData on each bind. Block, unblock and
 * delete choices from the menu, or from its confirmation dialog, are not carried out here; each is
 * forwarded to the OnDeleteOrBlockListener together with the item.
 */
package com.bribeza.go.ui.viewHolder

import android.graphics.Typeface
import android.widget.LinearLayout
import android.text.Spannable
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.SmsHistoryItemVO
import com.bribeza.go.databinding.ItemHistoryLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnDeleteOrBlockListener
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.customDialogBuilder.Builder2Item
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder2
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

/**
 * sms类型item
 */
class HistorySmsViewHolder(activity: BaseActivity, view: ItemHistoryLayoutBinding
): BaseViewHolder<ItemHistoryLayoutBinding>(activity, view) {
    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): HistorySmsViewHolder {
            // Inflates with attachToRoot false because the list adds the row itself; parent is
            // still passed so the row's layout params resolve against it.
            val binding = ItemHistoryLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
            return HistorySmsViewHolder(activity, binding)
        }
    }

    fun initData(sms: SmsHistoryItemVO, listener: OnDeleteOrBlockListener<SmsHistoryItemVO>) {
        val direction = sms.direction
        // The header names the other party: the sender when direction is "in", the recipient
        // otherwise, so any value other than "in" is treated as outgoing.
        if (direction == "in") {
            mItemView.actionText.setDrawableTint(ResourceUtils.getColor(R.color.history_direction_tint))
            mItemView.actionText.setDrawable(R.mipmap.icon_history_incoming)
            // System notices show a fixed bot name instead of the sender number.
            if (sms.isSystemNotice == "YES") {
                mItemView.actionText.text = "Example Bot"
            } else {
                // The code is prefixed only when it is present and isInteger accepts the phone;
                // for example, code 44 with phone 7700900123 gives (+44)7700900123, while a phone
                // that isInteger rejects is shown bare.
                if (!StringUtil.isEmpty(sms.fromTelCode) && StringUtil.isInteger(sms.fromPhone)) {
                    mItemView.actionText.text = "(+" + sms.fromTelCode + ")" + sms.fromPhone
                } else {
                    mItemView.actionText.text = sms.fromPhone
                }
            }
        } else {
            mItemView.actionText.setDrawableTint(ResourceUtils.getColor(R.color.history_direction_tint))
            mItemView.actionText.setDrawable(R.mipmap.icon_history_outgoing)
            if (!StringUtil.isEmpty(sms.toTelCode) && StringUtil.isInteger(sms.toPhone)) {
                mItemView.actionText.text = "(+" + sms.toTelCode + ")" + sms.toPhone
            } else {
                mItemView.actionText.text = sms.toPhone
            }
        }

        // The first preview line mirrors the header with the opposite party (the recipient for
        // incoming, the sender for outgoing). A newline, the type tag and the body follow it.
        val sb = StringBuffer()
        if (direction == "in") {
            sb.append(ResourceUtils.getString(R.string.history_to_label))
            sb.append(" ")
            if (!StringUtil.isEmpty(sms.toTelCode) && StringUtil.isInteger(sms.toPhone)) {
                sb.append("(+")
                sb.append(sms.toTelCode)
                sb.append(")")
                sb.append(sms.toPhone)
            } else {
                sb.append(sms.toPhone)
            }
        } else {
            sb.append(ResourceUtils.getString(R.string.history_from_label))
            sb.append(" ")
            if (sms.isSystemNotice == "YES") {
                sb.append("Example Bot")
            } else if (!StringUtil.isEmpty(sms.fromTelCode) && StringUtil.isInteger(sms.fromPhone)) {
                sb.append("(+")
                sb.append(sms.fromTelCode)
                sb.append(")")
                sb.append(sms.fromPhone)
            } else {
                sb.append(sms.fromPhone)
            }
        }

        sb.append("\n")

        // Two lines with an end ellipsis fit the party line plus one line of body; longer bodies
        // are cut.
        mItemView.thirdText.maxLines = 2;
        mItemView.thirdText.ellipsize = TextUtils.TruncateAt.END;

        // "sms" and "verificationCode" share the SMS label. mms and voicemail get a bracketed tag
        // with no colon, feedback gets a label and colon, and any other type falls to the generic
        // label.
        when(sms.type) {
            "sms", "verificationCode" -> {
                sb.append(ResourceUtils.getString(R.string.history_type_sms))
                sb.append(": ")
            }
            "mms" -> {
                sb.append("[")
                sb.append(ResourceUtils.getString(R.string.history_type_mms))
                sb.append("]")
            }
            "feedback" -> {
                sb.append(ResourceUtils.getString(R.string.history_type_feedback))
                sb.append(": ")
            }
            "voicemail" -> {
                sb.append("[")
                sb.append(ResourceUtils.getString(R.string.history_type_voicemail))
                sb.append("]")
            }
            else -> {
                sb.append(ResourceUtils.getString(R.string.history_type_other))
                sb.append(": ")
            }
        }
        // Body text wins over media. The attachment placeholder is added only for types whose tag
        // does not already name the media, so mms and voicemail rows never show it twice.
        if (!StringUtil.isEmpty(sms.text)) {
            sb.append(sms.text)
        } else if (!StringUtil.isEmpty(sms.media) && (sms.type != "mms" && sms.type != "voicemail")) {
            sb.append("[")
            sb.append(ResourceUtils.getString(R.string.history_media_attachment))
            sb.append("]")
        }
        mItemView.thirdText.text = sb.toString()
        // createTime is converted from UTC to local time, turned into a timestamp, then formatted
        // for display.
        mItemView.fourthText.text = StringUtil.formatTimeStamp3(StringUtil.transformDataToTimeStamp(StringUtil.utc2Local2(sms.createTime)))

        // The cost label has three shapes: zero charge shows only segments, a charge with segments
        // shows both joined by " + ", and a charge with no segments shows coins only; for example,
        // charge 1.5 gives "1.5 Coin(s)".
        val tempContent = if (sms.charge == 0f) {
            String.format(ResourceUtils.getString(R.string.history_segments_format), sms.segments)
        } else if (sms.segments > 0) {
            "${sms.charge} Coin(s)" + " + " + String.format(ResourceUtils.getString(R.string.history_segments_format), sms.segments)
        } else {
            "${sms.charge} Coin(s)"
        }
        val spannable = SpannableString(tempContent)
        // Span bounds come from spaces: p1 is the first space after the coin amount and p0 the
        // start of " + ". With "1.5 Coin(s) + ..." p1 is 3 and p0 is 11, so 0..3 is bold at coin
        // size and 3..11 is at unit size.
        if (tempContent.contains(" + ")) {
            val p0 = tempContent.indexOf(" + ")
            val p1 = tempContent.indexOf(" ")
            spannable.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.history_coin_amount_text_size)), 0, p1, SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.history_unit_text_size)), p1, p0, SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, p1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val p2 = tempContent.lastIndexOf(" ")
            // From p0 to the last space, covering " + " and the segment count, the text is bold at
            // amount size; the final word keeps unit size.
            spannable.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.history_amount_text_size)), p0, p2, SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.history_unit_text_size)), p2, tempContent.length, SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), p0, p2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            // Single-part label: text before the first space is the bold amount and the rest is
            // the unit, so the label is expected to contain a space; for example, "2.0 Coin(s)"
            // splits at 3.
            val p1 = tempContent.indexOf(" ")
            spannable.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.history_amount_text_size)), 0, p1, SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.history_unit_text_size)), p1, tempContent.length, SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, p1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        mItemView.firstText.text = spannable

        // A long press opens a popup menu positioned from the row's bounds and the touch point.
        mItemView.operationHolder.setOnLongClickListener {
            val viewLocation = IntArray(2)
            mItemView.operationHolder.getLocationInWindow(viewLocation)
            val viewX = viewLocation[0]
            val viewY = viewLocation[1]
            val viewWidth = mItemView.operationHolder.measuredWidth           // get view width
            val viewHeight = mItemView.operationHolder.measuredHeight
            val touchX = mItemView.operationHolder.touchX
            val touchY = mItemView.operationHolder.touchY

            // The array holds the row's left, top, right and bottom in window coordinates,
            // followed by the touch point read from operationHolder.
            val builder = CustomDialogBuilder2(mActivity).setLocation(intArrayOf(viewX, viewY, viewX + viewWidth, viewY + viewHeight, touchX, touchY))
            // Unblock acts at once, while block first asks for confirmation; both paths end in the
            // same onBlock call with 0 and this item.
            if (sms.isBlock) {
                builder.addItem(Builder2Item(R.string.unblock, object: OnMyClickListener {
                    override fun event(v: View?) {
                        listener.onBlock(0, sms)
                    }
                }))
            } else {
                builder.addItem(Builder2Item(R.string.block, object: OnMyClickListener {
                    override fun event(v: View?) {
                        CustomDialogImageBuilder(mActivity).setImage(R.mipmap.icon_block_dialog)
                            .setTitle(R.string.block_dialog_title).setMessage(R.string.block_dialog_message)
                            .setNegativeButton(R.string.block_dialog_negative).setMenuOrientation(LinearLayout.HORIZONTAL)
                            .setPositiveButton(R.string.block) { dialog, _ ->
                                dialog?.dismiss()
                                // Runs after the confirmation dialog is dismissed.
                                listener.onBlock(0, sms)
                            }.setPositiveTextColor(R.color.block_positive_text)
                            .create().show()
                    }
                }))
            }
            // Delete is offered in both cases, shown in red, and calls the listener without
            // confirmation.
            builder.addItem(Builder2Item(R.string.delete, object: OnMyClickListener {
                override fun event(v: View?) {
                    listener.onDelete(0, sms)
                }
            }).setIsRed(true))
            builder.create().show()

            // Returning true marks the long press as consumed, so no click fires after it.
            return@setOnLongClickListener true
        }
    }
}
