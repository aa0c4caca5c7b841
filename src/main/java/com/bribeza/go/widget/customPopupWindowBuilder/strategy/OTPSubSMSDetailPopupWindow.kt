/*
 * Shows a detail popup for an SMS number subscription, with a pinned header view and a body that
 * displays the phone, app, rate, keep and date strings passed in. getPinHeadView inflates the
 * header and stores its binding in mHeadView, which initView then reads, so getPinHeadView must
 * run before initView. Several controls close the popup, but only numberText also passes the tap
 * on to l.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.PopupDefaultDoneHeadViewBinding
import com.bribeza.go.databinding.PopupSubscribeSmsNumDtlBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.loopSetImage
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class OTPSubSMSDetailPopupWindow(activity: BaseActivity, private val phone:String, private val app:String, private val rate:String, private val keep:String,
                                      private val date:String, private val l:OnMyClickListener)  : MyPopupWindowBuilder<PopupSubscribeSmsNumDtlBinding>(activity) {
    /**
     * Set only inside getPinHeadView, and reading it earlier throws because it is lateinit.
     */
    private lateinit var mHeadView: PopupDefaultDoneHeadViewBinding
    override fun getPinHeadView(layoutInflater: LayoutInflater): View? {
        // also keeps the binding and returns the inflated view in one step.
        return layoutInflater.inflate(R.layout.popup_default_done_head_view,null).also { mHeadView = PopupDefaultDoneHeadViewBinding.bind(it)}
    }

    override fun initView() {
        mHeadView.titleText.setText(R.string.otp_sub_sms_detail_title)
        mHeadView.titleText.visibility = View.GONE
        mHeadView.icon.visibility = View.VISIBLE
        mView.priceLabel.setOnClickListener {
            mPopupWindow?.dismiss()
        }
        mHeadView.subtitleText.setText(R.string.otp_sub_sms_detail_subtitle)

        mView.actionText.text = phone
        mView.dateLabel.text = app
        // Replace each "\u24d2" symbol in the text with the icon
        mView.statusLabel.text = loopSetImage(rate,"\u24d2",mActivity,R.mipmap.circled_c_icon)
        mView.detailLabel.text = loopSetImage(keep,"\u24d2",mActivity,R.mipmap.circled_c_icon)
        mView.nameLabel.visibility = View.VISIBLE
        // The date follows the prefix text directly with no separator added, so any spacing has to
        // come from the prefix string.
        mView.priceLabel.text = ResourceUtils.getString(R.string.otp_sub_sms_date_prefix) + date

        mHeadView.icon.setOnClickListener {
            mPopupWindow?.dismiss()
        }

        mView.numberText.setOnClickListener {
            mPopupWindow?.dismiss()
            l.event(it)
        }
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupSubscribeSmsNumDtlBinding {
        return PopupSubscribeSmsNumDtlBinding.inflate(layoutInflater)
    }
}
