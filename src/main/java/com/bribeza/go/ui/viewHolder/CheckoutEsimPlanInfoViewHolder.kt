/*
 * Fills an eSIM plan summary: a flag from the country code, the localized region name, a
 * data-and-days line from a string template, and three price texts, each built from formatFloat2
 * plus the currency_unit string.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.esim.EsimProduceItemVO
import com.bribeza.go.databinding.ItemCheckoutEsimPlanInfoLayoutBinding
import com.bribeza.go.utils.CountryFlags
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil

class CheckoutEsimPlanInfoViewHolder(
    activity: BaseActivity,
    view: ItemCheckoutEsimPlanInfoLayoutBinding,
) : BaseViewHolder<ItemCheckoutEsimPlanInfoLayoutBinding>(activity, view) {

    fun init(data: EsimProduceItemVO) {
        mItemView.flagImage.setImageResource(CountryFlags.getFlagResource(data.countryCode))
        mItemView.regionText.text = data.regionOrCountryName.getCurrentLanguageString()
        // esim_plan_data_days must take data and then days as its two format arguments, in that
        // order.
        mItemView.durationText.text = String.format(
            ResourceUtils.getString(R.string.esim_plan_data_days),
            data.data,
            data.days
        )
        mItemView.priceText.let {
            it.text =
                StringUtil.formatFloat2(data.price) + " " + ResourceUtils.getString(R.string.currency_unit)
        }
        // The final price always subtracts discount, whatever haveDiscount says, e.g. price 10 and
        // discount 2.5 pass 7.5 to formatFloat2.
        mItemView.finalPriceText.text =
            StringUtil.formatFloat2(data.price - data.discount) + " " + ResourceUtils.getString(R.string.currency_unit)
        // haveDiscount only decides whether the discount row, shown with a leading minus, is
        // visible.
        if (data.haveDiscount) {
            mItemView.discountLayout.visibility = View.VISIBLE
            mItemView.discountText.text =
                "-" + StringUtil.formatFloat2(data.discount) + " " + ResourceUtils.getString(R.string.currency_unit)
        } else {
            mItemView.discountLayout.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): CheckoutEsimPlanInfoViewHolder {
            val binding =
                ItemCheckoutEsimPlanInfoLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
            return CheckoutEsimPlanInfoViewHolder(activity, binding)
        }
    }
}
