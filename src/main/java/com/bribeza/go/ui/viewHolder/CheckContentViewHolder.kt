/*
 * Renders a checkbox row with rich subtext. init picks the icon and side padding from its flags,
 * and tapping the icon reports the toggled value without changing the row. The four-argument init
 * passes true for isEnable. The caller keeps the checked state and must rebind for the icon to
 * change.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemCheckContentLayoutBinding
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.ClickableLinkMovementMethod
import com.bribeza.go.widget.OnItemClickListener

class CheckContentViewHolder(
    activity: BaseActivity,
    view: ItemCheckContentLayoutBinding,
) : BaseViewHolder<ItemCheckContentLayoutBinding>(activity, view) {

    fun init(
        c: CharSequence,
        checked: Boolean,
        isEnable: Boolean,
        showBg: Boolean,
        l: OnItemClickListener<Boolean>,
    ) {
        mItemView.subText.text = c
        // ClickableLinkMovementMethod makes clickable spans in c react to touches.
        mItemView.subText.movementMethod = ClickableLinkMovementMethod()
        // checked takes priority over showBg, so only an unchecked row shows the background
        // variant of the icon.
        if (checked) {
            mItemView.titleText.setDrawable(R.mipmap.ic_check_selected)
        } else if (showBg) {
            mItemView.titleText.setDrawable(R.mipmap.ic_check_normal_bg)
        } else {
            mItemView.titleText.setDrawable(R.mipmap.ic_check_normal)
        }
        val pading: Int
        if (showBg) {
            mItemView.avatar.visibility = View.VISIBLE
            pading = ResourceUtils.getDimenInPixel(R.dimen.check_content_padding)
        } else {
            mItemView.avatar.visibility = View.GONE
            pading = 0
        }
        // Only the left and right padding change; the top and bottom keep their layout values.
        mItemView.contentLayout.setPadding(
            pading,
            mItemView.contentLayout.paddingTop,
            pading,
            mItemView.contentLayout.paddingBottom
        )
        mItemView.titleText.setOnClickListener {
            // Sends the opposite of the bound value, always at position 0, e.g. a row bound with
            // checked = false reports true.
            l.onClick(!checked, 0)
        }
        // A disabled icon ignores taps, so the listener is not called.
        mItemView.titleText.isEnabled = isEnable
    }

    fun init(
        c: CharSequence,
        checked: Boolean,
        showBg: Boolean,
        l: OnItemClickListener<Boolean>,
    ) {
        init(c, checked, true, showBg, l)
    }

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): CheckContentViewHolder {
            val binding =
                ItemCheckContentLayoutBinding.inflate(LayoutInflater.from(activity), parent, false)
            return CheckContentViewHolder(activity, binding)
        }
    }
}
