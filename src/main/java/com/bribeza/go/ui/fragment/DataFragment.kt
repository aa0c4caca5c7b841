/*
 * Displays a user's eSIM cards as a swipeable pager with dot indicators above a list of plans that
 * a three-tab filter narrows. The presenter's getCardList result arrives in onGetCardListSuccess.
 * That method loads the plan adapter first and the card adapter only when there are cards, reports
 * emptiness to the listener, and may jump to a plan asked for through checkPlan. Swiping the pager
 * rebuilds the dots, points the plan adapter at the new card and can open a one-time popup for
 * that card's status. An empty result opens DataInformationActivity and finishes the host
 * activity.
 */
package com.bribeza.go.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.coorchice.library.SuperTextView
import com.bribeza.go.R
import com.bribeza.go.base.BaseMvpFragment
import com.bribeza.go.bean.esim.EsimCardListVO
import com.bribeza.go.bean.esim.EsimCardStatus
import com.bribeza.go.databinding.FragmentDataLayoutBinding
import com.bribeza.go.databinding.PopupDefaultDoneHeadViewBinding
import com.bribeza.go.databinding.PopupEsimEnableLayoutBinding
import com.bribeza.go.databinding.PopupNeedInstallEsimLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.DataContract
import com.bribeza.go.mvpframework.presenter.DataPresenter
import com.bribeza.go.ui.activity.DataInformationActivity
import com.bribeza.go.ui.activity.InstallationGuideActivity
import com.bribeza.go.ui.adapter.DataAdapter
import com.bribeza.go.ui.adapter.EsimCardAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.ShadowTransformer
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder
import logging.Logger2

/**
 * The fragment is its presenter's view: createPresenter attaches it, and results come back through
 * callbacks such as onGetCardListSuccess. The click listeners, the lifecycle hooks and the result
 * callback all share the tab state in mStatue and the pending plan id in checkPlanId.
 */
class DataFragment : BaseMvpFragment<DataPresenter, FragmentDataLayoutBinding>(), DataContract.View {


    /**
     * Plan list adapter. It receives both the selected tab code and the selected card index, and
     * the page callback reads its currentCarItem to decide on popups.
     */
    private lateinit var mAdapter: DataAdapter
    /**
     * Card pager adapter, given data only when a result holds at least one card.
     */
    private lateinit var mCardAdapter: EsimCardAdapter
    private var mEmptyListener: NumberAndDataFragment.OnDataEmptyListener? = null
    /**
     * Filter code of the selected tab: 5 for the right tab, 6 for the title tab and 1 for the left
     * tab. Starting at -1 matches none of them, so the first performClick in onInit passes its
     * guard and applies the right tab.
     */
    private var mStatue = -1
    /**
     * Plan id set by checkPlan and consumed by the next list result; an empty string means no jump
     * is pending.
     */
    private var checkPlanId = ""
    /**
     * Starts true, so onShown reports an empty state until a first result has replaced it.
     */
    private var isEmpty = true

    /**
     * Requests a fresh card list so that onGetCardListSuccess can select the tab and card holding
     * this plan when the list arrives. The id is cleared after that one result, whether or not it
     * matched.
     */
    fun checkPlan(planId: String){
        checkPlanId = planId
        Logger2.log("返回id：$planId")
        showLoading()
        mPresenter?.getCardList()
    }

