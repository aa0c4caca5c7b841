/*
 * Lets the user pick photos from device albums in a popup and hands the selection to an
 * OnItemClickListener. A pinned head view holds the album title (topTextView), a cancel action
 * (middleTextView) and a confirm action (bottomTextView). The body holds a 4-column photo grid
 * (secondList) and a collapsible album list (photoList inside contentLayout).
 * SelectPhotoPresenter, attached in initView, reports back through the SelectPhotoContract.View
 * callbacks. Loading the folder map picks the "all_photo" folder and requests its photos, which
 * then fill the grid. Choosing another album hides the list and reloads the grid from that folder.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.ImageFolderVO
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.databinding.PopupSelectPhotoHeadViewBinding
import com.bribeza.go.databinding.PopupSelectPhotoLayoutBinding
import com.bribeza.go.mvpframework.contract.SelectPhotoContract
import com.bribeza.go.mvpframework.presenter.SelectPhotoPresenter
import com.bribeza.go.ui.adapter.AlbumAccountAdapter
import com.bribeza.go.ui.adapter.SelectPhotoAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.MediaItemDecoration
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.WrapContentGridLayoutManager
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder
import logging.Logger2
import java.util.LinkedHashMap

class SelectPhotoPopupWindow(
        activity: BaseActivity,
        listener: OnItemClickListener<List<ImageMediaVO>>,
        type: Type, textId: Int
) : MyPopupWindowBuilder<PopupSelectPhotoLayoutBinding>(activity), SelectPhotoContract.View {
    enum class Type {
        selectOnlyOne, selectAList
    }

    /**
     * Set only by getPinHeadView, so any code that touches mHeadView, including the adapter
     * callbacks below, must run after the head view is inflated.
     */
    private lateinit var mHeadView: PopupSelectPhotoHeadViewBinding

    override fun getPinHeadView(layoutInflater: LayoutInflater): View {
        mHeadView = PopupSelectPhotoHeadViewBinding.inflate(layoutInflater)
        return mHeadView.root
    }

    private val mPresenter = SelectPhotoPresenter(mActivity)

    private val mListener = listener
    private val mType = type
    private val textId = textId

    /**
     * When the adapter calls send, it triggers the same confirm action as tapping bottomTextView.
     * That action delivers the selected photos and dismisses the popup.
     */
    private val mAdapter = SelectPhotoAdapter(mActivity, object : SelectPhotoAdapter.OnSelectNumber {
        override fun onCount(count: Int) {
        }

        override fun send() {
            mHeadView.bottomTextView.performClick()
        }
    }, mType, textId)

    /**
     * This adapter is replaced in initView with one that behaves the same, so this instance is
     * never attached to a list.
     */
    private var mAlbumAdapter = AlbumAccountAdapter(mActivity, object : OnItemClickListener<ImageFolderVO> {
        override fun onClick(it: ImageFolderVO, position: Int): Int {
            mHeadView.topTextView.text = it.name
            mHeadView.topTextView.setDrawableRotate(0f)
            mView.contentLayout.visibility = View.GONE
            mPresenter.getPictures(it.folderPath)
            return 0
        }
    })

    private val mLayoutManager = WrapContentGridLayoutManager(mActivity, 4)
    private val mAlbumLayoutManager = WrapContentLinearLayoutManager(mActivity)

    override fun hideLoading() {
        LoadingProgressDialog.hide(mActivity)
    }

    override fun initView() {
        mHeadView.bottomTextView.text = ResourceUtils.getString(textId)
        mPresenter.attachView(this)
        mHeadView.topTextView.setOnClickListener {
            // Acts as a toggle. If the album list is visible, it is hidden and the arrow reset to
            // 0 degrees. Otherwise the presenter is asked for albums, and showAlbum opens the
            // list.
            if (mView.contentLayout.visibility == View.VISIBLE) {
                mView.contentLayout.visibility = View.GONE
                mHeadView.topTextView.setDrawableRotate(0f)
            } else {
                mPresenter.showAlbum()
            }
        }
        mView.secondList.setHasFixedSize(true)
        mView.secondList.layoutManager = mLayoutManager
        // The span count of 4 here must match the grid layout manager's 4 columns so the spacing
        // lines up.
        mView.secondList.addItemDecoration(MediaItemDecoration(ResourceUtils.getDimenInPixel(R.dimen.media_item_spacing), 4))
        mView.secondList.adapter = mAdapter

        mAlbumAdapter = AlbumAccountAdapter(mActivity, object : OnItemClickListener<ImageFolderVO> {
            override fun onClick(vo: ImageFolderVO, position: Int): Int {
                mHeadView.topTextView.text = vo.name
                mView.contentLayout.visibility = View.GONE
                mPresenter?.getPictures(vo.folderPath)
                mHeadView.topTextView.setDrawableRotate(0f)
                return 0
            }
        })
        mView.photoList.setHasFixedSize(true)
        mView.photoList.layoutManager = mAlbumLayoutManager
        mView.photoList.adapter = mAlbumAdapter

        // The call with no argument starts the load chain that ends in the map overload of
        // onGetPicturesSuccess.
        mPresenter.getPictures()

        mHeadView.bottomTextView.setOnClickListener {
            // Position is always 0, and the whole selection is passed as the item.
            mListener.onClick(mAdapter.getSelectedPhotos(), 0)
            mPopupWindow?.dismiss()
        }

        // Dismisses without notifying the listener.
        mHeadView.middleTextView.setOnClickListener {
            mPopupWindow?.dismiss()
        }
    }

    override fun isCancelWhenClickOutSide() = false

    /**
     * Errors are only logged, so the grid or album list simply stays as it was.
     */
    override fun onError(throwable: Throwable) {
        Logger2.d(throwable)
    }

    override fun onGetPicturesSuccess(result: LinkedHashMap<String, ImageFolderVO>) {
        // An empty folder map leaves the title and grid untouched.
        if (result.isEmpty()) {
            return
        }
        mHeadView.topTextView.text = result["all_photo"]?.name
        // If "all_photo" is missing, the title becomes null and an empty path is passed on.
        val folderPath = result["all_photo"]?.folderPath ?: ""
        mPresenter.getPictures(folderPath)
    }

    override fun onGetPicturesSuccess(result: MutableList<ImageMediaVO>) {
        mAdapter.setData(result)
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupSelectPhotoLayoutBinding {
        return PopupSelectPhotoLayoutBinding.inflate(layoutInflater)
    }

    override fun shouldContentViewInScrollView() = false

    override fun showAlbum(it: MutableList<ImageFolderVO>) {
        // An empty album list leaves contentLayout hidden and the arrow unrotated. A non-empty
        // list shows it with the arrow turned 180 degrees, which the top-title toggle later
        // undoes.
        if (it.size > 0) {
            mAlbumAdapter.setData(it)
            mView.contentLayout.visibility = View.VISIBLE
            mHeadView.topTextView.setDrawableRotate(180f)
        }
    }

    override fun showLoading() {
        LoadingProgressDialog.show(mActivity)
    }
}
