/*
 * Shows a paged list of the user's numbers and lets each be restored, taken to a plan screen or
 * unsubscribed. refreshData and the scroll listener ask the presenter for a page, and
 * onGetManageNumberList passes the rows and the isShowMore flag to the adapter, then updates the
 * paging state. isShowMore, mNextPage and canLoad together stop duplicate page requests and decide
 * whether more pages exist. localPlanId carries the clicked item's plan id until the banner URL
 * callback arrives. The activity registers with EventBus in onRevive and unregisters in onDestroy
 * or when a matching tab event arrives.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.bean.SubHintVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.tmo.TMOBannerUrlVO
import com.bribeza.go.databinding.ActivityBottomConformListLayoutBinding
import com.bribeza.go.event.TabChangeEvent
import com.bribeza.go.mvpframework.contract.ManageNumberContract
import com.bribeza.go.mvpframework.presenter.ManageNumberPresenter
import com.bribeza.go.ui.adapter.ManageNumberAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnDeleteListener
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.Logger2

class ManageNumberActivity : BaseMvpActivity<ManageNumberPresenter, ActivityBottomConformListLayoutBinding>(), ManageNumberContract.View {

    /**
     * True while a next-page request is pending, and cleared when the result or an error arrives.
     */
    private var isShowMore: Boolean = false
    /**
     * Page token sent with each list request. refreshData resets it to empty to ask for the first
     * page.
     */
    private var mNextPage: String = ""
    /**
     * Recomputed after each result. For example, 20 rows with a non-empty token gives true, while
     * 15 rows or an empty token gives false.
     */
    private var canLoad = true
    private var localPlanId: String = ""

    private val mAdapter: ManageNumberAdapter = ManageNumberAdapter(this, object : OnItemClickListener<ManageNumberVO> {
        override fun onClick(it: ManageNumberVO, position: Int): Int {
            // Status 0 restores the number and status 1 opens a plan flow. Any other status does
            // nothing.
            if (it.manageStatus == 0) {
                mPresenter?.restore(it.number)
            } else if (it.manageStatus == 1) {
                if (it.localPlanId.isNotEmpty()) {
                        localPlanId = it.localPlanId
                        mPresenter?.getNumberBannerRedirectUrl()
                } else {

                    // The substring strips the country prefix, so telCode "1" and number
                    // "15551234567" pass "5551234567". A number shorter than telCode makes
                    // substring throw.
                    PlanActivity.start(this@ManageNumberActivity, if (it.freeTrial) 1 else 0, it.countryCode, it.telCode, it.number.substring(it.telCode.length), 1, "", it)
                }
            }
            return 0
        }
    }, object : OnDeleteListener<ManageNumberVO> {
        override fun onDelete(position: Int, m: ManageNumberVO) {
            // The list is reloaded in onUnSubscribeSuccess once the presenter reports success.
            mPresenter?.unSubscription(m.number)
        }

    })
    private val mLayoutManager: WrapContentLinearLayoutManager = WrapContentLinearLayoutManager(this)

    override fun initListener() {
        super.initListener()
        mBinding.bottomConformButton.button.setOnClickListener { ChooseNumberActivity.start(this) }

        mBinding.swipeList.listLayout.refreshLayout.setOnRefreshListener { refreshData() }
        mBinding.swipeList.listLayout.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads the next page when scrolling down with fewer than 5 rows past the last
                // visible one. With 20 rows and the last visible index 16, 4 < 5 triggers a load.
                if (canLoad && dy > 0) {
                    if ((recyclerView.adapter?.itemCount
                                    ?: 0) - mLayoutManager.findLastVisibleItemPosition() < 5) {
                        // Skips the request while one is already in flight.
                        if (isShowMore) {
                            return
                        }
                        isShowMore = true
                        mPresenter?.getManageNumberList(mNextPage)
                    }
                }
            }
        })

    }

    override fun initView() {
        super.initView()
        mBinding.swipeList.listLayout.recyclerView.layoutManager = mLayoutManager
        mBinding.swipeList.listLayout.recyclerView.setHasFixedSize(true)
        mBinding.swipeList.listLayout.recyclerView.adapter = mAdapter

        mBinding.bottomConformButton.button.setText(R.string.choose_number)
    }

    override fun getTitleText(): CharSequence = ResourceUtils.getString(R.string.manage_number_title)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyTabChangeEvent(event: TabChangeEvent) {
        // pass the event on and leave this screen when tab 2, sub-tab 0 is selected
        if (event.index==2&&event.subIndex==0){
            // Unregistering first keeps the re-posted event from being delivered back to this
            // subscriber.
            EventBus.getDefault().unregister(this)
            EventBus.getDefault().post(event)
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Result code returned to the caller, which started this screen with
        // activityStartForResult.
        setResult(260)
        super.onBackPressed()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        // Clearing the flag lets the next scroll retry the failed page.
        isShowMore = false
    }

    override fun onGetManageNumberList(result: ListDataVO<ManageNumberVO>) {
        mBinding.swipeList.listLayout.refreshLayout.isRefreshing = false
        mAdapter.setData(result.list, isShowMore)
        isShowMore = false
        this.mNextPage = result.nextPage
        // A page shorter than 20 rows, or one without a next token, is treated as the last page.
        canLoad = result.list.size == 20 && !StringUtil.isEmpty(mNextPage)
    }

    override fun onGetNumberBannerRedirectUrlSuccess(result: TMOBannerUrlVO) {
        if (result.url.isNotEmpty()) {
            // append the plan id to the link and open it in a web view
            val url = "${result.url}&planId=${localPlanId}"
            Logger2.log("onGetNumberBannerRedirectUrlSuccess url $url")
            TMOWebViewActivity.startfortitle(this, url,
                    ResourceUtils.getString(R.string.number_plan_title), true, false)
        }
    }

    override fun onRestore(result: SubHintVO) {
        // The list is reloaded and the dialog is shown at once. The title reads like
        // "(+1)5551234567".
        refreshData()
        CustomDialogImageBuilder(this)
                .setImage(R.mipmap.ic_restore)
                .setTitle(String.format(ResourceUtils.getString(R.string.restore_number_title), "(+${result.telCode})${result.number}"))
                .setMessage(result.subHint)
                .setPositiveButton(R.string.ok)
                .create().show()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground shows the loader and reloads from the first page.
        showLoading()
        refreshData()
    }

    private fun refreshData() {
        mNextPage = ""
        mPresenter?.getManageNumberList(mNextPage)
    }

    override fun onRevive() {
        super.onRevive()
        // Paired with the unregister calls in onDestroy and notifyTabChangeEvent.
        EventBus.getDefault().register(this)
    }

    override fun onUnSubscribeSuccess(result: VerificationVO) {
        refreshData()
    }

    override fun createPresenter(): ManageNumberPresenter = ManageNumberPresenter(this).also { it.attachView(this) }

    override fun getLayoutBinding(layoutInflater: LayoutInflater) = ActivityBottomConformListLayoutBinding.inflate(layoutInflater)

    companion object {
        fun start(activity: BaseActivity) {
            activity.activityStartForResult(Intent(activity, ManageNumberActivity::class.java), )
        }
    }
}
