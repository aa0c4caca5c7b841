/*
 * Lays out a call-forwarding settings screen as five fixed rows followed by one switch row per
 * forwarding entry. getItemViewType maps each position to a type code, onCreateViewHolder picks a
 * header or switch holder from the code's low four bits, and onBindView fills the holder from
 * mData. Taps are passed on to OnCallForwardListener. setMoreData and updateItem change mData and
 * notify the matching adapter positions, always shifted by the five fixed rows.
 */
package com.bribeza.go.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.CallForwardVO
import com.bribeza.go.ui.viewHolder.HeadFoodTagView
import com.bribeza.go.ui.viewHolder.ItemSwitchViewHolder
import com.bribeza.go.utils.ResourceUtils

class CallForwardAdapter(
    activity: BaseActivity,
    private val mListener: OnCallForwardListener,
) : BaseRecyclerAdapter<RecyclerView.ViewHolder, CallForwardVO>(activity) {

    //视图类型，低4位非0为头布局
    private val mViewTypeNumberHead = 0x01
    private val mViewTypeSetUpHead = 0x02
    private val mViewTypeBrief = 0x03
    private val mViewTypeMyPhone = 0x10
    private val mViewTypeCallForward = 0x20
    private val mViewTypeItemCallForward = 0x30

    /**
     * Five fixed rows come before the list, so three entries give eight rows.
     */
    override fun getItemCount(): Int = if (mData == null) 0 else mData!!.list.size + 5

    /**
     * Positions 0 to 4 are the fixed rows, and each position from 5 on maps to one list entry.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                mViewTypeNumberHead
            }
            1 -> {
                mViewTypeMyPhone
            }
            2 -> {
                mViewTypeCallForward
            }
            3 -> {
                mViewTypeBrief
            }
            4 -> {
                mViewTypeSetUpHead
            }
            else -> {
                mViewTypeItemCallForward
            }
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int, itemViewType: Int) {
        when (itemViewType) {
            mViewTypeNumberHead -> {
                (holder as HeadFoodTagView).init(
                    ResourceUtils.getString(R.string.oe),
                    true
                )
            }
            mViewTypeMyPhone -> {
                (holder as ItemSwitchViewHolder).apply {
                    // The stored number begins with the country code, so the substring strips it:
                    // telCode "86" and number "86123" show as "(+86)123".
                    val prefix = mData!!.myInfo.telCode
                    val phone = mData!!.myInfo.number
                        .substring(mData!!.myInfo.telCode.length)
                    initData(false,
                        bottomDrawable = false,
                        isBottom = false,
                        text = "(+$prefix)${phone}",
                        textRight = -1,
                        ResourceUtils.getString(R.string.T2)
                    ) {
                        mListener.editNumber()
                    }
                }
            }
            mViewTypeCallForward -> {
                (holder as ItemSwitchViewHolder).apply {
                    initData(false,
                        bottomDrawable = false,
                        isBottom = false,
                        text = ResourceUtils.getString(R.string.K0),
                        textRight = if (mData!!.callForward) R.mipmap.I2 else R.mipmap.H2,
                        ""
                    ) {
                        // The callback gets the inverse of the current flag, so 0 asks to turn
                        // forwarding off and 1 asks to turn it on.
                        mListener.onSetCanCallForward(if (mData!!.callForward) 0 else 1)
                    }
                }
            }
            mViewTypeBrief -> {
                (holder as HeadFoodTagView).init(
                    ResourceUtils.getString(R.string.I0),
                    false
                )
            }
            mViewTypeSetUpHead -> {
                (holder as HeadFoodTagView).init(
                    ResourceUtils.getString(R.string.J0),
                    true
                )
            }
            mViewTypeItemCallForward -> {
                // Adapter position 5 is list index 0.
                val index = position - 5
                val item = mData!!.list[index]
                holder as ItemSwitchViewHolder
                holder.apply {
                    initData(
                        true,
                        bottomDrawable = index == 0,
                        isBottom = index == mData!!.list.size - 1,
                        text = item.number.run {
                            "(+${item.telCode})${item.number.substring(item.telCode.length)}"
                        },
                        textRight = if (item.forward) R.mipmap.I2 else R.mipmap.H2,
                        ""
                    ) {
                        // The index passed back is the list index, which matches what updateItem
                        // expects.
                        mListener.onSetItemCallForward(item.number,
                            if (item.forward) 0 else 1, index)
                    }
                }
            }
            else -> throw IllegalAccessException("no found ${getItemViewType(position)}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row codes 0x10, 0x20 and 0x30 mask to 0 and get switch holders; the header codes
        // 0x01 to 0x03 get header holders.
        return when (viewType and 0x0f) {
            0x00 -> {
                ItemSwitchViewHolder.newInstance(mActivity, parent)
            }
            else -> {
                HeadFoodTagView.newInstance(mActivity)
            }
        }
    }

    fun setMoreData(result: CallForwardVO) {
        mData?.list?.addAll(result.list)
        // After addAll, the first new row sits at the old list size plus five. For example, four
        // old entries fill rows 5 to 8, so with three new entries the size becomes 7 and insertion
        // starts at 7 - 3 + 5 = 9.
        notifyItemRangeInserted(mData!!.list.size - result.list.size + 5, result.list.size)
    }

    fun updateItem(result: CallForwardVO.CallForwardItem, position: Int) {
        mData!!.list[position].forward = result.forward
        // Here position is a list index, so it is shifted by the five fixed rows to reach the
        // adapter row.
        notifyItemChanged(position + 5)
    }

    /**
     * The forward arguments are 0 or 1, always the opposite of the current flag on the tapped row.
     */
    interface OnCallForwardListener {
        fun editNumber()

        fun onSetCanCallForward(forward: Int)

        fun onSetItemCallForward(number: String, forward: Int, position: Int)
    }

}
