/*
 * RecyclerView adapter base holding the host activity and a data object of any type, where setData
 * swaps in new data and redraws every item through notifyDataSetChanged. onBindViewHolder forwards
 * each bind to onBindView with the position's view type, and createError builds the exception for
 * an unknown type.
 */
package com.bribeza.go.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T : RecyclerView.ViewHolder, D>(activity: BaseActivity) : RecyclerView.Adapter<T>() {

    protected val mViewTypeNoContent = 0xfff
    protected val mActivity: BaseActivity

    var mData: D? = null
        protected set

    init {
        mActivity = activity
    }

    abstract fun onBindView(holder: T, position: Int, itemViewType: Int)

    open fun setData(data: D) {
        mData = data
        notifyDataSetChanged()
    }

    fun createError(viewType: Int): IllegalArgumentException {
        return IllegalArgumentException("argument: $viewType not found")
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        onBindView(holder, position, getItemViewType(position))
    }
}
