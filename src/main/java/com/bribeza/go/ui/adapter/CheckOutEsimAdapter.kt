/*
 * Drives an eSIM checkout list made of an optional plan-info row, a payment header, one row per
 * payment method, a notice row with a checkbox and tappable phrases, and a confirm row. Every row
 * position is derived from infoTitleSize and paymentCount, so getItemCount, getItemViewType and
 * onBindView must use the same offsets. Taps on method rows and on the notice checkbox update the
 * shared state in mSelectedIndex and isCheckNotice, then rebind the confirm row, whose enabled
 * flag depends on both. Pressing confirm passes the chosen method to mListener.
 */
package com.bribeza.go.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.esim.EsimPaymentInfoVO
import com.bribeza.go.bean.esim.EsimPaymentMethod
import com.bribeza.go.bean.esim.EsimProduceItemVO
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.InstallationGuideActivity
import com.bribeza.go.ui.activity.WebViewActivity
import com.bribeza.go.ui.viewHolder.CheckContentViewHolder
import com.bribeza.go.ui.viewHolder.CheckOutEsimMethodViewHolder
import com.bribeza.go.ui.viewHolder.CheckoutEsimPlanInfoViewHolder
import com.bribeza.go.ui.viewHolder.ConfirmViewHolder
import com.bribeza.go.ui.viewHolder.HeadFoodTagView
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.InnerClickSpan
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.OnMyClickListener

/**
 * mListener receives the selected EsimPaymentMethod when confirm is pressed, while the method list
 * itself comes from mData of type EsimPaymentInfoVO.
 */
