/*
 * Shows a subscription-success notice with a pinned head bar and one confirm button. The head's
 * Done button only closes the popup. Confirm notifies the optional listener and then closes it.
 * getPinHeadView inflates and binds the head, and initView depends on that having run first,
 * because reading the lateinit mHeadView before it is set throws.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupAskSubscribeMsgNumberBinding
import com.bribeza.go.databinding.PopupDefaultDoneHeadViewBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class OtpSubscribeSuccessPopWindow(activity: BaseActivity, var l: OnMyClickListener? = null) : MyPopupWindowBuilder<PopupAskSubscribeMsgNumberBinding>(activity) {
    private lateinit var mHeadView:PopupDefaultDoneHeadViewBinding

    override fun initView() {
        mView.icon.setImageResource(R.mipmap.subscribe_success_icon)
        mView.title.text=ResourceUtils.getString(R.string.otp_subscribe_success_title)
        mHeadView.done.setText(R.string.done)
        mHeadView.done.setOnClickListener {
            mPopupWindow?.dismiss()
        }
        // The content holds only a space and a line break, so no message text is shown.
        mView.content.text=" \n"
        // With cancel hidden, confirm is the only action in the body.
        mView.cancel.visibility=View.GONE
        mView.confirm.text=ResourceUtils.getString(R.string.otp_subscribe_success_confirm)
        // Unlike the Done button, this reports the click to l first and then dismisses.
        mView.confirm.setOnClickListener{
            l?.event(it)
            mPopupWindow?.dismiss()
        }
    }

    override fun getPinHeadView(layoutInflater: LayoutInflater): View? {
        val head=layoutInflater.inflate(R.layout.popup_default_done_head_view,null)
        mHeadView= PopupDefaultDoneHeadViewBinding.bind(head)
        return head
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupAskSubscribeMsgNumberBinding =
        PopupAskSubscribeMsgNumberBinding.inflate(layoutInflater)

}
