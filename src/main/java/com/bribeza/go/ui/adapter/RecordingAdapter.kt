/*
 * Shows the list of RecordInfo records, or a single no-content row when the list is null or empty.
 * Because getItemViewType checks only that emptiness, the whole list shares one type. onBindView
 * then fills each record row with the item at its own position.
 */
package com.bribeza.go.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.RecordInfo
import com.bribeza.go.ui.viewHolder.NoContentViewHolder
import com.bribeza.go.ui.viewHolder.RecordingViewHolder

/**
 * recording 数据适配器
 */
class RecordingAdapter(activity: BaseActivity)
    : BaseRecyclerAdapter<RecyclerView.ViewHolder, List<RecordInfo>>(activity) {

    /** viewType定义 */
    private val mViewTypeItem = 0x01

    private fun getItemSize() = mData?.size ?: 0

    /**
     * Supplies the one placeholder row; when records are present it adds nothing, so positions
     * match list indices.
     */
    private fun getNoContentSize() = if (mData.isNullOrEmpty()) 1 else 0

    override fun getItemCount() = getItemSize() + getNoContentSize()

    /** 获取view类型  */
    override fun getItemViewType(position: Int) =
        if (mData.isNullOrEmpty()) {
            mViewTypeNoContent
        } else {
            mViewTypeItem
        }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int, itemViewType: Int) {
        // 绑定数据
        if (itemViewType == mViewTypeNoContent) {
            holder as NoContentViewHolder
            holder.initData(R.string.p7, R.mipmap.z2)
        } else if (itemViewType == mViewTypeItem) {
            holder as RecordingViewHolder
            // mData is non-null here, because this type is only returned for a non-empty list.
            mData!!.get(position).let {
                holder.initData(it)
            }
        }
    }

    /** 创建视图 */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder {
        val holder: BaseViewHolder<*> = if (viewType == mViewTypeItem) {
            RecordingViewHolder.newInstance(mActivity, parent)
        } else if (viewType == mViewTypeNoContent) {
            NoContentViewHolder.newInstance(mActivity, parent)
        } else {
            // Thrown for any type code other than the two this adapter returns.
            throw IllegalStateException("no found viewType:" + viewType)
        }
        return holder
    }
}
