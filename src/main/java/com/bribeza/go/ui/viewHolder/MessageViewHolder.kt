/*
 * Binds one conversation row of a message list. It fills an unread badge, the display name, the
 * avatar, the last text and the time from an Sms. A tap opens the chat room, and a long press
 * opens a popup placed at the row with block or unblock and delete. An optional native ad template
 * below the row is shown or hidden. Each view that one branch changes is reset in the other
 * branch, so a recycled holder does not keep the previous row's look. Actions the user picks go to
 * the OnDeleteOrBlockListener passed to init.
 */
package com.bribeza.go.ui.viewHolder

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.nativead.NativeAd
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.Sms
import com.bribeza.go.databinding.ItemMessageViewHolderLayoutBinding
import com.bribeza.go.ui.activity.ChatRoomActivity
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnDeleteOrBlockListener
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.customDialogBuilder.Builder2Item
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder2
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

class MessageViewHolder(activity: BaseActivity, itemView: ItemMessageViewHolderLayoutBinding)
    : BaseViewHolder<ItemMessageViewHolderLayoutBinding>(activity, itemView) {

    /**
     * Call this on every bind. The ad template appears only when showNativeAd is true and nativeAd
     * is not null.
     */
    fun init(sms: Sms, listener: OnDeleteOrBlockListener<Sms>, showNativeAd: Boolean, nativeAd: NativeAd?) {

        // A count of zero hides the badge and draws the name and text in the normal weight. Any
        // other count shows the badge and switches both views to bold with the unread colour.
        if (sms.newMessageCount == 0) {
            mItemView.timeText.visibility = View.GONE
            mItemView.statusText.typeface = Typeface.DEFAULT
            mItemView.statusText.setTextColor(ResourceUtils.getColor(R.color.name_normal))
            mItemView.senderText.typeface = Typeface.DEFAULT
        } else {
            mItemView.timeText.visibility = View.VISIBLE
            // unread count is capped at 99
            mItemView.timeText.text = if (sms.newMessageCount > 99)
                "99" else
                    sms.newMessageCount.toString()

            mItemView.statusText.typeface = Typeface.DEFAULT_BOLD
            mItemView.statusText.setTextColor(ResourceUtils.getColor(R.color.name_unread))
            mItemView.senderText.typeface = Typeface.DEFAULT_BOLD
        }
        // This block runs after the unread block, so a system notice always has a bold name, even
        // with no unread messages.
        if (sms.isSystemNotice) {
            mItemView.avatarImage.setImageResource(R.mipmap.bot_avatar)
            mItemView.statusText.typeface = Typeface.DEFAULT_BOLD
            mItemView.statusText.text = "Chat Assistant"
        } else {
            mItemView.avatarImage.setImageResource(R.mipmap.contact_avatar)
            // The name falls back from callerName to the code plus the number, then to the bare
            // number. For example, code "1" and number "5550100" give "(+1)5550100".
            if (!StringUtil.isEmpty(sms.callerName)) {
                mItemView.statusText.text = sms.callerName
            } else if (!StringUtil.isEmpty(sms.otherTelCode)) {
                mItemView.statusText.text = "(+" + sms.otherTelCode + ")" + sms.otherNumber
            } else {
                mItemView.statusText.text = sms.otherNumber
            }
        }
        mItemView.senderText.text = sms.text
        // createTime is first turned into a timestamp, then formatted for display.
        mItemView.bodyText.setText(StringUtil
                .formatTimeStamp2(StringUtil
                        .transformDataToTimeStamp(sms.createTime)))

        // A tap hides the badge on this view only. sms.newMessageCount is left as it is, so
        // binding the same object again shows the badge again.
        mItemView.operationHolder.setOnClickListener {
            if (mItemView.timeText.visibility == View.VISIBLE)
                mItemView.timeText.visibility = View.GONE
            ChatRoomActivity.start(mActivity, sms)
        }
        // The popup receives the row's window bounds and the last touch point, so it can be placed
        // next to where the user pressed.
        mItemView.operationHolder.setOnLongClickListener {
            val locationOnWin = intArrayOf(0, 0)
            mItemView.operationHolder.getLocationInWindow(locationOnWin)
            // item bounds (left, top, right, bottom) followed by the touch point
            val builder = CustomDialogBuilder2(mActivity).setLocation((intArrayOf(locationOnWin[0],
                    locationOnWin[1], locationOnWin[0] + mItemView.operationHolder.measuredWidth,
                    locationOnWin[1] + mItemView.operationHolder.measuredHeight,
                    mItemView.operationHolder.touchX, mItemView.operationHolder.touchY)))
            // Unblock acts at once, while block first asks for confirmation in a dialog. In both
            // cases the listener runs before isBlock flips, so it sees the old value.
            if (sms.isBlock) {
                builder.addItem(Builder2Item(R.string.unblock, object : OnMyClickListener {
                    override fun event(v: View?) {
                        listener.onBlock(0, sms)
                        sms.isBlock = false
                    }
                }))
            } else {
                builder.addItem(Builder2Item(R.string.block, object : OnMyClickListener {
                    override fun event(view: View?) {
                        CustomDialogImageBuilder(mActivity)
                                .setImage(R.mipmap.block_dialog_image)
                                .setTitle(R.string.block_title)
                                .setMessage(R.string.block_message)
                                .setNegativeButton(R.string.cancel)
                                .setMenuOrientation(LinearLayout.HORIZONTAL)
                                .setPositiveButton(R.string.block) { dialog, _ ->
                                    dialog?.dismiss()
                                    listener.onBlock(0, sms)
                                    sms.isBlock = true
                                }.setPositiveTextColor(R.color.dialog_warning)
                                .create().show()
                    }

                }))
            }

            // Delete is added last, in red, and runs without asking for confirmation.
            builder.addItem(Builder2Item(R.string.delete, object : OnMyClickListener {
                override fun event(v: View?) {
                    listener.onDelete(0, sms)
                }
            }).setIsRed(true))
            builder.create().show()
            // Returning true consumes the long press, so the click listener does not also fire.
            true

        }
        // The else branch hides the template, so a recycled row that showed an ad before does not
        // keep it.
        if (showNativeAd && nativeAd != null) {
            mItemView.adTemplate.visibility = View.VISIBLE
            val styles = NativeTemplateStyle.Builder()
                    .withMainBackgroundColor(ColorDrawable(ResourceUtils.getColor(R.color.ad_background)))
                    .build()
            mItemView.adTemplate.setStyles(styles)
            mItemView.adTemplate.setNativeAd(nativeAd)
        } else {
            mItemView.adTemplate.visibility = View.GONE
        }

    }

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): MessageViewHolder {
            // With attachToRoot set to false, parent is used only for layout params, and the view
            // is not added to it here.
            val itemView: ItemMessageViewHolderLayoutBinding = ItemMessageViewHolderLayoutBinding.inflate(LayoutInflater.from(activity)
                    , parent, false)
            return MessageViewHolder(activity, itemView)
        }
    }
}
