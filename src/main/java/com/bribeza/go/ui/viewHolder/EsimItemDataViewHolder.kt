/*
 * Fills one eSIM plan card from an EsimPlanItem and a display name, choosing colours, texts, badge
 * contents and which rows show from the item's status code. newInstance inflates the layout
 * binding, and initView is then called with each item to bind. Every status branch writes straight
 * into the shared binding, so anything a branch leaves unset keeps whatever an earlier binding of
 * the same view wrote. For example, status 4 never sets statusText or subtitleText, and only
 * statuses 4 and 5 touch tagBadge's weight. Status 5 turns the footer row into a usage bar by
 * using layout weights.
 */
package com.bribeza.go.ui.viewHolder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.esim.EsimPlanItem
import com.bribeza.go.databinding.ItemEsimDataLayoutBinding
import com.bribeza.go.ui.activity.DataInformationActivity
import com.bribeza.go.ui.activity.EsimPaymentDetailActivity
import com.bribeza.go.utils.CountryFlags
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil

/**
 * Holds one card binding plus the activity used to launch screens from its click listeners.
 */
class EsimItemDataViewHolder(activity: BaseActivity, itemView: ItemEsimDataLayoutBinding) : BaseViewHolder<ItemEsimDataLayoutBinding>(
    activity, itemView
) {
    companion object {
        /**
         * Inflates with attachToParent false, so the parent only supplies layout params and the
         * caller decides when the view is added.
         */
        fun newInstance(activity: BaseActivity, parent: ViewGroup):EsimItemDataViewHolder {
            val itemViewBinding = ItemEsimDataLayoutBinding.inflate(
                LayoutInflater.from(activity), parent, false
            )
            return EsimItemDataViewHolder(activity, itemViewBinding)
        }
    }

    /**
     * esimName is shown in priceText for statuses 1 to 6 and is also handed to the payment detail
     * screen, so it must be the name matching this item.
     */
    fun initView(item: EsimPlanItem, esimName:String){

        // 设置国家地区图标
        mItemView.coverImage.setImageResource(CountryFlags.getFlagResource(item.countryCode))
        mItemView.actionText.text = item.regionName.getCurrentLanguageString()

        // Any status outside 1 to 6 goes to the empty else branch and changes no views, but the
        // location click listener below is still attached.
        when(item.status){
            1->{
                mItemView.footerBadge.setSolid(Color.parseColor("#F2F3F3"))
                mItemView.footerBadge.setTextColor(Color.parseColor("#92969D"))
                mItemView.footerBadge.text = ResourceUtils.getString(R.string.esim_badge_status_1)

                mItemView.secondaryBadge.text = ResourceUtils.getString(R.string.esim_action_status_1)
                mItemView.secondaryBadge.setSolid(Color.parseColor("#F8F8F8"))
                mItemView.secondaryBadge.setTextColor(Color.parseColor("#7C8189"))
                // Statuses 1, 2, 3 and 6 blank the primary badge text and rely on its drawable,
                // tinted here, instead of a data amount.
                mItemView.primaryBadge.text = ""
                mItemView.primaryBadge.setShowState(true)
                mItemView.primaryBadge.setDrawableTint(Color.parseColor("#7C8189"))


                mItemView.contentRow.visibility = android.view.View.VISIBLE
                mItemView.detailRowOne.visibility = android.view.View.VISIBLE
                mItemView.detailRowTwo.visibility = android.view.View.VISIBLE
                // The footer usage bar is used only by statuses 4 and 5, so it is hidden here.
                mItemView.footerRow.visibility = android.view.View.GONE

                mItemView.speedText.text = ResourceUtils.getString(R.string.esim_action_status_4)
                mItemView.statusText.text = ResourceUtils.getString(R.string.esim_speed_label)
                mItemView.usageText.text = ResourceUtils.getString(R.string.esim_usage_label)

                mItemView.titleText.text = String.format(ResourceUtils.getString(R.string.esim_days_format), item.days)
                mItemView.subtitleText.text =  "${item.data} GB"
                mItemView.priceText.text = esimName

                // A non-clickable view ignores touch clicks, so a listener left on this reused
                // badge by an earlier status 6 binding does not fire from taps.
                mItemView.secondaryBadge.isClickable = false
            }

            // Statuses 2 and 3 share one layout: the same as status 1 apart from the footer badge
            // text and colours.
            2,3->{
                mItemView.footerBadge.setSolid(Color.parseColor("#F8F8F8"))
                mItemView.footerBadge.setTextColor(Color.parseColor("#7C8189"))
                mItemView.footerBadge.text = ResourceUtils.getString(R.string.esim_badge_status_2)

                mItemView.secondaryBadge.text = ResourceUtils.getString(R.string.esim_action_status_1)
                mItemView.secondaryBadge.setSolid(Color.parseColor("#F8F8F8"))
                mItemView.secondaryBadge.setTextColor(Color.parseColor("#7C8189"))
                mItemView.contentRow.visibility = android.view.View.VISIBLE
                mItemView.detailRowOne.visibility = android.view.View.VISIBLE
                mItemView.detailRowTwo.visibility = android.view.View.VISIBLE
                mItemView.footerRow.visibility = android.view.View.GONE

                mItemView.speedText.text = ResourceUtils.getString(R.string.esim_action_status_4)
                mItemView.statusText.text = ResourceUtils.getString(R.string.esim_speed_label)
                mItemView.usageText.text = ResourceUtils.getString(R.string.esim_usage_label)


                mItemView.titleText.text = String.format(ResourceUtils.getString(R.string.esim_days_format), item.days)
                mItemView.subtitleText.text =  "${item.data} GB"
                mItemView.priceText.text = esimName


                mItemView.primaryBadge.text = ""
                mItemView.primaryBadge.setShowState(true)
                mItemView.primaryBadge.setDrawableTint(Color.parseColor("#7C8189"))

                mItemView.secondaryBadge.isClickable = false
            }

            4 ->{
                mItemView.footerBadge.setSolid(Color.parseColor("#FFF7DD"))
                mItemView.footerBadge.setTextColor(Color.parseColor("#E7B200"))
                mItemView.footerBadge.text = ResourceUtils.getString(R.string.esim_badge_status_4)

                mItemView.secondaryBadge.text = ResourceUtils.getString(R.string.esim_action_status_4)
                mItemView.secondaryBadge.setSolid(Color.parseColor("#FFF7DD"))
                mItemView.secondaryBadge.setTextColor(Color.parseColor("#E7B200"))

                // Status 4 shows only the plan's total data, with no remaining amount.
                mItemView.primaryBadge.text = "${item.data} GB"
                mItemView.primaryBadge.setShowState(false)
                mItemView.primaryBadge.setTextColor(Color.parseColor("#E7B200"))


                mItemView.contentRow.visibility = android.view.View.VISIBLE
                mItemView.detailRowOne.visibility = android.view.View.GONE
                mItemView.detailRowTwo.visibility = android.view.View.VISIBLE
                mItemView.footerRow.visibility = android.view.View.VISIBLE
                mItemView.footerRow.setBackgroundColor(Color.parseColor("#FFF2C9"))

                // The cast throws ClassCastException unless tagBadge sits directly in a
                // LinearLayout.
                val layoutParams = mItemView.tagBadge.layoutParams as LinearLayout.LayoutParams
                // Weight 0 gives tagBadge no share of the row's spare space. This also undoes a
                // weight that a status 5 binding may have left on this view.
                layoutParams.weight = 0f
                // The params are assigned back so the view requests a new layout with the changed
                // weight.
                mItemView.tagBadge.layoutParams = layoutParams

                mItemView.speedText.text = ResourceUtils.getString(R.string.esim_action_status_4)
                mItemView.usageText.text = ResourceUtils.getString(R.string.esim_usage_label)

                mItemView.titleText.text = String.format(ResourceUtils.getString(R.string.esim_days_format), item.days)
                mItemView.priceText.text = esimName

                mItemView.secondaryBadge.isClickable = false
            }

            5->{
                mItemView.footerBadge.setSolid(Color.parseColor("#EEF1FF"))
                mItemView.footerBadge.setTextColor(Color.parseColor("#647DF7"))
                mItemView.footerBadge.text = ResourceUtils.getString(R.string.esim_badge_status_5)

                mItemView.secondaryBadge.text = ResourceUtils.getString(R.string.esim_action_status_5)
                mItemView.secondaryBadge.setSolid(Color.parseColor("#EEF1FF"))
                mItemView.secondaryBadge.setTextColor(Color.parseColor("#647DF7"))


                // 去掉末尾多余的 0 和小数点
                val remainStr = StringUtil.formatFloat3(item.remainData)
                    .trimEnd('0')
                    .trimEnd('0')
                    .trimEnd('0')
                    .trimEnd('.')
                // Example: remainData 2.5 with data 10 reads "2.5 GB / 10 GB".
                mItemView.primaryBadge.text = "$remainStr GB / ${item.data} GB"
                mItemView.primaryBadge.setShowState(false)
                mItemView.primaryBadge.setTextColor(Color.parseColor("#647DF7"))


                mItemView.contentRow.visibility = android.view.View.VISIBLE
                mItemView.detailRowOne.visibility = android.view.View.GONE
                mItemView.detailRowTwo.visibility = android.view.View.VISIBLE
                mItemView.footerRow.visibility = android.view.View.VISIBLE
                mItemView.footerRow.setBackgroundColor(Color.parseColor("#DAE0FF"))

                // With weightSum equal to the total data and tagBadge's weight equal to the
                // remaining data, the filled bar covers remain/total of the row. For example, data
                // 10 and remainData 2.5 fill 25% of the width.
                mItemView.footerRow.weightSum = item.data.toFloat()
                // The blue fill set here is the bar's filled part, drawn on the lighter footerRow
                // background.
                mItemView.tagBadge.setSolid(Color.parseColor("#647DF7"))

                val layoutParams = mItemView.tagBadge.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = item.remainData
                mItemView.tagBadge.layoutParams = layoutParams

                mItemView.speedText.text = ResourceUtils.getString(R.string.esim_speed_label_status_5)
                mItemView.usageText.text = ResourceUtils.getString(R.string.esim_usage_label)

                // The remaining time is the expiry timestamp minus the current time in
                // milliseconds. Once the plan has passed expiredDate, the value handed to the
                // formatter is negative.
                mItemView.titleText.text = StringUtil.formatDHTimeToHuman(StringUtil.transformDataToTimeStamp(item.expiredDate)-System.currentTimeMillis())
                mItemView.priceText.text = esimName

                mItemView.secondaryBadge.isClickable = false
            }
            // Status 6 takes colours from colour resources instead of literal hex values. It is
            // the only branch that makes secondaryBadge clickable.
            6 ->{
                mItemView.contentRow.visibility = android.view.View.VISIBLE
                mItemView.detailRowOne.visibility = android.view.View.VISIBLE
                mItemView.detailRowTwo.visibility = android.view.View.VISIBLE
                mItemView.footerRow.visibility = android.view.View.GONE

                mItemView.speedText.text = ResourceUtils.getString(R.string.esim_speed_label_status_6)
                mItemView.statusText.text = ResourceUtils.getString(R.string.esim_status_label_status_6)
                mItemView.usageText.text = ResourceUtils.getString(R.string.esim_usage_label)


                // The format string receives data first and days second, so its placeholders must
                // follow that order.
                mItemView.titleText.text = String.format(ResourceUtils.getString(R.string.esim_data_days_format),item.data,item.days)
                // Here subtitleText shows the expiry date rather than the data size used by
                // statuses 1 to 3.
                mItemView.subtitleText.text = StringUtil.formatDateToYYYYMMDD(item.expiredDate)
                mItemView.priceText.text = esimName


                mItemView.footerBadge.setSolid(ResourceUtils.getColor(R.color.esim_badge_solid_status_6))
                mItemView.footerBadge.setTextColor(ResourceUtils.getColor(R.color.esim_badge_text_status_6))
                mItemView.footerBadge.text = ResourceUtils.getString(R.string.esim_badge_status_6)

                mItemView.secondaryBadge.text = ResourceUtils.getString(R.string.esim_action_status_6)
                mItemView.secondaryBadge.setSolid(ResourceUtils.getColor(R.color.esim_action_solid_status_6))
                mItemView.secondaryBadge.setTextColor(ResourceUtils.getColor(R.color.esim_action_color_status_6))
                mItemView.primaryBadge.text = ""
                mItemView.primaryBadge.setShowState(true)
                mItemView.primaryBadge.setDrawableTint(ResourceUtils.getColor(R.color.esim_action_color_status_6))

                // setOnClickListener also marks the view clickable. This line makes the intent
                // explicit after other statuses turned clicking off.
                mItemView.secondaryBadge.isClickable = true
                mItemView.secondaryBadge.setOnClickListener {
                    DataInformationActivity.start(mActivity)
                }
            }
            else ->{

            }
        }

        // This listener is attached for every status, including the else branch, and captures this
        // item and esimName. Each rebind replaces the previous listener.
        mItemView.locationLabel.setOnClickListener{
            EsimPaymentDetailActivity.start(mActivity,item,esimName)
        }
    }
}
