/*
 * Shows the details of one eSIM purchase, built from an EsimPlanItem and a display name that
 * start() packs into the launch bundle. provideBundle() reads both into lateinit fields, and
 * initView() and initListener() read those fields, so the bundle must be applied before either
 * runs. initView() uses mData.status to choose which rows, labels, colours and usage bar are
 * shown. It then fills in the order date, plan, payment method, prices and a clickable feedback
 * link. The screen subscribes to EventBus from onRevive() and unsubscribes in onDestroy(), and
 * closes itself when a matching TabChangeEvent arrives.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.bean.esim.EsimPlanItem
import com.bribeza.go.databinding.ActivityEsimPaymentDetailLayoutBinding
import com.bribeza.go.event.TabChangeEvent
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.CountryFlags
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.ClickableLinkMovementMethod
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EsimPaymentDetailActivity : BaseViewBindingActivity<ActivityEsimPaymentDetailLayoutBinding>() {

    override fun initListener() {
        super.initListener()
        // The footer button is visible for statuses 5 and 6. A tap opens DataInformationActivity
        // for the plan's country only when the status is 5, and is ignored for every other status.
        mBinding.bottomButtonBinding.button.setOnClickListener {
            if (mData.status == 5) {
                DataInformationActivity.start(
                    this@EsimPaymentDetailActivity,
                    mData.countryCode
                )
            }
        }
    }

    override fun initView() {
        super.initView()
        mBinding.esimDataBinding.flagView.setImageResource(CountryFlags.getFlagResource(mData.countryCode))
        mBinding.esimDataBinding.regionLabel.text = mData.regionName.getCurrentLanguageString()

        // This is the default validity caption. Only the status 1 branch below replaces it, so
        // every other status keeps this text.
        mBinding.validityLabel.setText(R.string.M8)

        // There is no else branch, so a status outside 1 to 6 leaves the tag, rows, usage bar and
        // footer exactly as the layout inflated them.
        when (mData.status) {
            1 -> {
                // Statuses 1, 2 and 3 fill in the same three rows with the day count and "<data>
                // GB". They differ in the pay button text, the tag colours and text, and (status 1
                // only) the validity caption.
                mBinding.payButton.visibility = View.VISIBLE
                mBinding.payButton.text = ResourceUtils.getString(R.string.W8)
                mBinding.esimDataBinding.statusTag.setSolid(Color.parseColor("#F2F3F3"))
                mBinding.esimDataBinding.statusTag.setTextColor(Color.parseColor("#92969D"))
                mBinding.esimDataBinding.statusTag.text =
                    ResourceUtils.getString(R.string.Y8)
                mBinding.esimDataBinding.extraLabel.visibility = View.GONE
                mBinding.validityLabel.setText(R.string.U7)
                mBinding.esimDataBinding.firstRow.visibility = View.VISIBLE
                mBinding.esimDataBinding.secondRow.visibility = View.VISIBLE
                mBinding.esimDataBinding.thirdRow.visibility = View.VISIBLE
                mBinding.esimDataBinding.usageBar.visibility = View.GONE
                mBinding.esimDataBinding.primaryLabel.text =
                    ResourceUtils.getString(R.string.d2)
                mBinding.esimDataBinding.secondaryLabel.text =
                    ResourceUtils.getString(R.string.c2)
                mBinding.esimDataBinding.tertiaryLabel.text =
                    ResourceUtils.getString(R.string.V)
                mBinding.esimDataBinding.daysLabel.text =
                    String.format(ResourceUtils.getString(R.string.Ud), mData.days)
                mBinding.esimDataBinding.dataLabel.text = "${mData.data} GB"
                mBinding.esimDataBinding.nameLabel.text = mEsimName
                mBinding.bottomButtonBinding.footerLayout.visibility = View.GONE
            }

            2, 3 -> {
                mBinding.payButton.visibility = View.VISIBLE
                mBinding.payButton.text = ResourceUtils.getString(R.string.V8)
                mBinding.esimDataBinding.statusTag.setSolid(Color.parseColor("#F8F8F8"))
                mBinding.esimDataBinding.statusTag.setTextColor(Color.parseColor("#7C8189"))
                mBinding.esimDataBinding.statusTag.text =
                    ResourceUtils.getString(R.string.s9)
                mBinding.esimDataBinding.firstRow.visibility = View.VISIBLE
                mBinding.esimDataBinding.secondRow.visibility = View.VISIBLE
                mBinding.esimDataBinding.thirdRow.visibility = View.VISIBLE
                mBinding.esimDataBinding.usageBar.visibility = View.GONE
                mBinding.esimDataBinding.primaryLabel.text =
                    ResourceUtils.getString(R.string.d2)
                mBinding.esimDataBinding.secondaryLabel.text =
                    ResourceUtils.getString(R.string.c2)
                mBinding.esimDataBinding.tertiaryLabel.text =
                    ResourceUtils.getString(R.string.V)
                mBinding.esimDataBinding.daysLabel.text =
                    String.format(ResourceUtils.getString(R.string.Ud), mData.days)
                mBinding.esimDataBinding.dataLabel.text = "${mData.data} GB"
                mBinding.esimDataBinding.nameLabel.text = mEsimName
                mBinding.esimDataBinding.extraLabel.visibility = View.GONE
                mBinding.bottomButtonBinding.footerLayout.visibility = View.GONE
            }

            4 -> {
                // Statuses 4 and 5 hide the second row and show the usage bar. In that bar the
                // fill view's layout weight decides how much of the bar's width the fill takes.
                mBinding.esimDataBinding.statusTag.setSolid(Color.parseColor("#FFF7DD"))
                mBinding.esimDataBinding.statusTag.setTextColor(Color.parseColor("#E7B200"))
                mBinding.esimDataBinding.statusTag.text =
                    ResourceUtils.getString(R.string.D9)
                mBinding.esimDataBinding.badge.text =
                    ResourceUtils.getString(R.string.c2)
                mBinding.esimDataBinding.badge.setSolid(Color.parseColor("#FFF7DD"))
                mBinding.esimDataBinding.badge.setTextColor(Color.parseColor("#E7B200"))
                mBinding.esimDataBinding.usageLabel.text = "${mData.data} GB"

                mBinding.esimDataBinding.usageLabel.setShowState(false)
                mBinding.esimDataBinding.usageLabel.setTextColor(Color.parseColor("#E7B200"))
                mBinding.esimDataBinding.firstRow.visibility = View.VISIBLE
                mBinding.esimDataBinding.secondRow.visibility = View.GONE
                mBinding.esimDataBinding.thirdRow.visibility = View.VISIBLE
                mBinding.esimDataBinding.usageBar.visibility = View.VISIBLE
                mBinding.esimDataBinding.usageBar.setBackgroundColor(Color.parseColor("#FFF2C9"))
                val lp = mBinding.esimDataBinding.usageFill.layoutParams as LinearLayout.LayoutParams
                // A weight of 0 gives the fill no share of the bar's width, so it stays empty and
                // only the bar's background colour shows.
                lp.weight = 0f
                mBinding.esimDataBinding.usageFill.layoutParams = lp
                mBinding.esimDataBinding.primaryLabel.text =
                    ResourceUtils.getString(R.string.d2)
                mBinding.esimDataBinding.tertiaryLabel.text =
                    ResourceUtils.getString(R.string.V)
                mBinding.esimDataBinding.daysLabel.text =
                    String.format(ResourceUtils.getString(R.string.Ud), mData.days)
                mBinding.esimDataBinding.nameLabel.text = mEsimName
                mBinding.bottomButtonBinding.footerLayout.visibility = View.GONE
            }

            5 -> {
                mBinding.esimDataBinding.statusTag.setSolid(Color.parseColor("#EEF1FF"))
                mBinding.esimDataBinding.statusTag.setTextColor(Color.parseColor("#647DF7"))
                mBinding.esimDataBinding.statusTag.text = ResourceUtils.getString(R.string.k)
                mBinding.esimDataBinding.badge.text = ResourceUtils.getString(R.string.h2)
                mBinding.esimDataBinding.badge.setSolid(Color.parseColor("#EEF1FF"))
                mBinding.esimDataBinding.badge.setTextColor(Color.parseColor("#647DF7"))
                // Strip trailing zeros and a dangling decimal point from the remaining data
                val remainText = StringUtil.formatFloat3(mData.remainData)
                    .trimEnd('0')
                    .trimEnd('0')
                    .trimEnd('0')
                    .trimEnd('.')
                // After trimming, "2.500" becomes "2.5" and "3.000" becomes "3". Here the
                // remaining data is shown against the plan's total.
                mBinding.esimDataBinding.usageLabel.text =
                    "$remainText GB / ${mData.data} GB"

                mBinding.esimDataBinding.usageLabel.setShowState(false)
                mBinding.esimDataBinding.usageLabel.setTextColor(Color.parseColor("#647DF7"))
                mBinding.esimDataBinding.firstRow.visibility = View.VISIBLE
                mBinding.esimDataBinding.secondRow.visibility = View.GONE
                mBinding.esimDataBinding.thirdRow.visibility = View.VISIBLE
                mBinding.esimDataBinding.usageBar.visibility = View.VISIBLE
                mBinding.esimDataBinding.usageBar.setBackgroundColor(Color.parseColor("#DAE0FF"))
                // The bar's weight sum is the plan's total data and the fill's weight is the data
                // still remaining. With data 10 and remainData 2.5, the fill therefore spans 2.5 /
                // 10 = 25% of the bar's width.
                mBinding.esimDataBinding.usageBar.weightSum =
                    mData.data.toFloat()
                mBinding.esimDataBinding.usageFill.setSolid(Color.parseColor("#647DF7"))
                val lp = mBinding.esimDataBinding.usageFill.layoutParams as LinearLayout.LayoutParams
                lp.weight = mData.remainData
                mBinding.esimDataBinding.usageFill.layoutParams = lp
                mBinding.esimDataBinding.primaryLabel.text =
                    ResourceUtils.getString(R.string.h3)
                mBinding.esimDataBinding.tertiaryLabel.text =
                    ResourceUtils.getString(R.string.V)
                // This shows the time left, computed as the expiry timestamp minus the current
                // time in milliseconds. If the expiry date has already passed, the difference
                // passed to the formatter is negative.
                mBinding.esimDataBinding.daysLabel.text =
                    StringUtil.formatDHTimeToHuman(
                        StringUtil.transformDataToTimeStamp(mData.expiredDate) - System.currentTimeMillis()
                    )
                mBinding.esimDataBinding.nameLabel.text = mEsimName
                mBinding.bottomButtonBinding.footerLayout.visibility = View.VISIBLE
                mBinding.bottomButtonBinding.button.text =
                    ResourceUtils.getString(R.string.G0)
            }

            6 -> {
                mBinding.esimDataBinding.firstRow.visibility = View.VISIBLE
                mBinding.esimDataBinding.secondRow.visibility = View.VISIBLE
                mBinding.esimDataBinding.thirdRow.visibility = View.VISIBLE
                mBinding.esimDataBinding.usageBar.visibility = View.GONE
                mBinding.esimDataBinding.primaryLabel.text =
                    ResourceUtils.getString(R.string.g2)
                mBinding.esimDataBinding.secondaryLabel.text =
                    ResourceUtils.getString(R.string.i3)
                mBinding.esimDataBinding.tertiaryLabel.text =
                    ResourceUtils.getString(R.string.V)
                // In status 6, the days row reuses the plan-summary format (data and days), and
                // the data row shows the expiry date instead of a GB amount.
                mBinding.esimDataBinding.daysLabel.text =
                    String.format(
                        ResourceUtils.getString(R.string.B2),
                        mData.data,
                        mData.days
                    )
                mBinding.esimDataBinding.dataLabel.text =
                    StringUtil.formatDateToYYYYMMDD(mData.expiredDate)
                mBinding.esimDataBinding.nameLabel.text = mEsimName
                // Unlike the other branches, this one takes the tag colours from colour resources
                // rather than parsing hex strings.
                mBinding.esimDataBinding.statusTag.setSolid(ResourceUtils.getColor(R.color.D))
                mBinding.esimDataBinding.statusTag.setTextColor(ResourceUtils.getColor(R.color.C))
                mBinding.esimDataBinding.statusTag.text = ResourceUtils.getString(R.string.g3)
                mBinding.esimDataBinding.extraLabel.visibility = View.GONE
                mBinding.bottomButtonBinding.footerLayout.visibility = View.VISIBLE
                mBinding.bottomButtonBinding.button.text =
                    ResourceUtils.getString(R.string.F0)
            }
        }
        // The fields below are filled the same way for every status, after the status-specific
        // branch.
        mBinding.noteLabel.text = StringUtil.formatDateToYYYYMMDD(mData.createTime)
        mBinding.planLabel.text = String.format(
            ResourceUtils.getString(R.string.B2),
            mData.data,
            mData.days
        )
        // Matching is exact and case-sensitive, so "PayPal" would not match "paypal". Any method
        // without a mapping, including one that differs only in case, is shown as its raw string.
        mBinding.dataLabel.text = when (mData.paymentInfo.paymentMethod) {
            "CreditCard" -> ResourceUtils.getString(R.string.S1)
            "paypal" -> ResourceUtils.getString(R.string.U8)
            "wechatpay" -> ResourceUtils.getString(R.string.Od)
            "UnionPay" -> ResourceUtils.getString(R.string.Sc)
            "alipay" -> ResourceUtils.getString(R.string.B)
            "appleid" -> ResourceUtils.getString(R.string.Q)
            "googlewallet" -> ResourceUtils.getString(R.string.j4)
            "crypto" -> ResourceUtils.getString(R.string.U1)
            else -> mData.paymentInfo.paymentMethod
        }
        mBinding.summaryLabel.text = mData.`_id`
        // The list price is shown as is, while titleLabel shows the price minus the discount. For
        // example, price 12 with discount 2 formats 10. The subtraction happens even when
        // haveDiscount is false, so the title depends on discount holding the right value in that
        // case.
        mBinding.priceLabel.text = "$${StringUtil.formatFloat2(mData.price)}"
        mBinding.titleLabel.text =
            "$${StringUtil.formatFloat2(mData.price - mData.discount)}"

        // The discount row is shown or hidden only by haveDiscount. When it is shown, the discount
        // amount appears with a leading minus sign.
        if (mData.haveDiscount) {
            mBinding.detailsLayout.visibility = View.VISIBLE
            mBinding.totalLabel.text = "-$${StringUtil.formatFloat2(mData.discount)}"
        } else {
            mBinding.detailsLayout.visibility = View.GONE
        }

        // Clickable feedback link
        val string = ResourceUtils.getString(R.string.y4)
        // The link covers the text from the first occurrence of linkStr through to the end of the
        // full string. linkStr must appear inside string: if it does not, indexOf returns -1 and
        // setSpan throws.
        val ss = SpannableString(string)
        val linkStr = ResourceUtils.getString(R.string.I1)

        // When the link is tapped, it builds the feedback intent from the helper and wraps it in a
        // system chooser titled with R.string.Q5. The same pinKey value is passed to the helper
        // and put in EXTRA_TEXT.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val pinKey = ""
                val intent = ActivityUtil.provideFeedbackIntent(pinKey)
                intent.putExtra(Intent.EXTRA_TEXT, pinKey)
                startActivity(
                    Intent.createChooser(
                        intent,
                        ResourceUtils.getString(R.string.Q5)
                    )
                )
            }

            // super sets the default link styling first. The colour and underline are then applied
            // on top, so they win.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResourceUtils.getColor(R.color.k)
                ds.isUnderlineText = true
            }
        }
        ss.setSpan(
            clickableSpan,
            string.indexOf(linkStr),
            string.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // A TextView only passes taps on to ClickableSpan instances when it has a movement method
        // that handles links. Without this line, the span would be drawn but would never receive
        // onClick.
        mBinding.actionButton.movementMethod = ClickableLinkMovementMethod()
        mBinding.actionButton.text = ss
    }

    /**
     * Runs on the main thread, so onBackPressed() can touch the UI. The screen closes only for the
     * exact pair index 2 and subIndex 1; every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyFragmentChangeEvent(event: TabChangeEvent) {
        if (event.index == 2 && event.subIndex == 1) {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters on destroy so the bus no longer holds this activity once it is gone. This
        // pairs with the register call in onRevive().
        EventBus.getDefault().unregister(this)
    }

    override fun onRevive() {
        super.onRevive()
        EventBus.getDefault().register(this)
    }

    /**
     * mData and mEsimName are set in provideBundle(). Reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mData: EsimPlanItem
    private lateinit var mEsimName: String

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.X8)
    }

    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)
        // On API 33 (TIRAMISU) and above, the class-typed getParcelable overload is used. On older
        // versions, the untyped overload is used instead. Either way, a missing item fails fast
        // with IllegalArgumentException rather than leaving mData unset.
        mData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(ESIM_DATA, EsimPlanItem::class.java)
                ?: throw IllegalArgumentException("no found EsimPlanItem")
        } else {
            bundle.getParcelable(ESIM_DATA)
                ?: throw IllegalArgumentException("no found EsimPlanItem")
        }

        // A missing name falls back to an empty string, so the name label is blank rather than the
        // screen crashing.
        mEsimName = bundle.getString(ESIM_NAME, "")
    }

    /**
     * Always returns true. provideBundle() is where the fields read by initView() and
     * initListener() get assigned.
     */
    override fun shouldGetBundle(): Boolean {
        return true
    }


    companion object {

        /**
         * @param activity BaseActivity
         * @param data EsimPlanItem
         * @param esimName esimName
         */
        fun start(activity: BaseActivity, data: EsimPlanItem, esimName: String) {
            // The item and name are stored under the same keys that provideBundle() reads. The
            // intent is then launched through the base activity's activityStartForResult.
            val intent = Intent(activity, EsimPaymentDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(ESIM_DATA, data)
            bundle.putString(ESIM_NAME, esimName)
            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }
        /**
         * These keys are shared by start() and provideBundle(). Changing either key in only one of
         * those places would make provideBundle() throw for a missing item, or fall back to an
         * empty name.
         */
        const val ESIM_DATA = "-ESIM_DATA-"
        const val ESIM_NAME = "-ESIM_NAME-"
    }
    /**
     * The returned binding is the mBinding that every view access in this class goes through.
     */
    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityEsimPaymentDetailLayoutBinding {
        return ActivityEsimPaymentDetailLayoutBinding.inflate(layoutInflater)
    }
}
