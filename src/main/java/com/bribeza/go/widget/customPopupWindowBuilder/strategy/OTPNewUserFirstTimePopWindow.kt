/*
 * Gives a new user a choice between two actions in a popup. Each of the two texts closes the popup
 * and then passes the tapped view to its own listener, lnumber or lotp, which the caller supplies
 * at construction. The class holds no other state.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupNewUserCallOrOtpLayoutBinding
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class OTPNewUserFirstTimePopWindow(activity: BaseActivity, var lnumber:OnMyClickListener,var lotp:OnMyClickListener)  : MyPopupWindowBuilder<PopupNewUserCallOrOtpLayoutBinding>(activity){
    override fun initView() {
        // Tapping callText goes to lnumber, while tapping otpText goes to lotp.
        mView.callText.setOnClickListener {
            // The popup is dismissed first, so it is already closed when lnumber handles the tap.
            mPopupWindow?.dismiss()
            lnumber.event(it)
        }

        mView.otpText.setOnClickListener {
            mPopupWindow?.dismiss()
            lotp.event(it)
        }
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupNewUserCallOrOtpLayoutBinding {
        return  PopupNewUserCallOrOtpLayoutBinding.inflate(layoutInflater)
    }
}
