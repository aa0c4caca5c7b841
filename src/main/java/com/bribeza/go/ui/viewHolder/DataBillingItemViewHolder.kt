/*
 * Fills one eSIM purchase-record row from an `EsimBillItem`: country flag, localized region name,
 * purchase date, a plan line built from data amount and days, plan id, payment method and price.
 * Known payment method codes become localized labels, and unknown codes are shown as given. The
 * price text is styled so that only the amount, before the first space, is bold and set to a
 * larger size.
 */
package com.bribeza.go.ui.viewHolder

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.esim.EsimBillItem
import com.bribeza.go.databinding.ItemEsimDataBillingLayoutBinding
import com.bribeza.go.utils.CountryFlags
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil

class DataBillingItemViewHolder(activity: BaseActivity, view: ItemEsimDataBillingLayoutBinding):
    BaseViewHolder<ItemEsimDataBillingLayoutBinding>(activity, view) {

    fun initData(data: EsimBillItem) {
        mItemView.iconImage.setImageResource(
            CountryFlags.getFlagResource(data.options.countryCode)
        )
        mItemView.valueText.text = data.options.regionName.getCurrentLanguageString()
        mItemView.primaryText.text = StringUtil.formatDateToYYYYMMDD(data.createTime)
        mItemView.secondaryText.text = String.format(ResourceUtils.getString(R.string.data_plan_format),
            data.options.data, data.options.days)
        mItemView.tertiaryText.text = data.options.planId
        // Matching is exact and case-sensitive, so for example "creditcard" or "Alipay" falls
        // through to `else` and is shown raw.
        mItemView.captionText.text =
            when(data.options.paymentMethod) {
                "alipay" -> ResourceUtils.getString(R.string.alipay)
                "crypto" -> ResourceUtils.getString(R.string.crypto)
                "googlewallet" -> ResourceUtils.getString(R.string.google_wallet)
                "paypal" -> ResourceUtils.getString(R.string.paypal)
                "appleid" -> ResourceUtils.getString(R.string.apple_id)
                "UnionPay" -> ResourceUtils.getString(R.string.union_pay)
                "wechatpay" -> ResourceUtils.getString(R.string.wechat_pay)
                "CreditCard" -> ResourceUtils.getString(R.string.credit_card)
                else -> data.options.paymentMethod
            }
        // The amount and currency unit are joined by one space, which the span code below relies
        // on to find where the amount ends.
        val price = StringUtil.formatFloat2(data.options.payAmount) + " " +
                ResourceUtils.getString(R.string.currency_unit)
        val span = SpannableString(price)
        // If the amount renders as "12.50", the space is at index 5, so both spans cover
        // characters 0–4, the amount alone, and leave the unit in normal style.
        val index = price.indexOf(" ")
        span.setSpan(StyleSpan(Typeface.BOLD), 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span.setSpan(
            AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.price_text_size)),
            0,
            index,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mItemView.footerText.text = span
    }

    companion object {
        fun newInstance(
            activity: BaseActivity,
            parent: ViewGroup
        ): DataBillingItemViewHolder {
            // Inflates with the parent so layout params come from it, but does not attach, leaving
            // the RecyclerView to attach the view itself.
            val v = ItemEsimDataBillingLayoutBinding.inflate(
                LayoutInflater.from(activity), parent, false
            )
            return DataBillingItemViewHolder(activity, v)
        }
    }
}
