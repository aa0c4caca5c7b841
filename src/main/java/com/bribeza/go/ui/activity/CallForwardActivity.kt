/*
 * Shows a paged, pull-to-refresh list of call-forwarding entries and passes the adapter's toggles
 * on to the presenter. A refresh resets the paging state and asks for the first page with an empty
 * cursor. Scrolling near the end asks for the next page, using the cursor from the last response.
 * The flags isShowMore and canLoad allow only one page request at a time and stop requests after
 * the last page. onGetForwardListSuccess reads isShowMore to choose between replacing and
 * appending. A successful account-wide toggle reloads the whole list, while a per-item success
 * patches one row.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.AccountSetting
import com.bribeza.go.bean.CallForwardVO
import com.bribeza.go.databinding.ActivitySwipeListLayoutBinding
import com.bribeza.go.mvpframework.contract.CallForwardContract
import com.bribeza.go.mvpframework.presenter.CallForwardPresenter
import com.bribeza.go.ui.adapter.CallForwardAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnFinishListener
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.EditNumberPopupWindow

class CallForwardActivity : BaseMvpActivity<CallForwardPresenter, ActivitySwipeListLayoutBinding>(),
    CallForwardContract.View {

    /**
     * True while a next-page request is outstanding; it blocks further scroll-triggered loads and
     * makes onGetForwardListSuccess append instead of replace.
     */
    private var isShowMore = false
    /**
     * Paging cursor taken from the last response; empty means the first page.
     */
    private var mNextPage = ""

    /**
     * Becomes false once a response has an empty next page, which stops scroll loading until
     * refreshData sets it again.
     */
    private var canLoad = true

    /**
     * Kept as a field because the scroll listener reads findLastVisibleItemPosition from this same
     * manager.
     */
    private val mLayoutManager: WrapContentLinearLayoutManager = WrapContentLinearLayoutManager(this)
    private val mAdapter = CallForwardAdapter(this, object : CallForwardAdapter.OnCallForwardListener {
        override fun onSetCanCallForward(forward: Int) {
            mPresenter?.updateAccountCallForward(forward)
        }

        override fun onSetItemCallForward(number: String, forward: Int, position: Int) {
            mPresenter?.updateCallForward(number, forward, position)
        }

        // Once the edit popup finishes, the whole list is reloaded from the first page.
        override fun editNumber() {
            MyPopupWindow.showWin(EditNumberPopupWindow(this@CallForwardActivity, object : OnFinishListener {
                override fun onFinish() {
                    refreshData()
                }
            }))
        }

    })

    companion object {
        fun start(activity: BaseActivity) {
            activity.activityStartForResult(Intent(activity, CallForwardActivity::class.java))
        }
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivitySwipeListLayoutBinding {
        return ActivitySwipeListLayoutBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CallForwardPresenter {
        return CallForwardPresenter(this).also { it.attachView(this) }
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.call_forward_title)
    }

    override fun initListener() {
        super.initListener()
        mBinding.swipeList.swipeRefresh.setOnRefreshListener {
            refreshData()
        }

        mBinding.swipeList.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    val allItemCount = recyclerView.adapter?.itemCount ?: 0
                    // Example: with 20 items and last visible position 16, 20 − 16 = 4 < 5
                    // triggers a load; isShowMore is set before the request so later scroll events
                    // don't send it again.
                    if (allItemCount - mLayoutManager.findLastVisibleItemPosition() < 5 && !isShowMore && canLoad) {
                        isShowMore = true
                        mPresenter?.getForwardList(mNextPage)
                    }
                }
            }
        })
    }

    /**
     * Clearing isShowMore makes the coming response replace the adapter data instead of appending
     * to it.
     */
    fun refreshData() {
        canLoad = true
        isShowMore = false
        mNextPage = ""
        mPresenter?.getForwardList(mNextPage)
    }

    override fun initView() {
        super.initView()
        mBinding.swipeList.recyclerView.layoutManager = mLayoutManager
        mBinding.swipeList.recyclerView.setHasFixedSize(true)
        mBinding.swipeList.recyclerView.adapter = mAdapter
    }

    override fun onGetForwardListSuccess(result: CallForwardVO) {
        // The cursor is stored before the adapter is updated, so the next scroll load asks for the
        // page after this one.
        mNextPage = result.nextPage
        canLoad = !StringUtil.isEmpty(mNextPage)
        if (!isShowMore) {
            mAdapter.setData(result)
        } else {
            mAdapter.setMoreData(result)
        }
        // Reset on both paths so the next scroll can load again, and the refresh spinner stops.
        isShowMore = false
        mBinding.swipeList.swipeRefresh.isRefreshing = false
    }

    override fun onRevive() {
        super.onRevive()
        showLoading()
        // Uses the current cursor, which is empty, and so the first page, when nothing has been
        // loaded yet.
        mPresenter?.getForwardList(mNextPage)
    }

    /**
     * An account-wide change can affect every row, so everything is reloaded.
     */
    override fun onUpdateAccountForwardSuccess(result: AccountSetting) {
        refreshData()
    }

    /**
     * Only the row at the position passed through from onSetItemCallForward is replaced.
     */
    override fun onUpdateForwardSuccess(result: CallForwardVO.CallForwardItem, position: Int) {
        mAdapter.updateItem(result, position)
    }
}
