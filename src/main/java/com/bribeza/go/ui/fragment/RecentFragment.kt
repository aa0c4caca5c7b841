/*
 * Shows the recent-call list in a swipe-to-refresh RecyclerView, marks each record as blocked or
 * not against the cached blacklist, and reports the missed-call count over EventBus. Every reload
 * goes through getAllRecent: a swipe, a GetAllRecentEvent, onShown, and a successful delete, block
 * or unblock all call it. It rebuilds the rows, posts the missed count, and passes the rows to the
 * adapter and the optional empty-state listener. A ClearMissCallCountEvent marks missed records as
 * seen and posts a count of zero. onShown may also show a one-time eSIM plan popup, chosen from
 * call counts that are saved between runs.
 */
package com.bribeza.go.ui.fragment

import android.view.LayoutInflater
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.google.android.gms.ads.nativead.NativeAd
import com.bribeza.go.base.BaseFragment
import com.bribeza.go.bean.BlackListVO
import com.bribeza.go.bean.RecentInfo
import com.bribeza.go.databinding.SwipeRefreshListLayoutBinding
import com.bribeza.go.event.ClearMissCallCountEvent
import com.bribeza.go.event.GetAllRecentEvent
import com.bribeza.go.event.NewMissCallNotifyEvent
import com.bribeza.go.greendao.entry.CallRecord
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.adapter.RecentAdapter
import com.bribeza.go.utils.NotificationSender
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.GetNewServerPopupWindow
import io.reactivex.Observable
import io.reactivex.Observable.create
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.Logger2

class RecentFragment : BaseFragment<SwipeRefreshListLayoutBinding>() {
    /**
     * Assigned in initView, so calling setAdResource or clearMissCallCount before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: RecentAdapter
    /**
     * Stays null until setDataLoadFinishedListener is called, and is only told about successful
     * loads.
     */
    private var mListener: OnDataLoadFinishedListener? = null

    override fun initListener() {
        // The refreshing spinner is turned off in both the success and error callbacks of
        // getAllRecent.
        mBinding.swipeRefreshLayout.setOnRefreshListener(OnRefreshListener { getAllRecent() })
    }

