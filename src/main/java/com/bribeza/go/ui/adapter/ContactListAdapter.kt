/*
 * Shows contacts sorted with ContactComparator and grouped by sortKey, and tells
 * HeadLetterListItemDecoration where group headers go and which of them stick. While
 * isNoPermission is set, the list collapses to a single permission prompt; an empty list shows a
 * single no-content row instead. setData clears the no-permission state. Appending, bulk selection
 * and letter lookup all work on the same mData list that setData stored.
 */
package com.bribeza.go.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.ui.viewHolder.ContactNoPermissionViewHolder
import com.bribeza.go.ui.viewHolder.ContactViewHolder
import com.bribeza.go.ui.viewHolder.NoContentViewHolder
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.ContactComparator
import com.bribeza.go.widget.HeadLetterListItemDecoration
import com.bribeza.go.widget.OnItemClickListener

class ContactListAdapter(
    activity: BaseActivity,
    private val l: OnClickContactListener,
    private val isShowIcon: Boolean,
    private val mTelCode: String,
) : BaseRecyclerAdapter<RecyclerView.ViewHolder, MutableList<ContactItemVO>>(activity),
    HeadLetterListItemDecoration.OnHeaderDecorationListener {

    private val mViewTypeItem = 1
    private val mViewTypeNoPermission = 2
    private var isNoPermission = false
    /**
     * Passed to every ContactViewHolder on bind; addNewPhone does not notify, so it appears only
     * on rows bound after the call.
     */
    private var mNewPhone: ContactNumberVO? = null

    /**
     * Sorts mData in place, so the list passed to setData is reordered too.
     */
    private fun reSort() {
        if (mData?.isEmpty() == false) {
            mData!!.sortWith(ContactComparator())
        }
    }

    fun addNewPhone(newPhone: ContactNumberVO?) {
        this.mNewPhone = newPhone
    }

    interface OnClickContactListener {
        fun onClick(item: ContactItemVO, clickType: Int): Int
        fun refreshData()
        fun onClickSubItem(item: ContactItemVO)
    }

    override fun getItemCount(): Int {
        // One row for the permission prompt, none before any data, one no-content row for an empty
        // list, otherwise one row per contact.
        return if (this.isNoPermission) {
            1
        } else if (this.mData == null) {
            0
        } else {
            if (!this.mData!!.isEmpty()) this.mData?.size ?: 0 else 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isNoPermission) {
            mViewTypeNoPermission
        } else {
            if (mData != null && mData!!.isEmpty()) {
                mViewTypeNoContent
            } else {
                mViewTypeItem
            }
        }
    }

    override fun getHeaderTitle(position: Int): String {
        return if (isNoPermission) {
            ""
        } else {
            // Empty data or a blank sortKey gives an empty title.
            if (mData?.isEmpty() == true || StringUtil.isEmpty(mData!![position].sortKey)) {
                ""
            } else {
                mData!![position].sortKey!!
            }
        }
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        position: Int,
        itemViewType: Int
    ) {
        if (itemViewType == mViewTypeNoContent) {
            (holder as NoContentViewHolder).initData(R.string.K1, R.mipmap.A2)
        } else if (itemViewType == mViewTypeItem) {
            holder as ContactViewHolder
            holder.initData(mData!![position], l, isShowIcon, mNewPhone)
        } else if (itemViewType == mViewTypeNoPermission) {
            (holder as ContactNoPermissionViewHolder).init(object : OnItemClickListener<Boolean> {
                override fun onClick(it: Boolean, position: Int): Int {
                    // Tapping the permission prompt asks the listener to load the contacts again.
                    l.refreshData()
                    return 0
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            mViewTypeNoContent -> return NoContentViewHolder.newInstance(mActivity, parent)
            mViewTypeItem -> return ContactViewHolder.newInstance(mActivity, mTelCode)
            mViewTypeNoPermission -> return ContactNoPermissionViewHolder.newInstance(mActivity, parent)
        }
        throw IllegalArgumentException("viewType is not found: $viewType")
    }

    fun setMoreData(list: MutableList<ContactItemVO>) {
        // Appends and then re-sorts the whole list; mData!! throws if setData was never called.
        this.mData!!.addAll(list)
        reSort()
        notifyDataSetChanged()
    }

    fun setNoPermission(b: Boolean) {
        isNoPermission = b
        notifyDataSetChanged()
    }

    override fun shouldShowHeader(position: Int): String? {
        return if (isNoPermission) {
            null
        } else if (mData?.isEmpty() == true) {
            null
        } else {
            // A header shows at the first row and wherever sortKey differs from the row above;
            // e.g. keys A, A, B give headers at positions 0 and 2.
            if (position == 0){
                mData!![0].sortKey
            } else {
                val currentProject = mData!![position]
                val prevProject = mData!![position - 1]
                val currentBrand = currentProject.sortKey
                val prevBrand = prevProject.sortKey
                if (currentBrand != prevBrand) {
                    currentBrand
                } else {
                    null
                }
            }
        }
    }

    override fun shouldStickHeader(position: Int): Boolean {
        return if (isNoPermission) {
            false
        } else if (mData?.isEmpty() == true) {
            false
        } else {
            // A blank key or the last row never sticks; row 0 always sticks; other rows stick only
            // while the next row shares the key. E.g. keys A, A, B give true, false, false.
            if (StringUtil.isEmpty(mData!![position].sortKey) || position == (mData?.size ?: 0) - 1) {
                false
            } else {
                if (position == 0) {
                    true
                } else {
                    mData!![position].sortKey == mData!![position + 1].sortKey
                }
            }
        }
    }

    override fun setData(list: MutableList<ContactItemVO>) {
        // Fresh data always replaces the permission prompt.
        isNoPermission = false
        this.mData = list
        reSort()
        notifyDataSetChanged()
    }

    fun getAllList(selected: Int): MutableList<ContactItemVO> {
        // 1 marks every contact and each of its numbers as selected (contacts also as exported), 2
        // clears these flags, and any other value leaves them unchanged; the live mData list is
        // returned.
        when(selected){
            1 -> {
                mData!!.forEach {
                    it.isSelected = true
                    it.isExported = true
                    it.numberList.forEach { number ->
                        number.isSelected = true
                    }
                }
            }
            2 -> {
                mData!!.forEach {
                    it.isSelected = false
                    it.isExported = false
                    it.numberList.forEach { number ->
                        number.isSelected = false
                    }
                }
            }
        }
        return mData!!
    }

    /**
     * Returns the first row whose sortKey equals letter, or -1 when none matches or there is no
     * data.
     */
    fun getSortLetterPosition(letter: String): Int {
        if (mData==null)return -1
        for (i in 0 until mData!!.size) {
            if (letter == mData!![i].sortKey) {
                return i
            }
        }
        return -1
    }
}