    /**
     * All three tabs follow one pattern. A tap on the tab already selected is ignored. Otherwise
     * the tab stores its code, paints itself with the selected colours and the other two with the
     * normal colours, then hands the code to the plan adapter.
     */
    override fun initListener() {
        mBinding.rightTabView.setOnClickListener {
            // Returning early keeps repeated taps, and the performClick calls made by
            // onGetCardListSuccess, from repainting and refiltering when this tab is already
            // active.
            if (mStatue == 5) {
                return@setOnClickListener
            }
            mStatue = 5

            mBinding.rightTabView.setSolid(ResourceUtils.getColor(R.color.tab_selected_bg))
            mBinding.rightTabView.setTextColor(ResourceUtils.getColor(R.color.tab_selected_text))
            mBinding.titleView.setSolid(ResourceUtils.getColor(R.color.tab_normal_bg))
            mBinding.titleView.setTextColor(ResourceUtils.getColor(R.color.tab_normal_text))
            mBinding.leftTabView.setSolid(ResourceUtils.getColor(R.color.tab_normal_bg))
            mBinding.leftTabView.setTextColor(ResourceUtils.getColor(R.color.tab_normal_text))

            mAdapter.setStatue(mStatue)
        }
        mBinding.titleView.setOnClickListener {
            if (mStatue == 6) {
                return@setOnClickListener
            }
            mStatue = 6

            mBinding.titleView.setSolid(ResourceUtils.getColor(R.color.tab_selected_bg))
            mBinding.titleView.setTextColor(ResourceUtils.getColor(R.color.tab_selected_text))
            mBinding.rightTabView.setSolid(ResourceUtils.getColor(R.color.tab_normal_bg))
            mBinding.rightTabView.setTextColor(ResourceUtils.getColor(R.color.tab_normal_text))
            mBinding.leftTabView.setSolid(ResourceUtils.getColor(R.color.tab_normal_bg))
            mBinding.leftTabView.setTextColor(ResourceUtils.getColor(R.color.tab_normal_text))

            mAdapter.setStatue(mStatue)
        }
        mBinding.leftTabView.setOnClickListener {
            if (mStatue == 1) {
                return@setOnClickListener
            }
            mStatue = 1

            mBinding.leftTabView.setSolid(ResourceUtils.getColor(R.color.tab_selected_bg))
            mBinding.leftTabView.setTextColor(ResourceUtils.getColor(R.color.tab_selected_text))
            mBinding.titleView.setSolid(ResourceUtils.getColor(R.color.tab_normal_bg))
            mBinding.titleView.setTextColor(ResourceUtils.getColor(R.color.tab_normal_text))
            mBinding.rightTabView.setSolid(ResourceUtils.getColor(R.color.tab_normal_bg))
            mBinding.rightTabView.setTextColor(ResourceUtils.getColor(R.color.tab_normal_text))

            mAdapter.setStatue(mStatue)
        }
    }

