/*
 * Adapts a history list for one fixed record kind (calls, subscriptions, SMS or bills) into
 * RecyclerView rows, using the single `mType` given at construction. `getItemViewType` picks one
 * view type for every row from `mType` and `tagIdx`, and returns the no-content type when the data
 * list is empty. `getItemCount` then shows that case as a single placeholder row, and `onBindView`
 * casts each row's data to the matching record class. Row clicks are forwarded to listeners set
 * through the setter methods. `deleteItem`, `cleanData` and `setMoreList` change the shared
 * `mData` list in place and send matching notifications so the placeholder row appears or
 * disappears correctly.
 */
package com.bribeza.go.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.BillVO
import com.bribeza.go.bean.CallHistoryItemVO
import com.bribeza.go.bean.SmsHistoryItemVO
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.ui.activity.HistoryListActivity
import com.bribeza.go.ui.viewHolder.HistoryBillingViewHolder
import com.bribeza.go.ui.viewHolder.HistoryCallViewHolder
import com.bribeza.go.ui.viewHolder.HistoryOTPSmsViewHolder
import com.bribeza.go.ui.viewHolder.HistorySmsViewHolder
import com.bribeza.go.ui.viewHolder.HistorySubscriptionViewHolder
import com.bribeza.go.ui.viewHolder.NoContentViewHolder
import com.bribeza.go.widget.OnDeleteOrBlockListener
import com.bribeza.go.widget.OnItemClickListener

/**
 * @Description  历史记录列表适配器
 */
class HistoryListAdapter<T>(activity: BaseActivity, private val mType: HistoryListActivity.Type) : BaseRecyclerAdapter<RecyclerView.ViewHolder, List<T>>(activity = activity) {
    /**
     * View type ids for each record kind; `mViewTypeNoContent` comes from the base adapter, and
     * `onCreateViewHolder` throws for any id not in this set.
     */
    private val mViewTypeCall = 1
    private val mViewTypeSubscription = 2
    private val mViewTypeSms = 3
    private val mViewTypeBill = 4
    private val mViewTypeOtpSubs = 5
    /**
     * Only matters when `mType` is Subscription: a value of 1 makes every row the OTP subscription
     * type, any other value the plain subscription type.
     */
    var tagIdx = 0       //当前订阅选中标签下标

