/*
 * Binds one image item into a square grid cell: it loads the image without caching, shows a
 * checked or unchecked mark with a divider for selected items, and sends taps to an
 * OnSelectPhotoListener. The holder never changes the item's selection itself. The listener
 * receives the requested state and owns the change. newInstance sizes each cell from the window
 * width before the holder is built.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.databinding.ItemPhotoSelectViewBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectPhotoPopupWindow

class PhotoViewHolder(activity: BaseActivity, view: ItemPhotoSelectViewBinding) :
    BaseViewHolder<ItemPhotoSelectViewBinding>(activity, view) {

    /**
     * A null item returns before any binding, so the cell keeps whatever image, mark and click
     * listeners it had before.
     */
    fun init(vo: ImageMediaVO?, listener: OnSelectPhotoListener, type: SelectPhotoPopupWindow.Type) {
        if (vo == null) {
            return
        }
        GoApplication.mApp.imageLoader.loadImageNoCache(vo.path, mItemView.image)
        // The flag is compared with true, so a null isSelected shows as unchecked with the divider
        // hidden.
        if (vo.isSelected == true) {
            mItemView.infoText.setDrawable(R.mipmap.ic_photo_checked)
            mItemView.dividerView.visibility = View.VISIBLE
        } else {
            mItemView.infoText.setDrawable(R.mipmap.ic_photo_unchecked)
            mItemView.dividerView.visibility = View.GONE
        }

        // The opposite of the current flag is reported without writing it back, so the mark only
        // changes when the listener updates the item and init runs again.
        mItemView.infoText.setOnClickListener {
            if (vo.isSelected == true) {
                listener.onSelect(false, vo)
            } else {
                listener.onSelect(true, vo)
            }
        }

        mItemView.image.setOnClickListener {
            listener.onPreview(vo)
        }
    }

    interface OnSelectPhotoListener {
        fun onSelect(isSelected: Boolean, vo: ImageMediaVO)
        fun onPreview(vo: ImageMediaVO)
        fun send()
    }

    companion object {
        fun newInstance(activity: BaseActivity): PhotoViewHolder {
            val binding =
                ItemPhotoSelectViewBinding.inflate(
                    LayoutInflater.from(activity)
                )
            // Four photos per row across the window width
            val width: Int = (ViewUtils.realSizeWindow[0] - ResourceUtils.getDimenInPixel(R.dimen.photo_list_padding)) / 4
            // For example, a 1080 px window with 40 px padding gives (1080 - 40) / 4 = 260, so the
            // root becomes a 260 by 260 square, and integer division drops any remainder.
            binding.root.layoutParams = RelativeLayout.LayoutParams(width, width)
            return PhotoViewHolder(activity, binding)
        }
    }


}
