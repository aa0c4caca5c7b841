package com.bribeza.go.ui.viewHolder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelsarix.pinyin_support.PinYinUtil
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.BillVO
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.databinding.ItemHistoryLayoutBinding
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import logging.Logger2

class HistoryBillingViewHolder(
    activity: BaseActivity, view: ItemHistoryLayoutBinding
) : BaseViewHolder<ItemHistoryLayoutBinding>(activity, view) {

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): HistoryBillingViewHolder {
            return HistoryBillingViewHolder(
                activity,
                ItemHistoryLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
            )
        }
    }


    fun initData(bill: BillVO) {
        mItemView.actionText.setDrawableTint(-99)
        try {
            mItemView.fourthText.text =
                StringUtil.formatTimeStamp3(
                    StringUtil.transformDataToTimeStamp(
                        StringUtil.utc2Local2(bill.createTime)
                    )
                )
        } catch (e: Exception) {
            Logger2.log(
                "HistoryBillingViewHolder initedata time prase exception: " + e.message
            )
            mItemView.fourthText.text = bill.createTime
        }
        if (bill.charge <= 0) {
            mItemView.avatarImage.setImageResource(R.color.I)
            mItemView.firstText.setTextColor(ResourceUtils.getColor(R.color.H))
        } else {
            mItemView.avatarImage.setImageResource(R.color.l)
            mItemView.firstText.setTextColor(ResourceUtils.getColor(R.color.k))
        }
        val chargeStr = Math.abs(bill.charge).toString() + " Coin(s)"
        var ss1: SpannableString = SpannableString(chargeStr)
        val index = chargeStr.indexOf(" ")
        ss1.setSpan(
            AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.h)),
            0,
            index,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ss1.setSpan(
            AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.b)),
            index,
            chargeStr.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ss1.setSpan(StyleSpan(Typeface.BOLD), 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val sb = StringBuffer()
        when (bill.type) {
            1 -> {
                mItemView.actionText.setDrawable(R.mipmap.c2)
                mItemView.actionText.text = ResourceUtils.getString(R.string.E9)

                val str2 =
                    bill.charge.toString() + " Coin(s)" + "\n$" + StringUtil.formatFloat2(bill.options.dollars)
                val index2 = str2.indexOf(" ")
                val index3 = str2.indexOf("$")
                ss1 = SpannableString(str2)
                ss1.setSpan(
                    AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.h)),
                    0, index2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                ss1.setSpan(
                    AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.b)),
                    index2, index3,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                ss1.setSpan(StyleSpan(Typeface.BOLD), 0, index2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ss1.setSpan(
                    AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.a)),
                    index3,
                    str2.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                ss1.setSpan(StyleSpan(Typeface.BOLD), index3, str2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                sb.append(ResourceUtils.getString(R.string.G))
                sb.append(": ")
                sb.append(StringUtil.formatFloat1(bill.options.amount))
                sb.append(" coin(s)")
                if (!StringUtil.isEmpty(bill.options.gift) && bill.options.gift.toFloat() > 0) {
                    sb.append("\n")
                    sb.append(ResourceUtils.getString(R.string.h4))
                    sb.append(": ")
                    sb.append(StringUtil.formatFloat1(bill.options.gift))
                    sb.append(" coin(s)")
                }
                var purchaseMethod: String? = bill.options.purchaseMethod
                purchaseMethod =
                    when (purchaseMethod) {
                        "appleid" -> {
                            ResourceUtils.getString(
                                R.string.Q
                            )
                        }

                        "paypal" -> {
                            ResourceUtils.getString(
                                R.string.U8
                            )
                        }

                        "CreditCard" -> {
                            ResourceUtils.getString(
                                R.string.S1
                            )
                        }

                        "googlewallet" -> {
                            ResourceUtils.getString(
                                R.string.j4
                            )
                        }

                        "UnionPay" -> {
                            ResourceUtils.getString(
                                R.string.Sc
                            )
                        }

                        "wechatpay" -> {
                            ResourceUtils.getString(
                                R.string.Od
                            )
                        }

                        "alipay" -> {
                            ResourceUtils.getString(
                                R.string.B
                            )
                        }

                        "crypto" -> {
                            ResourceUtils.getString(
                                R.string.U1
                            )
                        }

                        else -> {
                            bill.options.purchaseMethod
                        }
                    }
                sb.append("\n")
                sb.append(
                    ResourceUtils.getString(R.string.N8)
                        .replace("\$\$@\$\$", purchaseMethod)
                )
                if (bill.options.adjustBrief.isNotEmpty()) {
                    sb.append("\n")
                    sb.append(bill.options.adjustBrief)
                }
            }

            2 -> {
                mItemView.actionText.setDrawable(R.mipmap.c2)

                mItemView.actionText.text = ResourceUtils.getString(R.string.p)
                if (bill.charge <= 0) {
                    mItemView.actionText.setDrawableTint(ResourceUtils.getColor(R.color.H))
                } else {
                    mItemView.actionText.setDrawableTint(ResourceUtils.getColor(R.color.k))
                }
                if (bill.options.adjustBrief.isNotEmpty()) {
                    sb.append(bill.options.adjustBrief)
                }
            }

            5 -> {
                mItemView.actionText.setDrawable(R.mipmap.H3)

                mItemView.actionText.text = ResourceUtils.getString(R.string.c9)
                val countryInfo = CountryUtil.getCountryInfoByShortName(bill.options.countryCode)
                val countryName = String.format(
                    ResourceUtils.getString(
                        R.string.ae
                    ),
                    if (PinYinUtil.isChinese()) {
                        countryInfo.name
                    } else {
                        if (bill.options.countryCode == "GB") "UK" else bill.options.countryCode
                    }
                )
                sb.append(countryName)
                sb.append(": ")
                sb.append("+")
                sb.append(bill.options.number)
                sb.append("\n")
                when (bill.options.type) {
                    1 -> {
                        sb.append(ResourceUtils.getString(R.string.Ib))
                    }
                    2 -> {
                        sb.append(ResourceUtils.getString(R.string.B6))
                    }
                    3 -> {
                        sb.append(ResourceUtils.getString(R.string.v6))
                    }
                    6 -> {
                        sb.append(ResourceUtils.getString(R.string.C9))
                    }
                    7 -> {
                        sb.append(ResourceUtils.getString(R.string.ob))
                    }
                    8 -> {
                        sb.append(ResourceUtils.getString(R.string.K))
                    }
                    100 -> {
                        sb.append(ResourceUtils.getString(R.string.Yc))
                    }
                }
            }

            8 -> {
                mItemView.actionText.setDrawable(R.mipmap.O3)

                mItemView.actionText.text = ResourceUtils.getString(R.string.ud)
                sb.append(ResourceUtils.getString(R.string.Fe))
                if (StringUtil.isInteger(bill.options.from)) {
                    sb.append("+")
                }
                sb.append(bill.options.from)
                sb.append("\n")
                sb.append(ResourceUtils.getString(R.string.mf))
                if (StringUtil.isInteger(bill.options.to)) {
                    sb.append("+")
                }
                sb.append(bill.options.to)
            }

            3 -> {
                mItemView.actionText.setDrawableTint(ResourceUtils.getColor(R.color.H))
                mItemView.actionText.setDrawable(
                    if (bill.options.direction == "in") R.mipmap.p2 else R.mipmap.J2
                )
                mItemView.actionText.text = ResourceUtils.getString(R.string.H0)
                sb.append(ResourceUtils.getString(R.string.Fe))
                sb.append(" ")
                if (StringUtil.isInteger(bill.options.from)) {
                    sb.append("+")
                }
                sb.append(bill.options.from)
                sb.append("\n")
                sb.append(ResourceUtils.getString(R.string.mf))
                sb.append(" ")
                if (StringUtil.isInteger(bill.options.to)) {
                    sb.append("+")
                }
                sb.append(bill.options.to)
                sb.append("\n")
                sb.append(ResourceUtils.getString(R.string.y2))
                sb.append(": ")
                sb.append(StringUtil.formatHMSTimeToHuman2(bill.options.duration * 1000L))
            }

            4 -> {
                mItemView.actionText.setDrawableTint(ResourceUtils.getColor(R.color.H))
                mItemView.actionText.setDrawable(
                    if (bill.options.direction == "in") R.mipmap.t2 else R.mipmap.s2
                )
                mItemView.actionText.text = ResourceUtils.getString(R.string.qa)
                sb.append(ResourceUtils.getString(R.string.Fe))
                sb.append(" ")
                if (StringUtil.isInteger(bill.options.from)) {
                    sb.append("+")
                }
                sb.append(bill.options.from)
                sb.append("\n")
                sb.append(ResourceUtils.getString(R.string.mf))
                sb.append(" ")
                if (StringUtil.isInteger(bill.options.to)) {
                    sb.append("+")
                }
                sb.append(bill.options.to)
            }

            6 -> {
                mItemView.actionText.setDrawable(
                    if (bill.options.direction == "in") R.mipmap.s2 else R.mipmap.t2

                )
                mItemView.actionText.text = ResourceUtils.getString(R.string.pa)
                sb.append(ResourceUtils.getString(R.string.Fe))
                sb.append(" ")
                if (StringUtil.isInteger(bill.options.from)) {
                    sb.append("+")
                }
                sb.append(bill.options.from)
                sb.append("\n")
                sb.append(ResourceUtils.getString(R.string.mf))
                sb.append(" ")
                sb.append(bill.options.count)
                sb.append(" ")
                sb.append(ResourceUtils.getString(R.string.I9))
                sb.append(",")
                sb.append(
                    ResourceUtils.getString(
                        R.string.Ta
                    ).replace("\$\$@\$\$", bill.options.successCount)
                )
            }

            7 -> {
                mItemView.actionText.setDrawable(R.mipmap.H3)

                mItemView.actionText.text = ResourceUtils.getString(R.string.vd)
                val countryInfo1 = CountryUtil.getCountryInfoByShortName(bill.options.countryCode)
                val countryName1 = if (PinYinUtil.isChinese()) {
                    countryInfo1.name
                } else {
                    if (bill.options.countryCode == "GB") "UK" else bill.options.countryCode
                }
                sb.append(countryName1)
                sb.append(" ")
                sb.append(ResourceUtils.getString(R.string.b9))
                sb.append(": ")
                sb.append(bill.options.number)
                sb.append("\n")
                when (bill.options.type) {
                    1 -> sb.append(
                        ResourceUtils.getString(R.string.Ib)
                    )

                    2 -> sb.append(
                        ResourceUtils.getString(R.string.ea)
                    )

                    3 -> sb.append(ResourceUtils.getString(R.string.v6))
                }
            }

            9 -> {
                mItemView.actionText.setDrawable(R.mipmap.Z1)
                mItemView.actionText.text = ResourceUtils.getString(R.string.n6)
                if (bill.options.type == 1) {
                    sb.append(ResourceUtils.getString(R.string.od))
                } else if (bill.options.type == 2) {
                    sb.append(ResourceUtils.getString(R.string.B6))
                }
            }

            10 -> {
                mItemView.actionText.setDrawable(R.mipmap.c2)
                val planFeeName = when (bill.options.type) {
                    1 -> ResourceUtils.getString(R.string.e1)
                    2 -> ResourceUtils.getString(R.string.Ad)
                    3 -> ResourceUtils.getString(R.string.O7)
                    4 -> ResourceUtils.getString(R.string.T4)
                    5 -> ResourceUtils.getString(R.string.R9)
                    6 -> ResourceUtils.getString(R.string.Wa)
                    else -> ResourceUtils.getString(R.string.v0)
                }
                mItemView.actionText.text = ResourceUtils.getString(R.string.v0)

                sb.append(planFeeName)
            }

            50 -> {
                if (bill.options.type == 2) {
                    mItemView.actionText.setDrawable(R.mipmap.H3)
                    val format = String.format(
                        ResourceUtils.getString(R.string.ec), if (StringUtil.getLanguage() == LanguageEnum.EN) {
                            CountryUtil.getCountryInfoByShortName(bill.options.countryCode).shortName
                        } else {
                            CountryUtil.getCountryInfoByShortName(bill.options.countryCode).name
                        }
                    )
                    mItemView.actionText.text = format
                    sb.append(ResourceUtils.getString(R.string.df) + ": ")
                    if (StringUtil.isInteger(bill.options.number)) {
                        sb.append("+")
                    }
                    sb.append(bill.options.number)
                    sb.append("\n")
                    val share =
                        if (bill.options.cardType == 3)
                            if (StringUtil.getLanguage() == LanguageEnum.EN)
                                " & "+ResourceUtils.getString(R.string.ac)
                            else " 及 "+ResourceUtils.getString(R.string.ac)
                        else ""
                    when (bill.options.validityType) {
                        1 -> {
                            sb.append(ResourceUtils.getString(R.string.qc) +share)
                            sb.append("\n")
                        }
                        2 -> {
                            sb.append(ResourceUtils.getString(R.string.Xb) +share)
                            sb.append("\n")
                        }
                        3 -> {
                            sb.append(ResourceUtils.getString(R.string.hc) +share)
                            sb.append("\n")
                        }
                        4 -> {
                            sb.append(ResourceUtils.getString(R.string.bc) +share)
                            sb.append("\n")
                        }
                    }
                } else {
                    mItemView.actionText.setDrawable(R.mipmap.H3)
                    val format = String.format(
                        ResourceUtils.getString(R.string.ec), if (StringUtil.getLanguage() == LanguageEnum.EN) {
                            CountryUtil.getCountryInfoByShortName(bill.options.countryCode).shortName
                        } else {
                            CountryUtil.getCountryInfoByShortName(bill.options.countryCode).name
                        }
                    )
                    mItemView.actionText.text = format
                    sb.append(ResourceUtils.getString(R.string.cc) +": ")
                    sb.append("\n")
                    // fall back to the bill id when no order id is set
                    val orderId =
                        bill.options.orderId.ifEmpty {
                            bill._id
                        }
                    sb.append(orderId)
                    sb.append("\n")
                    sb.append(ResourceUtils.getString(R.string.mc)+ ": ")
                    sb.append(
                        ResourceUtils.getString(
                            when (bill.options.cardType) {
                                1 -> {
                                    R.string.jc
                                }
                                3 -> {
                                    R.string.kc
                                }
                                else -> {
                                    R.string.lc
                                }
                            }
                        )
                    )
                    sb.append("\n")
                    sb.append(ResourceUtils.getString(R.string.dc)+ ": ")
                    sb.append(bill.options.planCount)
                }
            }
        }

        mItemView.firstText.text = ss1
        sb.append("\n").append(
            ResourceUtils.getString(R.string.Q6)
        )
            .append(
                ": "
            ).append(
                StringUtil.formatFloat2(bill.afterBalance)
            ).append(" Coins")
        mItemView.thirdText.text = sb.toString()
    }
}
