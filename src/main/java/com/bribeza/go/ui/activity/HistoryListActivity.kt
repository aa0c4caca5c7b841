/*
 * Shows a paged history list for calls, subscriptions or SMS, picked by the Type passed through
 * the launch bundle. createPresenter reads that Type and chooses a presenter, and initView builds
 * a matching HistoryListAdapter whose block, delete and restore callbacks go back to that
 * presenter. Fresh loads from getData and load-more requests from scrolling both call
 * presenter.getData(mDate, mNextPage), and the presenter answers through onGetListDataSuccess,
 * which replaces or appends rows and steps mDate to another month when a month runs out. mDate,
 * mNextPage, isShowMore and canLoad are the shared paging state: getData resets them, while
 * load-more paths keep them. A Choreographer frame callback checks 300 ms later whether every row
 * fits on screen and, if so, loads more.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.CallHistoryItemVO
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.SmsHistoryItemVO
import com.bribeza.go.bean.SubHintVO
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.databinding.ActivitySwipeListLayoutBinding
import com.bribeza.go.mvpframework.contract.HistoryListContract
import com.bribeza.go.mvpframework.presenter.CallHistoryListPresenter
import com.bribeza.go.mvpframework.presenter.HistoryListPresenter
import com.bribeza.go.mvpframework.presenter.SmsHistoryListPresenter
import com.bribeza.go.mvpframework.presenter.SubscriptionHistoryListPresenter
import com.bribeza.go.ui.adapter.HistoryListAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnDeleteOrBlockListener
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder

/**
 *历史记录列表
 */