class CheckOutEsimAdapter(activity: BaseActivity, private val mListener: OnItemClickListener<EsimPaymentMethod>) :
    BaseRecyclerAdapter<RecyclerView.ViewHolder, EsimPaymentInfoVO>(activity) {
    /**
     * View-type ids used by getItemViewType and onCreateViewHolder, and any other value reaching
     * onCreateViewHolder throws.
     */
    private val mViewTypePlanInfo = 1
    private val mViewTypePaymentHead = 2
    private val mViewTypePaymentItem = 3
    private val mViewTypeNotice = 4
    private val mViewTypeConfirm = 5
    /**
     * Tick state of the notice checkbox, one of the two conditions for enabling confirm.
     */
    private var isCheckNotice = false
    /**
     * Plan for the top row; when null that row is dropped and every later position moves up by
     * one.
     */
    private var mInfoVO: EsimProduceItemVO? = null
    override fun getItemCount(): Int {
        // Header, notice and confirm are always present. With a plan and two methods the count is
        // 3 + 2 + 1 = 6: 0 plan, 1 header, 2–3 methods, 4 notice, 5 confirm.
        return 3 + paymentCount + infoTitleSize
    }

    override fun getItemViewType(position: Int): Int {
        // Without a plan, position 0 fails this test and the next branch treats it as the header.
        return if (position == 0 && infoTitleSize != 0) {
            mViewTypePlanInfo
        } else if (position == infoTitleSize) {
            mViewTypePaymentHead
        } else if (mData?.paymentMethods?.isNotEmpty() == true && position < 1 + paymentCount + infoTitleSize) {
            mViewTypePaymentItem
        } else if (position == 1 + paymentCount + infoTitleSize) {
            // content
            mViewTypeNotice
        } else if (position == 2 + paymentCount + infoTitleSize) {
            // confirm
            mViewTypeConfirm
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int, viewType: Int) {
        if (viewType == mViewTypePlanInfo) {
            val checkoutEsimPlanInfoViewHolder = holder as CheckoutEsimPlanInfoViewHolder
            checkoutEsimPlanInfoViewHolder.init(mInfoVO!!)
        } else if (viewType == mViewTypePaymentHead) {
            val headFoodTagView = holder as HeadFoodTagView
            headFoodTagView.init(ResourceUtils.getString(R.string.Ra), true)
        } else if (viewType == mViewTypePaymentItem) {
            val checkOutEsimMethodViewHolder = holder as CheckOutEsimMethodViewHolder
            // Turns the adapter position back into a list index; with a plan, position 3 gives 3 -
            // 1 - 1 = 1.
            val index = position - 1-infoTitleSize
            checkOutEsimMethodViewHolder.init(mData!!.paymentMethods[index],
                mSelectedIndex == index,
                object : OnItemClickListener<EsimPaymentMethod> {
                    override fun onClick(center: EsimPaymentMethod, p: Int): Int {
                        // Tapping the method that is already selected changes nothing.
                        if(mSelectedIndex != index){
                            val oldCheck = mSelectedIndex
                            mSelectedIndex = index
                            notifyItemChanged(position)
                            if(oldCheck!=-1)
                                // The old row's position is rebuilt with the same offset, and it
                                // is skipped when nothing was selected before (-1).
                                notifyItemChanged(oldCheck+1+infoTitleSize)
                            // The confirm row is rebound because its enabled flag depends on the
                            // selection.
                            notifyItemChanged(2+paymentCount+infoTitleSize)
                        }
                        return 0
                    }
                })
        } else if (viewType == mViewTypeNotice) {
            // content
            val checkContentViewHolder = holder as CheckContentViewHolder
            val tips1=ResourceUtils.getString(R.string.j1)
            val spannableString= SpannableString(tips1)
            // Each linked phrase is found in the notice text by a plain search and gets a click
            // span over its own length, tinted with R.color.k.
            var start=tips1.indexOf(ResourceUtils.getString(R.string.z2),0, false)
            spannableString.setSpan(InnerClickSpan({
                InstallationGuideActivity.start(mActivity, null, 1)
            },ResourceUtils.getColor(R.color.k)),start,start+ResourceUtils.getString(R.string.z2).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            start=tips1.indexOf(ResourceUtils.getString(R.string.P6),0, false)
            spannableString.setSpan(InnerClickSpan({
                // The link is read from cacheDaoManager when the phrase is tapped, not when the
                // row is bound.
                WebViewActivity.start(mActivity, GoApplication.mApp.cacheDaoManager.loadEsimLink().SupLink, ResourceUtils.getString(R.string.te))
            },ResourceUtils.getColor(R.color.k)),start,start+ResourceUtils.getString(R.string.P6).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            start=tips1.indexOf(ResourceUtils.getString(R.string.wc),0, false)
            spannableString.setSpan(InnerClickSpan({
                WebViewActivity.start(mActivity, GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().policyLink, ResourceUtils.getString(R.string.te))
            },ResourceUtils.getColor(R.color.k)),start,start+ResourceUtils.getString(R.string.wc).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            start=tips1.indexOf(ResourceUtils.getString(R.string.t9),0, false)
            spannableString.setSpan(InnerClickSpan({
                WebViewActivity.start(mActivity, GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().privacylink, ResourceUtils.getString(R.string.te))
            },ResourceUtils.getColor(R.color.k)),start,start+ResourceUtils.getString(R.string.t9).length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            checkContentViewHolder.init(spannableString,
                isCheckNotice,false,
                object : OnItemClickListener<Boolean> {
                    override fun onClick(it: Boolean, p: Int): Int {
                        // Stores the new tick state, rebinds this row so the checkbox matches, and
                        // rebinds confirm so its enabled flag updates.
                        isCheckNotice = it
                        notifyItemChanged(position)
                        notifyItemChanged(2+infoTitleSize+paymentCount)
                        return 0
                    }

                })

        }else if(viewType == mViewTypeConfirm){
            val confirmViewHolder=holder as ConfirmViewHolder
            // The enabled flag needs both a ticked notice and a selected method.
            confirmViewHolder.init(ResourceUtils.getString(R.string.i1),isCheckNotice&&mSelectedIndex!=-1,object : OnMyClickListener {
                override fun event(view: View?) {
                    // Hands over the selected method, always with 0 as the position argument.
                    mListener.onClick(mData!!.paymentMethods[mSelectedIndex],0)
                }

            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == mViewTypePlanInfo) {
            CheckoutEsimPlanInfoViewHolder.newInstance(mActivity, parent)
        } else if (viewType == mViewTypePaymentHead) {
            HeadFoodTagView.newInstance(mActivity)
        } else if (viewType == mViewTypePaymentItem) {
            CheckOutEsimMethodViewHolder.newInstance(mActivity, parent)
        } else if (viewType == mViewTypeNotice) {
            CheckContentViewHolder.newInstance(mActivity, parent)
        } else if (viewType == mViewTypeConfirm) {
            ConfirmViewHolder.newInstance(mActivity,parent)
        } else {
            // Reached only for a view type this adapter never returns.
            throw createError(viewType)
        }
    }

    /**
     * 1 when a plan is set, else 0, and added to every position after the plan row.
     */
    private val infoTitleSize: Int
        get() = if (mInfoVO == null) 0 else 1

    /**
     * Only stores the plan, so the new row count and offsets take effect the next time the list is
     * refreshed.
     */
    fun setInfo(infoVO: EsimProduceItemVO?) {
        mInfoVO = infoVO
    }

    /**
     * Counts as 0 when mData or its paymentMethods is null.
     */
    private val paymentCount: Int
        get() = if (mData != null && mData!!.paymentMethods != null) mData!!.paymentMethods.size else 0

    /**
     * Index into paymentMethods of the chosen method, or -1 for none; method rows draw their
     * checked state from it on every bind.
     */
    private var mSelectedIndex = -1

}
