/*
 * Shows a list of image folders in a RecyclerView, with every row an AlbumAccountViewHolder that
 * gets its folder and the one click listener passed in at construction. The row count is zero
 * while the data is null or empty.
 */
package com.bribeza.go.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.ImageFolderVO
import com.bribeza.go.ui.viewHolder.AlbumAccountViewHolder
import com.bribeza.go.widget.OnItemClickListener

class AlbumAccountAdapter(
    activity: BaseActivity,
    private val mOnClickListener: OnItemClickListener<ImageFolderVO>,
) :
    BaseRecyclerAdapter<RecyclerView.ViewHolder, List<ImageFolderVO>>(activity) {

    override fun getItemCount(): Int =
        if (mData.isNullOrEmpty()) 0 else mData!!.size

    /**
     * The cast holds because onCreateViewHolder makes only AlbumAccountViewHolder instances,
     * whatever the view type.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int, itemViewType: Int) {
        (holder as AlbumAccountViewHolder).init(mData!![position], mOnClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AlbumAccountViewHolder.newInstance(mActivity, parent)
    }
}
