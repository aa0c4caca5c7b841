/*
 * A popup that confirms a switch to plan mPlanId. It lets the user choose to subscribe immediately
 * (result 1) or from the next billing cycle (result 0), as far as mChangePlanVO allows each
 * option. The two option rows set mResult, swap the highlight between superTextView and
 * superTextView2, and show that option's amount in Coins. initView picks a starting option by
 * performing a click on one row. The confirm button then passes mResult to l and dismisses the
 * popup.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.Plan
import com.bribeza.go.bean.PreChangePlanVO
import com.bribeza.go.databinding.PopupConfirmPlanLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

class ConfirmPlanPopupWindow(
    activity: BaseActivity,
    private val costBrief: String,
    private val l: OnItemClickListener<Int>,
    private val mPlanId:Int,
    private val mChangePlanVO: PreChangePlanVO,
)
    :MyPopupWindowBuilder<PopupConfirmPlanLayoutBinding>(activity) {

    override fun shouldShowCornerBar(): Boolean {
        return false
    }

    override fun shouldContentViewInScrollView(): Boolean {
        return false
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupConfirmPlanLayoutBinding {
        return PopupConfirmPlanLayoutBinding.inflate(layoutInflater)
    }

    //0表示下一账期开始日， 1表示立即订阅
    private var mResult:Int = 1
    override fun initView() {
        // The next-cycle note is hidden only when that amount is exactly 0f.
        if (mChangePlanVO.nextBillingCycleAmount == 0f) {
            mView.textView3.visibility = View.GONE
        } else {
            mView.textView3.visibility = View.VISIBLE
        }

        // GB standard and GB VIP plans get their own tip text.
        if (Plan.isGBStandardPlan(mPlanId) || Plan.isGBVipPlan(mPlanId)) {
            mView.textView2.setText(R.string.confirm_gb_plan_tip)
        } else {
            mView.textView2.setText(R.string.confirm_plan_tip)
        }
        mView.myTextView2.setOnClickListener {
            mResult = 1
            mView.superTextView.setShowState(true)
            mView.superTextView2.setShowState(false)
            mView.textView.text = "${StringUtil.dropLastFloat(mChangePlanVO.immediatelyAmount)} Coins"
        }

        mView.textView4.text = costBrief

        mView.myTextView3.setOnClickListener {
            mResult = 0
            mView.superTextView.setShowState(false)
            mView.superTextView2.setShowState(true)
            mView.textView.text = "${StringUtil.dropLastFloat(mChangePlanVO.nextBillingCycleAmount)} Coins"
        }

        // Immediate is preselected when it is allowed, otherwise next cycle if that is allowed.
        // For example, immediately=false and nextBillingCycle=true clicks myTextView3, so mResult
        // becomes 0. If both are false, no click happens: mResult stays 1 and no option is
        // highlighted.
        if (mChangePlanVO.immediately) {
            mView.myTextView2.performClick()
        } else {
            // A disabled row is greyed out through its label colour and no longer receives taps.
            mView.myTextView2.isEnabled = false
            mView.superTextView.setTextColor(ResourceUtils.getColor(R.color.disabled_text))
        }

        if (!mChangePlanVO.nextBillingCycle) {
            mView.myTextView3.isEnabled = false
            mView.superTextView2.setTextColor(ResourceUtils.getColor(R.color.disabled_text))
        } else {
            if (!mChangePlanVO.immediately) {
                mView.myTextView3.performClick()
            }
        }

        // The second argument is always 0. Only mResult carries the choice.
        mView.myTextView.setOnClickListener {
            l.onClick(mResult, 0)
            mPopupWindow?.dismiss()
        }
    }
}
