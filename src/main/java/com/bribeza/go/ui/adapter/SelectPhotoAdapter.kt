/*
 * Lists ImageMediaVO thumbnails and records the ones the user picks, in tap order. Each pick is
 * paired with its row index in a SelectPhotoVO. Taps in the grid and in the preview dialog go
 * through one listener. That listener sets the image's isSelected flag, updates mSelectedList,
 * refreshes the affected rows and reports the new count through OnSelectNumber. In selectOnlyOne
 * mode, a new pick first drops and unmarks the previous one.
 */
package com.bribeza.go.ui.adapter

import android.view.ViewGroup
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.bean.SelectPhotoVO
import com.bribeza.go.ui.viewHolder.PhotoViewHolder
import com.bribeza.go.ui.viewHolder.PhotoViewHolder.OnSelectPhotoListener
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder4
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectPhotoPopupWindow

class SelectPhotoAdapter(
    activity: BaseActivity,
    private val mListener: OnSelectNumber,
    private val mType: SelectPhotoPopupWindow.Type,
    private val mConfirmId: Int
) : BaseRecyclerAdapter<PhotoViewHolder, List<ImageMediaVO>>(activity) {
    private val mSelectedList: MutableList<SelectPhotoVO> = mutableListOf()

    /**
     * Builds a new list of the picked images, in the order they were selected.
     */
    fun getSelectedPhotos(): MutableList<ImageMediaVO> {
        return mutableListOf<ImageMediaVO>().apply {
            mSelectedList.forEach {
                add(it.imageMediaVO)
            }
        }
    }

    override fun onBindView(holder: PhotoViewHolder, position: Int, itemViewType: Int) {
        val currentVO = mData?.get(position)
        holder.init(currentVO, object : OnSelectPhotoListener {
            override fun onPreview(vo: ImageMediaVO) {
                // The preview dialog receives the full data, the shared selection list and this
                // same listener, so picks made there also go through onSelect.
                CustomDialogBuilder4(
                    mActivity, mData!!, vo, mSelectedList, mType, mConfirmId
                ).isPreview(true)
                    .setOnSelectPhotoListener(this)
                    .create().show()
            }

            override fun onSelect(isSelected: Boolean, vo: ImageMediaVO) {
                // The row index is looked up from the image, so the stored SelectPhotoVO and the
                // refresh both use its place in mData.
                var currentPosition = mData!!.indexOf(vo)
                if (isSelected) {
                    //每次点击 先清除上次选中状态
                    if (mType == SelectPhotoPopupWindow.Type.selectOnlyOne && mSelectedList.isNotEmpty()) {
                        // The earlier row is refreshed by its stored position so its mark clears
                        // on screen.
                        val lastTimeRemoved = mSelectedList.removeAt(0)//删除并返回
                        lastTimeRemoved.imageMediaVO.isSelected = false
                        notifyItemChanged(lastTimeRemoved.position)
                    }
                    vo.isSelected = true
                    val selectPhotoVO = SelectPhotoVO(vo, currentPosition)
                    mSelectedList.add(selectPhotoVO)
                } else {
                    // Removal relies on SelectPhotoVO equality with a new object built from the
                    // same image and index.
                    val selectPhotoVO = SelectPhotoVO(vo, currentPosition)
                    mSelectedList.remove(selectPhotoVO)
                    vo.isSelected = false
                }
                notifyItemChanged(currentPosition)
                // The count is reported after every change: picking two images gives 2, and
                // unpicking one then gives 1.
                mListener.onCount(mSelectedList.size)
            }

            override fun send() {
                mListener.send()
            }
        }, mType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder.newInstance(mActivity)
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    interface OnSelectNumber {
        fun onCount(count: Int)
        fun send()
    }
}
