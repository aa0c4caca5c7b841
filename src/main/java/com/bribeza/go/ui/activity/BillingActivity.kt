/*
 * Shows the billing history in a RecyclerView, read through BillHistoryListPresenter a month at a
 * time and page by page within a month. mDate holds the month being read and mNextPage the page
 * token within it. getData restarts at the current month on each resume and pull-to-refresh, and
 * scrolling near the end asks for the next page. onGetListDataSuccess appends or replaces items
 * and steps mDate back once a month runs out, setting canLoad to false at the limit month.
 * isShowMore marks a load-more request in flight and tells the result handler to append rather
 * than replace.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.BillVO
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.databinding.ActivityBillHistoryListLayoutBinding
import com.bribeza.go.mvpframework.contract.HistoryListContract
import com.bribeza.go.mvpframework.presenter.BillHistoryListPresenter
import com.bribeza.go.ui.adapter.HistoryListAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.WrapContentLinearLayoutManager

/**
 * 账单记录列表: the billing history, a month at a time in pages, going back to the same limit
 * month as HistoryListActivity.
 */
class BillingActivity : BaseMvpActivity<BillHistoryListPresenter, ActivityBillHistoryListLayoutBinding>(),
    HistoryListContract.View {
    /**
     * The same instance is set on the RecyclerView in initView and asked for the last visible
     * position in the scroll listener.
     */
    private val mLayoutManager: WrapContentLinearLayoutManager = WrapContentLinearLayoutManager(this)
    private val mAdapter = HistoryListAdapter<BillVO>(this, HistoryListActivity.Type.Billing)
    private var isShowMore = false
    /**
     * Month strings are compared with <, which orders them by month only while all share the same
     * fixed-width YYYYMM form.
     */
    private var mDate = StringUtil.getCurrentTimeYYYYMM()
    /**
     * Empty asks for the first page of mDate.
     */
    private var mNextPage: String = ""
    /**
     * Set to false once loading should stop; only getData sets it back to true.
     */
    private var canLoad = true

    companion object {
        fun start(activity: BaseActivity) {
            activity.activityStartForResult(Intent(activity, BillingActivity::class.java))
        }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityBillHistoryListLayoutBinding {
        return ActivityBillHistoryListLayoutBinding.inflate(layoutInflater)
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(mPresenter?.provideTitle() ?: 0)
    }

    /**
     * A new request from the current month; loading more keeps mDate and mNextPage.
     */
    private fun getData() {
        mDate = StringUtil.getCurrentTimeYYYYMM()
        isShowMore = false
        mNextPage = ""
        canLoad = true
        mPresenter?.getData(mDate, mNextPage)
    }

    override fun initListener() {
        super.initListener()
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            getData()
        }
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only scrolling down can trigger a load.
                if (dy > 0) {
                    // Fewer than 5 items below the last visible one starts the next page.
                    val ged =
                        (recyclerView.adapter?.itemCount ?: 0) - mLayoutManager.findLastVisibleItemPosition()
                    // With 20 items and last visible position 16, ged is 4 and the next page is
                    // requested. isShowMore then blocks further requests until a result arrives.
                    if (ged < 5 && !isShowMore && canLoad) {
                        isShowMore = true
                        mPresenter?.getData(mDate, mNextPage)
                    }
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        mBinding.recyclerView.layoutManager = mLayoutManager
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun onRevive() {
        super.onRevive()
        showLoading()
    }

    /**
     * 每次显示时，都进行一次刷新
     */
    override fun onResume() {
        super.onResume()
        // Returning from another screen therefore drops loaded pages and restarts at the current
        // month.
        getData()
    }

    override fun createPresenter(): BillHistoryListPresenter {
        return BillHistoryListPresenter(this).apply { attachView(this@BillingActivity) }
    }

    /**
     * Appends or replaces the page; an empty month moves to the month before until the limit
     * month from getForwardTimeYYYYMM(current, 3). Returns false while such a request is pending.
     */
    override fun <T> onGetListDataSuccess(result: ListDataVO<T>): Boolean {
        // Ends the pull-to-refresh spinner whichever branch follows.
        mBinding.swipeRefreshLayout.isRefreshing = false
        val list = result.list as List<BillVO>
        if (list.isNotEmpty()) {
            if (isShowMore) {
                mAdapter.setMoreList(list)
                isShowMore = false
            } else {
                mAdapter.setData(list)
            }
            // A non-empty nextPage keeps the next scroll in the same month.
            mNextPage = result.nextPage
            if (StringUtil.isEmpty(result.nextPage)) {
                // The month has no more pages. If mDate is still later than the limit month, mDate
                // steps by getForwardTimeYYYYMM(mDate) for the next scroll; otherwise loading
                // stops.
                if (StringUtil.getForwardTimeYYYYMM(StringUtil.getCurrentTimeYYYYMM(), 3) < mDate) {
                    mNextPage = ""
                    mDate = StringUtil.getForwardTimeYYYYMM(mDate)
                } else {
                    canLoad = false
                }
            }
        } else {
            // isShowMore keeps its value here, so a load-more chain still appends when an earlier
            // month returns items, and an initial load still replaces.
            if (StringUtil.getForwardTimeYYYYMM(StringUtil.getCurrentTimeYYYYMM(), 3) < mDate) {
                mDate = StringUtil.getForwardTimeYYYYMM(mDate)
                mNextPage = ""
                mPresenter?.getData(mDate, mNextPage)
                return false
            } else if (mAdapter.isListEmpty) {
                mAdapter.setData(arrayListOf())
            }
            isShowMore = false
            canLoad = false
        }
        return true
    }
}
