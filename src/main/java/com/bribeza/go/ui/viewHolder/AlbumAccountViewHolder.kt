/*
 * Shows one image folder in an album picker: Glide loads the folder's first image as a
 * center-cropped thumbnail, the two texts get the name and image count, and tapping the row
 * reports the folder to the caller's listener.
 */
package com.bribeza.go.ui.viewHolder

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.ImageFolderVO
import com.bribeza.go.databinding.ItemAlbumSelectViewBinding
import com.bribeza.go.widget.OnItemClickListener

class AlbumAccountViewHolder(activity: BaseActivity, vb: ItemAlbumSelectViewBinding) :
    BaseViewHolder<ItemAlbumSelectViewBinding>(activity, vb) {

    fun init(vo: ImageFolderVO, onClickListener: OnItemClickListener<ImageFolderVO>) {
        val tempData = vo.firstImagePath
        Glide
            .with(mActivity)
            .load(tempData)
            .centerCrop()
            .into(mItemView.checkIcon)


        // countText receives the folder name and nameText the count, e.g. a folder with 12 images
        // shows "(12)".
        mItemView.countText.text = vo.name
        mItemView.nameText.text = "(${vo.list.size})"

        mItemView.root.setOnClickListener {
            // Position is always passed as 0, so the listener tells folders apart by vo alone.
            onClickListener.onClick(vo, 0)
        }

    }


    companion object {

        fun newInstance(activity: BaseActivity, parent: ViewGroup): AlbumAccountViewHolder {
            val vb: ItemAlbumSelectViewBinding =
                ItemAlbumSelectViewBinding.inflate(activity.layoutInflater, parent, false)
            return AlbumAccountViewHolder(activity, vb)
        }
    }
}
