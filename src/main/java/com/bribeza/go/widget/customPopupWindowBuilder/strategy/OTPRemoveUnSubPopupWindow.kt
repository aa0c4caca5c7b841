/*
 * Asks the user to confirm either an unsubscribe or a remove action, using the shared
 * subscribe-number layout. The unSub flag picks which image, title and body are shown, while both
 * variants use the same confirm and cancel texts. Only the confirm button passes the tap on to l
 * after closing the popup, while cancel just closes it.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupAskSubscribeMsgNumberBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class OTPRemoveUnSubPopupWindow(activity: BaseActivity, var l:OnMyClickListener, var unSub:Boolean) : MyPopupWindowBuilder<PopupAskSubscribeMsgNumberBinding>(activity) {
    override fun initView() {
        // True shows the unsubscribe wording and false the remove wording. The flag is read when
        // initView runs, so changing it afterwards leaves the shown texts as they are.
        if(unSub){
            mView.imageView.setImageResource(R.mipmap.otp_unsubscribe)
            mView.textView2.text = ResourceUtils.getString(R.string.otp_unsubscribe_title)
            mView.textView.text = ResourceUtils.getString(R.string.otp_unsubscribe_content)
        }else{
            mView.imageView.setImageResource(R.mipmap.otp_remove)
            mView.textView2.text = ResourceUtils.getString(R.string.otp_remove_title)
            mView.textView.text = ResourceUtils.getString(R.string.otp_remove_content)
        }
        mView.myTextView2.text = ResourceUtils.getString(R.string.otp_remove_unsub_confirm)
        mView.myTextView2.setOnClickListener {
            mPopupWindow?.dismiss()
            l.event(it)
        }

        // Cancel dismisses without calling l.
        mView.myTextView.text = ResourceUtils.getString(R.string.otp_remove_unsub_cancel)
        mView.myTextView.setOnClickListener {
            mPopupWindow?.dismiss()
        }
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupAskSubscribeMsgNumberBinding {
        return  PopupAskSubscribeMsgNumberBinding.inflate(layoutInflater)
    }
}