    /**
     * Each listener is optional; while one is null, the matching row action is dropped without any
     * callback.
     */
    private var mCallDeleteListener: OnDeleteOrBlockListener<CallHistoryItemVO>? = null
    private var mSmsDeleteListener: OnDeleteOrBlockListener<SmsHistoryItemVO>? = null
    private var mReSubVirtualPhoneListener: OnItemClickListener<SubscribeHistoryItemVO>? = null
    private var mReSubOTPListener: OnItemClickListener<SubscribeHistoryItemVO>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            mViewTypeCall -> HistoryCallViewHolder.newInstance(activity = mActivity, parent = parent)
            mViewTypeSubscription -> HistorySubscriptionViewHolder.newInstance(activity = mActivity, parent = parent)
            mViewTypeSms -> HistorySmsViewHolder.newInstance(activity = mActivity, parent = parent)
            mViewTypeBill -> HistoryBillingViewHolder.newInstance(activity = mActivity, parent = parent)
            mViewTypeNoContent -> NoContentViewHolder.newInstance(activity = mActivity, parent = parent)
            mViewTypeOtpSubs -> HistoryOTPSmsViewHolder.newInstance(activity = mActivity, parent = parent)
            //异常数据
            else -> throw createError(viewType)
        }
    }

    /**
     * The holder and the `mData` element are cast according to `itemViewType`, so a data list
     * whose element class differs from what `mType` implies fails with a cast error here. The
     * placeholder row shows a different image for Billing than for the other kinds.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int, itemViewType: Int) {
        when (itemViewType) {
            mViewTypeCall -> {
                val m = mData?.get(position) as CallHistoryItemVO
                //通话记录
                (holder as HistoryCallViewHolder).initData(m, object : OnDeleteOrBlockListener<CallHistoryItemVO> {
                    override fun onBlock(position: Int, m: CallHistoryItemVO) {
                        mCallDeleteListener?.onBlock(position, m)
                    }

                    // Delete forwards the adapter position captured when this row was bound and
                    // ignores the holder's `p`, while block forwards the position the holder
                    // passes in.
                    override fun onDelete(p: Int, m: CallHistoryItemVO) {
                        mCallDeleteListener?.onDelete(position, m)
                    }
                })
            }
            mViewTypeSubscription -> {
                // With `tagIdx` 1 this branch binds an OTP holder, the same way the
                // `mViewTypeOtpSubs` branch does.
                val m = mData?.get(position) as SubscribeHistoryItemVO
                //订阅记录
                if (tagIdx == 1) {
                    (holder as HistoryOTPSmsViewHolder).initData(m, object : OnItemClickListener<SubscribeHistoryItemVO> {
                        // The click is forwarded and 0 is returned whatever the listener returns.
                        override fun onClick(t: SubscribeHistoryItemVO, pos: Int): Int {
                            mReSubOTPListener?.onClick(t, pos)
                            return 0
                        }

                    }, true)
                } else {
                    (holder as HistorySubscriptionViewHolder)
                        .initData(m, object : OnItemClickListener<SubscribeHistoryItemVO> {
                            override fun onClick(m: SubscribeHistoryItemVO, pos: Int): Int {
                                mReSubVirtualPhoneListener?.onClick(m, pos)
                                return 0
                            }
                        })
                }
            }
            mViewTypeOtpSubs -> {
                //OTP订阅记录
                val m = mData?.get(position) as SubscribeHistoryItemVO
                (holder as HistoryOTPSmsViewHolder).initData(m, object : OnItemClickListener<SubscribeHistoryItemVO> {
                    override fun onClick(t: SubscribeHistoryItemVO, pos: Int): Int {
                        mReSubOTPListener?.onClick(t, pos)
                        return 0
                    }

                }, true)
            }
            mViewTypeSms -> {
                val m = mData?.get(position) as SmsHistoryItemVO
                //消息记录
                (holder as HistorySmsViewHolder).initData(m, object : OnDeleteOrBlockListener<SmsHistoryItemVO> {
                    override fun onBlock(position: Int, m: SmsHistoryItemVO) {
                        mSmsDeleteListener?.onBlock(position, m)
                    }

                    override fun onDelete(p: Int, m: SmsHistoryItemVO) {
                        mSmsDeleteListener?.onDelete(position, m)
                    }
                })
            }
            mViewTypeBill -> {
                //账单信息
                val m = mData?.get(position) as BillVO
                (holder as HistoryBillingViewHolder).initData(m)
            }
            else -> {
                (holder as NoContentViewHolder).initData(
                    R.string.w4, if (mType == HistoryListActivity.Type.Billing)
                        R.mipmap.D2 else R.mipmap.y5
                )
            }
        }
    }

    fun setOnDeleteCallListener(listener: OnDeleteOrBlockListener<CallHistoryItemVO>) {
        this.mCallDeleteListener = listener
    }

    fun setOnDeleteSmsListener(listener: OnDeleteOrBlockListener<SmsHistoryItemVO>) {
        this.mSmsDeleteListener = listener
    }

    //虚拟号码续订点击监听
    fun setOnReSubVirtualPhoneListener(reSubVirtualPhoneListener: OnItemClickListener<SubscribeHistoryItemVO>) {
        this.mReSubVirtualPhoneListener = reSubVirtualPhoneListener
    }

    fun setmReSubOTPListener(l: OnItemClickListener<SubscribeHistoryItemVO>) {
        this.mReSubOTPListener = l
    }

    /**
     * 获取当前数据源
     */
    fun provideData(): MutableList<T>? {
        // Returns the adapter's own list through a cast, not a copy, so changes made through it
        // are not followed by any notify call.
        return (mData as MutableList<T>?)
    }

    /**
     * 数据源是否为空
     */
    val isListEmpty: Boolean
        get() = mData?.isEmpty() ?: true


    /**
     * 清除所有数据
     */
    fun cleanData() {
        (mData as MutableList<T>?)?.clear()
        // After clearing, the list is empty rather than null, so the full refresh shows one
        // no-content row.
        notifyDataSetChanged()
    }


    /**
     * 删除某一条数据
     */
    fun deleteItem(position: Int): T? {
        // Only positions below the current size are removed; otherwise nothing changes and null is
        // returned. When the last item goes, `getItemCount` stays 1, so that row is changed into
        // the placeholder instead of being removed.
        var m: T? = null
        if (mData?.isEmpty() == false && (mData as MutableList<T>?)?.size ?: 0 > position) {
            m = (mData as MutableList<T>?)?.removeAt(position)
            // The last item's row becomes the no-content row.
            if (mData?.isEmpty() == true) notifyItemChanged(position) else notifyItemRemoved(position)
            // Rebinds the rows after the removed one so their captured delete positions shift
            // down. Example: deleting position 1 from 3 items leaves 2, giving the range (1, 1);
            // deleting the only item gives a count of 0.
            notifyItemRangeChanged(position, (mData?.size ?: 0) - position)
        }
        return m
    }

    override fun getItemCount(): Int {
        // Null data shows no rows, empty data shows the one placeholder row, and otherwise there
        // is one row per item.
        return if (mData == null) {
            0
        } else {
            if (getItemViewType(0) == mViewTypeNoContent) {
                1
            } else {
                mData?.size ?: 0
            }
        }
    }

    /**
     * The result does not depend on `position`; every row shares the type chosen from emptiness,
     * `mType` and `tagIdx`.
     */
    override fun getItemViewType(position: Int): Int {
        //特殊处理--无内容提示
        if (mData?.isEmpty() == true) {
            return mViewTypeNoContent
        }
        //订阅特殊处理
        if (mType == HistoryListActivity.Type.Subscription && tagIdx == 1) {
            return mViewTypeOtpSubs
        }
        return when (mType) {
            HistoryListActivity.Type.Call -> mViewTypeCall
            HistoryListActivity.Type.Subscription -> mViewTypeSubscription
            HistoryListActivity.Type.Sms -> mViewTypeSms
            HistoryListActivity.Type.Billing -> mViewTypeBill
        }
    }

    /**
     * 添加更多数据
     */
    fun setMoreList(list: List<T>) {
        // An empty batch is ignored, so an empty list never changes into a placeholder through
        // this path.
        if (list.isNotEmpty()) {
            // True only for an existing empty list, when the placeholder is showing; a null list
            // showed no rows, so nothing is removed for it.
            val hadNoContentRow = mData?.isEmpty() == true
            if (mData == null) {
                mData= arrayListOf()
            }
            (mData as MutableList<T>?)?.addAll(list)
            if (hadNoContentRow) {
                notifyItemRemoved(0)
            }
            // Inserts at the old size. Example: 2 items plus a batch of 3 gives size 5 and the
            // range (2, 3); an empty list plus 3 first removes placeholder row 0, then inserts (0,
            // 3).
            notifyItemRangeInserted((mData?.size ?: 0) - list.size, list.size)
        }
    }
}