class HistoryListActivity : BaseMvpActivity<HistoryListPresenter, ActivitySwipeListLayoutBinding>(),
    HistoryListContract.View {
    /**
     * Built with this activity at field init and shared by the scroll listener and
     * MyLoadDataCallbackDelayed, which both read visible positions from it.
     */
    private val mLayoutManager: WrapContentLinearLayoutManager = WrapContentLinearLayoutManager(this)
    /**
     * True while a load-more request is outstanding, so onGetListDataSuccess appends instead of
     * replacing and the scroll listener does not fire a second request.
     */
    private var isShowMore = false
    /**
     * Selected tab, 0 or 1; starts at 0 to match the first-tab highlighting set in initView.
     */
    private var tagIdx = 0
    /**
     * Month being queried, in the format returned by getCurrentTimeYYYYMM; onGetListDataSuccess
     * replaces it via getForwardTimeYYYYMM as months are used up.
     */
    private var mDate = StringUtil.getCurrentTimeYYYYMM()
    /**
     * Paging token from the last result; the empty string asks for the first page of mDate.
     */
    private var mNextPage: String = ""
    /**
     * Set to false once the month bound is reached with nothing left; the scroll listener then
     * stops requesting until getData sets it back to true.
     */
    private var canLoad = true

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivitySwipeListLayoutBinding {
        return ActivitySwipeListLayoutBinding.inflate(layoutInflater)
    }

    override fun getTitleText(): CharSequence {
        // The presenter supplies a string resource id; if there is no presenter, 0 is passed to
        // ResourceUtils.getString.
        return ResourceUtils.getString(mPresenter?.provideTitle() ?: 0)
    }

    /**
     * Returns true; createPresenter reads TYPE through provideBundle().
     */
    override fun shouldGetBundle(): Boolean {
        return true
    }

    enum class Type {
        Call, Billing, Subscription, Sms
    }

    /**
     * companion object 相当于java中的static
     */
    companion object {
        /**
         * Key under which start() stores the Type and createPresenter reads it back.
         */
        const val TYPE = "-history_type-"
        fun start(activity: BaseActivity, type: Type) {
            Intent(activity, HistoryListActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putSerializable(TYPE, type)
                }
                putExtras(bundle)
                // Starts the activity through activityStartForResult on the given BaseActivity.
                activity.activityStartForResult(this)
            }
        }
    }

    // 选择条目,默认是第0项（订阅可选择）
    private fun changeTag(idx: Int) {
        // Tapping the tab that is already selected does nothing, so it does not reload.
        if (tagIdx == idx) return
        tagIdx = idx
        if (idx == 0) {
            mBinding.firstText.apply {
                setTextColor(ResourceUtils.getColor(R.color.tab_selected_text))
                setSolid(ResourceUtils.getColor(R.color.tab_selected_background))
            }
            mBinding.secondText.apply {
                setTextColor(ResourceUtils.getColor(R.color.tab_unselected_text))
                setSolid(ResourceUtils.getColor(R.color.tab_unselected_background))
            }
        } else {
            mBinding.secondText.apply {
                setTextColor(ResourceUtils.getColor(R.color.tab_selected_text))
                setSolid(ResourceUtils.getColor(R.color.tab_selected_background))
            }
            mBinding.firstText.apply {
                setTextColor(ResourceUtils.getColor(R.color.tab_unselected_text))
                setSolid(ResourceUtils.getColor(R.color.tab_unselected_background))
            }
        }

        // Only the subscription presenter has tabs; with other presenters the colours change but
        // nothing reloads.
        if (mPresenter is SubscriptionHistoryListPresenter) {
            (mPresenter as SubscriptionHistoryListPresenter).setTypeIdx(tagIdx)
            (mPresenter as SubscriptionHistoryListPresenter).removeObs()
            // The adapter gets the new tab index and an empty list before the reload, so rows from
            // the other tab do not stay visible while loading.
            if (mType == Type.Subscription) {
                val adapter =
                    mBinding.swipeList.recyclerView.adapter as HistoryListAdapter<SubscribeHistoryItemVO>
                adapter.tagIdx = tagIdx
                adapter.setData(arrayListOf())
            }
            showLoading()
            getData()
        }
    }

    /**
     * Pending frame callback, kept so onDestroy can cancel it; the callback sets it to null itself
     * when it runs.
     */
    private var mMyLoadDataCallbackDelayed: MyLoadDataCallbackDelayed? = null

    private fun getData() {
        // 重置变量，只限于全新的请求数据时，如加载更多时，不要注入它，因为加载更多历史记录时，要保持当前的mDate，nextPage
        mDate = StringUtil.getCurrentTimeYYYYMM()
        isShowMore = false
        mNextPage = ""
        canLoad = true
        // Because isShowMore is false and mNextPage is empty, the result replaces the adapter
        // contents instead of being appended.
        mPresenter?.getData(mDate, mNextPage)
    }

    override fun initListener() {
        super.initListener()
        mBinding.swipeList.refreshLayout.setOnRefreshListener {
            getData()
        }
        mBinding.firstText.setOnClickListener {
            changeTag(0)
        }
        mBinding.secondText.setOnClickListener {
            changeTag(1)
        }
        mBinding.swipeList.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {// 向下滑动
                    // findLastVisibleItemPosition() 获取最后一个可见的ItemPosition，从0开始的，所以总条目减去这个数如果小于5了，就开始拉取更多
                    val ged =
                        (recyclerView.adapter?.itemCount ?: 0) - mLayoutManager.findLastVisibleItemPosition()
                    // Example: with 20 items and the last visible position 16, ged is 4, so one
                    // request is sent; isShowMore blocks repeats until the result arrives.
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
        // 共用的RecyclerView
        mBinding.swipeList.recyclerView.layoutManager = mLayoutManager
        // One RecyclerView and layout manager serve every Type; only the adapter differs.
        mBinding.swipeList.recyclerView.setHasFixedSize(true)
        // 订阅
        if (mType == Type.Subscription) {
            // The tab bar is shown only for subscriptions; for other types its visibility is left
            // as the layout sets it.
            mBinding.container.visibility = View.VISIBLE
            mBinding.firstText.text = ResourceUtils.getString(R.string.subscription_history_first_tab)
            mBinding.secondText.text = ResourceUtils.getString(R.string.subscription_history_second_tab)
            mBinding.firstText.setTextColor(ResourceUtils.getColor(R.color.tab_selected_text))
            mBinding.firstText.setSolid(ResourceUtils.getColor(R.color.tab_selected_background))
            mBinding.secondText.setTextColor(ResourceUtils.getColor(R.color.tab_unselected_text))
            mBinding.secondText.setSolid(ResourceUtils.getColor(R.color.tab_unselected_background))
        }
        // 列表不同的点击事件处理
        val adapter = when (mType) {
            Type.Call -> HistoryListAdapter<CallHistoryItemVO>(this, Type.Call).apply {
                setOnDeleteCallListener(object : OnDeleteOrBlockListener<CallHistoryItemVO> {
                    override fun onBlock(position: Int, m: CallHistoryItemVO) {
                        // Blocking toggles on isBlock; for incoming calls the caller srcNum is
                        // used, otherwise destNum, so the other party is targeted.
                        if (m.isBlock) {
                            mPresenter?.delBlacklist(
                                if (m.direction == "in") m.srcNum else m.destNum
                            )
                        } else {
                            mPresenter?.addBlacklist(
                                if (m.direction == "in") m.srcNum else m.destNum
                            )
                        }
                    }

                    override fun onDelete(position: Int, m: CallHistoryItemVO) {
                        // position goes to the presenter so that onDeleteDataSuccess can later
                        // remove that row.
                        mPresenter?.delCallCdr(
                            m._id,
                            m.billingTime, position
                        )
                    }
                })
            }
            Type.Subscription -> HistoryListAdapter<SubscribeHistoryItemVO>(
                this,
                Type.Subscription
            ).apply {
                // 重新订阅或虚拟号码
                setOnReSubVirtualPhoneListener(object :
                    OnItemClickListener<SubscribeHistoryItemVO> {
                    override fun onClick(it: SubscribeHistoryItemVO, position: Int): Int {
                        // restore runs only when the adapter reports 100 in the position argument;
                        // any other value is ignored, and the method always returns 0.
                        if (position == 100) {
                            (mPresenter as SubscriptionHistoryListPresenter).restore(
                                it.number, it.createTime, it.planId
                            )
                        }
                        return 0
                    }
                })
                // 重新订阅OTP
                setmReSubOTPListener(object : OnItemClickListener<SubscribeHistoryItemVO> {
                    override fun onClick(it: SubscribeHistoryItemVO, position: Int): Int {
                        // Same gate as the virtual-number listener, but passes _id where that one
                        // passes planId.
                        if (position == 100) {
                            (mPresenter as SubscriptionHistoryListPresenter).restore(
                                it.number, it.createTime, it._id
                            )
                        }
                        return 0
                    }
                })
            }
            Type.Sms -> HistoryListAdapter<SmsHistoryItemVO>(this, Type.Sms).apply {
                setOnDeleteSmsListener(object : OnDeleteOrBlockListener<SmsHistoryItemVO> {
                    override fun onBlock(position: Int, m: SmsHistoryItemVO) {
                        // Same toggle as for calls, using from for incoming messages and to
                        // otherwise.
                        if (m.isBlock) {
                            mPresenter?.delBlacklist(
                                if (m.direction == "in") m.from else m.to
                            )
                        } else {
                            mPresenter?.addBlacklist(
                                if (m.direction == "in") m.from else m.to
                            )
                        }
                    }

                    override fun onDelete(position: Int, m: SmsHistoryItemVO) {
                        mPresenter?.deleteSms(
                            m.smsId,
                            m.createTime,
                            position
                        )
                    }
                })
            }
            else -> throw IllegalArgumentException()
        }
        // Any type not matched by the when throws before this line, so an adapter is always set.
        mBinding.swipeList.recyclerView.adapter = adapter
    }

    /**
     * 移入、移除黑名单成功后刷新列表
     */
    override fun onAddOrDelBlackListSuccess(result: VerificationVO) {
        // The refresh spinner is shown and the list reloaded, so each row's isBlock state is
        // refreshed.
        mBinding.swipeList.refreshLayout.isRefreshing = true
        getData()
    }

    /**
     * 去订阅成功后，刷新订阅列表，然后弹出提示
     */
    override fun onRestoreSuccess(result: SubHintVO) {
        mBinding.swipeList.refreshLayout.isRefreshing = true
        getData()
        // The title fills restore_success_title with "(+telCode)number", e.g. telCode 44 and
        // number 7000 give "(+44)7000".
        CustomDialogImageBuilder(this)
            .setImage(R.mipmap.ic_restore_success)
            .setTitle(String.format(
                ResourceUtils.getString(R.string.restore_success_title),
                "(+${result.telCode})${result.number}")
            ).setMessage(result.subHint)
            .setPositiveButton(R.string.dialog_confirm).create().show()
    }

    /**
    * 删除条目成功的回调
    */
    override fun <T> onDeleteDataSuccess(position: Int) {
        (mBinding.swipeList.recyclerView.adapter as HistoryListAdapter<T>).deleteItem(position)
    }

    /**
     * OTP重新订阅成功后刷新列表
     */
    override fun onRestoreOtpSuccess() {
        // Uses the loading view instead of the refresh spinner, then does a fresh load.
        showLoading()
        getData()
    }

    override fun onRevive() {
        super.onRevive()
        // Only shows the loading view; the data request itself comes from onResume.
        showLoading()
    }

    override fun onDestroy() {
        // 在Destroy时移除尚未执行的帧回调
        mMyLoadDataCallbackDelayed?.let {
            // Removes a callback not yet run, so doFrame cannot touch the binding or presenter
            // after destroy.
            Choreographer.getInstance().removeFrameCallback(it)
            mMyLoadDataCallbackDelayed = null
        }
        super.onDestroy()
    }

    /**
     * 每次显示时，都进行一次刷新
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so this is also the initial load; paging
        // state is reset each time.
        getData()
    }

    /**
     * Default only; createPresenter overwrites it, and initView and changeTag read it, so they
     * rely on createPresenter having run first.
     */
    private var mType: Type = Type.Call
    override fun createPresenter(): HistoryListPresenter {
        // The cast throws if the extra is missing or is not a Type.
        mType = provideBundle().getSerializable(TYPE) as Type
        return when (mType) {
            Type.Call -> CallHistoryListPresenter(this).apply { attachView(this@HistoryListActivity) }
            Type.Subscription -> SubscriptionHistoryListPresenter(this).apply { attachView(this@HistoryListActivity) }
            Type.Sms -> SmsHistoryListPresenter(this).apply { attachView(this@HistoryListActivity) }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Returns false only when it has already sent a request for another month because the current
     * one was empty, and true in every other case.
     */
    override fun <T> onGetListDataSuccess(result: ListDataVO<T>): Boolean {
        mBinding.swipeList.refreshLayout.isRefreshing = false
        val adapter = mBinding.swipeList.recyclerView.adapter as HistoryListAdapter<T>
        // 一次加载20条，不足20条或没有下页时，切换到更早的月份
        if (result.list.isNotEmpty()) {
            if (isShowMore) {
                adapter.setMoreList(result.list)
                isShowMore = false
            } else {
                adapter.setData(result.list)
            }
            mNextPage = result.nextPage
            // A full page of 20 with a non-empty token means the same month has more; the next
            // page is requested only if the visibility check finds all rows on screen.
            if (result.list.size == 20 && !StringUtil.isEmpty(result.nextPage)) {
                // 延迟300ms后检查列表是否已全部可见，是则继续加载
                mMyLoadDataCallbackDelayed = MyLoadDataCallbackDelayed()
                Choreographer.getInstance().postFrameCallbackDelayed(mMyLoadDataCallbackDelayed!!, 300)
            } else {
                // 已到达最早可加载的月份时，不再继续加载更早的月份
                if (StringUtil.getForwardTimeYYYYMM(StringUtil.getCurrentTimeYYYYMM(), 3) < mDate) {
                    mNextPage = ""
                    mDate = StringUtil.getForwardTimeYYYYMM(mDate)
                    // 延迟300ms后检查列表是否已全部可见，是则继续加载
                    mMyLoadDataCallbackDelayed = MyLoadDataCallbackDelayed()
                    Choreographer.getInstance().postFrameCallbackDelayed(
                        mMyLoadDataCallbackDelayed!!,
                        300
                    )
                } else {
                    // At the bound with a short or final page, loading stops until the next
                    // getData.
                    canLoad = false
                    return true
                }
            }
        } else {
            // 当前月份无数据时，继续加载更早的月份
            if (StringUtil.getForwardTimeYYYYMM(StringUtil.getCurrentTimeYYYYMM(), 3) < mDate) {
                mDate = StringUtil.getForwardTimeYYYYMM(mDate)
                mNextPage = ""
                // The request is sent at once, with no visibility delay, because no rows were
                // added; isShowMore is left as it was, so the reply keeps the same append or
                // replace mode.
                mPresenter?.getData(mDate, mNextPage)
                return false
            } else if (adapter.isListEmpty) {
                // At the bound with no rows at all, an empty list is set so the adapter shows no
                // data.
                adapter.setData(arrayListOf())
            } else if ((StringUtil.getForwardTimeYYYYMM(StringUtil.getCurrentTimeYYYYMM(), 3) == mDate
                        && result.list.size == 0)
            ) {
                // At the bound itself an empty page ends paging; rows already loaded stay.
                canLoad = false
            }
        }
        return true
    }

    /*列表全部可见（未铺满屏幕）时，自动加载下一页*/
    inner class MyLoadDataCallbackDelayed : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            val adapter = mBinding.swipeList.recyclerView.adapter!!
            // True only when every row fits on screen, e.g. itemCount 20 with first completely
            // visible 0 and last 19; then scrolling can never trigger load-more, so it is done
            // here.
            if (mLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1 &&
                mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                // Marks the request as load-more so the result is appended to the list instead of
                // replacing it.
                isShowMore = true
                mPresenter?.getData(mDate, mNextPage)
            }
            // Cleared after each run so onDestroy does not try to remove a callback that has
            // already run.
            mMyLoadDataCallbackDelayed = null
        }
    }
}
