/*
 * Turns a list of SubscribeHistoryItemVO into RecyclerView rows. An empty list shows one
 * no-content row; otherwise each item gets an SMS OTP row. The view type from getItemViewType
 * drives getItemCount, holder creation and binding. Row clicks go to the listener set through
 * setmReSubOTPListener. setMoreList, deleteItem and cleanData change mData in place through
 * MutableList casts and then send matching notifications.
 */
package com.bribeza.go.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.SubscribeHistoryItemVO
import com.bribeza.go.ui.viewHolder.HistoryOTPSmsViewHolder
import com.bribeza.go.ui.viewHolder.NoContentViewHolder
import com.bribeza.go.widget.OnItemClickListener

/**
 * OTP历史记录RecycleViewAdapter
 */
class OTPHistoryActAdapter
constructor(activity: BaseActivity) : BaseRecyclerAdapter<RecyclerView.ViewHolder, List<SubscribeHistoryItemVO>>(activity) {

    private val mViewTypeSmsOTP = 3

    private var mReSubOTPListener: OnItemClickListener<SubscribeHistoryItemVO>? = null

    fun setmReSubOTPListener(l: OnItemClickListener<SubscribeHistoryItemVO>) {
        this.mReSubOTPListener = l
    }

    // A non-null empty list gives the no-content type at every position. Null data still returns
    // the OTP type, but getItemCount reports 0 rows then.
    override fun getItemViewType(position: Int): Int {
        if (mData != null && (mData as List<SubscribeHistoryItemVO>).size == 0) {
            return mViewTypeNoContent
        }
        return mViewTypeSmsOTP
    }

    fun isListEmpty() = mData == null || (mData as List<SubscribeHistoryItemVO>?)!!.isEmpty()

    // Example: null data gives 0 rows, an empty list gives 1 no-content row, and 5 items give 5
    // rows.
    override fun getItemCount() = if (mData == null) 0 else if (getItemViewType(0) == mViewTypeNoContent) 1 else (mData as List<SubscribeHistoryItemVO>?)!!.size

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        mViewTypeNoContent -> NoContentViewHolder.newInstance(mActivity, parent)
        mViewTypeSmsOTP -> HistoryOTPSmsViewHolder.newInstance(mActivity, parent)
        else -> throw createError(viewType)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int, itemViewType: Int) {
        if (itemViewType == mViewTypeSmsOTP) {
            val vo:SubscribeHistoryItemVO = (mData as List<SubscribeHistoryItemVO>)[position]
            (holder as HistoryOTPSmsViewHolder).initData(vo, object : OnItemClickListener<SubscribeHistoryItemVO> {
                override fun onClick(it: SubscribeHistoryItemVO, position: Int): Int {
                    mReSubOTPListener?.onClick(it, position)
                    return 0
                }
            })
        } else if (itemViewType == mViewTypeNoContent) {
            (holder as NoContentViewHolder).initData(R.string.w4, R.mipmap.y5)
        }
    }

    fun setMoreList(list: List<SubscribeHistoryItemVO>) {
        if (!list.isEmpty()) {
            // Checked before appending, because after the append the list is no longer empty and
            // the placeholder row would not be reported as removed.
            val hadNoContentRow = (mData as List<SubscribeHistoryItemVO>?)?.isEmpty() == true
            if (mData == null) {
                mData = ArrayList()
            }
            if (mData != null) {
                (mData as MutableList<SubscribeHistoryItemVO>).addAll(list)
            }
            if (hadNoContentRow) {
                notifyItemRemoved(0)
            }
            // Example: 3 existing items plus 2 new ones insert a range starting at index 3 with
            // count 2.
            notifyItemRangeInserted((mData as List<SubscribeHistoryItemVO>).size - list.size, list.size)
        }
    }


    fun provideData(): List<SubscribeHistoryItemVO>? {
        return this.mData as List<SubscribeHistoryItemVO>?
    }


    fun deleteItem(position: Int): SubscribeHistoryItemVO? {
        val vo: SubscribeHistoryItemVO
        // A position past the end or an empty list returns null and sends no notification.
        if (!isListEmpty() && (mData as List<SubscribeHistoryItemVO>).size > position) {
            vo = (mData as MutableList<SubscribeHistoryItemVO>).removeAt(position)
            // The last item's row becomes the no-content row.
            if (isListEmpty()) notifyItemChanged(position) else notifyItemRemoved(position)
            // Rebinds the rows after the removed one so they use their new positions. After the
            // last item is removed, this count is 0.
            notifyItemRangeChanged(position, (mData as List<SubscribeHistoryItemVO>?)!!.size - position)
            return vo
        }
        return null
    }

    fun cleanData() {
        if (mData != null) {
            (mData as MutableList<SubscribeHistoryItemVO>).clear()
        }
        // Clearing keeps the same list object, so the refresh shows one no-content row. Null data
        // stays at 0 rows.
        notifyDataSetChanged()
    }
}
