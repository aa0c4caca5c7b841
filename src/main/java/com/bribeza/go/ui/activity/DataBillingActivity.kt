/*
 * Shows a month of eSIM billing history in a paged, pull-to-refresh list, with
 * DataBillingPresenter doing the loading. onRevive loads the current month. Tapping the title
 * opens a month picker whose choice reloads the list, and scrolling near the end requests the next
 * page. Results come back through onGetBillingListSuccess, which either appends a page or replaces
 * the data. isShowMore and canLoad prevent overlapping page requests and stop paging after a short
 * page.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.esim.EsimBillHistory
import com.bribeza.go.databinding.ActivityDataBillingHistoryLayoutBinding
import com.bribeza.go.mvpframework.contract.DataBillingContract
import com.bribeza.go.mvpframework.presenter.DataBillingPresenter
import com.bribeza.go.ui.adapter.DataBillingAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectDatePopupWindow
import kotlin.math.ceil

class DataBillingActivity : BaseMvpActivity<DataBillingPresenter, ActivityDataBillingHistoryLayoutBinding>(), DataBillingContract.View {

    /**
     * True while a load-more request is pending; cleared when its result arrives.
     */
    private var isShowMore = false
    /**
     * Current month as YYYYMM, used for the first title and to tell the adapter whether the
     * selected month is the current one.
     */
    private val mCurrentMonth = StringUtil.getCurrentTimeYYYYMM()
    private val mLayoutManager = WrapContentLinearLayoutManager(this)
    private val mAdapter = DataBillingAdapter(this)
    /**
     * Turned off when a load-more page comes back empty or with other than 10 items; a full reload
     * turns it back on.
     */
    private var canLoad = true

    companion object {
        fun start(activity: BaseActivity) {
            activity.activityStartForResult(Intent(activity, DataBillingActivity::class.java))
        }
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.e2)
    }

    override fun initListener() {
        super.initListener()
        mBinding.titleText.setOnClickListener {
            // The picker opens on the presenter's selected month, or an empty string when there is
            // no presenter.
            MyPopupWindow.showWin(SelectDatePopupWindow(this@DataBillingActivity, object :
                SelectDatePopupWindow.OnSelectDateListener {
                override fun selectDate(date: String) {
                    mBinding.titleText.text = mPresenter?.getYMString(date)
                    showLoading()
                    mPresenter?.getDataBillingList()
                }
            }, mPresenter?.getSelectYM() ?: ""))
        }

        mBinding.swipeList.swipeRefreshLayout.setOnRefreshListener {
            // Pull to refresh restarts from page 1.
            mPresenter?.setPageNo(1)
            mPresenter?.getDataBillingList()
        }

        mBinding.swipeList.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //向上滑动
                if (dy > 0) {
                    // pages of 10 already loaded
                    val visibleThreshold =
                        ceil(mLayoutManager.itemCount.div(10.0)).toInt()
                    val lastItem =
                        (recyclerView.adapter?.itemCount ?: 0) - mLayoutManager.findLastVisibleItemPosition()
                    // With 30 items loaded, ceil(3.0) gives 3 pages, so page 4 is requested once
                    // the last visible position reaches 26, which leaves 4, under the limit of 5.
                    if (lastItem < 5 && !isShowMore && canLoad) {
                        isShowMore = true
                        mPresenter?.setPageNo(visibleThreshold + 1)
                        mPresenter?.getDataBillingList()
                    }
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        with(mBinding.swipeList.recyclerView) {
            layoutManager = mLayoutManager
            setHasFixedSize(true)
            adapter = mAdapter
        }
    }

    override fun onGetBillingListSuccess(result: EsimBillHistory, isLoadingMore: Boolean) {
        // The adapter is told it shows the current month only when the result is not forbidden and
        // the selected month equals mCurrentMonth.
        mAdapter.setIsCurrentMonth(
            if (!result.forbidden) {
                (mPresenter?.getSelectYM() ?: "") == mCurrentMonth
            } else false
        )

        if (isLoadingMore) {
            // An empty or short page means there are no further pages, so scrolling stops
            // requesting more.
            if (result.list.isEmpty() || result.list.size != 10) {
                canLoad = false
            }
            if (result.list.isNotEmpty()) {
                mAdapter.setMoreList(result.list)
            }
            isShowMore = false
        } else {
            // A full load stops the refresh spinner, re-enables paging and replaces the adapter's
            // data.
            mBinding.swipeList.swipeRefreshLayout.isRefreshing = false
            canLoad = true
            mAdapter.setData(result)
        }
    }

    override fun onRevive() {
        super.onRevive()
        showLoading()
        // Each revive resets the title to the current month before reloading.
        mBinding.titleText.text = mPresenter?.getYMString(mCurrentMonth)
        mPresenter?.getDataBillingList()
    }

    override fun createPresenter(): DataBillingPresenter {
        // The presenter is attached to this view as soon as it is built, so its callbacks have a
        // view to reach.
        return DataBillingPresenter(this).also {
            it.attachView(this)
        }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityDataBillingHistoryLayoutBinding {
        return ActivityDataBillingHistoryLayoutBinding.inflate(layoutInflater)
    }
}
