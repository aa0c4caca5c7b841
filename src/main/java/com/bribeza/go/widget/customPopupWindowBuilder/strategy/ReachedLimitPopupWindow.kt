/*
 * Tells the user that a limit was reached for the given number and shows that number in bold
 * inside the message. limitType 0 picks the reached-limit title and message, and any other value
 * picks the other-limit pair. getPinHeadView must bind mHeadView before initView reads it. Both
 * the head's Done button and the confirm button only dismiss the popup.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupDefaultDoneHeadViewBinding
import com.bribeza.go.databinding.PopupNoticeHasReachedMonthlyLimitBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

//提示超过限制的弹窗
class ReachedLimitPopupWindow(activity: BaseActivity, private val number:String, private val limitType:Int) : MyPopupWindowBuilder<PopupNoticeHasReachedMonthlyLimitBinding>(activity) {
    private lateinit var mHeadView: PopupDefaultDoneHeadViewBinding

    override fun initView() {
        mHeadView.done.setText(R.string.done)
        if(limitType==0){
            mView.title.setText(R.string.reached_limit_title)
            // The number is inserted with String.format, and then its first occurrence in the
            // result is made bold. For example, "Limit for 5551234 reached" bolds the 7 characters
            // starting at index 10.
            mView.content.text=SpannableString(String.format(ResourceUtils.getString(R.string.reached_limit_message),number)).apply {
                val index=indexOf(number)
                this.setSpan(StyleSpan(Typeface.BOLD),index,index+number.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }else{
            mView.title.setText(R.string.reached_other_limit_title)
            // Bolds the number the same way. The number must appear verbatim in the formatted
            // text, because indexOf returns -1 otherwise and setSpan rejects a negative start.
            mView.content.text=SpannableString(String.format(ResourceUtils.getString(R.string.reached_other_limit_message),number)).apply {
                val index=indexOf(number)
                this.setSpan(StyleSpan(Typeface.BOLD),index,index+number.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        mHeadView.done.setOnClickListener {
            mPopupWindow?.dismiss()
        }
        mView.confirm.setOnClickListener {
            mPopupWindow?.dismiss()
        }
    }

    override fun getPinHeadView(layoutInflater: LayoutInflater): View? {
        val head=layoutInflater.inflate(R.layout.popup_default_done_head_view,null)
        mHeadView= PopupDefaultDoneHeadViewBinding.bind(head)
        return head
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupNoticeHasReachedMonthlyLimitBinding =
        PopupNoticeHasReachedMonthlyLimitBinding.inflate(layoutInflater)

}
