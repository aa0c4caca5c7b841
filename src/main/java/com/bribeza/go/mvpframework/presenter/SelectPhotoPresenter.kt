/*
 * Loads the device's images, grouped by folder, for a photo picker, after checking the storage
 * permission that fits the Android version. getPictures checks READ_MEDIA_IMAGES on Android 13 and
 * later and WRITE_EXTERNAL_STORAGE before that. It loads right away when the permission is held,
 * and otherwise asks through PermissionUtil, whose first callback leaves the screen and whose
 * second loads. showAlbum and getPictures(key) pass the model's album data and one folder's
 * pictures to the view synchronously.
 */
package com.bribeza.go.mvpframework.presenter

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker

import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.ImageFolderVO
import com.bribeza.go.mvpframework.contract.SelectPhotoContract
import com.bribeza.go.mvpframework.model.SelectPhotoModel
import com.bribeza.go.utils.PermissionUtil

import java.util.LinkedHashMap

import logging.Logger2

class SelectPhotoPresenter(activity: BaseActivity) :
    BasePresenter<SelectPhotoContract.View>(activity),
    SelectPhotoContract.Presenter {

    private val model = SelectPhotoModel()

    private fun getPicture() {
        mView?.showLoading()
        // The LinkedHashMap keeps folders in the order the model inserted them; on failure the
        // error is only logged and loading hidden, so the view gets no error callback.
        mActivity.observer("getAllPictures", model.getPicture(), { images: LinkedHashMap<String, ImageFolderVO> ->
            mView?.onGetPicturesSuccess(images)
            mView?.hideLoading()
        }, { e: Throwable ->
            Logger2.logError(e)
            mView?.hideLoading()
        }, autoReset = true)
    }

    override fun getPictures() {
        if (!isViewAttached)
            return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {        //android 13版本
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {    //判断是否拥有权限
                getPicture()
            } else {
                PermissionUtil.readMediaImages(mActivity, {
                    // Going back closes the picker when this callback fires, so the screen is not
                    // left without images.
                    mActivity.onBackPressed()
                }, {
                    getPicture()
                })
            }
        } else {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PermissionChecker.PERMISSION_GRANTED) {    //判断是否拥有权限
                getPicture()
            } else {    //未拥有权限
                PermissionUtil.writeExternalStorage(mActivity, {
                    mActivity.onBackPressed()
                }, {
                    getPicture()
                })
            }
        }
    }

    override fun showAlbum() {
        if (!isViewAttached)
            return
        mView?.showAlbum(model.showAlbum())
    }

    override fun getPictures(key: String) {
        if (!isViewAttached)
            return
        // key selects one folder from the previously loaded data in the model.
        mView?.onGetPicturesSuccess(model.getPictures(key))
    }
}
