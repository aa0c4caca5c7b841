/*
 * Shows a fixed description popup whose only wiring is a button that closes it. No text or image
 * is set in code, so the content comes entirely from the inflated layout.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopOtpNewFunctionDescBinding
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class OtpNewFunctionPopWindow (activity: BaseActivity)  : MyPopupWindowBuilder<PopOtpNewFunctionDescBinding>(activity) {
    override fun initView() {
        mView.myTextView.setOnClickListener {
            mPopupWindow?.dismiss()
        }
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopOtpNewFunctionDescBinding {
        return PopOtpNewFunctionDescBinding.inflate(layoutInflater)
    }
}