    override fun initView() {
        super.initView()
        mAdapter = RecentAdapter(mActivity, object : RecentAdapter.OnRecentListener {
            override fun delete(r: CallRecord) {
                // deleteRecent runs inside Observable.create, so anything it throws reaches
                // onActionError instead of the reload.
                mActivity.observer("deleteRecent", create<Boolean> { e ->
                    GoApplication.mApp.recentManager.deleteRecent(r)
                    e.onNext(true)
                }, { getAllRecent() }, { throwable -> onActionError(throwable) })
            }

            override fun block(r: CallRecord) {
                LoadingProgressDialog.show(mActivity)
                // The blacklist key joins telCode and phone as strings. For example, telCode "1"
                // and phone "5550100" give "15550100". The dialog is hidden on both success and
                // error so it never stays on screen.
                mActivity.observer("addBlacklist", GoApplication.mApp.domain.addBlacklist(r.telCode + r.phone), { _ ->
                    LoadingProgressDialog.hide(mActivity)
                    getAllRecent()
                }, { throwable ->
                    LoadingProgressDialog.hide(mActivity)
                    onActionError(throwable)
                })
            }

            override fun unblock(r: CallRecord) {
                LoadingProgressDialog.show(mActivity)
                // Uses the same joined telCode-plus-phone key as block, so unblocking removes the
                // entry that block added.
                mActivity.observer("deleteContact", GoApplication.mApp.domain.delBlacklist(r.telCode + r.phone), { _ ->
                    LoadingProgressDialog.hide(mActivity)
                    getAllRecent()
                }, { throwable ->
                    LoadingProgressDialog.hide(mActivity)
                    onActionError(throwable)
                })
            }
        })
        mBinding.recyclerView.layoutManager = WrapContentLinearLayoutManager(mActivity)
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.adapter = mAdapter
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyGetAllRecentEvent(event: GetAllRecentEvent) {
        getAllRecent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyClearMissCallCountEvent(event: ClearMissCallCountEvent) {
        clearMissCallCount()
    }

    fun getAllRecent() {
        // The zip pairs the one emitted record list with the blacklist. Observable.just evaluates
        // loadBlackList at once, when getAllRecent is called, not when the stream is subscribed.
        mActivity.observer("getAllRecent", Observable.zip(create<List<CallRecord>> { e -> e.onNext(GoApplication.mApp.recentManager.getAllRecent()) },
                Observable.just(GoApplication.mApp.cacheDaoManager.loadBlackList())
        ) { srcList: List<CallRecord>, blacklist: BlackListVO ->
            val data = srcList.map { src ->
                RecentInfo().apply {
                    this.name = src.name
                    this.telCode = src.telCode
                    this.phone = src.phone
                    this.myPhone = src.myPhone
                    this.myTelCode = src.myTelCode
                    this.destCountry = src.destCountry
                    this.duringTime = src.duringTime
                    this.timeStamp = src.timeStamp
                    this.id = src.id
                    this.host = src.host
                    this.isOutCalling = src.isOutCalling
                    this.displayInCallDialer = src.displayInCallDialer
                    this.contactId = src.contactId
                }.apply { isBlock = blacklist.hasContains(src.telCode, src.phone) }
            }
            // A duration of -1 marks an unseen missed call, and -2 marks one already seen, as set
            // by clearMissCallCount. For example, durations [-1, 30, -1, -2] give a count of 2.
            val missCallCount = srcList.map { info -> info.duringTime }.count { -1L == it }
            EventBus.getDefault().post(NewMissCallNotifyEvent(missCallCount))
            data
        }, { l ->
            mAdapter.setData(l)
            // The listener gets true when there are no records, so the caller can show an empty
            // state.
            mListener?.isEmpty(l.isEmpty())
            mBinding.swipeRefreshLayout.isRefreshing = false
        }, { throwable ->
            onActionError(throwable)
            mBinding.swipeRefreshLayout.isRefreshing = false
        })
    }

    private fun clearMissCallCount() {
        // Walks the adapter's current rows rather than reloading from the database, so only
        // records already loaded are changed from -1 to -2. After that, the count in getAllRecent
        // no longer includes them.
        mActivity.observer("updateMissCallCount", create<Any> { e ->
            mAdapter.provideData().forEach {
                if(it.duringTime != null && it.duringTime == -1L) {
                    it.duringTime = -2L
                    GoApplication.mApp.recentManager.update(it)
                }
            }
            e.onNext(Any())
        }, {
            // Posts zero without reloading the list. Errors are only logged, and the adapter rows
            // keep whatever values were changed before the failure.
            EventBus.getDefault().post(NewMissCallNotifyEvent(0))
        }, { throwable -> Logger2.d(throwable) })
    }

    fun setAdResource(nativeAd: NativeAd?) {
        mAdapter.setAdResource(nativeAd)
    }

    fun setDataLoadFinishedListener(listener: OnDataLoadFinishedListener) {
        mListener = listener
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): SwipeRefreshListLayoutBinding {
        return SwipeRefreshListLayoutBinding.inflate(layoutInflater)
    }

    interface OnDataLoadFinishedListener {
        fun isEmpty(empty: Boolean)
    }

    override fun onInit() {
        super.onInit()
        // Registered here and unregistered in onDestroy, so the two subscribers only receive
        // events between those calls.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onShown() {
        super.onShown()
        // Reloads every time the fragment is shown, which keeps block states and the missed count
        // current.
        getAllRecent()
        // 清除错过来电的通知
        NotificationSender.cancelMissingCallNotify()
        val noticeBuyDataInfo = GoApplication.mApp.cacheDaoManager.noticeBuyDataInfo
        // The popup is considered only when no plan has been bought and the FORBIDDEN_ACCESS_DATA
        // setting is false.
        if (!noticeBuyDataInfo.hasBought && !UserSettingsSharedPreferences.getUserSettingsInfo().FORBIDDEN_ACCESS_DATA) {
            // At most one tier is checked per show. A new user who has not been told sees it after
            // 1 call. Otherwise the first round needs 10 calls and the second needs 25. A user
            // with 30 calls and neither round flag gets the first round on one show and the second
            // round on the next.
            if (noticeBuyDataInfo.isNewUser && !noticeBuyDataInfo.hasNotice && noticeBuyDataInfo.hasCalledCount >= 1) {
                // If another popup is open, the flag is left unset, so this tier is tried again on
                // the next show.
                if (MyPopupWindow.popupViewSet.isEmpty()) {
                    // The flag is saved before the popup is shown, so each tier appears only once.
                    noticeBuyDataInfo.hasNotice = true
                    GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(noticeBuyDataInfo)
                    MyPopupWindow.showWin(GetNewServerPopupWindow(mActivity,
                            GetNewServerPopupWindow.Type.GetNewEsimPlan))
                }
            } else if (!noticeBuyDataInfo.hasNoticeFirstRound && noticeBuyDataInfo.hasCalledCount >= 10) {
                if (MyPopupWindow.popupViewSet.isEmpty()) {
                    noticeBuyDataInfo.hasNoticeFirstRound = true
                    GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(noticeBuyDataInfo)
                    MyPopupWindow.showWin(GetNewServerPopupWindow(mActivity,
                            GetNewServerPopupWindow.Type.GetNewEsimPlan))
                }
            } else if (!noticeBuyDataInfo.hasNoticeSecondRound && noticeBuyDataInfo.hasCalledCount >= 25) {
                if (MyPopupWindow.popupViewSet.isEmpty()) {
                    noticeBuyDataInfo.hasNoticeSecondRound = true
                    GoApplication.mApp.cacheDaoManager.saveNoticeBuyDataInfo(noticeBuyDataInfo)
                    MyPopupWindow.showWin(GetNewServerPopupWindow(mActivity,
                            GetNewServerPopupWindow.Type.GetNewEsimPlan))
                }
            }
        }
    }
}
