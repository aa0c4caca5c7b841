/*
 * Wraps a search contract row binding and binds no data. Because newInstance inflates with no
 * parent, the root's layout_ attributes are dropped and its container must supply the params.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemSearchContractLayoutBinding

class SearchContractViewHolder(activity: BaseActivity, view: ItemSearchContractLayoutBinding): BaseViewHolder<ItemSearchContractLayoutBinding>(activity, view) {
    companion object {
        fun newInstance(activity: BaseActivity): SearchContractViewHolder {
            return SearchContractViewHolder(activity, ItemSearchContractLayoutBinding.inflate(
                LayoutInflater.from(activity)))
        }
    }
}
