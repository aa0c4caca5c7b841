/*
 * Lists the bill entries of an EsimBillHistory and shows one placeholder row when there is no
 * data. isCurrentMonth chooses between a plain placeholder and one whose button opens
 * DataInformationActivity. setMoreList appends further entries with a ranged insert notification
 * instead of a full refresh.
 */
package com.bribeza.go.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.esim.EsimBillHistory
import com.bribeza.go.bean.esim.EsimBillItem
import com.bribeza.go.ui.activity.DataInformationActivity
import com.bribeza.go.ui.viewHolder.DataBillingItemViewHolder
import com.bribeza.go.ui.viewHolder.NoContentViewHolder
import com.bribeza.go.ui.viewHolder.NoContentWithOperationViewHolder
import com.bribeza.go.widget.OnMyClickListener

class DataBillingAdapter(activity: BaseActivity) :
    BaseRecyclerAdapter<RecyclerView.ViewHolder, EsimBillHistory>(activity) {
    /**
     * Read only in getItemViewType, so it affects which placeholder is chosen the next time the
     * list asks for view types.
     */
    private var isCurrentMonth: Boolean = false
    private val mViewTypeItem = 1 shl 0
    private val mViewTypeNoContentWithOperation = 1 shl 1

    override fun getItemCount(): Int {
        // The placeholder gives a count of 1, so an empty history still renders one row.
        return if (mData == null || mData?.list.isNullOrEmpty()) 1 else mData?.list!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (mData == null || mData?.list.isNullOrEmpty()) if (isCurrentMonth) mViewTypeNoContentWithOperation else mViewTypeNoContent else mViewTypeItem
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int, itemViewType: Int) {
        if (itemViewType == mViewTypeItem) {
            val viewHolder = holder
                    as DataBillingItemViewHolder
            // Positions map directly onto mData.list because non-empty data has no extra rows.
            viewHolder.initData(mData?.list!![position])
        } else if (itemViewType == mViewTypeNoContent) {
            val viewHolder = holder
                    as NoContentViewHolder
            viewHolder.initData(R.string.h7, R.mipmap.D2)
        } else if (itemViewType == mViewTypeNoContentWithOperation) {
            val viewHolder = holder
                    as NoContentWithOperationViewHolder
            viewHolder.initView(
                R.mipmap.D2,
                R.string.h7,
                -1,
                R.string.J3,
                object : OnMyClickListener {
                    override fun event(view: View?) {
                        DataInformationActivity.start(
                            mActivity
                        )
                        // Opens the information screen and then runs the host activity's back
                        // handling.
                        mActivity.onBackPressed()
                    }
                }
            )

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            mViewTypeItem -> DataBillingItemViewHolder.newInstance(
                mActivity,
                parent
            )

            mViewTypeNoContent -> NoContentViewHolder.newInstance(
                mActivity,
                parent
            )

            mViewTypeNoContentWithOperation -> NoContentWithOperationViewHolder.newInstance(
                mActivity,
                parent
            )

            else -> throw createError(viewType)
        }
    }

    /**
     * Stores the flag without notifying; the change shows only on the next bind or refresh.
     */
    fun setIsCurrentMonth(isCurrentMonth: Boolean) {
        this.isCurrentMonth = isCurrentMonth
    }

    /**
     * Expects mData and its list to be set already. After addAll the new rows sit at the end: with
     * 10 entries and 5 added, the size is 15, so the insert range starts at 15 - 5 = 10 with a
     * count of 5.
     */
    fun setMoreList(list: List<EsimBillItem>) {
        mData?.list?.addAll(list)
        notifyItemRangeInserted(mData?.list!!.size - list.size, list.size)
    }
}
