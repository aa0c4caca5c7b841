/*
 * Wraps a search message row binding with no binding logic of its own. Because newInstance
 * inflates without a parent, the layout_ attributes on the root are ignored and the container must
 * supply the params.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemSearchMessageLayoutBinding

class SearchMessageViewHolder(activity: BaseActivity, view: ItemSearchMessageLayoutBinding): BaseViewHolder<ItemSearchMessageLayoutBinding>(activity, view) {
    companion object {
        fun newInstance(activity: BaseActivity): SearchMessageViewHolder {
            return SearchMessageViewHolder(activity, ItemSearchMessageLayoutBinding.inflate(
                LayoutInflater.from(activity)))
        }
    }
}