    /**
     * Both adapters are lateinit and are created only here, so any access to them before this
     * method runs throws.
     */
    override fun initView() {
        super.initView()

        mAdapter = DataAdapter(mActivity)
        mBinding.listBinding.recyclerView.let {
            it.layoutManager = WrapContentLinearLayoutManager(mActivity)
            mBinding.listBinding.recyclerView.setHasFixedSize(true)
            it.adapter = mAdapter
        }
        mCardAdapter = EsimCardAdapter(mActivity)
        mBinding.viewPager.let {
            it.adapter = mCardAdapter
            // Keeps three pages on each side of the current one attached rather than recreated
            // while swiping.
            mBinding.viewPager.offscreenPageLimit = 3
            it.setPageTransformer(false, ShadowTransformer(
                it,
                mCardAdapter,
                object : ShadowTransformer.OnPageScrolledListener {
                    // Called by ShadowTransformer with the current page index and the page count.
                    // It rebuilds every dot from scratch, then updates the plan adapter and checks
                    // the newly shown card for a popup.
                    override fun onPageScrolled(index: Int, count: Int) {
                        mBinding.contentLayout.removeAllViews()
                        val size = ResourceUtils.getDimenInPixel(R.dimen.indicator_size)
                        val margin = ResourceUtils.getDimenInPixel(R.dimen.indicator_margin)
                        for (i in 0 until count) {
                            val indexView = SuperTextView(mActivity)
                            val params = LinearLayout.LayoutParams(size, size)
                            params.leftMargin = margin
                            params.rightMargin = margin
                            if (index == i) {
                                // The selected dot is half again as large: a size of 8 px gives 12
                                // × 12. Integer division rounds down, so a size of 7 gives 10. Its
                                // corner radius is margin × 1.5, e.g. 6.0 for a 4 px margin,
                                // against 4.0 for the other dots.
                                params.height = size * 3 / 2
                                params.width = size * 3 / 2
                                indexView.setCorner(margin * 3 / 2.0F)
                                indexView.setSolid(ResourceUtils.getColor(R.color.indicator_selected))
                            } else {
                                indexView.setCorner(margin * 1.0F)
                                indexView.setSolid(Color.parseColor("#95DBAD"))
                            }
                            mBinding.contentLayout.addView(indexView, params)
                        }
                        // The adapter receives the new index before currentCarItem is read just
                        // below.
                        mAdapter.setSelectedIndex(index)
                        mAdapter.currentCarItem?.also { currentCarItem ->
                            when (currentCarItem.carStatus ?: null) {
                                EsimCardStatus.enable -> {
                                    // The per-card notice record is looked up by the card's _id.
                                    // The hasShowEnable flag is set and saved before the popup
                                    // opens, so scrolling back to this card later finds the flag
                                    // set and skips the popup.
                                    val noticeDataPayInfo =
                                        GoApplication.mApp.cacheDaoManager.getNoticeDataPayInfo(
                                            currentCarItem._id
                                        )
                                    if (!noticeDataPayInfo.hasShowEnable) {
                                        noticeDataPayInfo.hasShowEnable = true
                                        GoApplication.mApp.cacheDaoManager.saveNoticeDataPayInfo(
                                            noticeDataPayInfo
                                        )
                                        MyPopupWindow.showWin(object :
                                            MyPopupWindowBuilder<PopupEsimEnableLayoutBinding>(
                                                mActivity
                                            ) {

                                            // Assigned in getPinHeadView and read in initView; if
                                            // initView ran first, the lateinit access would throw.
                                            private lateinit var mHeadView: PopupDefaultDoneHeadViewBinding
                                            override fun provideViewBinding(layoutInflater: LayoutInflater): PopupEsimEnableLayoutBinding {

                                                return PopupEsimEnableLayoutBinding.inflate(
                                                    layoutInflater
                                                )
                                            }

                                            override fun getPinHeadView(layoutInflater: LayoutInflater): View? {
                                                return layoutInflater.inflate(
                                                    R.layout.popup_default_done_head_view,
                                                    null
                                                ).also {
                                                    mHeadView =
                                                        PopupDefaultDoneHeadViewBinding.bind(it)
                                                }
                                            }

                                            override fun initView() {
                                                mHeadView.subtitleText.visibility = View.GONE
                                                mHeadView.titleText.text =
                                                    ResourceUtils.getString(R.string.done)
                                                mHeadView.spacer.visibility = View.GONE
                                                // Inserts the card's name into the enable tip
                                                // through String.format, so that string resource
                                                // needs a matching placeholder.
                                                mView.actionText.text = String.format(
                                                    ResourceUtils.getString(R.string.esim_enable_tip),
                                                    currentCarItem.name
                                                )
                                                mHeadView.titleText.setOnClickListener {
                                                    mPopupWindow?.dismiss()
                                                }
                                                mView.primaryText.setOnClickListener {
                                                    // The guide is opened with the extra argument 4
                                                    // here, while the needToInstall popup below calls
                                                    // start without it.
                                                    InstallationGuideActivity.start(
                                                        mActivity,
                                                        currentCarItem,
                                                        4
                                                    )
                                                    mPopupWindow?.dismiss()
                                                }
                                                mView.secondaryText.setOnClickListener {
                                                    mPopupWindow?.dismiss()
                                                }
                                            }
                                        })
                                    }
                                }

                                // Same one-time pattern as the enable branch, but keyed on the
                                // separate hasShowNeedToInstall flag, so one card can show each of
                                // the two popups once. This popup writes its tip into
                                // secondaryText and sets no listener on it.
                                EsimCardStatus.needToInstall -> {
                                    val noticeDataPayInfo =
                                        GoApplication.mApp.cacheDaoManager.getNoticeDataPayInfo(
                                            currentCarItem._id
                                        )
                                    if (!noticeDataPayInfo.hasShowNeedToInstall) {
                                        noticeDataPayInfo.hasShowNeedToInstall = true
                                        GoApplication.mApp.cacheDaoManager.saveNoticeDataPayInfo(
                                            noticeDataPayInfo
                                        )
                                        MyPopupWindow.showWin(object :
                                            MyPopupWindowBuilder<PopupNeedInstallEsimLayoutBinding>(
                                                mActivity
                                            ) {

                                            private lateinit var mHeadView: PopupDefaultDoneHeadViewBinding
                                            override fun provideViewBinding(layoutInflater: LayoutInflater): PopupNeedInstallEsimLayoutBinding {

                                                return PopupNeedInstallEsimLayoutBinding.inflate(
                                                    layoutInflater
                                                )
                                            }

                                            override fun getPinHeadView(layoutInflater: LayoutInflater): View? {
                                                return layoutInflater.inflate(
                                                    R.layout.popup_default_done_head_view,
                                                    null
                                                ).also {
                                                    mHeadView =
                                                        PopupDefaultDoneHeadViewBinding.bind(it)
                                                }
                                            }

                                            override fun initView() {
                                                mHeadView.subtitleText.visibility = View.GONE
                                                mHeadView.titleText.text =
                                                    ResourceUtils.getString(R.string.done)
                                                mHeadView.spacer.visibility = View.GONE
                                                mView.secondaryText.text = String.format(
                                                    ResourceUtils.getString(R.string.need_install_esim_tip),
                                                    currentCarItem.name
                                                )
                                                mHeadView.titleText.setOnClickListener {
                                                    mPopupWindow?.dismiss()
                                                }
                                                mView.primaryText.setOnClickListener {
                                                    InstallationGuideActivity.start(
                                                        mActivity,
                                                        currentCarItem
                                                    )
                                                    mPopupWindow?.dismiss()
                                                }
                                            }
                                        })
                                    }
                                }

                                else -> Unit
                            }
                        }
                    }
                }))
        }
    }

