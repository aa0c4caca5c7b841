/*
 * Shows the list of RecentInfo records, or a single no-content row when the list is null or empty.
 * getItemCount and getItemViewType both hinge on that emptiness, so every position gets the same
 * type; onCreateViewHolder and onBindView then build and fill the matching holder. The listener
 * passed in at construction and the cached NativeAd are handed to each record row during binding.
 */
package com.bribeza.go.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.RecentInfo
import com.bribeza.go.greendao.entry.CallRecord
import com.bribeza.go.ui.viewHolder.NoContentViewHolder
import com.bribeza.go.ui.viewHolder.RecentViewHolder

/**
 * Recent 数据适配器
 * 中间插入广告栏
 */
class RecentAdapter(activity: BaseActivity, private val mListener: OnRecentListener)
    : BaseRecyclerAdapter<RecyclerView.ViewHolder, List<RecentInfo>>(activity) {

    /** viewType定义 */
    private val mViewTypeItem = 0x01
    /** 广告对象 */
    private var mNativeAd: NativeAd? = null

    private fun getItemSize() = mData?.size ?: 0

    /**
     * Adds the placeholder row only for a null or empty list, e.g. 0 records give a count of 1,
     * while 4 records give a count of 4.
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
            holder.initData(R.string.Bb, R.mipmap.E2)
        } else if (itemViewType == mViewTypeItem) {
            holder as RecentViewHolder
            mData!!.get(position).let {
                // The third argument is true for position 1, or for position 0 when there is a
                // single record; with 5 records only row 1 gets true.
                holder.initData(it, mListener, mData!!.size == 1 || position == 1, mNativeAd)
            }
        }
    }

    /** 创建视图 */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : RecyclerView.ViewHolder {
        val holder: BaseViewHolder<*> = if (viewType == mViewTypeItem) {
            RecentViewHolder.newInstance(mActivity, parent)
        } else if (viewType == mViewTypeNoContent) {
            NoContentViewHolder.newInstance(mActivity, parent)
        } else {
            throw IllegalStateException("no found viewType:" + viewType)
        }
        return holder
    }

    /** 获取数据 */
    fun provideData() =  mData ?: ArrayList()

    /** 设置广告 */
    fun setAdResource(nativeAd: NativeAd?) {
        mNativeAd = nativeAd
        // Rebinds every row so the holders receive the new ad object.
        notifyDataSetChanged()
    }

    /** 回调接口 */
    interface OnRecentListener {

        /** 删除 */
        fun delete(callRecord: CallRecord)

        /** 阻止拨号 */
        fun block(callRecord: CallRecord)

        /** 取消阻止拨号 */
        fun unblock(callRecord: CallRecord)
    }
}
