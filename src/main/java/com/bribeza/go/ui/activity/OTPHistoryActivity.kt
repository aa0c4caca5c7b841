/*
 * Shows subscription history as a list that is fetched month by month and page by page through
 * OTPHistoryActPresenter. getData resets the paging state and asks for the first page of the
 * current month. onGetSubCodeNumberListSuccess then replaces or appends the rows and keeps the
 * next-page token; when a month runs out it moves mDate with getForwardTimeYYYYMM until the
 * three-month limit clears canLoad. More data is requested either when scrolling down nears the
 * end or by a frame callback 300 ms after a result arrives, if the whole list fits on screen.
 * isShowMore is set while a load-more request is out, and it tells the success handler to append
 * rather than replace.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.view.Choreographer
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.bean.otp.SubVerifiCodePhoneVO
import com.bribeza.go.databinding.ActivitySwipeListLayoutBinding
import com.bribeza.go.mvpframework.contract.OTPHistoryActContract
import com.bribeza.go.mvpframework.presenter.OTPHistoryActPresenter
import com.bribeza.go.ui.adapter.OTPHistoryActAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.WrapContentLinearLayoutManager

class OTPHistoryActivity : BaseMvpActivity<OTPHistoryActPresenter, ActivitySwipeListLayoutBinding>(), OTPHistoryActContract.View {
    /**
     * Set before a load-more request and cleared when its non-empty result is appended; while it
     * is true, scrolling sends no more requests.
     */
    private var isShowMore = false
    /**
     * Kept so that onDestroy can cancel a callback that is still waiting to run.
     */
    private var mMyLoadDataCallbackDelayed: MyLoadDataCallbackDelayed?= null

    private var mDate = StringUtil.getCurrentTimeYYYYMM()
    /**
     * An empty token starts mDate from its first page; otherwise it holds the nextPage from the
     * last response.
     */
    private var mNextPage = ""

    /**
     * Cleared once the month limit is reached; scroll loads check it, and no frame callback is
     * posted after it is cleared.
     */
    private var canLoad = true

    private val mLayoutManager = WrapContentLinearLayoutManager(this)

    companion object {
        fun start(activity: BaseActivity) {
            val intent = Intent(activity, OTPHistoryActivity::class.java)
            activity.activityStartForResult(intent)
        }
    }

    /**
     * Resets every paging field so the request starts over at the current month; refresh, onResume
     * and a successful re-subscribe all go through here.
     */
    private fun getData() {
        mDate = StringUtil.getCurrentTimeYYYYMM()
        isShowMore = false
        mNextPage = ""
        canLoad = true
        mPresenter?.getSubCodeNumberList(mDate, mNextPage)
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.otp_history_title)
    }

    override fun initView() {
        super.initView()
        mBinding.swipeList.recyclerView.layoutManager = mLayoutManager
        mBinding.swipeList.recyclerView.setHasFixedSize(true)
        val adapter = OTPHistoryActAdapter(this)
        // The tapped item goes to the presenter, and its success callback reloads the list from
        // the start.
        adapter.setmReSubOTPListener(object: OnItemClickListener<SubscribeHistoryItemVO>{
            override fun onClick(t: SubscribeHistoryItemVO, position: Int): Int {
                mPresenter?.restoreOtp(t)
                return 0
            }
        })
        mBinding.swipeList.recyclerView.adapter = adapter
    }

    override fun initListener() {
        super.initListener()
        mBinding.swipeList.refreshLayout.setOnRefreshListener {
            getData()
        }

        mBinding.swipeList.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls count. For example, with 20 items and item 16 as the last
                // visible one, 20 - 16 = 4 < 5, so the next page is requested once.
                if (dy > 0) {
                    val lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition()
                    val totalItemCount = recyclerView.adapter?.itemCount?: 0
                    if (totalItemCount - lastVisibleItemPosition < 5 && !isShowMore && canLoad) {
                        isShowMore = true
                        mPresenter?.getSubCodeNumberList(mDate, mNextPage)
                    }
                }
            }
        })
    }

    override fun onReSubVerificationCodePhoneSuccess(result: SubVerifiCodePhoneVO) {
        getData()
    }

    override fun onGetSubCodeNumberListSuccess(result: ListDataVO<SubscribeHistoryItemVO>): Boolean {
        mBinding.swipeList.refreshLayout.isRefreshing = false
        val adapter = mBinding.swipeList.recyclerView.adapter as OTPHistoryActAdapter
        if (result.list.isNotEmpty()) {
            // With isShowMore set the rows are appended; otherwise they replace the list, as after
            // getData.
            if (isShowMore) {
                adapter.setMoreList(result.list)
                isShowMore = false
            } else {
                adapter.setData(result.list)
            }
            mNextPage = result.nextPage
            // A response that does not hold exactly 20 items, or has no nextPage, ends the current
            // month. At the limit, loading stops; before it, mDate moves on and the token resets
            // to the first page. A full page with a token keeps mDate, and the next request asks
            // for that token.
            if (result.list.size != 20 || StringUtil.isEmpty(result.nextPage)) {
                // History goes back at most three months
                if (StringUtil.getForwardTimeYYYYMM(StringUtil.getCurrentTimeYYYYMM(), 3) >= mDate) {
                    canLoad = false
                    return true
                }
                mNextPage = ""
                mDate = StringUtil.getForwardTimeYYYYMM(mDate)
            }
            // Each non-empty result posts a check 300 ms later, after layout, to see whether the
            // list still fills the screen.
            mMyLoadDataCallbackDelayed = MyLoadDataCallbackDelayed()
            Choreographer.getInstance().postFrameCallbackDelayed(mMyLoadDataCallbackDelayed, 300)
        } else if (StringUtil.getForwardTimeYYYYMM(StringUtil.getCurrentTimeYYYYMM(), 3) < mDate) {
            mDate = StringUtil.getForwardTimeYYYYMM(mDate)
            mNextPage = ""
            mPresenter?.getSubCodeNumberList(mDate, mNextPage)
            return false
        } else {
            // An empty result at the limit either sets an empty list on an empty adapter, or stops
            // further loading when rows are already shown.
            if (adapter.isListEmpty()) {
                adapter.setData(arrayListOf())
            } else {
                if (StringUtil.getForwardTimeYYYYMM(StringUtil.getCurrentTimeYYYYMM(), 3) == mDate && result.list.size == 0) {
                    canLoad = false
                }
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun onRevive() {
        super.onRevive()
        showLoading()
    }

    override fun createPresenter(): OTPHistoryActPresenter {
        val presenter = OTPHistoryActPresenter(this)
        presenter.attachView(this)
        return presenter
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivitySwipeListLayoutBinding {
        return ActivitySwipeListLayoutBinding.inflate(layoutInflater)
    }

    // Loads the next page when the whole list fits on the screen
    inner class MyLoadDataCallbackDelayed: Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            val adapter = mBinding.swipeList.recyclerView.adapter!!
            // If both the first and last items are fully visible, every row fits without
            // scrolling, so onScrolled never fires; the next page is requested here instead.
            if (mLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1 && mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                isShowMore = true
                mPresenter?.getSubCodeNumberList(mDate, mNextPage)
            }
            // Cleared after running so that onDestroy does not try to remove a callback that has
            // already fired.
            mMyLoadDataCallbackDelayed = null
        }
    }

    override fun onDestroy() {
        // Removing the pending callback keeps doFrame from touching the binding after the activity
        // is destroyed.
        if (mMyLoadDataCallbackDelayed != null) {
            Choreographer.getInstance().removeFrameCallback(mMyLoadDataCallbackDelayed)
            mMyLoadDataCallbackDelayed = null
        }
        super.onDestroy()
    }
}
