/*
 * Builds a row of country cells from one AreaCodeVO. initData inflates one cell for each entry in
 * areaCodeTree.countrys, fills in its label and flag, and marks the cell at the given index as
 * chosen. A tap on a cell reports that country's code and its position to the caller's
 * OnItemClickListener.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.AreaCodeVO
import com.bribeza.go.databinding.CellRegionViewLayoutBinding
import com.bribeza.go.databinding.ItemRegionViewLayoutBinding
import com.bribeza.go.utils.CountryFlags
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnItemClickListener

class SelectRegionViewHolder(
    activity: BaseActivity,
    view: ItemRegionViewLayoutBinding
) : BaseViewHolder<ItemRegionViewLayoutBinding>(activity, view) {

    companion object {

        fun newInstance(activity: BaseActivity): SelectRegionViewHolder {
            val binding = ItemRegionViewLayoutBinding.inflate(
                LayoutInflater.from(activity)
            )
            return SelectRegionViewHolder(activity, binding)
        }

    }

    fun initData(
        vo: AreaCodeVO,
        l: OnItemClickListener<String>,
        index: Int
    ){
        // Clears the cells from an earlier bind; without this, a reused holder would append a
        // second set.
        mItemView.linearLayout.removeAllViews()
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, //宽度
            LinearLayout.LayoutParams.WRAP_CONTENT //高度
        )
        for (i in 0 until vo.areaCodeTree.countrys.size) {
            val binding = CellRegionViewLayoutBinding.inflate(LayoutInflater.from(mActivity))
            mItemView.linearLayout.addView(binding.root, lp)
            val node = vo.areaCodeTree.countrys[i]
            // Example: code "GB" with telCode "44" reads "GB (+44)".
            binding.titleText.text = "${node.code} (+${node.telCode})"
            // The flag drawable is looked up by the country's code.
            binding.detailText.setDrawable(CountryFlags.getFlagResource(node.code))
            // The lambda captures this pass's node and i, so each cell reports its own code and
            // position.
            binding.titleText.setOnClickListener {
                l.onClick(node.code, i)
            }
            // Only the cell whose position equals index gets the selected colors. An index outside
            // 0 until size, such as -1, leaves every cell unselected.
            if (i == index) {
                binding.titleText.setSolid(ResourceUtils.getColor(R.color.selected_fill))
                binding.titleText.setStrokeColor(ResourceUtils.getColor(R.color.selected_stroke))
            } else {
                binding.titleText.setSolid(ResourceUtils.getColor(R.color.item_fill))
                binding.titleText.setStrokeColor(ResourceUtils.getColor(R.color.inactive_fill))
            }
        }
    }


}
