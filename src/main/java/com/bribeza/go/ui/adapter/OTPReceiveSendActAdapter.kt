/*
 * Builds one scrolling screen for a locked OTP number as a single list. Its rows are picked by
 * sums of section counts, not by a backing list. The model in mData and the public flags
 * showCopied, tagIdx, hasSub and hassend decide which rows exist, and getItemCount and
 * getItemViewType must use the same counts for positions to line up. onCreateViewHolder and
 * onBindView then map each type to a holder class. Copy, refresh, tab and send taps go to the
 * listener, while typed text is kept in tonumber and message by text watchers that outlive
 * rebinds.
 */
package com.bribeza.go.ui.adapter

import android.text.Editable
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemInputSendMsgBinding
import com.bribeza.go.databinding.ItemMsgSendPhoneViewBinding
import com.bribeza.go.mvpframework.model.OTPReceiveSendActModel
import com.bribeza.go.ui.viewHolder.ConfirmButtonViewHolder
import com.bribeza.go.ui.viewHolder.HeadFoodTagView
import com.bribeza.go.ui.viewHolder.OTPMainActDurationViewHolder
import com.bribeza.go.ui.viewHolder.OtpReceiveMsgMainViewHolder
import com.bribeza.go.ui.viewHolder.OtpVfCodActNoticeViewHolder
import com.bribeza.go.ui.viewHolder.SelectAreaViewHolder
import com.bribeza.go.ui.viewHolder.SendMessageInputViewHolder
import com.bribeza.go.ui.viewHolder.SendMessagePhoneInputViewHolder
import com.bribeza.go.ui.viewHolder.TabSwitchBarViewHolder
import com.bribeza.go.ui.viewHolder.TitleRightIconViewHolder
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.OnRefreshListener
import com.bribeza.go.widget.SimpleTextWatch
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.ChooseItemWheelPopupWindow

/**
 * Rows run top to bottom: an optional copied notice, the app row, an optional tab bar, the number
 * header and number row, then either the receive header plus one message row (tag 0) or five send
 * rows (tag 1).
 */
