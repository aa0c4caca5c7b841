/*
 * Feeds a ViewPager with one plan card per entry of the PlanVO's planList_2, styles each card by
 * its planId and marks the selected card and the plan a managed number is on. setData, setPlanType
 * and a tap on a card title can move mSelectIndex, and these calls, plus setMyPlan, call
 * notifyDataSetChanged. The overridden notifyDataSetChanged and getItemPosition make the pager
 * destroy and rebuild every page, so instantiateItem redraws all cards from the shared
 * mSelectIndex, mManageNumberVO and each plan's isSpread flag. Selection changes go to the
 * OnItemClickListener with the plan and its index, and card views are kept by position for
 * CardAdapter callers.
 */
package com.bribeza.go.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.bean.MemberShipVO
import com.bribeza.go.bean.Plan
import com.bribeza.go.bean.PlanBriefItem
import com.bribeza.go.bean.PlanDesc
import com.bribeza.go.bean.PlanVO
import com.bribeza.go.databinding.CellPlanDetailItemBinding
import com.bribeza.go.databinding.ItemPlanCellLayoutBinding
import com.bribeza.go.ui.activity.WebViewActivity
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.CardAdapter
import com.bribeza.go.widget.OnItemClickListener

/**
 * Pager adapter that also answers CardAdapter lookups; mActivity inflates layouts and opens web
 * pages from description links, and mListener receives every plan selection with its index.
 */
