/*
 * Binds one call-history row: it shows direction, the name or dialled number, duration or a
 * missed-call label, and the call time. Tapping the row opens the dialer for that number and
 * clears a missed-call mark. A long press opens a menu anchored at the row with block or unblock
 * plus delete. A subtitle tap shows a popup window. Menu actions go to
 * RecentAdapter.OnRecentListener, so list changes happen outside the holder. A native ad can be
 * shown below the row when the caller passes one.
 */
package com.bribeza.go.ui.viewHolder

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.nativead.NativeAd
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.RecentInfo
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.ItemRecentViewHolderLayoutBinding
import com.bribeza.go.ui.activity.DialerActivity
import com.bribeza.go.ui.adapter.RecentAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.customDialogBuilder.Builder2Item
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder2
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.RecentOperationPopupWindow
import com.bribeza.go.init.GoApplication

class RecentViewHolder(activity: BaseActivity, view: ItemRecentViewHolderLayoutBinding) :
    BaseViewHolder<ItemRecentViewHolderLayoutBinding>(activity, view) {

    fun initData(
        data: RecentInfo,
        listener: RecentAdapter.OnRecentListener,
        showNativeAd: Boolean,
        nativeAd: NativeAd?
    ) {
        if (data.isOutCalling) {
            mItemView.iconImage.setImageResource(R.mipmap.ic_call_out)
        } else {
            mItemView.iconImage.setImageResource(R.mipmap.ic_call_in)
        }
        // Without a name the number is shown as "(+code)phone", for example telCode 1 and phone
        // 2025550123 give "(+1)2025550123".
        if (!StringUtil.isEmpty(data.name)) {
            mItemView.dateText.text = data.name
        } else {
            mItemView.dateText.text = "(+" + data.telCode + ")" + data.phone
        }

        // Any negative duration counts as missed here: the title shows the missed label and the
        // name text uses the missed color. Otherwise the duration is formatted for the title.
        val color = if (data.duringTime < 0) {
            mItemView.titleText.text = ResourceUtils.getString(R.string.missed_call)
            ResourceUtils.getColor(R.color.missed_call)
        } else {
            mItemView.titleText.text = StringUtil.formatHMSTimeToHuman(data.duringTime)
            ResourceUtils.getColor(R.color.recent_name)
        }

        mItemView.dateText.setTextColor(color)
        mItemView.countText.text = StringUtil.formatTimeStamp(data.timeStamp)

        mItemView.operationHolder.setOnClickListener {
            // Telephone code, phone and destination country travel to the dialer as tag1 to tag3
            // of the ZipVO.
            val vo = ZipVO().apply {
                tag1 = data.telCode
                tag2 = data.phone
                tag3 = data.destCountry
            }
            DialerActivity.start(mActivity, vo)

            // A duration of -1 marks a missed call, which is cleared once the dialer opens
            data.duringTime?.takeIf { it == -1L }?.also {
                GoApplication.mApp.recentManager.clearMissCall(data.id)
            }
        }

        mItemView.operationHolder.setOnLongClickListener {
            // The six values are left, top, right, bottom of the row in window coordinates, then
            // the last touch point stored on operationHolder, which positions the menu.
            val viewLocation = IntArray(2)
            mItemView.operationHolder.getLocationInWindow(viewLocation)
            CustomDialogBuilder2(mActivity).setLocation(
                intArrayOf(
                    viewLocation[0],
                    viewLocation[1],
                    viewLocation[0] + mItemView.operationHolder.measuredWidth,
                    viewLocation[1] + mItemView.operationHolder.measuredHeight,
                    mItemView.operationHolder.touchX,
                    mItemView.operationHolder.touchY
                )
            ).apply {
                // Only one of unblock or block is offered, depending on isBlock, and delete is
                // always added last and styled red.
                if (data.isBlock) {
                    addItem(Builder2Item(R.string.unblock, object : OnMyClickListener {
                        override fun event(view: View?) {
                            listener.unblock(data)
                        }
                    }))
                } else {
                    addItem(Builder2Item(R.string.block, object : OnMyClickListener {
                        override fun event(view: View?) {
                            listener.block(data)
                        }
                    }))
                }
                addItem(Builder2Item(R.string.delete, object : OnMyClickListener {
                    override fun event(view: View?) {
                        listener.delete(data)
                    }
                }).setIsRed(true))

            }.create().show()
            // Returning true consumes the long press, so the row's tap handler does not also open
            // the dialer.
            true
        }

        mItemView.subtitleText.setOnClickListener {
            MyPopupWindow.showWin(
                RecentOperationPopupWindow(mActivity, data)
            )
        }

        // The ad needs both the flag and a non-null ad. The else branch hides it so a reused row
        // does not keep an earlier ad.
        if (showNativeAd && nativeAd != null) {
            mItemView.adView.visibility = View.VISIBLE
            val styles: NativeTemplateStyle =
                NativeTemplateStyle.Builder().withMainBackgroundColor(ColorDrawable(ResourceUtils.getColor(R.color.ad_background))).build()
            mItemView.adView.setStyles(styles)
            mItemView.adView.setNativeAd(nativeAd)
        } else {
            mItemView.adView.visibility = View.GONE
        }
    }


    companion object {

        /**
         * The binding inflates against the parent for its layout params but is not attached, and
         * the caller attaches the view.
         */
        fun newInstance(activity: BaseActivity, parent: ViewGroup): RecentViewHolder {
            val binding =
                ItemRecentViewHolderLayoutBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                )
            return RecentViewHolder(activity, binding)
        }

    }
}
