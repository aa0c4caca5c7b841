/*
 * Builds the RecyclerView rows for picking a phone number: a country selector, optional state and
 * area-code selectors, and then either a list of available numbers or a list of number categories,
 * with an optional banner as the last row. Row counts come from the area code tree and default
 * indices in mData, plus mNumbers, mCategoryList, tmoBannerUrl and isLockedCountry, and
 * getItemViewType maps positions onto those sections in a fixed order. Each view type constant has
 * one nonzero hex nibble, and onCreateViewHolder and onBindView test that nibble to choose the
 * holder class. Wheel popups change the default indices in mData and report through
 * OnChooseNumberListener, and new results arrive through setNumberList or setNumberCategoryList,
 * which switch between number mode and category mode. selectNumber either locks the country and
 * reports the chosen category, or opens PlanActivity with the chosen number.
 */
package com.bribeza.go.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.AreaCodeVO
import com.bribeza.go.bean.CanSubscribeNumVO
import com.bribeza.go.bean.LanguageEnum
import com.bribeza.go.bean.PreGetNumberListVO
import com.bribeza.go.ui.activity.PlanActivity
import com.bribeza.go.ui.viewHolder.BannerItemViewHolder
import com.bribeza.go.ui.viewHolder.HeadFoodTagView
import com.bribeza.go.ui.viewHolder.SelectAreaViewHolder
import com.bribeza.go.ui.viewHolder.SelectNewNumberViewHolder
import com.bribeza.go.ui.viewHolder.SelectRegionViewHolder
import com.bribeza.go.ui.viewHolder.SelectUKNumberTypeViewHolder
import com.bribeza.go.ui.viewHolder.YellowNoticeItemHolder
import com.bribeza.go.utils.CountryFlags
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.OnRefreshListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.ChooseItemWheelPopupWindow

/**
 * mListener is told about every country change (selectCountry) and about state, area or category
 * changes (refresh); the item list itself is an AreaCodeVO held as mData by the base adapter.
 */
