/*
 * Renders one number-plan card. init fills in the title, the feature lines and the fee from a
 * NumberCategory, then styles the card by its category and by whether it is selected. Items are
 * matched on their type string. Category 2 takes the vip_* icons and colors and shows two extra
 * views; every other category takes the standard_* ones. A tap on the card reports the title and
 * the category through the OnItemClickListener.
 */
package com.bribeza.go.ui.viewHolder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.PreGetNumberListVO
import com.bribeza.go.databinding.ItemSelectUnNumberTypeLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnItemClickListener

class SelectUKNumberTypeViewHolder(
    activity: BaseActivity,
    view: ItemSelectUnNumberTypeLayoutBinding
) : BaseViewHolder<ItemSelectUnNumberTypeLayoutBinding>(activity, view) {

    companion object {
        fun newInstance(
            activity: BaseActivity
        ): SelectUKNumberTypeViewHolder {
            val binding = ItemSelectUnNumberTypeLayoutBinding.inflate(
                LayoutInflater.from(activity))
            return SelectUKNumberTypeViewHolder(activity, binding)
        }
    }

    @SuppressLint("SetTextI18n")
    fun init(data: PreGetNumberListVO.NumberCategory, selected: Boolean, clickListener: OnItemClickListener<String>){
        mItemView.titleText.text = data.title
        // Each recognized type writes one slot: additional, feature or code. If two items write
        // the same slot, the later one wins, and items of any other type are ignored.
        for (i in data.items) {
            if (i.type == "vipAdditional") {
                mItemView.additionalIcon.setImageResource(R.mipmap.vip_additional_icon)
                mItemView.additionalText.text = i.text
            } else if (i.type == "standardAdditional") {
                mItemView.additionalIcon.setImageResource(R.mipmap.standard_additional_icon)
                mItemView.additionalText.text = i.text
            } else if (i.type == "vipFeature") {
                mItemView.featureIcon.setImageResource(R.mipmap.vip_feature_icon)
                mItemView.featureText.text = i.text
            } else if (i.type == "standardFeature") {
                mItemView.featureIcon.setImageResource(R.mipmap.standard_feature_icon)
                mItemView.featureText.text = i.text
            } else if (i.type == "vipCode") {
                // vipCode is the only type that also uses subText.
                mItemView.codeText.text = i.text
                mItemView.codeSubText.text = i.subText
            }
        }
        // data.fee is passed as the single format argument to the fee_format string.
        mItemView.feeText.text = String.format(ResourceUtils.getString(R.string.fee_format),data.fee)

        // Example: category 2 with selected true gives a vip_accent title and border, while
        // category 1 with selected false gives title_text and unselected_stroke.
        if (data.category == 2) {
            mItemView.typeBadge.setDrawable(R.mipmap.app_icon_ktv_vip)
            mItemView.vipOnlyView.visibility = View.VISIBLE
            mItemView.vipExtraView.visibility = View.VISIBLE
            mItemView.headerView.setBackgroundResource(R.color.vip_fill)
            mItemView.feeText.setSolid(ResourceUtils.getColor(R.color.vip_fill))
            mItemView.feeText.setTextColor(ResourceUtils.getColor(R.color.vip_accent))

            // Selection changes only the title color and the card stroke; the badge, header and
            // fee styling depend on the category alone.
            if (selected) {
                mItemView.titleText.setTextColor(ResourceUtils.getColor(R.color.vip_accent))
                mItemView.cardLayout.setStrokeColor(ResourceUtils.getColor(R.color.vip_accent))
            } else {
                mItemView.titleText.setTextColor(ResourceUtils.getColor(R.color.title_text))
                mItemView.cardLayout.setStrokeColor(ResourceUtils.getColor(R.color.unselected_stroke))
            }

        } else {
            mItemView.typeBadge.setDrawable(R.mipmap.app_icon_ktv_standard)
            mItemView.vipOnlyView.visibility = View.GONE
            // INVISIBLE keeps vipExtraView's space in the layout, while vipOnlyView, set to GONE,
            // gives up its space.
            mItemView.vipExtraView.visibility = View.INVISIBLE
            mItemView.headerView.setBackgroundResource(R.color.standard_fill)
            mItemView.feeText.setSolid(ResourceUtils.getColor(R.color.standard_fill))
            mItemView.feeText.setTextColor(ResourceUtils.getColor(R.color.standard_accent))
            if (selected) {
                mItemView.titleText.setTextColor(ResourceUtils.getColor(R.color.standard_accent))
                mItemView.cardLayout.setStrokeColor(ResourceUtils.getColor(R.color.standard_accent))
            } else {
                mItemView.titleText.setTextColor(ResourceUtils.getColor(R.color.title_text))
                mItemView.cardLayout.setStrokeColor(ResourceUtils.getColor(R.color.unselected_stroke))
            }
        }

        // data.category is passed as the position argument of onClick.
        mItemView.cardLayout.setOnClickListener {
            clickListener.onClick(data.title,data.category)
        }
    }

}
