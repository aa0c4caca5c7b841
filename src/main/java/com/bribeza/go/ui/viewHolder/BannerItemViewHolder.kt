/*
 * Displays one banner image at a fixed aspect ratio computed from the screen size and margin,
 * loads it from a URL through Glide, and forwards taps to an optional listener.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemBannerViewholderBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.OnMyClickListener
import logging.Logger2

class BannerItemViewHolder(
    activity: BaseActivity,
    view: ItemBannerViewholderBinding,
) : BaseViewHolder<ItemBannerViewholderBinding>(activity, view) {

    fun init(bannerurl: String, loadBannerWebUrl: OnMyClickListener?) {

        mItemView.bannerImage.scaleType = ImageView.ScaleType.FIT_XY

        // The cast assumes bannerImage sits directly inside a LinearLayout in the item layout; any
        // other parent type throws ClassCastException.
        val layoutParams: LinearLayout.LayoutParams =
            mItemView.bannerImage.layoutParams as LinearLayout.LayoutParams
        // Width to height is kept at 1029:360, and multiplying before the integer division keeps
        // precision, e.g. a first realSizeWindow entry of 1080 and a margin of 48 give 1032 * 360
        // / 1029 = 371520 / 1029 = 361 px.
        layoutParams.height =
            (ViewUtils.realSizeWindow[0] - ResourceUtils.getDimenInPixel(R.dimen.banner_margin_horizontal)) * 360 / 1029
        mItemView.bannerImage.layoutParams = layoutParams
        mItemView.bannerImage.requestLayout()

        // With a null listener the tap does nothing.
        mItemView.bannerImage.setOnClickListener { loadBannerWebUrl?.event(it) }
        // An exception while starting the Glide load is only logged, so the banner stays empty
        // instead of crashing the list.
        try {
            Glide
                .with(mActivity)
                .load(bannerurl)
                .centerCrop()
                .into(mItemView.bannerImage)
        } catch (e: Exception) {
            Logger2.log("Glide Load banner image url exception : " + e.message)
        }
    }

    companion object {
        fun newInstance(activity: BaseActivity): BannerItemViewHolder {
            val binding = ItemBannerViewholderBinding.inflate(LayoutInflater.from(activity))
            return BannerItemViewHolder(activity, binding)
        }
    }
}
