/*
 * Supplies the view binding for a popup built by MyPopupWindowBuilder and, in initView, fills its
 * image, title, body and two button labels from resources. Each button dismisses the popup before
 * calling its listener, so the listener runs while the window is already closing.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupAskSubscribeMsgNumberBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

/**
 * Two-button prompt. myTextView2 carries the confirm text and forwards its click to l; myTextView
 * carries the cancel text and forwards to l2.
 */
class AskSubscribeMsgNumberWindow(activity: BaseActivity, var l: OnMyClickListener, var l2: OnMyClickListener) : MyPopupWindowBuilder<PopupAskSubscribeMsgNumberBinding>(activity) {
    /**
     * @return 视图绑定
     */
    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupAskSubscribeMsgNumberBinding {
        return PopupAskSubscribeMsgNumberBinding.inflate(layoutInflater)
    }

    /**
     * 初始化后回调
     */
    override fun initView() {

        mView.imageView.setImageResource(R.mipmap.ic_ask_subscribe_msg_number)
        mView.textView2.setText(ResourceUtils.getString(R.string.ask_subscribe_msg_number_title))
        mView.textView.setText(ResourceUtils.getString(R.string.ask_subscribe_msg_number_content))
        mView.myTextView2.apply {
            setOnClickListener {
                // mPopupWindow is nullable, so if no window exists the safe call skips the dismiss
                // but the listener below still fires.
                mPopupWindow?.dismiss()
                l.event(it)
            }
        }
        mView.myTextView.apply {
            setOnClickListener {
                mPopupWindow?.dismiss()
                l2.event(it)
            }
        }
        // The labels are set after the click listeners are attached, and each button keeps its
        // listener whatever text it shows.
        mView.myTextView2.setText(ResourceUtils.getString(R.string.ask_subscribe_msg_number_confirm))
        mView.myTextView.setText(ResourceUtils.getString(R.string.ask_subscribe_msg_number_cancel))
    }

}
