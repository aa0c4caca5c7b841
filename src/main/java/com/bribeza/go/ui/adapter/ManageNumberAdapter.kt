/*
 * Shows a list of ManageNumberVO rows, or one placeholder row when the list exists but is empty.
 * setData either appends a page of rows or replaces the whole list. Both paths post the matching
 * notify call. Each bound row reports a tap on its "operation" view to the item listener with the
 * bind-time position. Deletions are forwarded to the delete listener.
 */
package com.bribeza.go.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.ManageNumberVO
import com.bribeza.go.ui.viewHolder.ManageNumberViewHolder
import com.bribeza.go.ui.viewHolder.NoContentViewHolder
import com.bribeza.go.widget.OnDeleteListener
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.OnMyClickListener

class ManageNumberAdapter(activity: BaseActivity, private val l: OnItemClickListener<ManageNumberVO>, private val dl: OnDeleteListener<ManageNumberVO>) : BaseRecyclerAdapter<RecyclerView.ViewHolder, MutableList<ManageNumberVO>>(activity) {
    private val mViewTypeItem = 1

    override fun getItemCount(): Int {
        // Null data gives 0 rows and an empty list gives 1 placeholder row. Otherwise there is one
        // row per item, so a 3-item list gives 3.
        return if (mData == null) 0 else if (mData?.isEmpty() == true) 1 else mData!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // mViewTypeNoContent comes from the base adapter and is chosen only when the list is
        // present and empty.
        return if (null != mData && mData!!.isEmpty()) {
            mViewTypeNoContent
        } else {
            mViewTypeItem
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int, itemViewType: Int) {
        if (itemViewType == mViewTypeNoContent) {
            (holder as NoContentViewHolder)
        } else if (itemViewType == mViewTypeItem) {
            val viewHolder = holder as ManageNumberViewHolder
            // Indexing is safe here because the item type is used only when the list is non-empty.
            val d = mData!![position]
            viewHolder.initData(d, object : OnMyClickListener{
                override fun event(view: View?) {
                    // A view tagged "bg" makes every row rebind.
                    if("bg" == view?.tag){
                        notifyDataSetChanged()
                    }else if("operation" == view?.tag){
                        l.onClick(d, position)
                    }
                }

            },object:OnDeleteListener<ManageNumberVO>{
                // This forwards the position supplied by the view holder, not the adapter position
                // captured at bind time.
                override fun onDelete(position: Int, m: ManageNumberVO) {
                    dl.onDelete(position, m)
                }

            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == mViewTypeItem) {
            ManageNumberViewHolder.newInstance(mActivity, parent)
        } else {
            NoContentViewHolder.newInstance(mActivity, parent)
        }
    }

    fun setData(list: MutableList<ManageNumberVO>, showMore: Boolean) {

        // Appends only when existing rows are present; otherwise a "more" page is treated as a
        // fresh list.
        if (showMore && null != mData && mData!!.isNotEmpty()) {  //加载更多
            mData!!.addAll(list)
            // The inserted range starts at the old size. For example, 10 existing rows plus 5 new
            // ones gives a size of 15 and an insert at index 10 with count 5.
            notifyItemRangeInserted(mData!!.size - list.size, list.size)
        } else {
            // Stores the caller's list object itself, so later changes the caller makes to that
            // list also change what this adapter shows.
            mData = list
            notifyDataSetChanged()
        }
    }
}