class PlanDetailAdapter (private val mActivity: BaseActivity, private val mListener: OnItemClickListener<Plan>)
    : PagerAdapter(), CardAdapter{

    /**
     * Card views by page position, filled in instantiateItem and cleared in destroyItem; it holds
     * only pages the pager currently has alive.
     */
    private var mViews = HashMap<Int, View>()
    private var mData: PlanVO = PlanVO()
    /**
     * Index into mData.planList_2 of the selected card; currentPlan reads the list at this index,
     * so it must stay within the list's bounds.
     */
    private var mSelectIndex = 0
    /**
     * Countdown of pages that still have to report POSITION_NONE after the last
     * notifyDataSetChanged.
     */
    private var mChildCount = 0
    private var mManageNumberVO: ManageNumberVO? = null
    private var mCountryCode = ""
    /**
     * -1 means not yet known; numberType fills it lazily, and getMyUsingPlan overwrites it with
     * mData.planType.
     */
    private var mNumberType = -1

    /**
     * One LayoutParams instance, full width and wrap-content height, reused for every description
     * row that addList adds.
     */
    private val mLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * Only the first read while the cache holds -1 calls mData.setType() and stores its result;
     * later reads return the stored value until getMyUsingPlan replaces it.
     */
    val numberType: Int get() {
        if (mNumberType == -1) {
            mNumberType = mData.setType()
        }
        return mNumberType
    }

    fun checkAndSelectedFree(): Boolean {
        return mData.checkIfFree()
    }

    /**
     * Switches the plan type in mData, which can change getCount, then fixes the selection before
     * reporting it. An out-of-range index falls back to 0, and showLast moves it to the final
     * card, e.g. 4 plans gives index 3. currentPlan is read before the rebuild, so the list must
     * not be empty after the type change.
     */
    fun setPlanType(type: Int, showLast: Boolean = false) {
        mData.setType(type)
        if (mSelectIndex >= getCount()) {
            mSelectIndex = 0
        }
        if (showLast) {
            mSelectIndex = getCount() - 1
        }
        val selectPlan = currentPlan
        mListener.onClick(selectPlan, mSelectIndex)
        notifyDataSetChanged()
    }

    fun setCountryCode(code: String) {
        mCountryCode = code
    }

    /**
     * When a managed number is set, getMyUsingPlan runs first so mNumberType takes mData.planType.
     * The loop then selects the first plan whose id equals the managed planId. If none matches,
     * mSelectIndex keeps its earlier value. Reading numberType afterwards only calls
     * mData.setType() when the cache is still -1.
     */
    fun setData(data: PlanVO) {
        this.mData = data
        if (mManageNumberVO != null) {
            getMyUsingPlan(true)
            for (i in 0 until mData.planList_2.size) {
                if (mData.planList_2[i].planId == mManageNumberVO!!.planId) {
                    mSelectIndex = i
                    break
                }
            }
        }
        mNumberType = numberType
        notifyDataSetChanged()
    }

    /**
     * Returns null for positions the pager has not instantiated yet or has already destroyed.
     */
    override fun getCardViewAt(position: Int): View? {
        return if (mViews.containsKey(position)) {
            mViews[position]
        } else {
            null
        }
    }

    override fun getCount(): Int {
        return mData.planList_2.size
    }

    /**
     * Arms getItemPosition with the current page count before the pager asks about each page, so
     * every live page is rebuilt.
     */
    override fun notifyDataSetChanged() {
        mChildCount = getCount()
        super.notifyDataSetChanged()
    }

    /**
     * instantiateItem returns the inflated root view as the page key, so the key and the view are
     * the same object.
     */
    override fun isViewFromObject(view: View, p0: Any): Boolean {
        return view == p0
    }

    /**
     * While the countdown is positive, each call returns POSITION_NONE, which makes the pager
     * destroy and recreate that page. Example: with 3 plans, the next 3 calls return POSITION_NONE
     * and later calls fall through to the default answer. Without this, cards already on screen
     * would keep stale selection styling.
     */
    override fun getItemPosition(Object: Any): Int {
        if (mChildCount > 0) {
            mChildCount--
            return POSITION_NONE
        }
        return super.getItemPosition(Object)
    }

    //绑定数据 添加查看更多列表数据
    private fun addList(list: LinearLayout, urlDict: HashMap<String, String>, planDescList: List<PlanDesc>) {
        // Each PlanDesc becomes one inflated row: its title, then its items joined by newlines,
        // where an item written as text###key gets " key" appended when key is a urlDict entry.
        for (item in planDescList) {
            val binding =
                    CellPlanDetailItemBinding.inflate(LayoutInflater.from(mActivity))
            binding.secondTextView.text = item.title
            val s = StringBuffer()
            val rw = ArrayList<String>()
            val rwStart = ArrayList<Int>()
            for ((i, v) in item.items.withIndex()) {
                if (i != 0) {
                    s.append("\n")
                }
                // Only the part before the first ### is shown as text, and the second part is used
                // only as a link key; anything after a second ### is dropped.
                val conn = v.split("###")
                s.append(conn[0])
                if (conn.size > 1) {
                    // A key with no urlDict entry adds nothing, so the item shows as plain text.
                    urlDict.forEach {
                        if (it.key == conn[1]) {
                            s.append(" ")
                            // The offset is taken after the space, so it points at the key's first
                            // character. Example: item "Fees###More" with "More" in urlDict gives
                            // "Fees More" and a start of 5.
                            rwStart.add(s.length)
                            s.append(conn[1])
                            rw.add(it.key)
                        }
                    }
                }
            }
            if (rw.isEmpty()) {
                binding.textView.text = s.toString()
            } else {
                val str = s.toString()
                val ss = SpannableString(str)
                // Each span starts at the offset recorded when its key word was appended.
                rw.forEachIndexed { i, wordStr ->
                    val start = rwStart[i]
                    // Tapping the key opens WebViewActivity with the URL that urlDict maps it to
                    // and with the key word itself.
                    ss.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            //查看更多
                            WebViewActivity.start(mActivity, urlDict[wordStr]!!, wordStr)
                        }

                        // Sets the link color from R.color.s and switches off the default link
                        // underline; the UnderlineSpan below draws the underline instead.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = ResourceUtils.getColor(R.color.s)
                            ds.isUnderlineText = false
                        }
                    }, start, start + wordStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    ss.setSpan(UnderlineSpan(), start, start + wordStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // LinkMovementMethod is what delivers taps to ClickableSpans; without it the links
                // would draw but never react.
                binding.textView.movementMethod = LinkMovementMethod.getInstance()
                binding.textView.text = ss
            }
            list.addView(binding.root, mLp)
        }
    }

    /**
     * Inflates the card without a parent, attaches it to the container and caches its card view
     * under the position. It then fills the title, the colors by planId, the price, the limits or
     * brief items, the expandable description and the selection state. Because
     * notifyDataSetChanged rebuilds every page, this method runs again for each card after any
     * selection or data change.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ItemPlanCellLayoutBinding.inflate(LayoutInflater.from(mActivity))
        container.addView(view.root)
        mViews[position] = view.cardView
        val planBean = mData.planList_2[position]
        // Pages other than the selected one are rebuilt collapsed, and the flag is reset on the
        // Plan bean itself, so only the selected card can stay expanded across rebuilds.
        if (position != mSelectIndex) {
            planBean.isSpread = false
        }

        view.firstActionButton.run {
            setDrawableTint(ResourceUtils.getColor(R.color.G))
        }

        // With a managed number, the card gets a two-line label when its plan is the current one,
        // the next month's one or the selected one; a match on the current plan is checked first.
        // Every other card, and every card when nothing is managed, shows only the transformed
        // plan name.
        mManageNumberVO?.let {
            if (planBean.planId == it.planId) {
                view.seventhActionButton.text = buildPlanTypeSP(StringUtil.transformPlan(planBean.planName) + "\n" + ResourceUtils.getString(R.string.X1), planBean.planId)
            } else if (planBean.planId == it.nextMonthPlanId) {
                view.seventhActionButton.text = buildPlanTypeSP(StringUtil.transformPlan(planBean.planName) + "\n"
                        + ResourceUtils.getString(R.string.W6), planBean.planId)
            } else if (mSelectIndex == position) {
                view.seventhActionButton.text = buildPlanTypeSP(StringUtil.transformPlan(planBean.planName) + "\n" + ResourceUtils.getString(R.string.Rb), planBean.planId)
            } else {
                view.seventhActionButton.text = StringUtil.transformPlan(planBean.planName)
            }
        } ?: let {
            view.seventhActionButton.text = StringUtil.transformPlan(planBean.planName)
        }

        //设置卡片样式
        var color: Int
        var colorToolBarBack: Int
        // Plan ids come in groups of four that share an accent color, a background and a button
        // fill. Within each group one id (1, 2, 3, 8 or 4) swaps the button's text and fill colors
        // and changes the description text colors. The other ids only change the image in
        // secondAvatarImage.
        when (planBean.planId) {
            1, 12, 15, 18 -> {
                color = ResourceUtils.getColor(R.color.q)
                // Unlike the other groups, this background is parsed from a literal hex color and
                // not read from resources.
                colorToolBarBack = Color.parseColor("#E8E9ED")
                view.seventhActionButton.setTextColor(ResourceUtils.getColor(R.color.q))
                view.seventhActionButton.setSolid(ResourceUtils.getColor(R.color.G))
                view.secondDescriptionText.setTextColor(ResourceUtils.getColor(R.color.q))
                view.firstDescriptionText.setTextColor(ResourceUtils.getColor(R.color.q))
                view.sixthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.q))
                view.fifthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.q))
                view.firstAvatarImage.setImageResource(R.color.q)
                when (planBean.planId) {
                    1 -> {
                        view.seventhActionButton.setTextColor(ResourceUtils.getColor(R.color.G))
                        view.seventhActionButton.setSolid(ResourceUtils.getColor(R.color.q))
                        view.secondAvatarImage.setImageResource(R.mipmap.M)
                        view.secondDescriptionText.setTextColor(ResourceUtils.getColor(R.color.q))
                        view.firstDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.sixthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.fifthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.firstActionButton.setDrawableTint(ResourceUtils.getColor(R.color.q))
                        view.firstAvatarImage.setImageResource(R.color.G)
                    }
                    12, 15 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.L)
                    }
                    18 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.N)
                    }
                }
            }

            2, 13, 16, 19 -> {
                color = ResourceUtils.getColor(R.color.k)
                colorToolBarBack = ResourceUtils.getColor(R.color.m)
                view.seventhActionButton.setTextColor(ResourceUtils.getColor(R.color.k))
                view.seventhActionButton.setSolid(ResourceUtils.getColor(R.color.m))
                view.secondDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.firstDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.sixthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.fifthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.firstAvatarImage.setImageResource(R.color.k)
                when (planBean.planId) {
                    19 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.K)
                    }
                    2 -> {
                        view.seventhActionButton.setTextColor(ResourceUtils.getColor(R.color.G))
                        view.seventhActionButton.setSolid(ResourceUtils.getColor(R.color.k))
                        view.secondAvatarImage.setImageResource(R.mipmap.J)
                        view.secondDescriptionText.setTextColor(ResourceUtils.getColor(R.color.k))
                        view.firstDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.sixthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.fifthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.firstActionButton.setDrawableTint(ResourceUtils.getColor(R.color.k))
                        view.firstAvatarImage.setImageResource(R.color.G)
                    }
                    13 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.I)
                    }
                    16 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.I)
                    }
                }
            }
            3, 14, 17, 20 -> {
                colorToolBarBack = ResourceUtils.getColor(R.color.g)
                color = ResourceUtils.getColor(R.color.f)
                view.seventhActionButton.setTextColor(ResourceUtils.getColor(R.color.f))
                view.seventhActionButton.setSolid(ResourceUtils.getColor(R.color.p))
                view.secondDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.firstDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.sixthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.fifthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.firstAvatarImage.setImageResource(R.color.f)
                when (planBean.planId) {
                    20 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.E)
                    }
                    3 -> {
                        view.seventhActionButton.setTextColor(ResourceUtils.getColor(R.color.G))
                        view.seventhActionButton.setSolid(ResourceUtils.getColor(R.color.f))
                        view.secondAvatarImage.setImageResource(R.mipmap.D)
                        view.secondDescriptionText.setTextColor(ResourceUtils.getColor(R.color.f))
                        view.firstDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.sixthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.fifthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.firstActionButton.setDrawableTint(ResourceUtils.getColor(R.color.f))
                        view.firstAvatarImage.setImageResource(R.color.G)
                    }
                    14 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.C)
                    }
                    17 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.C)
                    }
                }
            }
            // Besides the colors, only this group also changes the text of seventhLabelText.
            8, 9, 10, 11 ->
            {
                colorToolBarBack = ResourceUtils.getColor(R.color.B)
                color = ResourceUtils.getColor(R.color.A)
                view.seventhActionButton.setTextColor(ResourceUtils.getColor(R.color.A))
                view.seventhActionButton.setSolid(ResourceUtils.getColor(R.color.B))
                view.secondDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.firstDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.fifthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.sixthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.seventhLabelText.setText(R.string.oa)
                view.firstAvatarImage.setImageResource(R.color.A)
                when (planBean.planId) {
                    9 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.O)
                    }
                    10 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.O)
                    }
                    11 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.Q)
                    }
                    else -> {
                        view.seventhActionButton.setTextColor(ResourceUtils.getColor(R.color.G))
                        view.seventhActionButton.setSolid(ResourceUtils.getColor(R.color.A))
                        view.secondAvatarImage.setImageResource(R.mipmap.P)
                        view.secondDescriptionText.setTextColor(ResourceUtils.getColor(R.color.A))
                        view.firstDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.sixthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.fifthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.firstActionButton.setDrawableTint(ResourceUtils.getColor(R.color.A))
                        view.firstAvatarImage.setImageResource(R.color.G)
                    }
                }
            }
            4, 5, 6, 7 -> {
                colorToolBarBack = ResourceUtils.getColor(R.color.u)
                color = ResourceUtils.getColor(R.color.t)
                view.seventhActionButton.setTextColor(ResourceUtils.getColor(R.color.t))
                view.seventhActionButton.setSolid(ResourceUtils.getColor(R.color.u))
                view.secondDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.firstDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.fifthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.sixthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.G))
                view.firstAvatarImage.setImageResource(R.color.t)
                when (planBean.planId) {
                    5 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.F)
                    }
                    6 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.F)
                    }
                    7 -> {
                        view.secondAvatarImage.setImageResource(R.mipmap.H)
                    }
                    else -> {
                        view.seventhActionButton.setTextColor(ResourceUtils.getColor(R.color.G))
                        view.seventhActionButton.setSolid(ResourceUtils.getColor(R.color.t))
                        view.secondAvatarImage.setImageResource(R.mipmap.G)
                        view.secondDescriptionText.setTextColor(ResourceUtils.getColor(R.color.t))
                        view.firstDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.sixthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.fifthDescriptionText.setTextColor(ResourceUtils.getColor(R.color.i))
                        view.firstActionButton.setDrawableTint(ResourceUtils.getColor(R.color.t))
                        view.firstAvatarImage.setImageResource(R.color.G)
                    }
                }
            }
            else -> {
                // Plans outside the listed ids take their accent color from planBorderColor and a
                // transparent background; Color.parseColor throws IllegalArgumentException for a
                // string it cannot parse.
                color = Color.parseColor((planBean.planBorderColor))
                colorToolBarBack = Color.TRANSPARENT
            }
        }
        // These four labels use the accent color picked above, which Kotlin requires every branch
        // to assign.
        view.seventhLabelText.setTextColor(color)
        view.secondLabelText.setTextColor(color)
        view.sixthLabelText.setTextColor(color)
        view.thirdLabelText.setTextColor(color)
        //drop trailing zeros and a trailing decimal point
        if (StringUtil.isDoubleOrFloat(planBean.planRent)) {
            var price = StringUtil.formatFloat2(planBean.planRent)
            price = price.trimEnd('0')

            price = price.trimEnd('0')

            price = price.trimEnd('.')

            view.secondDescriptionText.text = price
        } else {
            // A rent that is not numeric hides firstDescriptionText and shows the R.string.y3 text
            // in place of a price.
            view.firstDescriptionText.visibility = View.GONE
            view.secondDescriptionText.text = ResourceUtils.getString(R.string.y3)
        }

        view.fifthDescriptionText.text = planBean.planRentPeriod
        view.sixthDescriptionText.text = planBean.planSubRentPeriod

        // uiType 0 cards show the free talk and SMS limits and hide firstRowLayout; any other
        // uiType hides the third row and the fourth label and shows brief items.
        if (planBean.uiType == 0) {
            view.firstRowLayout.visibility = View.GONE
            // Premium plans show the same R.string.Wc text in both limit labels in place of the
            // numbers.
            if (planBean.isPremiumPlan) {
                view.fifthLabelText.text = ResourceUtils.getString(R.string.Wc)
                view.firstLabelText.text = ResourceUtils.getString(R.string.Wc)
            } else {
                view.fifthLabelText.text = planBean.planFreeSmsOrMmsLimit.toString()
                view.firstLabelText.text = planBean.planFreeTalkLimit.toString()
            }

            if (!StringUtil.isEmpty(planBean.planAdditionalTalk)) {
                view.fourthLabelText.text = planBean.planAdditionalTalk
            } else {
                // A nonzero setupFee shows as a coin amount, e.g. 50 gives "50 Coins"; zero shows
                // the R.string.y3 text.
                val sr = if (planBean.setupFee != 0) {
                    planBean.setupFee.toString() + " Coins"
                } else {
                    ResourceUtils.getString(R.string.y3)
                }
                val str = String.format(ResourceUtils.getString(R.string.T7), sr)
                val spannableString = SpannableString(str)
                // Relies on the formatted T7 text containing a colon: text before the first colon
                // takes the accent color, and the colon and all that follows take R.color.q.
                spannableString.setSpan(ForegroundColorSpan(color), 0, str.indexOf(":"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.q)), str.indexOf(":"), str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                view.fourthLabelText.text = spannableString
            }
        } else {
            view.thirdRowLayout.visibility = View.GONE
            view.fourthLabelText.visibility = View.GONE
            // contains and indexOf compare with equals, so a brief item built from only the key
            // finds a list entry only when PlanBriefItem equality matches on that key. A key that
            // is absent hides its button.
            if (planBean.planBriefList.contains(PlanBriefItem("fire"))) {
                val fire = PlanBriefItem("fire")
                val fireIndex = planBean.planBriefList.indexOf(fire)
                val firePlan = planBean.planBriefList[fireIndex]
                view.fifthActionButton.text = firePlan.text
            } else {
                view.fifthActionButton.visibility = View.GONE
            }

            if (planBean.planBriefList.contains(PlanBriefItem("call"))) {
                val call = PlanBriefItem("call")
                val callIndex = planBean.planBriefList.indexOf(call)
                val callPlan = planBean.planBriefList[callIndex]
                view.fourthActionButton.text = callPlan.text
            } else {
                view.fourthActionButton.visibility = View.GONE
            }

            if (planBean.planBriefList.contains(PlanBriefItem("price"))) {
                val price = PlanBriefItem("price")
                val priceIndex = planBean.planBriefList.indexOf(price)
                val pricePlan = planBean.planBriefList[priceIndex]
                view.sixthActionButton.text = pricePlan.text
            } else {
                view.sixthActionButton.visibility = View.GONE
            }

            view.fourthActionButton.setDrawableTint(ResourceUtils.getColor(R.color.t))
            view.sixthActionButton.setDrawableTint(ResourceUtils.getColor(R.color.t))
        }
        view.secondActionButton.setTextColor(color)
        view.secondActionButton.setDrawableTint(color)
        view.secondActionButton.setSolid(colorToolBarBack)
        view.thirdActionButton.setSolid(colorToolBarBack)

        // The toggle flips isSpread on the Plan bean and shows or hides the panel at once without
        // a rebuild. Because the flag is stored on the bean, a later rebuild keeps it for the
        // selected card.
        view.firstContainerFrame.setOnClickListener {
            planBean.isSpread = !planBean.isSpread
            if (planBean.isSpread) {
                view.secondContainerFrame.visibility = View.VISIBLE
            } else {
                view.secondContainerFrame.visibility = View.GONE
            }
        }

        // Description rows are built for every card, even collapsed ones, so expanding a card
        // needs no rebuild.
        addList(view.list, planBean.urlDict, planBean.planDescList)

        if (planBean.isSpread) {
            view.secondContainerFrame.visibility = View.VISIBLE
        } else {
            view.secondContainerFrame.visibility = View.GONE
        }

        // The selected card gets the checked icon, an outline in its accent color and a visible
        // firstAvatarImage; other cards get the unchecked icon and an R.color.y outline.
        if (mSelectIndex == position) {
            view.firstActionButton.setDrawable(R.mipmap.Y1)
            view.titleText.setStrokeColor(color)
            view.firstAvatarImage.visibility = View.VISIBLE
        } else {
            view.firstActionButton.setDrawable(R.mipmap.C2)
            view.titleText.setStrokeColor(ResourceUtils.getColor(R.color.y))
            view.firstAvatarImage.visibility = View.GONE
        }
        // Tapping a title selects that card, reports it to the listener and rebuilds every page so
        // the checked styling moves to it.
        view.titleText.setOnClickListener {
            mSelectIndex = position
            mListener.onClick(planBean, position)
            notifyDataSetChanged()
        }
        view.root.tag = position
        return view.root
    }

    /**
     * Puts the part before the first newline at the R.dimen.c size in bold and the newline and
     * everything after it at the R.dimen.a size. Every caller builds the text with a newline, so
     * indexOf never returns -1 here.
     */
    private fun buildPlanTypeSP(str: String, planId: Int): SpannableString {
        val spannableString = SpannableString(str)
        spannableString.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.c)), 0, str.indexOf("\n"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.a)), str.indexOf("\n"), str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, str.indexOf("\n"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Setting or clearing the managed number only redraws the labels; it does not move
     * mSelectIndex.
     */
    fun setMyPlan(manageNumberVO: ManageNumberVO?) {
        mManageNumberVO = manageNumberVO
        notifyDataSetChanged()
    }

    fun getMyPlan(): ManageNumberVO? {
        return mManageNumberVO
    }

    /**
     * Reads planList_2 at mSelectIndex with no bounds check.
     */
    val currentPlan: Plan get() {
        return mData.planList_2[mSelectIndex]
    }

    /**
     * Returns null when no number is managed. Otherwise it looks the plan up by the managed planId
     * through mData and, as a side effect, copies mData.planType into the cached number type.
     */
    fun getMyUsingPlan(shouldFocusLocation: Boolean): Plan? {
        return if (mManageNumberVO != null) {
            val myPlan = mData.getMyPlanById(mManageNumberVO!!.planId, shouldFocusLocation)
            mNumberType = mData.planType
            myPlan
        } else {
            null
        }
    }

    /**
     * Removes the page from the container and drops its cached card view, so getCardViewAt returns
     * null for that position afterwards.
     */
    override fun destroyItem(container: ViewGroup, position: Int, v: Any) {
        if (v is View) {
            container.removeView(v)
            mViews.remove(position)
        }
    }

    val selectedIndex: Int get() {
        return mSelectIndex
    }

    /**
     * Returns null for index -1 or an index past the end of membershipList; other indexes read the
     * list directly.
     */
    fun getVipMemberShip(index: Int): MemberShipVO? {
        return if (index != -1 && mData.membershipList.size > index) {
            mData.membershipList[index]
        } else {
            null
        }
    }

    val isManage: Boolean get() {
        return mManageNumberVO != null
    }

    /**
     * Asks Plan.isGBStandardPlan about the managed number's planId; it is false whenever no number
     * is managed.
     */
    val isManageGBNoShowText: Boolean get() {
        return if (mManageNumberVO != null) {
            Plan.isGBStandardPlan(mManageNumberVO!!.planId)
        } else {
            false
        }
    }
}
