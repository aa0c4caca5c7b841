/*
 * Shows the call recording history in a swipe-to-refresh list. getData reads every record from the
 * record DAO, merges neighbouring matching entries into one RecordInfo with a count, sorts the
 * rows newest first and hands them to RecordingAdapter. A load runs when the fragment is shown,
 * when the user pulls to refresh and when a GetAllRecordEvent arrives on the main thread. initView
 * must run before any load because the result callback uses the adapter, and the EventBus
 * registration made in onInit is undone in onDestroy.
 */
package com.bribeza.go.ui.fragment

import android.view.LayoutInflater
import com.bribeza.go.base.BaseFragment
import com.bribeza.go.bean.RecordInfo
import com.bribeza.go.databinding.SwipeRefreshListLayoutBinding
import com.bribeza.go.event.GetAllRecordEvent
import com.bribeza.go.greendao.entry.CallLogEntry
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.adapter.RecordingAdapter
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecordingFragment : BaseFragment<SwipeRefreshListLayoutBinding>() {
    /**
     * Created in initView; a load finishing before that would fail on this lateinit field.
     */
    private lateinit var mAdapter: RecordingAdapter

    private fun getData() {
        // The work runs through the activity's observer under the key "getAllRecordHistory"; the
        // first callback gets the finished list and the second gets any error.
        mActivity.observer(
            "getAllRecordHistory",
            Observable.create<List<CallLogEntry>> {
                it.onNext(GoApplication.mApp.recordDaoManager.getAllRecordHistory())
            }
                .map { callLog ->
                    val callLogNew: MutableList<RecordInfo> = ArrayList()
                    // Consecutive entries matching the last item are merged into it by counting them
                    for (log in callLog) {
                        // Only the last added row is checked, so equal entries split by a
                        // different one stay apart: A, A, B, A gives A with count 2, then B, then
                        // A with count 1.
                        if (callLogNew.isNotEmpty() && callLogNew[callLogNew.size - 1].equals(log)) {
                            if (callLogNew[callLogNew.size - 1].equals(log)) {
                                callLogNew[callLogNew.size - 1].recordCount++
                            }
                        } else callLogNew.add(RecordInfo().apply {
                            fromTelCode = log.fromTelCode
                            fromPhone = log.fromPhone
                            toTelCode = log.toTelCode
                            toPhone = log.toPhone
                            // RecordDaoManager.saveRecord keeps the caller name in myTelCode and the
                            // contact id in remark (name and contactId hold the tel code and time).
                            name = log.myTelCode
                            time = log.createTime
                            countryCode = log.countryCode
                            contactId = log.remark
                            // The first entry counts as 1; each neighbour merged into this row
                            // adds one.
                            recordCount = 1
                        })
                    }
                    // Sort by time, descending
                    callLogNew.sortWith { lhs, rhs ->
                        (rhs.time ?: "").compareTo(lhs.time ?: "")
                    }
                    // Merging ran on the DAO's order before this sort. Times compare as strings
                    // and a null time becomes "", so rows without a time end up last.
                    callLogNew
                },
            {
                mAdapter.setData(it)
                // Both callbacks clear the refreshing flag, so the spinner stops whether the load
                // succeeds or fails.
                mBinding.swipeRefreshLayout.isRefreshing = false },
            {
                onActionError(it)
                mBinding.swipeRefreshLayout.isRefreshing = false
            },
        )
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): SwipeRefreshListLayoutBinding {
        return SwipeRefreshListLayoutBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            getData()
        }
    }

    override fun initView() {
        super.initView()
        mAdapter = RecordingAdapter(mActivity)
        mBinding.recyclerView.layoutManager = WrapContentLinearLayoutManager(mActivity)
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.adapter = mAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyGetAllRecordEvent(event: GetAllRecordEvent) {
        getData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onInit() {
        super.onInit()
        // This is paired with the unregister in onDestroy; without it the bus would keep a
        // reference to a destroyed fragment.
        EventBus.getDefault().register(this)
    }

    override fun onShown() {
        super.onShown()
        getData()
    }
}
