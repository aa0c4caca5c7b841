/*
 * Builds a popup for picking a country, with a search box, a letter index bar and a header that
 * holds a title, a brief, a close button and a confirm button. initView sets up the header and the
 * list, then calls getCountryList. getCountryList builds the country list inside an Observable,
 * can limit it to the given tel codes and move named countries to the top, and passes the result
 * to the adapter through onGetCountryListSuccess. The adapter writes each selection into
 * mSelectedIndex and mSelectItem. That choice reaches mListener either on the click itself or when
 * confirm is pressed, depending on isSelectedAfterClick.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.databinding.PopupSelectCountryHeadLayoutBinding
import com.bribeza.go.databinding.PopupSelectCountryLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.adapter.SelectCountryAdapter
import com.bribeza.go.utils.CountryFlags
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.BarIndexView
import com.bribeza.go.widget.HeadLetterListItemDecoration
import com.bribeza.go.widget.SimpleTextWatch
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Locale

import logging.Logger2

//外界调用必须强制实现一个接口监听点击事件
class SelectCountryPopupWindow constructor(activity: BaseActivity,
                                           private val mTelCodeList: List<String>,
                                           private val mListener: SelectCountryAdapter.OnSelectResultListener,
                                           private val mSelectCountryShorName: String = "",
                                           /*内部传参onselect是否要在点击之后就关闭界面*/
                                           private var isSelectedAfterClick: Boolean = false,
                                           private val needSetTopShortNamelist: List<String>? = null,
                                           private val hostingNewMessage: Boolean = false,
                                           private val forSearching: Boolean = false,
                                           private val replaceTitle: String = "")
    : MyPopupWindowBuilder<PopupSelectCountryLayoutBinding>(activity) {

    /**
     * mTitle and mBrief stay empty unless the four-argument constructor sets them; when empty, the
     * layout's own title is kept and the brief is hidden.
     */
    private var mTitle: String = ""
    private var mBrief: String = ""
    /**
     * The last position and item reported by the adapter, read whenever the selection is passed on
     * to mListener.
     */
    private var mSelectedIndex: Int = 0
    private var mSelectItem: CountryInfo? = null


    /**
     * Bound in getPinHeadView; initView reads it, so the head view must be inflated before
     * initView runs or the lateinit access throws.
     */
    private lateinit var mHeadView: PopupSelectCountryHeadLayoutBinding

    private lateinit var mAdapter: SelectCountryAdapter
    private lateinit var mLayoutManager: WrapContentLinearLayoutManager

    /**
     * Builds the list in stages: fetch all countries or search results, attach flags, put cached
     * or fixed entries in front, filter by tel code, then move the names in
     * needSetTopShortNamelist to the top.
     */
    fun getCountryList(q: String){
        // Only the exact one-element list ["all"] turns off tel-code filtering; a list such as
        // ["all", "44"] filters on both strings as tel codes.
        val allCountry = mTelCodeList.size == 1 && mTelCodeList[0].equals("all")
        mActivity.observer("getAllCountryList", Observable.create<MutableList<CountryInfo>> { emitter ->
            val resultCountryList: MutableList<CountryInfo> = when {
                StringUtil.isEmpty(q) -> {
                    CountryUtil.getCountryList()
                }
                else -> {
                    // The query is lowercased with Locale.US, so the search key does not depend on
                    // the device locale.
                    CountryUtil.selectCountryList(q.lowercase(Locale.US))
                }
            }
            // add national flag on each item
            resultCountryList.forEach { item ->
                when (item.shortName) {
                    else -> {
                        item.nationalFlagRes = CountryFlags.getFlagResource(item.shortName)
                    }
                }
            }
            //指定所有国家
            if (allCountry) {
                emitter.onNext(resultCountryList)
            } else {
                var data = mutableListOf<CountryInfo>()
                // The cached selections did not pass through the flag loop above, so they get
                // their flags here.
                val selectedCountry = GoApplication.mApp.cacheDaoManager.loadSelectedCountryList()
                selectedCountry.forEach { item ->
                    when (item.shortName) {
                        else -> {
                            item.nationalFlagRes = CountryFlags.getFlagResource(item.shortName)
                        }
                    }
                }
                data = selectedCountry.toMutableList()
                // This branch replaces the cached selections instead of adding to them, and it
                // only runs when allCountry is false.
                if (hostingNewMessage) {
                    //美/英/加 放到最上面
                    val defaultCountries = mutableListOf<CountryInfo>()
                    CountryUtil.getCountryInfoByShortName("US").apply {
                        sortKey = "*"
                        defaultCountries.add(this)
                    }
                    CountryUtil.getCountryInfoByShortName("GB").apply {
                        sortKey = "*"
                        defaultCountries.add(this)
                    }
                    CountryUtil.getCountryInfoByShortName("CA").apply {
                        sortKey = "*"
                        defaultCountries.add(this)
                    }
                    data = defaultCountries
                }

                // The two parts are joined, not merged, so a country from the top part also shows
                // up again at its normal place in the full list.
                data.addAll(resultCountryList)
                emitter.onNext(data)
            }
            emitter.onComplete()
        }.map {
            // The filter keeps the list order and also applies to the top entries; for example,
            // with mTelCodeList ["44"] only items whose telCode is "44" remain, and if none match,
            // the adapter gets an empty list.
            val newList = if (allCountry) {
                it
            } else {
                val data = mutableListOf<CountryInfo>()
                it.forEach { item ->
                    if (mTelCodeList.contains(item.telCode)) {
                        data.add(item)
                    }
                }
                data
            }
            newList
        }, {
            // With no list of names to put on top, the filtered list goes straight to the adapter.
            if (needSetTopShortNamelist == null) {
                onGetCountryListSuccess(it)
                return@observer
            }
            val topCountrys = ArrayList<CountryInfo>()
            val needSetTopCountrys = ArrayList<CountryInfo>()
            val arrangedNeedSetTopCountrys = ArrayList<CountryInfo>()
            val otherCountrys = ArrayList<CountryInfo>()
            if (needSetTopShortNamelist != null) {
                // Splits the list: named countries get sortKey "*" and a paddingStr marker so they
                // form their own head group, and all others keep their order.
                it.forEach { item ->
                    if (needSetTopShortNamelist.contains(item.shortName)) {
                        item.sortKey = "*"
                        item.paddingStr = "\uD83D\uDD25"
                        needSetTopCountrys.add(item)
                        return@forEach
                    }
                    otherCountrys.add(item)

                }
                // Rebuilds the top group in the order of needSetTopShortNamelist, not the list
                // order; for example, names ["GB", "US"] with list [US, FR, GB] give [GB, US, FR].
                // Names that are not in the list are skipped.
                for (codeStr: String in needSetTopShortNamelist) {
                    for (needSetTopCountry in needSetTopCountrys) {
                        if (needSetTopCountry.shortName.equals(codeStr)) {
                            arrangedNeedSetTopCountrys.add(needSetTopCountry)
                        }
                    }
                }
                topCountrys.addAll(arrangedNeedSetTopCountrys)
                topCountrys.addAll(otherCountrys)
            }
            onGetCountryListSuccess(topCountrys)


        }, {
            // Errors are only logged, so the adapter keeps its earlier data.
            Logger2.d(it)

        }, true)

    }


    /**
     * ["all"] means no tel-code filter, and hostingNewMessage is false, so neither cached nor
     * fixed top entries are added.
     */
    constructor(activity: BaseActivity, l: SelectCountryAdapter.OnSelectResultListener)
            : this(activity, arrayListOf("all"), l, hostingNewMessage = false) {

    }

    /**
     * Title and brief are set after the main constructor has run; initView reads them later.
     */
    constructor(activity: BaseActivity, l: SelectCountryAdapter.OnSelectResultListener, title: String, brief: String)
            : this(activity, l) {
        mTitle = title
        mBrief = brief
    }

    /**
     * Uses mAdapter, so results must arrive only after initView has created it.
     */
    private fun onGetCountryListSuccess(list: MutableList<CountryInfo>) {
        mAdapter.setData(list)
        mView.countryList.refreshLayout.isRefreshing = false
    }

    /**
     * Inflated without a parent, then bound once, so that later header changes act on the same
     * views this returns.
     */
    override fun getPinHeadView(layoutInflater: LayoutInflater): View? {
        return layoutInflater.inflate(R.layout.popup_select_country_head_layout, null).apply {
            mHeadView = PopupSelectCountryHeadLayoutBinding.bind(this)
        }
    }

    override fun initView() {
        // the confirm button is only needed when a click does not apply the selection directly
        isSelectedAfterClick.apply {
            if (this) {
                mHeadView.confirmButton.visibility = View.GONE
            } else {
                mHeadView.confirmButton.visibility = View.VISIBLE
            }
        }

        // Title priority: mTitle is applied first, select_country_title overrides it when names
        // are set to go on top, and replaceTitle, applied last, wins over both.
        if (!StringUtil.isEmpty(mTitle)) {
            mHeadView.titleText.text = mTitle
        }

        if (StringUtil.isEmpty(mBrief).not()) {
            mHeadView.briefText.visibility = View.VISIBLE
            mHeadView.briefText.text = mBrief
        } else {
            mHeadView.briefText.visibility = View.GONE
        }

        // showPaddingName is true exactly when a list of top names is given, which matches the
        // paddingStr set on those items in getCountryList.
        mAdapter = SelectCountryAdapter(mActivity, object : SelectCountryAdapter.OnSelectResultListener {
            // Every report from the adapter updates the stored selection; only a click with
            // isSelectedAfterClick passes it on and dismisses, and otherwise the confirm button
            // does that.
            override fun select(info: CountryInfo, isFromClick: Boolean, position: Int) {
                mSelectedIndex = position
                mSelectItem = info
                if (isFromClick) {
                    if (isSelectedAfterClick) {
                        mListener.select(mSelectItem!!, true, mSelectedIndex)
                        mPopupWindow?.dismiss()
                    }
                }
            }
        }, mSelectCountryShorName, showPaddingName = needSetTopShortNamelist != null, forSearching)
        mView.countryList.recyclerView.setHasFixedSize(true)
        mView.countryList.recyclerView.addItemDecoration(HeadLetterListItemDecoration(mAdapter))

        mLayoutManager = WrapContentLinearLayoutManager(mActivity)
        // Pull-to-refresh does not reload anything; it only clears the indicator.
        mView.countryList.refreshLayout.setOnRefreshListener {
            mView.countryList.refreshLayout.isRefreshing = false
        }
        mView.countryList.recyclerView.layoutManager = mLayoutManager
        mView.countryList.recyclerView.adapter = mAdapter

        if (needSetTopShortNamelist != null) {
            // INVISIBLE keeps the button's space in the header while hiding it; its click listener
            // below is still set.
            mHeadView.closeButton.visibility = View.INVISIBLE
            mHeadView.titleText.text = ResourceUtils.getString(R.string.select_country_title)
        }

        mHeadView.closeButton.setOnClickListener {
            mPopupWindow?.dismiss()
        }
        if (replaceTitle.isNotEmpty()) {
            mHeadView.titleText.text = replaceTitle
        }
        // Every text change starts a new fetch, and clearing the text reloads the full list.
        mHeadView.searchEdit.addTextChangedListener(object : SimpleTextWatch() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                val keyword = s.toString()
                if (StringUtil.isEmpty(keyword)) {
                    getCountryList("")
                } else {
                    getCountryList(keyword)
                }
            }
        })

        mView.barIndexView.setOnLetterChangeListener(object : BarIndexView.OnLetterChangeListener {
            override fun onLetterChange(letter: String) {
                // -1 means no section starts with that letter; otherwise the section is scrolled
                // to the top with zero offset.
                val position = mAdapter.getSortLetterPosition(letter)
                if (position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
        })


        mHeadView.confirmButton.setOnClickListener {
            // The !! expects the adapter to have reported a selection before confirm is pressed.
            mListener.select(mSelectItem!!, true, mSelectedIndex)
            mPopupWindow?.dismiss()
        }
        // The first load, with an empty query, runs only after the adapter and layout manager are
        // attached.
        getCountryList("")
    }

    override fun isCancelWhenClickOutSide(): Boolean {
        return false
    }

    override fun shouldContentViewInScrollView(): Boolean {
        return false
    }

    /**
     * The root binding provides countryList and barIndexView, which initView uses.
     */
    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupSelectCountryLayoutBinding {
        return PopupSelectCountryLayoutBinding.inflate(layoutInflater)
    }

}
