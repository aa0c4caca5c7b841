/*
 * Base RecyclerView holder that keeps the owning activity and the item's binding, whose root is
 * the item view.
 */
package com.bribeza.go.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder<V : ViewBinding>(val mActivity: BaseActivity, val mItemView: V) :
    RecyclerView.ViewHolder(mItemView.root) {
}