class OTPReceiveSendActAdapter(
    activity: BaseActivity,
    listener: OTPReceiveSendActAdapterListener
)
    :
    BaseRecyclerAdapter<RecyclerView.ViewHolder, OTPReceiveSendActModel>(activity) {

    /**
     * The adapter does not change its own state in changeTag or sendmsg, so the host has to update
     * tagIdx or hassend and notify the adapter.
     */
    interface OTPReceiveSendActAdapterListener : OnRefreshListener {
        /**
         * to already carries the chosen tel code prefix, and msg is trimmed.
         */
        fun sendmsg(to: String, msg: String)
        fun changeTag(idx: Int)
        fun copyNum()
        fun refreshSms()
    }

    private val mListener: OTPReceiveSendActAdapterListener
    /**
     * The header ids 0x1, 0x3 and 0x4 all create the same HeadFoodTagView holder, but they stay
     * distinct so onBindView can give each its own title.
     */
    private val mViewTypeNotice = 0x11
    private val mViewTypeDurHead = 0x1
    private val mViewTypeSmsReceiveHead = 0x2
    private val mViewTypeSendPhoneHead = 0x3
    private val mViewTypeSendMsgHead = 0x4

    private val mViewTypeApp = 0x30
    private val mViewTypeSectionBar = 0x31
    private val mViewTypePhoneSection = 0x32
    private val mViewTypeMsgItem = 0x33
    private val mViewTypeSendPhone = 0x34
    private val mViewTypeSendMsg = 0x35
    private val mViewTypeSendBtn = 0x36

    /**
     * This is the index last picked in the tel code wheel, and it is passed back as the wheel's
     * starting selection.
     */
    var dfttelcodIdx = 0
    /**
     * When true, a notice row takes position 0 and every later row moves down by one; the number
     * row also shows the copied icon.
     */
    var showCopied = false
    var hasSub = false

    init {
        this.mListener = listener
    }

    /**
     * 0 shows the receive section and 1 the send section. Any other value shows only the top rows,
     * because getSentMsgSessionCnt returns 0 for it.
     */
    var tagIdx = 0

    /**
     * The send button reads these three values when it is tapped, not when it is bound, so edits
     * made after the last bind still count.
     */
    var tonumber = ""
    var message = ""
    var toTelCode = ""
    /**
     * Typing in either input clears hassend; hassend2 is only read here. Either flag being true
     * gives the outlined send button.
     */
    var hassend = false
    var hassend2 = false
    /**
     * Each watcher is built on its first bind and reused on later binds, so the text it stores
     * survives notifyDataSetChanged.
     */
    var phoneTextchangelistener: SimpleTextWatch? = null
    var msgTextchangelistener: SimpleTextWatch? = null

    private fun getMsgLstCnt(): Int {
        return 1
    }

    private fun getTagBarcnt(): Int {
        if (mData == null) return 0
        // The tab bar exists only when a locked number is present, canSendCodeSms is true and at
        // least one tel code is listed.
        return if (mData!!.locknum != null && mData!!.locknum!!.number.canSendCodeSms && mData!!.locknum!!.number.smsTelCodeList.size > 0) 1 else 0
    }

    private fun getPhoneSectionCnt(): Int {
        return 2
    }

    private fun getSentMsgSessionCnt(): Int {
        // The five rows are the phone header, phone input, message header, message input and send
        // button.
        return if (tagIdx == 1) 5 else 0
    }

    private fun getReceiveMsgSessionCnt(): Int {
        // This is the header plus getMsgLstCnt message rows, which makes 2.
        return if (tagIdx == 0) getMsgLstCnt() + 1 else 0
    }

    private fun getAppCnt(): Int {
        return 1
    }
    private fun getCopedCnt(): Int {
        return  if (showCopied) 1 else 0
    }


    /**
     * With showCopied true and the tab bar shown, tag 0 gives 1+1+1+2+2 = 7 rows and tag 1 gives
     * 1+1+1+2+5 = 10. A null mData gives 0.
     */
    private fun calculateItemCount(): Int {
        var cnt = 0

        if (mData != null) {
            if (tagIdx == 0) {
                cnt = getCopedCnt() + getAppCnt() + getTagBarcnt() + getPhoneSectionCnt() + getReceiveMsgSessionCnt()
            } else {
                cnt = getCopedCnt() + getAppCnt() + getTagBarcnt() + getPhoneSectionCnt() + getSentMsgSessionCnt()
            }
        }

        return cnt
    }

    override fun getItemCount(): Int {
        return calculateItemCount()
    }

    /**
     * For the 7-row example: 0 notice, 1 app, 2 tab bar, 3 number header, 4 number row, 5 receive
     * header, 6 message list. On tag 1, positions 5 to 9 are the five send rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (mData != null) {
            //这些itemViewType要在列表中唯一，否则滚动复用会乱
            if (getCopedCnt() > 0 && position == getCopedCnt() - 1) return mViewTypeNotice
            // This is position 0 with no notice and position 1 with one.
            if (position == getAppCnt() + getCopedCnt() - 1) return mViewTypeApp
            // With no tab bar this equals the app row's position, which has already returned, so
            // no tab bar row appears.
            if (position == getAppCnt() + getCopedCnt() + getTagBarcnt() - 1) return mViewTypeSectionBar
            // 手机号
            if (position == getAppCnt() + getCopedCnt() + getTagBarcnt() + getPhoneSectionCnt() - 2) {
                return mViewTypeDurHead
            }
            if (position == getAppCnt() + getCopedCnt() + getTagBarcnt() + getPhoneSectionCnt() - 1) {
                return mViewTypePhoneSection
            }
            // 短信
            if (tagIdx == 0) {
                // The header sits just before the getMsgLstCnt message rows. With a base of 5 this
                // is 5 + 2 - 1 - 1 = 5.
                if (position == getAppCnt() + getCopedCnt() + getTagBarcnt() + getPhoneSectionCnt() + getReceiveMsgSessionCnt() - getMsgLstCnt() - 1) {
                    return mViewTypeSmsReceiveHead
                }
                // This covers the rows after the header up to the last receive row, which is just
                // one row here.
                if (position > getAppCnt() + getCopedCnt() + getTagBarcnt() + getPhoneSectionCnt() + getReceiveMsgSessionCnt() - getMsgLstCnt() - 1 &&
                    position <= getAppCnt()+ getCopedCnt() + getTagBarcnt() + getPhoneSectionCnt() + getReceiveMsgSessionCnt() - 1) {
                    return mViewTypeMsgItem
                }
            } else {
                // The five send rows take base to base+4. With a base of 5, this check matches 10
                // - 5 = 5.
                if (position == getAppCnt() + getCopedCnt() + getTagBarcnt() + getPhoneSectionCnt() + getSentMsgSessionCnt() - 5) {
                    return mViewTypeSendPhoneHead
                }
                if (position == getAppCnt() + getCopedCnt() + getTagBarcnt() + getPhoneSectionCnt() + getSentMsgSessionCnt() - 4) {
                    return mViewTypeSendPhone
                }
                if (position == getAppCnt() + getCopedCnt() + getTagBarcnt() + getPhoneSectionCnt() + getSentMsgSessionCnt() - 3) {
                    return mViewTypeSendMsgHead
                }
                if (position == getAppCnt() + getCopedCnt() + getTagBarcnt() + getPhoneSectionCnt() + getSentMsgSessionCnt() - 2) {
                    return mViewTypeSendMsg
                }
                if (position == getAppCnt() + getCopedCnt() + getTagBarcnt() + getPhoneSectionCnt() + getSentMsgSessionCnt() - 1) {
                    return mViewTypeSendBtn
                }

            }
        }
        // Any position not matched above falls back to the base adapter's type. onCreateViewHolder
        // throws for any id it does not list.
        return super.getItemViewType(position)
    }

    /**
     * This is the adapter position of the input that last gained focus, or -1 before any.
     * notifyDataSetChanged rebinds every row, and the input binds use this value to give focus
     * back to the same field.
     */
    private var focusPosition = -1

    /**
     * Each branch casts the holder to the class that onCreateViewHolder made for that type, so the
     * two methods must agree. The notice type has no branch here.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int, itemViewType: Int) {
        when (itemViewType) {
            // mData!! holds up because rows exist only when mData is non-null; the click handler
            // passed here is empty.
            mViewTypeApp -> {
                (holder as SelectAreaViewHolder).init(
                    mData!!.appname,
                    -1,
                    object : OnMyClickListener {
                        override fun event(view: View?) {
                        }
                    }, false
                )

            }

            mViewTypeDurHead -> {
                if (mData != null && mData!!.locknum != null) {
                    var s1 = ResourceUtils.getString(R.string.otp_number_duration)
                    // canSub equal to 1 switches the title from the duration text to the
                    // subscribed text.
                    if (mData!!.locknum!!.number.canSub == 1) s1 = ResourceUtils.getString(R.string.otp_number_subscribed)

                    (holder as HeadFoodTagView).init(
                        s1,true
                    )
                }

            }
            mViewTypeSendPhoneHead -> {
                (holder as HeadFoodTagView).init(
                    ResourceUtils.getString(R.string.otp_send_phone_title),true
                )
            }
            mViewTypeSendMsgHead -> {
                (holder as HeadFoodTagView).init(
                    ResourceUtils.getString(R.string.otp_send_msg_title),true
                )
            }
            mViewTypeSmsReceiveHead -> {
                (holder as TitleRightIconViewHolder).init(
                    ResourceUtils.getString(R.string.otp_receive_sms_title),
                    R.mipmap.ic_refresh, object : OnMyClickListener {
                        override fun event(view: View?) {
                            // Only the host's reaction refreshes anything; this row's content
                            // stays as it was until mData changes and the list is notified.
                            mListener.refreshSms()
                        }
                    })

            }
            //phone section
            mViewTypePhoneSection -> {
                if (mData != null && mData!!.locknum != null) {
                    // The first telCode.length characters of phone are dropped without checking
                    // they match. For example, telCode "1" and phone "15551234" give
                    // "(+1)5551234".
                    var content = "(+" + mData!!.locknum!!.number.telCode + ")" +
                            mData!!.locknum!!.number.phone.substring(mData!!.locknum!!.number.telCode.length)
                    (holder as OTPMainActDurationViewHolder).init2(
                        content,
                        mData!!.locknum!!.number.tip,
                        if (showCopied) {
                            R.mipmap.ic_copied
                        } else {
                            R.mipmap.ic_copy
                        },
                        object : OnMyClickListener {
                            override fun event(view: View?) {
                                mListener.copyNum()
                            }
                        }, hasSub
                    )

                }

            }
            mViewTypeSendBtn -> {
                // initFilled is used only while nothing has been sent, the data is not from history and
                // no SMS has been received. Otherwise initOutlined is used. Both paths send the same way.
                if (!hassend && !(mData != null && ((mData!!.phonevfVo != null && mData!!.phonevfVo!!.fromHist) || (mData!!.vfcodeList != null && mData!!.vfcodeList!!.smsList.size > 0))) && !hassend2) {
                    (holder as ConfirmButtonViewHolder).initFilled(
                        ResourceUtils.getString(R.string.otp_send),
                        object : OnMyClickListener {
                            override fun event(view: View?) {
                                // The tel code is prefixed only when it is missing. With toTelCode
                                // "44", " 7700 " becomes "447700", while "447700" is left as it
                                // is; no "+" is added.
                                var to = tonumber.trim()
                                if (toTelCode.length > 0 && !to.startsWith(toTelCode))
                                    to = toTelCode + to

                                mListener.sendmsg(
                                    to,
                                    message.trim()
                                )

                            }
                        })
                } else {
                    (holder as ConfirmButtonViewHolder).initOutlined(
                        ResourceUtils.getString(R.string.otp_send),
                        object : OnMyClickListener {
                            override fun event(view: View?) {
                                // This is the same number building as the filled button, so only
                                // the button's look differs.
                                var to = tonumber.trim()
                                if (toTelCode.length > 0 && !to.startsWith(toTelCode))
                                    to = toTelCode + to

                                mListener.sendmsg(
                                    to,
                                    message.trim()
                                )
                            }
                        })
                }
            }

            // The two callbacks ask for tag 1 and tag 0 in the order the holder takes them; tagIdx
            // is passed so the holder can show the current tab.
            mViewTypeSectionBar -> {
                (holder as TabSwitchBarViewHolder).init(
                    ResourceUtils.getString(R.string.otp_tab_first),
                    ResourceUtils.getString(R.string.otp_tab_second),
                    tagIdx,
                    { mListener.changeTag(1) },
                    { mListener.changeTag(0) })

            }

            mViewTypeMsgItem -> {
                // The holder gets the received SMS list, or an empty list when there is none; on
                // tag 1 nothing is bound.
                if (mData != null && mData!!.vfcodeList != null && mData!!.vfcodeList!!.smsList.size > 0 && tagIdx == 0) {
                    (holder as OtpReceiveMsgMainViewHolder).init(mData!!.vfcodeList!!.smsList, hasSub)
                } else {
                    if (tagIdx == 0) {
                        (holder as OtpReceiveMsgMainViewHolder).init(ArrayList(), hasSub)
                    }
                }
            }

            mViewTypeSendMsg -> {

                if (msgTextchangelistener == null) {
                    msgTextchangelistener = object : SimpleTextWatch() {
                        override fun afterTextChanged(s: Editable?) {
                            super.afterTextChanged(s)
                            val tmpstr = s?.toString() ?: ""
                            val changed = message != tmpstr
                            // Because empty text is skipped, clearing the field leaves message at
                            // its last non-empty value, and that value is what gets sent.
                            if (!StringUtil.isEmpty(tmpstr)) {  //不允许编辑错误时回收为空
                                message = tmpstr
                            }
                            // 影响按钮变化
                            if (hassend && changed) {
                                hassend = false
                                notifyDataSetChanged()
                            }
                        }
                    }
                }

                (holder as SendMessageInputViewHolder).init(msgTextchangelistener!!)
                // This gives focus back to the message field after a full rebind, such as the one
                // the watcher itself triggers.
                if (focusPosition == position) {
                    (holder.mItemView as ItemInputSendMsgBinding).inputText.requestFocus()
                }
                (holder.mItemView as ItemInputSendMsgBinding).inputText.onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) focusPosition = (holder as SendMessageInputViewHolder).position
                    }

            }

            mViewTypeSendPhone -> {

                if (phoneTextchangelistener == null){
                    phoneTextchangelistener = object : SimpleTextWatch() {
                        override fun afterTextChanged(s: Editable?) {
                            super.afterTextChanged(s)
                            val tmpstr = s?.toString() ?: ""
                            val changed = tonumber != tmpstr
                            // Unlike message, tonumber is updated even when the text becomes
                            // empty.
                            tonumber = tmpstr
                            // 影响按钮变化
                            if (hassend && changed) {
                                hassend = false
                                notifyDataSetChanged()
                            }
                        }
                    }
                }

                // The code is filled in only once, while toTelCode is still empty, so a code
                // chosen in the popup is not overwritten on later binds.
                if ((toTelCode.length == 0) &&  mData != null && mData!!.locknum != null && mData!!.locknum!!.number.canSendCodeSms && mData!!.locknum!!.number.smsTelCodeList.size > 0){
                    // The first listed code is taken, but the entry "all" is replaced by "1".
                    toTelCode = if (mData!!.locknum!!.number.smsTelCodeList[0]!="all") mData!!.locknum!!.number.smsTelCodeList[0] as String else "1"
                }

                (holder as SendMessagePhoneInputViewHolder).init(toTelCode, phoneTextchangelistener!!, hassend, object : OnMyClickListener {
                    override fun event(view: View?) {
                        // The wheel lists the same smsTelCodeList and opens at dfttelcodIdx.
                        MyPopupWindow.showWin(
                            ChooseItemWheelPopupWindow(
                                mActivity,
                                mData!!.locknum!!.number.smsTelCodeList,
                                ResourceUtils.getString(R.string.otp_choose_tel_code),
                                dfttelcodIdx,
                                object : OnItemClickListener<String> {
                                    override fun onClick(result: String, idx: Int): Int {
                                        // Both the index and the code are stored, then a full
                                        // rebind puts the new code into the phone row.
                                        dfttelcodIdx = idx
                                        toTelCode = result
                                        notifyDataSetChanged()
                                        return 0
                                    }

                                }
                            )
                        )
                    }

                })
                if (focusPosition == position) {
                    (holder.mItemView as ItemMsgSendPhoneViewBinding).phoneEdit.requestFocus()
                }

                (holder.mItemView as ItemMsgSendPhoneViewBinding).phoneEdit.onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) focusPosition = (holder as SendMessagePhoneInputViewHolder).position
                    }
            }
        }

    }

    /**
     * Every type that getItemViewType returns has a case here; any other id throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: BaseViewHolder<*>
        when (viewType) {

            mViewTypeApp -> {
                holder = SelectAreaViewHolder.newInstance(mActivity)
            }

            mViewTypeNotice -> {
                holder = OtpVfCodActNoticeViewHolder.newInstance(mActivity, parent)
            }

            // The three section headers share one holder class and differ only in the title that
            // onBindView sets.
            mViewTypeDurHead,mViewTypeSendPhoneHead,mViewTypeSendMsgHead -> {
                holder = HeadFoodTagView.newInstance(mActivity)
            }

            mViewTypeSmsReceiveHead -> {
                holder = TitleRightIconViewHolder.newInstance(mActivity, parent)
            }
            //phone section
            mViewTypePhoneSection -> {
                holder = OTPMainActDurationViewHolder.newInstance(mActivity, parent)
            }

            mViewTypeSendBtn -> {
                holder = ConfirmButtonViewHolder.newInstance(mActivity, parent)
            }

            mViewTypeSectionBar -> {
                holder = TabSwitchBarViewHolder.newInstance(mActivity, parent)
            }

            mViewTypeMsgItem -> {
                holder = OtpReceiveMsgMainViewHolder.newInstance(mActivity, parent)

            }

            mViewTypeSendPhone -> {
                holder = SendMessagePhoneInputViewHolder.newInstance(mActivity, parent)
            }
            mViewTypeSendMsg -> {
                holder = SendMessageInputViewHolder.newInstance(mActivity, parent)

            }

            else -> throw IllegalArgumentException("no found viewType: $viewType")
        }
        return holder
    }
}