    /**
     * Shows the loading state and selects the right tab as the starting filter. The list itself is
     * requested in onShown and checkPlan.
     */
    override fun onInit() {
        super.onInit()
        showLoading()
        mBinding.rightTabView.performClick()
    }

    /**
     * Refetches the card list on every show and reports the empty state at once. That state is the
     * value from the previous result, or true before any result, until the new list arrives.
     */
    override fun onShown() {
        super.onShown()
        mPresenter?.getCardList()
        mEmptyListener?.isEmpty(isEmpty)
    }

    override fun onGetCardListSuccess(result: EsimCardListVO) {
        // With no cards the card adapter is not updated and keeps whatever it held before; the
        // header holding the pager is hidden instead.
        isEmpty = result.list.isEmpty()
        // Before the card pager: its page callback reads the plan adapter's current card.
        mAdapter.setData(result)
        if (isEmpty){
            mEmptyListener?.isEmpty(true)
            mBinding.headerLayout.visibility = View.GONE
        }else{
            mEmptyListener?.isEmpty(false)
            mBinding.headerLayout.visibility = View.VISIBLE
            mCardAdapter.setData(result)
        }
        // Finds the plan by _id across every card's planList and selects the tab whose list holds
        // it: validList selects the right tab, expiredList the title tab and pendingList the left
        // tab. It then scrolls the pager to that card. A plan found in none of the three lists
        // only moves the pager.
        if (!StringUtil.isEmpty(checkPlanId)){
            for (i in result.list.indices){
                for(planItem in result.list[i].planList){
                    if (planItem._id == checkPlanId){
                        if (result.list[i].validList.contains(planItem)){
                            mBinding.rightTabView.performClick()
                        }else if (result.list[i].expiredList.contains(planItem)) {
                            mBinding.titleView.performClick()
                        }else if (result.list[i].pendingList.contains(planItem)) {
                            mBinding.leftTabView.performClick()
                        }
                        mBinding.viewPager.setCurrentItem(i, true)
                        // The break leaves only the inner plan loop; the outer loop still goes on
                        // through the remaining cards.
                        break
                    }
                }
            }
            // Cleared even when nothing matched, so the next refresh from onShown does not repeat
            // the jump.
            checkPlanId = ""
        }
        // Runs after the listener has been told and the pending id cleared. An empty list replaces
        // this screen with DataInformationActivity and finishes the hosting activity.
        if (isEmpty){
            DataInformationActivity.start(mActivity)
            mActivity.finish()
        }
    }

    /**
     * The listener that onShown and onGetCardListSuccess notify with the empty state. Until it is
     * set, those notifications are skipped through the safe call.
     */
    fun setEmptyListener(emptyListener: NumberAndDataFragment.OnDataEmptyListener) {
        this.mEmptyListener = emptyListener
    }

    /**
     * Attaches this fragment as the view right away, so the presenter's callbacks can reach it
     * from the first request on.
     */
    override fun createPresenter(): DataPresenter {
        return DataPresenter(mActivity).also {
            it.attachView(this)
        }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): FragmentDataLayoutBinding {
        return FragmentDataLayoutBinding.inflate(layoutInflater)
    }
}
