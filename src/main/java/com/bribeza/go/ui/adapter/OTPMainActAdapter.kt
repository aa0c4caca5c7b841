/*
 * Drives a RecyclerView screen where the user picks an app and a country, sees the phone numbers
 * held in OTPMainActVO, and opens OTPSubsReceiveSendActivity for a chosen number. The adapter lays
 * out a fixed sequence of rows: app header and picker, country header and picker, duration header,
 * one row per number, then an agreement row. setData stores the VO and fills in default
 * selections. The picker rows open popups whose callbacks update selectedApp or selectedCountry
 * and report the pick to OTPMainActAdapterListener. A number row opens the next screen only when
 * both selections exist and isAgree is true, and the agreement row toggles isAgree.
 */
package com.bribeza.go.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.bean.otp.AppItemVO
import com.bribeza.go.bean.otp.CountryItemVO
import com.bribeza.go.bean.otp.OTPMainActVO
import com.bribeza.go.ui.activity.OTPSubsReceiveSendActivity
import com.bribeza.go.ui.activity.WebViewActivity
import com.bribeza.go.ui.viewHolder.AgreementConfirmSpanViewHolder
import com.bribeza.go.ui.viewHolder.HeadFoodTagView
import com.bribeza.go.ui.viewHolder.OTPMainActDurationViewHolder
import com.bribeza.go.ui.viewHolder.SelectAreaViewHolder
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.OnRefreshListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectAppPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectCountryPopupWindow

import logging.Logger2

//只有选择了电话号码，才可以进入接码页面
//所以由此界面选择完成 app 后跳转至页面
//OTPSubsReceiveSendActivity
class OTPMainActAdapter(activity: BaseActivity, l: OTPMainActAdapterListener) : BaseRecyclerAdapter<RecyclerView.ViewHolder, OTPMainActVO>(activity) {
    /**
     * Current choices shown in the picker rows. setData sets each one to the first list entry
     * while it is null, and the popup callbacks replace it, which can leave it null when the
     * picked key is missing from the lookup map.
     */
    var selectedCountry : CountryItemVO? = null
    var selectedApp : AppItemVO? = null
    /**
     * Agreement state: it starts true, a tap on the agreement text flips it, and the number rows
     * check it at click time before leaving this screen.
     */
    var isAgree = true

    /**
     * View type ids are derived from a base of 2: app head 3, duration head 4, agreement 5,
     * country 32, app 48 and duration 64. They must stay distinct because onCreateViewHolder and
     * onBindView pick holders and binding only by comparing against them.
     */
    private val mViewTypeCountryHead = 2
    private val mViewTypeAppHead = mViewTypeCountryHead + 1
    private val mViewTypeDurationHead = mViewTypeCountryHead + 2
    private val mViewTypeCountry = mViewTypeCountryHead + 30
    private val mViewTypeApp = mViewTypeCountryHead + 46
    private val mViewTypeDuration = mViewTypeCountryHead + 62
    private val mViewTypeAgreement = mViewTypeCountryHead + 3

    /**
     * Terms page that the clickable span in the agreement row opens.
     */
    private val aggreement = "https://terms.example/sms-verification-code-helper-terms-conditions"

    /**
     * Host callbacks. selectCountry and selectApp receive the code picked in a popup, and askAgree
     * is called when a usable number row is tapped while isAgree is false.
     */
    interface OTPMainActAdapterListener : OnRefreshListener{
        fun selectCountry(code:String)
        fun selectApp(code:String)
        fun askAgree()
    }
    /**
     * Lookup tables rebuilt each time a picker popup opens, keyed by country code and by app id;
     * the popup callbacks resolve the picked entry through them.
     */
    var telcodMap = HashMap<String, CountryItemVO>()
    var appMap = HashMap<String, AppItemVO>()
    val mListener = l

