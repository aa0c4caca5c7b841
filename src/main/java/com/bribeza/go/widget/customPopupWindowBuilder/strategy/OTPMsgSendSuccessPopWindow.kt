/*
 * Shows a one-button notice popup by reusing the subscribe-number layout: initView fills its
 * image, title, body and button text from string and image resources, and the one button left just
 * closes the popup. initView reads the layout through mView, so the binding from
 * provideViewBinding must exist before initView runs.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupAskSubscribeMsgNumberBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class OTPMsgSendSuccessPopWindow(activity: BaseActivity) :
    MyPopupWindowBuilder<PopupAskSubscribeMsgNumberBinding>(activity) {
    override fun initView() {
        mView.imageView.setImageResource(R.mipmap.otp_msg_send_success)
        mView.textView2.setText(ResourceUtils.getString(R.string.otp_msg_send_success_title))
        mView.textView.setText(ResourceUtils.getString(R.string.otp_msg_send_success_content))
        // Hides the second button of the shared layout, so the popup has a single action.
        mView.myTextView2.visibility = View.GONE
        mView.myTextView.setText(ResourceUtils.getString(R.string.otp_msg_send_success_button))
        mView.myTextView.setOnClickListener {
            mPopupWindow?.dismiss()
        }
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupAskSubscribeMsgNumberBinding {
        return PopupAskSubscribeMsgNumberBinding.inflate(layoutInflater)
    }

}
