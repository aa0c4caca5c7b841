/*
 * Shows the data entries of one selected eSIM card, filtered by a status code, in a RecyclerView.
 * mSelectedIndex picks the card from mData.list, and mStatue picks which of that card's lists
 * getCurrentList returns. getItemCount, getItemViewType and onBindView each derive that list
 * again, so both setters trigger a full refresh. When the derived list is missing or empty, the
 * adapter shows exactly one placeholder row whose type depends on the status, and
 * onCreateViewHolder picks the holder for each type by a bit test.
 */
package com.bribeza.go.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.esim.EsimCardItem
import com.bribeza.go.bean.esim.EsimCardListVO
import com.bribeza.go.ui.activity.DataInformationActivity
import com.bribeza.go.ui.viewHolder.EsimItemDataViewHolder
import com.bribeza.go.ui.viewHolder.NoContentViewHolder
import com.bribeza.go.ui.viewHolder.NoContentWithOperationViewHolder
import com.bribeza.go.widget.OnMyClickListener

class DataAdapter(activity: BaseActivity) :
    BaseRecyclerAdapter<RecyclerView.ViewHolder, EsimCardListVO>(activity) {
    /**
     * View types are single bits: 1 for the placeholder with an action button, 16 and 32 for the
     * plain placeholders, and 256 for real entries.
     */
    private val mViewTypeNoValid =
        1 shl 0
    // the plain no-content view types live in bits 4..7 (mask 0xF0)
    private val mViewTypeNoExpired =
        1 shl 4
    private val mViewTypeNoPending =
        1 shl 5

    private val mViewTypeItem =
        1 shl 8
    /**
     * Index into mData.list; it must stay inside that list whenever the list is non-empty, because
     * the adapter methods index it directly.
     */
    private var mSelectedIndex = 0
    /**
     * Starts at -1, which getItemViewType rejects with createError on empty data, so an empty list
     * reaches a placeholder only after setStatue has stored 5, 6 or 1.
     */
    private var mStatue = -1

    /**
     * Returns null when the card list is empty or mSelectedIndex is past its end, for example
     * index 3 with a list of 3 cards.
     */
    val currentCarItem: EsimCardItem?
        get() {
            if (mData?.list?.isEmpty() == true) {
                return null
            }
            return if (mData?.list!!.size > mSelectedIndex) {
                mData?.list!![mSelectedIndex]
            } else null
        }

    /**
     * Returns 1 in every empty case so the placeholder row has a slot; otherwise it returns the
     * size of the selected card's list for mStatue.
     */
    override fun getItemCount(): Int {
        return if (mData == null || mData?.list.isNullOrEmpty() || mData?.list!![mSelectedIndex].getCurrentList(
                mStatue
            ).isNullOrEmpty()
        ) 1 else mData?.list!![mSelectedIndex].getCurrentList(
            mStatue
        )!!.size
    }

    /**
     * On empty data, status 5, 6 and 1 map to their placeholder types and any other status throws;
     * on non-empty data every position gets the item type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mData == null || mData?.list.isNullOrEmpty() || mData?.list!![mSelectedIndex].getCurrentList(
                mStatue
            ).isNullOrEmpty()
        ) when (mStatue) {
            5 -> mViewTypeNoValid
            6 -> mViewTypeNoExpired
            1 -> mViewTypeNoPending
            else -> throw createError(mStatue)
        } else mViewTypeItem
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int, itemViewType: Int) {

        if (itemViewType == mViewTypeNoValid) {
            val viewHolder = holder
                    as NoContentWithOperationViewHolder
            viewHolder.initView(
                R.mipmap.z1,
                R.string.i7,
                R.string.g7,
                R.string.O3,
                object : OnMyClickListener {
                    override fun event(view: View?) {
                        DataInformationActivity.start(
                            mActivity
                        )
                    }
                }
            )
        } else if (itemViewType and 0xF0 > 0) {
            val viewHolder = holder
                    as NoContentViewHolder
            when (itemViewType) {
                mViewTypeNoExpired -> viewHolder.initData(
                    R.string.v4,
                    R.mipmap.D2
                )

                mViewTypeNoPending -> viewHolder.initData(
                    R.string.x4,
                    R.mipmap.D2
                )
            }
        } else if (itemViewType == mViewTypeItem) {
            val viewHolder = holder
                    as EsimItemDataViewHolder
            // position indexes the same filtered list that getItemCount sized.
            val item =
                mData?.list!![mSelectedIndex].getCurrentList(mStatue)!![position]
            viewHolder.initView(item, mData?.list!![mSelectedIndex].name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The bit test runs before the when so both plain placeholder types share
        // NoContentViewHolder; any unknown type throws createError.
        return if (viewType and 0xF0 > 0) NoContentViewHolder.newInstance(
            mActivity,
            parent
        ) else when (viewType) {
            mViewTypeNoValid -> NoContentWithOperationViewHolder.newInstance(
                mActivity,
                parent
            )

            mViewTypeItem -> {
                EsimItemDataViewHolder.newInstance(
                    mActivity,
                    parent
                )
            }

            else -> throw createError(viewType)
        }
    }

    fun setSelectedIndex(selectedIndex: Int) {
        mSelectedIndex = selectedIndex
        // A full refresh is needed because the item count and every view type can change with the
        // selected card.
        notifyDataSetChanged()
    }

    fun setStatue(statue: Int) {
        mStatue = statue
        notifyDataSetChanged()
    }
}
