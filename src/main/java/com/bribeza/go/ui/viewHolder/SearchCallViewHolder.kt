/*
 * Wraps a search call row binding and sets no data itself. newInstance inflates the layout without
 * a parent, so the layout_ attributes on the XML root are not turned into layout params.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemSearchCallLayoutBinding

class SearchCallViewHolder(activity: BaseActivity, view: ItemSearchCallLayoutBinding): BaseViewHolder<ItemSearchCallLayoutBinding>(activity, view) {
    companion object {
        fun newInstance(activity: BaseActivity): SearchCallViewHolder {
            return SearchCallViewHolder(activity, ItemSearchCallLayoutBinding.inflate(
                LayoutInflater.from(activity)))
        }
    }
}
