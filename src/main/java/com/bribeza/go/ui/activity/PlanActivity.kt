/*
 * Drives the screen where a user buys a plan for one phone number or changes the plan already on
 * it, with an optional membership add-on. The presenter loads plans into the pager adapter. The
 * activity draws the header usage bars and the membership cells, and recomputes the footer summary
 * and price whenever the plan or membership choice changes. The subscribe button takes one of two
 * routes. A new number goes straight to presenter subscribe. A managed number goes through
 * preChangePlan, then a confirm popup, then changePlan. The fields mCheckedVIPIndex, mTotalCost,
 * mSetUpFee and isCurrentMonth carry choices between these steps, so showTotal must run after each
 * selection change before provideRechargeInfo reads them.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.bean.MemberShipVO
import com.bribeza.go.bean.Plan
import com.bribeza.go.bean.PlanHintVO
import com.bribeza.go.bean.PlanVO
import com.bribeza.go.bean.PreChangePlanVO
import com.bribeza.go.bean.SubscribeVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.ActivityUpgradeLayoutBinding
import com.bribeza.go.databinding.CellPlanTagItemBinding
import com.bribeza.go.databinding.CellPlanVipLayoutBinding
import com.bribeza.go.event.ChangeCallerIdEvent
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.PlanContract
import com.bribeza.go.mvpframework.presenter.PlanPresenter
import com.bribeza.go.ui.adapter.PlanDetailAdapter
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.ShadowTransformer
import com.bribeza.go.widget.VerticalToTopTextSpan
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.ConfirmPlanPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.StarterUpgradePopupWindow
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import logging.Logger2

class PlanActivity : BaseMvpActivity<PlanPresenter, ActivityUpgradeLayoutBinding>(), PlanContract.View {

    /**
     * A tap on a plan page only recomputes mTotalCost through showTotal, which also rewrites the
     * footer; the returned 0 is not used anywhere shown here.
     */
    val mAdapter: PlanDetailAdapter = PlanDetailAdapter(this, object : OnItemClickListener<Plan>{
        override fun onClick(t: Plan, position: Int): Int {
            mTotalCost = showTotal()
            return 0
        }
    })
    /**
     * -1 means no membership is chosen. Otherwise it is both an index into the membership list and
     * the child position of that cell in vipList. The cell click handler toggles it, and showTotal
     * resets it to -1 when the adapter has no membership at that index.
     */
    var mCheckedVIPIndex = -1   //选中会员index
    /**
     * Updated by the page transformer while the pager scrolls; the subscribe handler compares it
     * with the adapter's selectedIndex to scroll back before acting.
     */
    private var mShowingIndex = 0
    /**
     * Amount string produced by showTotal and later parsed with toFloat in provideRechargeInfo; it
     * is empty while the adapter has no pages.
     */
    private var mTotalCost = ""
    /**
     * Stays -1 until the confirm popup reports the user's choice. It is then passed to changePlan,
     * and provideRechargeInfo charges only the membership fee when it is 0.
     */
    private var isCurrentMonth = -1
    /**
     * Makes the automatic free-plan selection happen on the first plan load only, so reloads from
     * onRevive or onUpgradeSuccess keep the user's tab and page.
     */
    private var hasCheckFree = false
    /**
     * Copied from the current plan by showTotal; provideRechargeInfo adds it to the amount only
     * for new subscriptions.
     */
    private var mSetUpFee = 0

    /**
     * Feeds the adapter, then draws the header for the number's existing plan and scrolls to it.
     * It rebuilds the membership cells and colours the number badge. Finally it picks the tab,
     * recomputes the total and, once, selects a free plan.
     */
    override fun getPlansSuccess(result: PlanVO) {
        mAdapter.setData(result)
        mBinding.header.numberType.text = mPresenter?.getNumberType()
        mAdapter.getMyPlan()?.apply {
            mBinding.header.talkBar.visibility = View.VISIBLE
            if (Plan.isPremiumPlan(planId)) {
                mBinding.header.textBar.visibility = View.VISIBLE
                (mBinding.header.textBar.layoutParams as LinearLayout.LayoutParams).weight = 1f
                // Reassigning the mutated layout params makes the view pick up the new weight; the
                // same pattern repeats for each bar below.
                mBinding.header.textBar.layoutParams = mBinding.header.textBar.layoutParams
                mBinding.header.remainTime.text = ResourceUtils.getString(R.string.premium_plan_remain)
            } else {
                // Each rate is the remaining share of the free allowance, as a float division, so
                // a zero limit yields Infinity or NaN rather than throwing. Example: 30 of 100
                // minutes gives talkRate 0.3, and 40 of 50 texts gives smsRate 0.8. Because 0.8 >
                // 0.3, textBarAlt is shown with weight 0.8 and talkBar gets weight 0.3.
                val talkRate = remainTalkMinutes * 1f / freeTalkLimit
                val smsRate = remainTexts * 1f / freeTextLimit
                if (smsRate > talkRate) {
                    mBinding.header.textBar.visibility = View.GONE
                    mBinding.header.textBarAlt.visibility = View.VISIBLE
                    (mBinding.header.textBarAlt.layoutParams as LinearLayout.LayoutParams).weight = smsRate
                    mBinding.header.textBarAlt.layoutParams = mBinding.header.textBarAlt.layoutParams
                    (mBinding.header.talkBar.layoutParams as LinearLayout.LayoutParams).weight = talkRate
                    mBinding.header.talkBar.layoutParams = mBinding.header.talkBar.layoutParams
                } else {
                    mBinding.header.textBarAlt.visibility = View.GONE
                    mBinding.header.textBar.visibility = View.VISIBLE
                    (mBinding.header.textBar.layoutParams as LinearLayout.LayoutParams).weight = smsRate
                    mBinding.header.textBar.layoutParams = mBinding.header.textBar.layoutParams
                    (mBinding.header.talkBar.layoutParams as LinearLayout.LayoutParams).weight = talkRate
                    mBinding.header.talkBar.layoutParams = mBinding.header.talkBar.layoutParams
                }
                mBinding.header.remainTime.text = StringUtil.formatPlanRemainString(remainTalkMinutes, remainTexts, 0)
            }
            ViewUtils.adjustTextSize(mBinding.header.remainTime)
            // Finds the page of the plan the number already has in planList_2. The scroll is
            // posted as a frame callback 200 ms later, after setData has been applied, and stops
            // at the first match.
            for (i in 0 until result.planList_2.size) {
                if (result.planList_2[i].planId == planId) {
                    Choreographer.getInstance().postFrameCallbackDelayed({ mBinding.viewPager.setCurrentItem(i, true) }, 200)
                    break
                }
            }
        }
        // Resetting the index and removing all cells is needed because each cell's click listener
        // captures its own position and the shared selection index.
        if (result.membershipList.isEmpty()) {
            mBinding.vipSection.visibility = View.GONE
        } else {
            mCheckedVIPIndex = -1
            mBinding.vipSection.visibility = View.VISIBLE
            mBinding.vipList.removeAllViews()
            for (i in 0 until result.membershipList.size) {
                mBinding.vipList.addView(renderCellView(result.membershipList, i, mBinding.vipList), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }

        // Number types 5 and 4 get their own badge colours and description texts and refresh the
        // adapter. Other numbers use standard colours when not managing. When managing, they take
        // the tier colours of the plan in use, and a plan matching no tier leaves the badge
        // colours unchanged.
        if (mAdapter.numberType == 5) {
            mBinding.header.numberType.setSolid(ResourceUtils.getColor(R.color.number_type5_bg))
            mBinding.header.numberType.setTextColor(ResourceUtils.getColor(R.color.number_type5_text))
            mBinding.descTitle.setText(R.string.number_type5_desc_title)
            mBinding.descText.setText(R.string.number_type5_desc_text)
            mAdapter.notifyDataSetChanged()
        } else if (mAdapter.numberType == 4) {
            mBinding.header.numberType.setSolid(ResourceUtils.getColor(R.color.number_type4_bg))
            mBinding.header.numberType.setTextColor(ResourceUtils.getColor(R.color.number_type4_text))
            mBinding.descTitle.setText(R.string.number_type4_desc_title)
            mBinding.descText.setText(R.string.number_type4_desc_text)
            mAdapter.notifyDataSetChanged()
        } else if (!mAdapter.isManage) {
            mBinding.header.numberType.setSolid(ResourceUtils.getColor(R.color.plan_standard_bg))
            mBinding.header.numberType.setTextColor(ResourceUtils.getColor(R.color.plan_standard_text))
        } else {
            mAdapter.getMyUsingPlan(true)?.also {
                if (it.isPremiumPlan) {
                    mBinding.header.numberType.setTextColor(ResourceUtils.getColor(R.color.plan_premium_text))
                    mBinding.header.numberType.setSolid(ResourceUtils.getColor(R.color.plan_premium_bg))
                } else if (it.isStandardPlan) {
                    mBinding.header.numberType.setTextColor(ResourceUtils.getColor(R.color.plan_standard_text))
                    mBinding.header.numberType.setSolid(ResourceUtils.getColor(R.color.plan_standard_bg))
                } else if (it.isStarterPlan) {
                    mBinding.header.numberType.setTextColor(ResourceUtils.getColor(R.color.plan_starter_type_text))
                    mBinding.header.numberType.setSolid(Color.parseColor("#ECEDF1"))
                }
            }
        }

        // Types 4 and 5 hide the tab bar; any other value is passed on to the tab highlighting and
        // the adapter.
        setPlanType(mAdapter.numberType)
        mTotalCost = showTotal()
        // On the first load only: if the adapter finds and selects a free plan, switch to tab 3
        // with showLast and scroll to that plan's page. mTotalCost was computed just before this.
        if (!hasCheckFree) {
            hasCheckFree = true
            val hasFree = mAdapter.checkAndSelectedFree()
            if (hasFree) {
                setPlanType(3, true)
                mBinding.viewPager.setCurrentItem(mAdapter.selectedIndex, true)
            }
        }
    }

    companion object {
        /**
         * Packs every argument into extras that createPresenter reads back; the ManageNumberVO is
         * added only when non-null, so the key is absent otherwise.
         */
        fun start(activity: BaseActivity, isFree: Int, code: String, telCode: String, phone: String, category: Int, title: String, vo: ManageNumberVO?) {
            val intent = Intent(activity, PlanActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(IS_FREE, isFree)
            bundle.putString(CODE, code)
            bundle.putString(PHONE, phone)
            bundle.putString(TEL_CODE, telCode)
            bundle.putInt(CATEGORY, category)
            bundle.putString(TITLE, title)
            vo?.let { bundle.putParcelable(DATA_VO, it) }
            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }

        /**
         * Shows a loading dialog, reads the saved caller id and fetches that number's detail, then
         * the balance, copying the balance into the detail. On success it opens the screen through
         * the other overload with category 1 and an empty title; on failure it only hides the
         * dialog.
         */
        fun start(activity: BaseActivity) {
            LoadingProgressDialog.show(activity)
            val observable = Observable.create<String> { emitter ->
                emitter.onNext(UserSettingsSharedPreferences.getUserSettingsInfo().MY_CALLER_ID)
            }.flatMap {
                GoApplication.mApp.domain.getNumberDetail(it).flatMap { vo ->
                    GoApplication.mApp.domain.getBalance().map {
                        vo.balance = it.balance
                        vo
                    }
                }
            }
            activity.observer("getNumberDetailAndBalance", observable, {
                LoadingProgressDialog.hide(activity)
                // The local number is the full number minus its dial-code prefix, for example
                // number "4412345" with telCode "44" gives "12345". A number shorter than telCode
                // throws here.
                start(activity, if (it.freeTrial) 1 else 0, it.countryCode, it.telCode, it.number.substring(it.telCode.length), 1, "", it)
            }, {
                LoadingProgressDialog.hide(activity)
            })
        }
        /**
         * Extra keys shared by start and createPresenter; both sides must use the same constants.
         */
        const val IS_FREE = "-IS_FREE-"
        var CODE = "-CODE-"
        const val PHONE = "-PHONE-"
        const val TEL_CODE = ""
        const val CATEGORY = "-CATEGORY-"
        const val TITLE = "-TITLE-"
        const val DATA_VO = "-DATA_VO-"
    }

    override fun getTitleText(): CharSequence {
        // The title depends on the adapter's isManage mode, which also drives the header layout in
        // initView and the button route in initListener.
        return if (mAdapter.isManage) ResourceUtils.getString(R.string.manage_plan_title)
        else ResourceUtils.getString(R.string.upgrade_plan_title)
    }

    /**
     * The country code is set before the adapter is attached to the pager. offscreenPageLimit 3
     * keeps up to three pages on each side alive for the shadow transformer. remainTime becomes
     * INVISIBLE rather than GONE, so it still takes its space in the layout.
     */
    override fun initView() {
        super.initView()
        mAdapter.setCountryCode(mPresenter?.getCountryCode()?: "")
        mBinding.viewPager.adapter = mAdapter
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.header.numberText.text = mPresenter?.getNumber()
        mBinding.header.changeNumber.visibility = View.GONE
        if (mAdapter.isManage && !mAdapter.isManageGBNoShowText) {
            mBinding.header.manageTitle.visibility = View.VISIBLE
            mBinding.header.manageInfo.visibility = View.VISIBLE
            mBinding.header.nonManageInfo.visibility = View.GONE
            mBinding.header.remainTime.visibility = View.VISIBLE
        } else {
            mBinding.header.manageTitle.visibility = View.GONE
            mBinding.header.manageInfo.visibility = View.GONE
            mBinding.header.nonManageInfo.visibility = View.VISIBLE
            mBinding.header.remainTime.visibility = View.INVISIBLE
        }
    }

    override fun initListener() {
        super.initListener()
        // The transformer reports the index of the page being scrolled to; only that index is kept
        // here.
        mBinding.viewPager.setPageTransformer(false, ShadowTransformer(mBinding.viewPager, mAdapter, object : ShadowTransformer.OnPageScrolledListener{
            override fun onPageScrolled(index: Int, count: Int) {
                mShowingIndex = index
            }
        }))
        // The button is hidden in initView, but when visible it shares the number text through a
        // chooser, only if some app handles ACTION_SEND.
        mBinding.header.changeNumber.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val content = String.format(ResourceUtils.getString(R.string.share_number_text), mBinding.header.numberText.text.toString())
            intent.putExtra(Intent.EXTRA_TEXT, content)
            if (ActivityUtil.hasApplication(intent)) {
                startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.share_to)))
            } else {
                Logger2.log("")
            }
        }
        // currentPlan is read before the pager scrolls back to the selected page. In manage mode
        // the plan goes to preChangePlan, and in new-subscription mode to subscribe. Either way, a
        // non-empty subPopupTip first shows a popup that runs the action.
        mBinding.footer.subscribeButton.setOnClickListener {
            val currentPlan = mAdapter.currentPlan
            if (mShowingIndex != mAdapter.selectedIndex) {
                mBinding.viewPager.setCurrentItem(mAdapter.selectedIndex, true)
            }
            if (mAdapter.isManage) {
                val preChange: () -> Unit = {
                    mPresenter?.preChangePlan(currentPlan.planId)
                }
                if (!StringUtil.isEmpty(currentPlan.subPopupTip)) {
                    // In manage mode the action sits in the popup's second callback slot and the
                    // last lambda returns 1; the subscribe route below uses the third slot and
                    // returns 0.
                    MyPopupWindow.showWin(StarterUpgradePopupWindow(this, preChange, {}, { 1 }, currentPlan.subPopupTip))
                } else {
                    preChange()
                }
            } else {
                val doSubscribe: () -> Unit = {
                    mPresenter?.subscribe(currentPlan.planId, if (mCheckedVIPIndex == -1) -1 else mAdapter.getVipMemberShip(mCheckedVIPIndex)?.membershipId?: -1)
                }
                if (!StringUtil.isEmpty(currentPlan.subPopupTip)) {
                    MyPopupWindow.showWin(StarterUpgradePopupWindow(this, {
                    }, doSubscribe, { 0 }, currentPlan.subPopupTip))
                } else {
                    doSubscribe()
                }
            }
        }

        // Each tab switches the adapter to plan type 1, 2 or 3 and recolours the tabs.
        mBinding.planTab1.setOnClickListener {
            setPlanType(1)
        }

        mBinding.planTab2.setOnClickListener {
            setPlanType(2)
        }

        mBinding.planTab3.setOnClickListener {
            setPlanType(3)
        }
    }

    /**
     * Reloads plans when the activity comes back; hasCheckFree keeps the free-plan auto-selection
     * from repeating.
     */
    override fun onRevive() {
        super.onRevive()
        mPresenter?.getPlans()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only for request 254 with result 266, the pending purchase is repeated. changePlan gets
        // the stored isCurrentMonth and uses 0 for no membership, while subscribe uses -1.
        if (requestCode == 254 && resultCode == 266) {
            if (mAdapter.isManage) {
                mPresenter?.changePlan(mAdapter.currentPlan.planId, if (mCheckedVIPIndex == -1) 0 else mAdapter.getVipMemberShip(mCheckedVIPIndex)?.membershipId?: 0, isCurrentMonth)
            } else {
                mPresenter?.subscribe(mAdapter.currentPlan.planId, if (mCheckedVIPIndex == -1) -1 else mAdapter.getVipMemberShip(mCheckedVIPIndex)?.membershipId?: -1)
            }
        }
    }

    /**
     * The adapter receives the parcelled plan data before the presenter exists. Missing extras
     * fall back to -1 for IS_FREE, 1 for CATEGORY and empty strings elsewhere.
     */
    override fun createPresenter(): PlanPresenter {
        var vo: ManageNumberVO? = null
        if (provideBundle().containsKey(DATA_VO))
            vo = provideBundle().getParcelable(DATA_VO)
        mAdapter.setMyPlan(vo)
        val presenter = PlanPresenter(this, provideBundle().getInt(IS_FREE, -1), provideBundle().getString(CODE, ""), provideBundle().getString(PHONE, ""), provideBundle().getString(TEL_CODE, ""), provideBundle().getInt(CATEGORY, 1), provideBundle().getString(TITLE, ""), vo)
        presenter.attachView(this)
        return presenter
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityUpgradeLayoutBinding {
        return ActivityUpgradeLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Refreshes presenter and adapter plan state and the badge text; the usage bars are redrawn
     * only by getPlansSuccess, which onUpgradeSuccess requests alongside this call.
     */
    override fun onGetNumberDetailSuccess(result: ManageNumberVO) {
        mPresenter?.setManageNumberVO(result)
        mAdapter.setMyPlan(result)
        mBinding.header.numberType.text = mPresenter?.getNumberType()
        ViewUtils.adjustTextSize(mBinding.header.remainTime)
    }

    /**
     * Both dialog buttons set result 262 and leave the screen. The second button also saves this
     * number as the caller id and posts ChangeCallerIdEvent. Independently of the dialog, an
     * inviter that can be set opens one of two screens, depending on freeTrial.
     */
    override fun onSubscribeSuccess(result: SubscribeVO) {
        CustomDialogImageBuilder(this)
            .isSuccess(true).setTitle(R.string.subscribe_success_title).setMessage(result.subHint).setNegativeButton(R.string.subscribe_success_back, { di, _ ->
                di.dismiss()
                setResult(262)
                onBackPressed()
            }, false).setNegativeTextColor(R.color.plan_default_text).setPositiveButton(R.string.set_as_caller_id, { di, _ ->
                di.dismiss()
                val currentPlan = mAdapter.currentPlan
                UserSettingsSharedPreferences.getUserSettingsInfo().apply {
                    MY_CALLER_ID_TEL_CODE = mPresenter?.getTelCode()?: ""
                    // Strips the display wrapping, for example "(+44)12345" becomes "4412345".
                    MY_CALLER_ID = (mPresenter?.getNumber()?: "").replace("(+", "").replace(")", "")
                    MY_NUMBER_PLAN = currentPlan.planName
                    MY_NUMBER_PLAN_ID = currentPlan.planId
                    // A plan whose rent is not a number is stored as a free trial.
                    MY_NUMBER_IS_FREE_TRAIL = !StringUtil.isDoubleOrFloat(currentPlan.planRent)
                    MY_NUMBER_COUNTRY_CODE = mPresenter?.getCountryCode()?: ""
                    MY_NUMBER_IS_HOSTING = false
                    UserSettingsSharedPreferences.saveUserSettingsInfo(this)
                }
                EventBus.getDefault().post(ChangeCallerIdEvent())
                setResult(262)
                onBackPressed()
            }).create().show()

        if (result.inviter.canSetInviter) {
            if (result.inviter.freeTrial == 1) {
                ImportantInformationActivity.start(this, result.inviter.inviteBonus)
            } else {
                RedeemActivity.start(this, result.inviter.inviteBonus)
            }
        }
    }

    /**
     * Reloads number detail and plans before showing the dialog, so the header reflects the new
     * plan if the user stays.
     */
    override fun onUpgradeSuccess(result: PlanHintVO) {
        mPresenter?.getNumberDetail()
        mPresenter?.getPlans()
        CustomDialogImageBuilder(this)
            .isSuccess(true).setTitle(R.string.upgrade_success_title).setMessage(result.planHint).setPositiveButton(R.string.upgrade_success_ok, { di, _ ->
                di?.dismiss()
                onBackPressed()
            }).create().show()
    }

    /**
     * With a membership chosen, its fee is added in place to both quoted amounts, for example
     * immediatelyAmount 5.0 plus fee 2.5 gives 7.5. The popup's choice t is stored in
     * isCurrentMonth and sent with changePlan, with membership id 0 when none is chosen.
     */
    override fun onGetPreChangePlanSuccess(result: PreChangePlanVO) {
        if (mCheckedVIPIndex != -1) {
            val nextBillingCycleAmount = result.nextBillingCycleAmount
            result.nextBillingCycleAmount = nextBillingCycleAmount + (mAdapter.getVipMemberShip(mCheckedVIPIndex)?.membershipFee ?: 0f)
            val immediatelyAmount = result.immediatelyAmount
            result.immediatelyAmount = immediatelyAmount + (mAdapter.getVipMemberShip(mCheckedVIPIndex)?.membershipFee ?: 0f)
        }
        val popupWindow = ConfirmPlanPopupWindow(this, mBinding.footer.summary.text.toString(), object : OnItemClickListener<Int>{
            override fun onClick(t: Int, position: Int): Int {
                isCurrentMonth = t
                mPresenter?.changePlan(mAdapter.currentPlan.planId,
                    if (mCheckedVIPIndex != -1) (mAdapter.getVipMemberShip(mCheckedVIPIndex)?.membershipId ?: 0) else 0, isCurrentMonth)
                return 0
            }
        }, mAdapter.currentPlan.planId, result)
        MyPopupWindow.showWin(popupWindow)
    }

    /**
     * Builds the payment request. tag1 is the amount, tag3 the footer summary, and arg1 is always
     * 1. In manage mode a using plan is required, since the !! throws otherwise, and mTotalCost
     * must parse as a float.
     */
    override fun provideRechargeInfo(key: CharSequence): ZipVO {
        val zipVO = ZipVO()
        if (mAdapter.isManage) {
            val myUsingPlan = mAdapter.getMyUsingPlan(false)
            val myPlanRent = myUsingPlan!!.totalRent
            // isCurrentMonth 0 charges only the membership fee, as Float.toString such as "2.5" or
            // "0.0". Any other value charges the difference, for example mTotalCost "12" minus
            // rent "5" gives 7 before dropLastFloat formatting. A non-numeric rent counts as 0.
            if (isCurrentMonth == 0) {
                zipVO.tag1 = ((if (mCheckedVIPIndex != -1) (mAdapter.getVipMemberShip(mCheckedVIPIndex)?.membershipFee ?: 0f) else 0f)).toString()
            } else {
                zipVO.tag1 = StringUtil.dropLastFloat(mTotalCost.toFloat() - (if (StringUtil.isDoubleOrFloat(myPlanRent)) myPlanRent else "0.0").toFloat())
            }
        } else {
            // New subscriptions pay the total plus the setup fee that showTotal excluded from
            // mTotalCost.
            zipVO.tag1 = StringUtil.dropLastFloat(mTotalCost.toFloat() + mSetUpFee)
        }
        zipVO.tag2 = ResourceUtils.getString(R.string.plan_payment_label)
        zipVO.tag3 = mBinding.footer.summary.text.toString()
        zipVO.arg1 = 1
        return zipVO
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    /**
     * Builds one membership cell. The price is split at the decimal point, so "9.99" shows a large
     * bold "9" and a small raised ".99", while a price without a point is entirely large and bold.
     */
    private fun renderCellView(memberShipList: List<MemberShipVO>, i: Int, vipList: LinearLayout?): View {
        val m = memberShipList[i]
        val binding = CellPlanVipLayoutBinding.inflate(LayoutInflater.from(this))
        val priceString = StringUtil.dropLastFloat(m.membershipFee)
        val spannableString = SpannableString(priceString)
        if (priceString.contains(".")) {
            spannableString.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.plan_price_large)), 0, priceString.indexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.plan_price_small)), priceString.indexOf("."), priceString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, priceString.indexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(VerticalToTopTextSpan(ResourceUtils.getDimenInPixel(R.dimen.plan_price_small), ResourceUtils.getDimenInPixel(R.dimen.plan_price_large)), priceString.indexOf("."), priceString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            spannableString.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.plan_price_large)), 0, priceString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, priceString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        binding.textView.text = spannableString
        binding.secondTextView.text = m.membershipPeriod

        binding.linearLayout.removeAllViews()
        val pairs = StringUtil.transformMembershipDescList(m.membershipDescList)

        // Descriptions are laid out two per row: each even j starts a row and j+1 fills its second
        // slot. An odd count leaves the last row's second slot as inflated, and an image of -1
        // means no drawable.
        for (j in 0 until pairs.size) {
            if (j % 2 == 0) {
                val innerBinding = CellPlanTagItemBinding.inflate(LayoutInflater.from(this))
                innerBinding.superTextView.text = pairs[j].title
                if (pairs[j].image != -1) {
                    innerBinding.superTextView.setDrawable(pairs[j].image)
                }
                if (j + 1 < pairs.size) {
                    innerBinding.secondSuperTextView.text = pairs[j + 1].title
                    if (pairs[j + 1].image != -1) {
                        innerBinding.secondSuperTextView.setDrawable(pairs[j + 1].image)
                    }
                }
                binding.linearLayout.addView(innerBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
        }

        // Choosing a different cell while another is checked replaces the old cell with a freshly
        // rendered one. The fresh cell gets no checked icon from code, and it is built before the
        // index moves and inserted at the old position. Tapping the checked cell clears the
        // choice. Either way the total is recomputed.
        binding.imageView.setOnClickListener {
            if (i != mCheckedVIPIndex) {
                binding.imageView.setImageResource(R.mipmap.ic_membership_checked)
                if (mCheckedVIPIndex != -1) {
                    val oldView = renderCellView(memberShipList, mCheckedVIPIndex, vipList)
                    val tempIndex = mCheckedVIPIndex
                    mCheckedVIPIndex = i
                    vipList?.removeViewAt(tempIndex)
                    vipList?.addView(oldView, tempIndex, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                } else {
                    mCheckedVIPIndex = i
                }
            } else {
                mCheckedVIPIndex = -1
                binding.imageView.setImageResource(R.mipmap.ic_membership_unchecked)
            }
            mTotalCost = showTotal()
        }
        return binding.root
    }

    /**
     * Types 4 and 5 hide the tab bar and leave the adapter untouched. Types 1 to 3 highlight their
     * own tab, each with its own text colour, and any other value shows all tabs unhighlighted.
     * All of these non-hidden cases forward the type to the adapter.
     */
    private fun setPlanType(type: Int, showLast: Boolean = false) {
        if (type == 4 || type == 5) {
            mBinding.planTypeBar.visibility = View.GONE
        } else {
            mBinding.planTypeBar.visibility = View.VISIBLE
            mBinding.planTab1.setSolid(if (type == 1) ResourceUtils.getColor(R.color.plan_highlight) else ResourceUtils.getColor(R.color.plan_tab_normal))
            mBinding.planTab2.setSolid(if (type == 2) ResourceUtils.getColor(R.color.plan_highlight) else ResourceUtils.getColor(R.color.plan_tab_normal))
            mBinding.planTab3.setSolid(if (type == 3) ResourceUtils.getColor(R.color.plan_highlight) else ResourceUtils.getColor(R.color.plan_tab_normal))
            mBinding.planTab1.setTextColor(if (type == 1) ResourceUtils.getColor(R.color.plan_premium_text) else ResourceUtils.getColor(R.color.plan_default_text))
            mBinding.planTab2.setTextColor(if (type == 2) ResourceUtils.getColor(R.color.plan_standard_text) else ResourceUtils.getColor(R.color.plan_default_text))
            mBinding.planTab3.setTextColor(if (type == 3) ResourceUtils.getColor(R.color.plan_starter_text) else ResourceUtils.getColor(R.color.plan_default_text))
            mAdapter.setPlanType(type, showLast)
        }
    }

    /**
     * Writes the footer and returns the amount string kept in mTotalCost. The setup fee is added
     * to the displayed price only when it is non-zero and the number has no plan in use, but it is
     * never part of the returned value. A non-numeric totalRent is treated as free.
     */
    fun showTotal(): String {
        if (mAdapter.count == 0) return ""

        val currentPlan = mAdapter.currentPlan
        mSetUpFee = currentPlan.setupFee
        val myUsingPlan = mAdapter.getMyUsingPlan(false)
        // An existing plan turns the button into a change-plan button and re-enables it.
        myUsingPlan?.apply {
            mBinding.footer.subscribeButton.setText(R.string.change_plan)
            mBinding.footer.subscribeButton.setTextColor(ResourceUtils.getColor(R.color.plan_highlight))
            mBinding.footer.subscribeButton.setSolid(ResourceUtils.getColor(R.color.plan_standard_text))
            mBinding.footer.subscribeButton.isEnabled = true
        }

        val vipMemberShip = mAdapter.getVipMemberShip(mCheckedVIPIndex)
        // Example: rent "10", membership fee 3 and setup fee 2 with no plan in use show "15 Coins"
        // but return "13" after dropLastFloat.
        return if (mCheckedVIPIndex != -1 && vipMemberShip != null) {
            mBinding.footer.summary.text = if (currentPlan.setupFee != 0 && myUsingPlan == null) String.format(ResourceUtils.getString(R.string.plan_summary_format), mPresenter?.getCountryName(), StringUtil.transformPlan(currentPlan.planName)) + " + " + ResourceUtils.getString(R.string.setup_fee) + "\n" + " + "+ ResourceUtils.getString(R.string.membership)
                else String.format(ResourceUtils.getString(R.string.plan_summary_format), mPresenter?.getCountryName(), StringUtil.transformPlan(currentPlan.planName)) + " + "+ ResourceUtils.getString(R.string.membership)

            if (!StringUtil.isDoubleOrFloat(currentPlan.totalRent)) {
                mBinding.footer.priceText.text = if (currentPlan.setupFee != 0 && myUsingPlan == null)  "${StringUtil.dropLastFloat(vipMemberShip.membershipFee + currentPlan.setupFee)} Coins"
                else "${StringUtil.dropLastFloat(vipMemberShip.membershipFee)} Coins"
                StringUtil.dropLastFloat(vipMemberShip.membershipFee)
            } else {
                mBinding.footer.priceText.text = if (currentPlan.setupFee != 0 && myUsingPlan == null)  "${StringUtil.dropLastFloat(vipMemberShip.membershipFee + currentPlan.totalRent.toFloat() + currentPlan.setupFee)} Coins"
                else "${StringUtil.dropLastFloat(vipMemberShip.membershipFee + currentPlan.totalRent.toFloat())} Coins"
                StringUtil.dropLastFloat(vipMemberShip.membershipFee + currentPlan.totalRent.toFloat())
            }
        } else {
            // Clears an index that no longer matches a membership, so later calls and
            // provideRechargeInfo see no selection.
            mCheckedVIPIndex = -1
            mBinding.footer.summary.text = if (currentPlan.setupFee != 0 && myUsingPlan == null)  String.format(ResourceUtils.getString(R.string.plan_summary_format), mPresenter?.getCountryName(), StringUtil.transformPlan(currentPlan.planName)) + " + " + ResourceUtils.getString(R.string.setup_fee)
                else String.format(ResourceUtils.getString(R.string.plan_summary_format), mPresenter?.getCountryName(), StringUtil.transformPlan(currentPlan.planName))
            // A free plan without membership displays the free label and returns "0".
            if (!StringUtil.isDoubleOrFloat(currentPlan.totalRent)) {
                mBinding.footer.priceText.text = ResourceUtils.getString(R.string.plan_price_free)
                "0"
            } else {
                mBinding.footer.priceText.text = if (currentPlan.setupFee != 0 && myUsingPlan == null)  "${StringUtil.dropLastFloat(currentPlan.totalRent.toFloat() + currentPlan.setupFee)} Coins"
                else "${StringUtil.dropLastFloat(currentPlan.totalRent.toFloat())} Coins"
                StringUtil.dropLastFloat(currentPlan.totalRent.toFloat())
            }
        }
    }
}
