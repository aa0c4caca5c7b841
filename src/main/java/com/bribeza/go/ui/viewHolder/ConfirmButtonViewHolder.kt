/*
 * Binds a single confirm button in a list row and styles it as either filled or outlined, both
 * with the same corner radius. A holder is made by newInstance and then styled by calling one of
 * the two init methods. Each init call sets the text, the listener, the text colour, the fill, the
 * stroke colour, the stroke width and the corners, so a recycled holder never keeps the other
 * style. It then shows the button container.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemConfirmHolderLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnMyClickListener

class ConfirmButtonViewHolder(activity: BaseActivity, view: ItemConfirmHolderLayoutBinding):
BaseViewHolder<ItemConfirmHolderLayoutBinding>(activity, view) {

    fun initFilled(title: String, l: OnMyClickListener?){
        // The listener may be null: a listener is still attached, but a click then does nothing
        // instead of falling back to the button's default behaviour.
        mItemView.confirmButton.setOnClickListener { l?.event(it) }
        mItemView.confirmButton.text = title
        mItemView.confirmButton.setTextColor(ResourceUtils.getColor(R.color.colorOnPrimary))
        mItemView.confirmButton.setSolid(ResourceUtils.getColor(R.color.colorPrimary))
        mItemView.confirmButton.setStrokeColor(ResourceUtils.getColor(R.color.colorPrimary))
        // A zero stroke width is set on purpose so that the 1f outline from an earlier
        // initOutlined call on a reused holder does not remain.
        mItemView.confirmButton.setStrokeWidth(0f)
        mItemView.confirmButton.setCorner(ResourceUtils.getDimenInPixel(R.dimen.buttonCorner).toFloat())
        // The container is made visible here, so a row bound through either style always shows its
        // button.
        mItemView.buttonLayout.visibility = View.VISIBLE
    }

    fun initOutlined(title: String, l: OnMyClickListener?){
        mItemView.confirmButton.setOnClickListener { l?.event(it) }
        mItemView.confirmButton.text = title
        mItemView.confirmButton.setCorner(ResourceUtils.getDimenInPixel(R.dimen.buttonCorner).toFloat())
        mItemView.confirmButton.setTextColor(ResourceUtils.getColor(R.color.colorPrimary))
        mItemView.confirmButton.setSolid(ResourceUtils.getColor(R.color.colorOnPrimary))
        mItemView.confirmButton.setStrokeColor(ResourceUtils.getColor(R.color.colorPrimary))
        mItemView.confirmButton.setStrokeWidth(1f)
        mItemView.buttonLayout.visibility = View.VISIBLE
    }


    companion object{
        /**
         * The layout is inflated against the parent for its layout params, but attachToRoot is
         * false because the RecyclerView attaches item views itself.
         */
        fun newInstance(activity: BaseActivity, parent: ViewGroup): ConfirmButtonViewHolder {
            return ConfirmButtonViewHolder(
                activity,
                ItemConfirmHolderLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
            )
        }
    }
}