class ChooseNumberAdapter(activity: BaseActivity, val mListener: OnChooseNumberListener) :
        BaseRecyclerAdapter<RecyclerView.ViewHolder, AreaCodeVO>(activity) {

    /**
     * Header types use only the lowest hex nibble, so onCreateViewHolder builds a HeadFoodTagView
     * for all of them.
     */
    private val mViewTypeCountryHead = 0x00000002
    private val mViewTypeStateHead = 0x00000003
    private val mViewTypeAreaHead = 0x00000004
    private val mViewTypeNumberHead = 0x00000005
    private val mViewTypeSelectUKNumberTypeHead = 0x00000007

    /**
     * Selector rows use the second nibble and get a SelectAreaViewHolder.
     */
    private val mViewTypeState = 0x00000030
    private val mViewTypeArea = 0x00000040
    private val mViewTypeCountryPaid = 0x00000050

    /**
     * Each type from here on has its own nibble: number rows, category rows, region rows, the
     * notice foot and the banner each map to a different holder class.
     */
    private val mViewTypeNumber = 0x00000100
    private val mViewTypeUKNumberType = 0x00001000
    private val mViewTypeCountryFree = 0x00010000
    private val mViewTypeNoNumberFoot = 0x00100000
    private val mViewTypeBanner = 0x01000000

    /**
     * Stays null until setNumberList runs; a non-null empty list produces the notice foot instead
     * of number rows.
     */
    private var mNumbers: List<String>? = null
    /**
     * Holds the selected row in whichever list is showing, numbers or categories; both
     * setNumberList and setNumberCategoryList reset it to 0.
     */
    private var mSelectIndex = 0
    private var isFreeList = false
    private var freeHint = ""
    /**
     * Set by selectNumber from the chosen category and cleared when the state or area changes;
     * selectNumber later reads its category and title for PlanActivity.
     */
    var mCategory: PreGetNumberListVO.NumberCategory? = null
    /**
     * Set to true only by selectNumber in category mode and cleared by setNumberCategoryList;
     * while true the country header row is hidden and the country row is bound with its click flag
     * off.
     */
    var isLockedCountry = false
        private set



    /**
     * A non-empty numberCategoryList here switches the adapter to category mode, which hides the
     * state, area and number sections.
     */
    private var mCategoryList: PreGetNumberListVO? = null
    var bannererItemClick:OnMyClickListener? = null
    /**
     * A non-empty value turns on the banner row when the current country code is US, and adds the
     * extra US entry to the country wheel.
     */
    var tmoBannerUrl = ""


    /**
     * Gives 2 rows (header plus selector) only in number mode when the current country has
     * provinces and the current province has area codes, and 0 otherwise; it dereferences mData,
     * so callers check it for null first.
     */
    private val areaCodeTitleCount: Int
        get() {
            if (categoryListSize > 0) return 0
            val provinces = mData!!.areaCodeTree.countrys[mData!!.default.countryIndex].provinces
            if (provinces.isNullOrEmpty()) return 0

            val areaCodes = mData!!.areaCodeTree.countrys[mData!!.default.countryIndex].provinces[mData!!.default.stateIndex].areaCodes
            return if (areaCodes.isNullOrEmpty()) 0 else 2
        }

    /**
     * Number rows exist only in number mode; a null mNumbers counts as 0.
     */
    private val newNumberCount: Int
        get() {
            if (categoryListSize > 0) {
                return 0
            }
            return  mNumbers?.size ?: 0
        }

    /**
     * A null category list and an empty one both count as 0, so any caller can use this as the
     * test for category mode.
     */
    private val  categoryListSize: Int
        get() {
            val categoryList = mCategoryList?.numberCategoryList
            return  if (categoryList.isNullOrEmpty()) 0 else mCategoryList!!.numberCategoryList.size
        }

    /**
     * Gives 1 only when mNumbers is set but empty and no categories are showing; before the first
     * setNumberList it is 0.
     */
    private val noAvailableNumberCount: Int
        get() {
            if (mNumbers != null && categoryListSize > 0) {
               return 0
            } else if (mNumbers != null && mNumbers!!.isNullOrEmpty()) {
               return 1
            } else {
               return 0
            }
        }




    /**
     * Gives 1 only when mData has countries, the default country index is in range, that country's
     * code is US and tmoBannerUrl is non-empty; every other path returns 0.
     */
    private val bannerCount:Int
        get() {
            var count = 0
            if (mData != null) {
                if (mData!!.areaCodeTree.countrys?.size ?: 0 > 0) {

                    if (mData!!.default.countryIndex < mData!!.areaCodeTree.countrys.size) {
                        var currentCountry = mData!!.areaCodeTree.countrys[mData!!.default.countryIndex]

                        if (currentCountry.code  == "US") {
                            return if (tmoBannerUrl.length == 0 ) 0 else 1
                        }
                    }
                }
            }
            return count
        }


    /**
     * Unlocked gives 2 rows (header plus selector), locked drops the header and gives 1, and no
     * countries gives 0.
     */
    private val countryTitleCount: Int
        get() {
            val countrys = mData!!.areaCodeTree.countrys

            if (!countrys.isNullOrEmpty()) {
                if (isLockedCountry) {
                    return 1
                } else {
                    return 2
                }
            }
            return 0
        }

    /**
     * Gives 2 (header plus selector) in number mode when the current country has provinces.
     */
    private val provinceTitleCount: Int
        get() {
            if (categoryListSize == 0 && !mData!!.areaCodeTree.countrys[mData!!.default.countryIndex].provinces.isNullOrEmpty())
                return 2
            else
                return 0
        }

    /**
     * The trailing +1 is the header of the number or category section, which is always present.
     * Example: unlocked, 2 province rows, 2 area rows, 3 numbers, no banner gives 2+2+2+3+0+0+0+1
     * = 10 rows.
     */
    override fun getItemCount(): Int {
        return if (mData == null) 0 else countryTitleCount + provinceTitleCount + areaCodeTitleCount + newNumberCount + categoryListSize + bannerCount + noAvailableNumberCount +1
    }

    /**
     * Branches are tried in order and each tests the running offset of its section. With the
     * 10-row example, position 0 is the country header, 1 the country row, 2 and 3 state, 4 and 5
     * area, 6 the number header and 7 to 9 the numbers.
     */
    override fun getItemViewType(position: Int) =
            if (mData == null) super.getItemViewType(position) else when {
                isLockedCountry == false && countryTitleCount > 0 && position == 0 -> mViewTypeCountryHead
                position < countryTitleCount && countryTitleCount != 0 -> mViewTypeCountryPaid


                // The sum equals getItemCount() - 1, so the banner is always the last row; it is
                // tested early so that later range checks cannot claim that index.
                position == newNumberCount + categoryListSize + areaCodeTitleCount + provinceTitleCount + countryTitleCount + noAvailableNumberCount + bannerCount
                        && bannerCount == 1 -> mViewTypeBanner

                position == countryTitleCount && position < countryTitleCount + provinceTitleCount && provinceTitleCount > 0 && categoryListSize == 0 -> mViewTypeStateHead
                position == countryTitleCount + 1 && position < countryTitleCount + provinceTitleCount && provinceTitleCount > 0 && categoryListSize == 0 -> mViewTypeState

                position == countryTitleCount + provinceTitleCount && position < countryTitleCount + provinceTitleCount + areaCodeTitleCount && areaCodeTitleCount > 0 && categoryListSize == 0 -> mViewTypeAreaHead
                position == countryTitleCount + provinceTitleCount + 1 && position < countryTitleCount + provinceTitleCount + areaCodeTitleCount && areaCodeTitleCount > 0 && categoryListSize == 0 -> mViewTypeArea

                position == countryTitleCount + provinceTitleCount + areaCodeTitleCount&& categoryListSize == 0 -> mViewTypeNumberHead
                // The upper bound adds 1 for the number header; in the example 2+2+2+3+1 = 10
                // covers positions 7 to 9.
                newNumberCount > 0 && position < countryTitleCount + provinceTitleCount + areaCodeTitleCount + newNumberCount + 1 && categoryListSize == 0 -> mViewTypeNumber
                // With no numbers the foot sits right after the number header, at position 7 in
                // the example.
                noAvailableNumberCount > 0 && position == countryTitleCount + provinceTitleCount + areaCodeTitleCount + 1 && categoryListSize == 0 -> mViewTypeNoNumberFoot


                // In category mode the category header follows the country rows directly, and
                // categories fill the next categoryListSize positions.
                position == countryTitleCount && categoryListSize > 0 -> mViewTypeSelectUKNumberTypeHead
                position < countryTitleCount + categoryListSize + 1 && categoryListSize > 0 -> mViewTypeUKNumberType

        else -> super.getItemViewType(position)
    }


    fun setBannerClickAction(inputbannererItemClick:OnMyClickListener?) {
        bannererItemClick  = inputbannererItemClick
    }

    /**
     * A full refresh is needed because both the banner row and the country wheel contents depend
     * on the URL.
     */
    fun setBannerurl(url:String) {
        tmoBannerUrl = url.toString()
        notifyDataSetChanged()
    }

    /**
     * Dispatches on the same nibble masks as onCreateViewHolder, then on the exact view type
     * within each group.
     */
    override fun onBindView(holdr: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int, viewType: Int) {
        when {
            viewType and 0x0000000f != 0 -> {
                with(holdr as HeadFoodTagView) {
                    when (viewType) {
                        mViewTypeCountryHead -> init(ResourceUtils.getString(R.string.Pa), true)
                        mViewTypeStateHead -> init(ResourceUtils.getString(R.string.Na), true)
                        mViewTypeAreaHead -> init(ResourceUtils.getString(R.string.Ga), true)
                        mViewTypeSelectUKNumberTypeHead -> init(ResourceUtils.getString(R.string.La), true)
                        mViewTypeNumberHead -> {

                            // The number header shows a language-specific image only for a free
                            // list; -1 means no image.
                            val rid = if (isFreeList)
                                when (StringUtil.getLanguage()) {
                                    LanguageEnum.CN -> R.mipmap.j2
                                    LanguageEnum.TW -> R.mipmap.l2
                                    else -> R.mipmap.k2
                                }
                            else -1
                            init(ResourceUtils.getString(R.string.r1), true, rid, null)
                        }
                    }
                }
            }
            viewType and 0x000000f0 != 0 -> {
                val holder = holdr as SelectAreaViewHolder
                when (viewType) {
                    mViewTypeCountryPaid -> {
                        val area = mData!!.areaCodeTree.countrys[mData!!.default.countryIndex]
                        // Reset on each bind and filled in while the wheel list is built; the
                        // click handler reads it to turn wheel positions back into country
                        // indices.
                        var tmoSheetPosition = 0
                        holder.init("${area.name} (+${area.telCode})", CountryFlags.getFlagResource(area.code), object : OnMyClickListener{
                            override fun event(v: View?) {
                                val list: MutableList<String> = ArrayList()
                                if (tmoBannerUrl.length == 0) {
                                    for (c in  mData!!.areaCodeTree.countrys) {
                                        list.add(c.name)
                                    }
                                } else {
                                    // When the banner is on, an extra US entry is inserted just
                                    // before the plain US name. Countries CA, US, MX give the list
                                    // CA, US(extra), US, MX, with tmoSheetPosition 1.
                                    var counter = 0
                                    for (c in  mData!!.areaCodeTree.countrys) {
                                        list.add(c.name)

                                        // add TMO
                                        if (c.code  == "US") {
                                            list.add(counter, c.name + "(" + ResourceUtils.getString(R.string.Vb) + ")")
                                            tmoSheetPosition = counter
                                        }
                                        counter += 1
                                    }
                                }



                                // Wheel rows from tmoSheetPosition onward are shifted by one, so
                                // the start index moves too; in the example, country index 1 (US)
                                // opens the wheel at 2, the plain US entry.
                                MyPopupWindow.showWin(ChooseItemWheelPopupWindow(mActivity, list, ResourceUtils.getString(R.string.Oa), if (mData!!.default.countryIndex < tmoSheetPosition || tmoBannerUrl.length == 0) mData!!.default.countryIndex else mData!!.default.countryIndex + 1, object : OnItemClickListener<String> {
                                    override fun onClick(it: String, position: Int): Int {

                                        // Choosing the extra entry fires the banner click instead
                                        // of changing the country.
                                        if (it?.contains(ResourceUtils.getString(R.string.Vb)) == true) {
                                            bannererItemClick?.event(holder?.itemView)
                                            return 0
                                        }
                                        // Undoes the shift; in the example MX at wheel position 3
                                        // maps back to country index 2.
                                        if (position < tmoSheetPosition || tmoBannerUrl.length == 0) {
                                            mData!!.default.countryIndex = position
                                        } else  {
                                            mData!!.default.countryIndex = position - 1
                                        }

                                        // State and area indices belong to the old country, so
                                        // they go back to 0 before selectCountry is reported.
                                        mData!!.default.stateIndex = 0
                                        mData!!.default.areaIndex = 0
                                        mListener.selectCountry(mData!!.areaCodeTree.countrys[mData!!.default.countryIndex].code)
                                        return 0
                                    }
                                }))
                            }
                        }, !isLockedCountry)

                    }
                    mViewTypeState -> {
                        val provinces = mData!!.areaCodeTree.countrys[mData!!.default.countryIndex].provinces
                        // Shows the current province name; the click handler reads provinces again
                        // so it uses the country selected at click time.
                        holder.init(provinces[mData!!.default.stateIndex].name, object : OnMyClickListener {
                            override fun event(v: View?) {
                                val provinces = mData!!.areaCodeTree.countrys[mData!!.default.countryIndex].provinces
                                val list: MutableList<String> = ArrayList()
                                for (p in provinces) {
                                    list.add(p.name)
                                }
                                MyPopupWindow.showWin(ChooseItemWheelPopupWindow(mActivity, list, ResourceUtils.getString(R.string.Ma), mData!!.default.stateIndex, object : OnItemClickListener<String> {
                                    override fun onClick(it: String, position: Int): Int {
                                        // A new state resets the area index and clears mCategory
                                        // before the listener is asked to refresh.
                                        mData!!.default.stateIndex = position
                                        mData!!.default.areaIndex = 0
                                        mListener.refresh(true)
                                        mCategory = null
                                        return 0
                                    }
                                }))
                            }
                        })
                    }
                    mViewTypeArea -> {
                        val areaCodes = mData!!.areaCodeTree.countrys[mData!!.default.countryIndex].provinces[mData!!.default.stateIndex].areaCodes
                        // Shows the current area code; choosing another updates areaIndex, asks
                        // the listener to refresh and clears mCategory.
                        holder.init(areaCodes[mData!!.default.areaIndex], object : OnMyClickListener {
                            override fun event(v: View?) {
                                val areaCodes = mData!!.areaCodeTree.countrys[mData!!.default.countryIndex].provinces[mData!!.default.stateIndex].areaCodes
                                val list: MutableList<String> = ArrayList()
                                for (a in areaCodes) {
                                    list.add(a)
                                }
                                MyPopupWindow.showWin(ChooseItemWheelPopupWindow(mActivity, list, ResourceUtils.getString(R.string.Fa), mData!!.default.areaIndex, object : OnItemClickListener<String> {
                                    override fun onClick(it: String, position: Int): Int {
                                        mData!!.default.areaIndex = position
                                        mListener.refresh(true)
                                        mCategory = null
                                        return 0
                                    }
                                }))
                            }

                        })
                    }
                }
            }
            viewType and 0x00000f00 != 0 -> { // available numbers
                with(holdr as SelectNewNumberViewHolder) {
                    // Subtracts the sections above it and 1 for the number header; in the example
                    // position 7 becomes index 0.
                    val index = position  - countryTitleCount - provinceTitleCount - areaCodeTitleCount - 1
                    val telCode = mData!!.areaCodeTree.countrys[mData!!.default.countryIndex].telCode
                    val telNum = mNumbers!![index]
                    // The hint flag is set only on the first number, and only when freeHint is
                    // non-empty and the list is not free.
                    init(telCode, telNum, index == mSelectIndex, index == 0 && !StringUtil.isEmpty(freeHint) && !isFreeList, object : OnMyClickListener {
                        override fun event(v: View?) {
                            // The old index is kept so that both the old row and the new row get
                            // rebound; the old row's position uses the same offset as the index
                            // calculation.
                            val i = mSelectIndex
                            mSelectIndex = index
                            notifyItemChanged(countryTitleCount + provinceTitleCount + areaCodeTitleCount + 1 + i)
                            notifyItemChanged(position)
                        }
                    })
                }
            }
            viewType and 0x0000f000 != 0 -> { // number categories
                with(holdr as SelectUKNumberTypeViewHolder) {
                    // The 1 skips the category header that follows the country rows.
                    val index = position  - countryTitleCount - 1
                    init(mCategoryList!!.numberCategoryList[index], if (index == mSelectIndex) true else false, object : OnItemClickListener<String> {
                        override fun onClick(title: String, position: Int): Int {
                                mSelectIndex = index
                                // Rebinds every category row so that only the new selection shows
                                // as selected.
                                notifyItemRangeChanged(countryTitleCount + 1, categoryListSize)
                            return 0
                        }
                    })
                }
            }
            viewType and 0x000f0000 != 0 -> {
                with(holdr as SelectRegionViewHolder) {
                    // Picking a region resets state and area indices and reports the new country
                    // code.
                    initData(mData!!, object : OnItemClickListener<String> {
                        override fun onClick(it: String, position: Int): Int {
                            mData!!.default.countryIndex = position
                            mData!!.default.stateIndex = 0
                            mData!!.default.areaIndex = 0
                            mListener.selectCountry(mData!!.areaCodeTree.countrys[mData!!.default.countryIndex].code)
                            return 0
                        }
                    }, mData!!.default.countryIndex)
                }
            }
            viewType and 0x00f00000 != 0 -> {
                with(holdr as YellowNoticeItemHolder) {
                    // The notice text depends on whether the country is locked.
                    init(if (isLockedCountry) ResourceUtils.getString(R.string.e7) else ResourceUtils.getString(R.string.f7))
                }
            }
            viewType and 0x0f000000 != 0 -> {
                with(holdr as BannerItemViewHolder) {
                    init(tmoBannerUrl, bannererItemClick)
                }
            }
        }
    }

    /**
     * Reports the default country right after the data is stored, so the listener starts a lookup
     * for it.
     */
    override fun setData(data: AreaCodeVO) {
        super.setData(data)
        mListener.selectCountry(mData!!.areaCodeTree.countrys[mData!!.default.countryIndex].code)
    }

    /**
     * Stores the numbers and the free flag and hint, and clears mCategoryList, which returns the
     * adapter to number mode.
     */
    fun setNumberList(r: CanSubscribeNumVO) {
        mSelectIndex = 0
        mNumbers = r.list
        isFreeList = r.isFreeList
        freeHint = r.freeHint

        mCategoryList = null
        notifyDataSetChanged()
    }

    /**
     * An empty category list leaves the stored categories as they are and asks for a refresh
     * instead; otherwise category mode starts at the first entry.
     */
    fun setNumberCategoryList(categoryList: PreGetNumberListVO) {
        isLockedCountry = false
        if (categoryList.numberCategoryList.isNullOrEmpty()) {
            mListener.refresh(true)
            return
        }
        mCategoryList = categoryList
        mSelectIndex = 0
        isFreeList = false
        notifyDataSetChanged()
    }

    /**
     * In category mode this locks the country, which hides its header, stores the selected
     * category and calls refresh with true only for category 1. In number mode it opens
     * PlanActivity; here mNumbers must be non-null and mSelectIndex in range, or the call throws.
     */
    fun selectNumber() {
        if (categoryListSize > 0) {
            isLockedCountry = true


            notifyDataSetChanged()

            mCategory = mCategoryList!!.numberCategoryList?.get(mSelectIndex)
            mListener.refresh(mCategory?.category == 1)
            return
        }
        // Passes 1 for a free list and 0 otherwise; without a stored category, it passes 1 and an
        // empty title.
        PlanActivity.start(mActivity, if (isFreeList) 1 else 0, mData!!.areaCodeTree.countrys[mData!!.default.countryIndex].code, mData!!.areaCodeTree.countrys[mData!!.default.countryIndex].telCode,  mNumbers!![mSelectIndex], mCategory?.category ?: 1, mCategory?.title ?: "", null)
    }

    /**
     * Each view type has exactly one nonzero nibble, so the first mask that matches chooses the
     * holder class, and any other value throws.
     */
    override fun onCreateViewHolder(mParent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType and 0x0000000f != 0 -> HeadFoodTagView.newInstance(mActivity)
            viewType and 0x000000f0 != 0 -> SelectAreaViewHolder.newInstance(mActivity)
            viewType and 0x00000f00 != 0 -> SelectNewNumberViewHolder.newInstance(mActivity)
            viewType and 0x0000f000 != 0 -> SelectUKNumberTypeViewHolder.newInstance(mActivity)
            viewType and 0x000f0000 != 0 -> SelectRegionViewHolder.newInstance(mActivity)
            viewType and 0x00f00000 != 0 -> YellowNoticeItemHolder.newInstance(mActivity)
            viewType and 0x0f000000 != 0 -> BannerItemViewHolder.newInstance(mActivity)
            else -> throw IllegalArgumentException("no found viewType: $viewType")
        }
    }

    /**
     * Adds the country-change callback to the refresh callback it inherits.
     */
    interface OnChooseNumberListener : OnRefreshListener {
        fun selectCountry(code: String)
    }
}