    /**
     * Number of phone-number rows, or 0 before setData, so the position math in getItemCount and
     * getItemViewType stays valid without data.
     */
    fun getDurCount() : Int {
        if (mData == null) {
            return 0;
        }
        return mData!!.vfPhoneLstVO.numbers.size
    }
    override fun getItemCount(): Int {
        if (mData == null) {
            return 0;
        } else {
            // Five fixed rows come before the numbers and one agreement row after them. For
            // example, 3 numbers give 9 rows: positions 5 to 7 are numbers and position 8 is the
            // agreement.
            return 6 + getDurCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (mData == null) {
            // Only reachable when getItemCount is 0, so no row is ever laid out with this type.
            return super.getItemViewType(position)
        } else {
            if (position == 0) {
                return mViewTypeAppHead
            } else if (position == 1) {
                return mViewTypeApp
            } else if (position == 2) {
                return mViewTypeCountryHead
            } else if (position == 3) {
                return mViewTypeCountry
            }else if (position == 4) {
                return mViewTypeDurationHead
            }else if (getDurCount() > 0 && (position > 4) && position <= 4 + getDurCount()) {
                return mViewTypeDuration
            } else {
                return mViewTypeAgreement
            }
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int, itemViewType: Int) {
        // The three header rows share HeadFoodTagView and differ only in their string resource.
        if (itemViewType == mViewTypeAppHead) {
            (holder as HeadFoodTagView)?.init(ResourceUtils.getString(R.string.r8), true)
        }
        
        if (itemViewType == mViewTypeCountryHead) {
            (holder as HeadFoodTagView)?.init(ResourceUtils.getString(R.string.s8), true)
        }

        if (itemViewType == mViewTypeDurationHead) {
            (holder as HeadFoodTagView)?.init(ResourceUtils.getString(R.string.t8), true)
        }

        // Both picker rows use SelectAreaViewHolder. The label falls back from the current
        // selection to the first list entry, then to an empty VO.
        if (itemViewType == mViewTypeApp || (itemViewType == mViewTypeCountry)) {
            (holder as SelectAreaViewHolder).let {
                if (itemViewType == mViewTypeCountry) {
                    var countryVo = CountryItemVO()
                    if (selectedCountry != null) {
                        countryVo = selectedCountry!!
                    } else {
                        if (mData != null) {
                            if (mData!!.appListVo.countrys.size > 0) {
                                countryVo = mData!!.appListVo.countrys[0]
                            }
                        }
                    }
                    it.init(countryVo.name + " (+" + countryVo.telCode + ")", -1, object : OnMyClickListener {
                        override fun event(view: View?) {
                            try {
                                var ns: ArrayList<String> = ArrayList<String>()
                                var re: ArrayList<String> = ArrayList<String>()
                                var map = HashMap<String, CountryItemVO>()
                                // Rebuilds telcodMap from the current data so the callback can
                                // turn the popup's shortName back into a full CountryItemVO.
                                for (r in mData!!.appListVo.countrys) {
                                    re.add(r.name)
                                    ns.add(r.telCode)
                                    map.put(r.code, r)
                                }
                                telcodMap = map
                                // Country codes passed to the popup as its hot list.
                                var hot = ArrayList<String>()
                                hot.add("US")
                                hot.add("GB")
                                hot.add("CA")
                                // The popup receives the tel codes, the callback, the current
                                // country code as the preselected value, and the hot list.
                                MyPopupWindow.showWin(
                                    SelectCountryPopupWindow(
                                        mActivity,
                                        ns,
                                        object : SelectCountryAdapter.OnSelectResultListener {
                                            override fun select(
                                                info: CountryInfo,
                                                isFromClick: Boolean,
                                                position: Int
                                            ) {
                                                //get full country info
                                                selectedCountry = telcodMap.get(info.shortName)

                                                // If shortName has no entry in telcodMap,
                                                // selectedCountry stays null and the raw shortName
                                                // is reported. Number rows then do nothing until a
                                                // country is resolved.
                                                if (selectedCountry != null) {
                                                    mListener.selectCountry((selectedCountry!!.code))
                                                } else {
                                                    mListener.selectCountry((info.shortName))
                                                }


                                            }
                                        },
                                        countryVo.code,
                                        false,
                                        hot
                                    )
                                )
                            } catch (e: Exception) {
                                // An exception while building or showing the popup, such as one
                                // from a null mData, is logged and the tap is dropped.
                                Logger2.error("OTPMainActAdapter Prop Country error")
                            }
                        }
                    },true)
                } else if (itemViewType == mViewTypeApp) {
                    var vo = AppItemVO()
                    if (selectedApp != null) {
                        vo = selectedApp!!
                    } else {
                        if (mData != null) {
                            if (mData!!.appListVo.appList.size > 0) {
                                vo = mData!!.appListVo.appList[0]
                            }
                        }
                    }
                    it.init(vo.name, -1, object : OnMyClickListener{
                        override fun event(view: View?) {
                            try {
                                var app = ArrayList<AppItemVO>()
                                var map = HashMap<String, AppItemVO>()
                                // Rebuilds appMap, keyed by app id, from the current list before
                                // the popup opens.
                                for (r in mData!!.appListVo.appList) {
                                    app.add(r)
                                    map.put(r.app, r)
                                }
                                appMap = map
                                MyPopupWindow.showWin(SelectAppPopupWindow(mActivity, app, object : SelectAppAdapter.OnSelectResultListener {
                                    override fun select(
                                        info: AppItemVO,
                                        isFromClick: Boolean,
                                        position: Int
                                    ) {
                                        //get full app info
                                        selectedApp = appMap.get(info.app)

                                        // The listener receives the picked app id even when appMap
                                        // has no match and selectedApp has just become null.
                                        mListener.selectApp(info.app)
                                    }
                                }, "", false, true))
                            } catch (e: Exception) {
                                Logger2.error("OTPMainActAdapter Prop App error")
                            }
                        }
                    },true)
                }
            }
        }
        
        // Number rows bind one entry each and carry the two click handlers that lead to the
        // receive screen.
        if (itemViewType == mViewTypeDuration) {
            if (mData!= null) {
                if (mData!!.vfPhoneLstVO.numbers.size > 0) {
                    var ref = mData!!.vfPhoneLstVO.numbers[0]
                    (holder as OTPMainActDurationViewHolder)?.let {
                        // Position 5 binds the first number and each later position its own. The click
                        // listeners below capture whichever ref was assigned last.
                        if (position == 5) {
                            ref = mData!!.vfPhoneLstVO.numbers[0]
                            it?.init1(ref.phone, ref.tip, ref.canGetNumber)
                        } else {
                            if (mData!!.vfPhoneLstVO.numbers.size > 1) {
                                // position - 5 maps the row to its list index; for example,
                                // position 7 binds numbers[2].
                                ref = mData!!.vfPhoneLstVO.numbers[position - 5]
                                it?.init1(ref.phone, ref.tip, ref.canGetNumber)
                            }
                        }
                    }
                    (holder as OTPMainActDurationViewHolder).mItemView.contentLayout.setOnClickListener {
                        // Nothing happens unless this number can be taken and both an app and a
                        // country are selected. Then the receive screen opens, or the host is
                        // asked for agreement if isAgree is false.
                        if (ref.canGetNumber) {
                            //有号码才可以去接码
                            //跳转之前判断国家，app 有没有
                            if (this.selectedCountry != null && this.selectedApp != null) {
                                if (isAgree) {
                                    // The next screen gets the number entry plus the country code,
                                    // app id and app name.
                                    OTPSubsReceiveSendActivity.start(
                                        mActivity,
                                        ref,
                                        selectedCountry!!.code,
                                        selectedApp!!.app,
                                        selectedApp!!.name
                                    )
                                } else {
                                    mListener.askAgree()
                                }
                            }
                        }
                    }

                    (holder as OTPMainActDurationViewHolder).mItemView.hintText.setOnClickListener {
                        // The hint text runs the same check and the same navigation as the content
                        // area.
                        if (ref.canGetNumber) {
                            //有号码才可以去接码
                            //跳转之前判断国家，app 有没有
                            if (this.selectedCountry != null && this.selectedApp != null) {
                                if (isAgree) {
                                    OTPSubsReceiveSendActivity.start(
                                        mActivity,
                                        ref,
                                        selectedCountry!!.code,
                                        selectedApp!!.app,
                                        selectedApp!!.name
                                    )
                                } else {
                                    mListener.askAgree()
                                }
                            }
                        }
                    }
                }
            }
        }
        
        if (itemViewType == mViewTypeAgreement) {
            (holder as AgreementConfirmSpanViewHolder)?.let {
                // d8 is the full sentence and e8 is the agreement name inside it. Both spans cover
                // the first occurrence of e8 within d8.
                var text = ResourceUtils.getString(R.string.d8)
                var content = SpannableString(text)
                var text1 = ResourceUtils.getString(R.string.e8)
                //协议名称着色并可点击
                content.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.k)), text.indexOf(text1), text.indexOf(text1) + text1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Tapping the agreement name opens the terms page in WebViewActivity, titled with
                // that same name.
                content.setSpan(object : ClickableSpan() {

                    override fun onClick(widget: View) {
                        WebViewActivity.start(
                            mActivity,
                            aggreement,
                    ResourceUtils.getString(R.string.e8)
                        )
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        // super applies the default link styling, and the color is then overridden
                        // so the link matches the ForegroundColorSpan.
                        super.updateDrawState(ds)
                        ds.setColor(ResourceUtils.getColor(R.color.k))
                    }
                }, text.indexOf(text1), text.indexOf(text1)  + text1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // The row's checked state mirrors isAgree on every bind.
                it.init(content, isAgree)
                (holder as AgreementConfirmSpanViewHolder).mItemView.spanText.setOnClickListener {
                    // Toggles agreement; the number rows read isAgree only when tapped, so the new
                    // value takes effect at their next click.
                    if (isAgree) {
                        isAgree = false
                    } else {
                        isAgree = true
                    }
                    // Rebinds every row so the agreement row redraws with the new state.
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Maps each view type to its holder. An unknown type throws, so any new type has to be added
     * here as well as in getItemViewType and onBindView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == mViewTypeCountryHead || viewType == mViewTypeAppHead || viewType == mViewTypeDurationHead) {
            HeadFoodTagView.newInstance(mActivity)
        } else if (viewType == mViewTypeCountry || viewType == mViewTypeApp) {
            SelectAreaViewHolder.newInstance(mActivity)
        } else if (viewType == mViewTypeDuration) {
            OTPMainActDurationViewHolder.newInstance(mActivity, parent)
        } else if (viewType == mViewTypeAgreement) {
            AgreementConfirmSpanViewHolder.newInstance(mActivity)
        } else {
            throw IllegalArgumentException("no found viewType: $viewType")
        }

    }

    /**
     * Defaults are applied only while a selection is still null, so a choice the user made
     * survives later refreshes. An empty list leaves the selection null, which keeps the number
     * rows from opening the next screen.
     */
    override fun setData(data: OTPMainActVO) {
        mData = data
        if (selectedCountry == null) {
            if (mData!!.appListVo.countrys.size > 0) {
                selectedCountry = mData!!.appListVo.countrys[0]
            }
        }
        if (selectedApp == null) {
            if (mData!!.appListVo.appList.size > 0) {
                selectedApp = mData!!.appListVo.appList[0]
            }
        }
        // Uses a full refresh because the row count depends on the size of the number list.
        notifyDataSetChanged()
    }
}
