/*
 * Reads device images from MediaStore, newest-modified first, and groups them into folders keyed
 * by directory path, with an all-photos entry first. getPicture builds the grouping, stores it in
 * allPhoto and emits it. getPictures and showAlbum only read that stored map, so they return empty
 * results until getPicture has run.
 */
package com.bribeza.go.mvpframework.model

import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import com.bribeza.go.R
import com.bribeza.go.bean.ImageFolderVO
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.SelectPhotoContract
import com.bribeza.go.utils.ResourceUtils
import io.reactivex.Observable
import org.apache.commons.lang3.StringUtils
import logging.Logger2
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

class SelectPhotoModel : SelectPhotoContract.Model {
    override fun getPicture(): Observable<LinkedHashMap<String, ImageFolderVO>> {
        return Observable.create {
            val imageMedia = getLocalPictures()
            val allPhoto = LinkedHashMap<String, ImageFolderVO>()

            val allPhotoFolder = ImageFolderVO()
            allPhotoFolder.name = ResourceUtils.getString(R.string.se)
            // With no images, the all-photos cover path is an empty string.
            allPhotoFolder.firstImagePath = imageMedia.firstOrNull()?.path ?: ""
            allPhotoFolder.folderPath = ALL_PHOTO_KEY
            allPhotoFolder.list = imageMedia
            allPhoto[ALL_PHOTO_KEY] = allPhotoFolder

            // Folders are added in the order their first image appears in the date-sorted list. So
            // each folder's firstImagePath is its newest image.
            imageMedia.forEach { vo->
                val folderName = vo.getBucketDisplayName()
                val path = vo.path
                val endPath = path.lastIndexOf("/")
                // headPath is the directory part of the path, so "/sdcard/DCIM/a.jpg" gives
                // "/sdcard/DCIM".
                val headPath = path.substring(0, endPath)
                if (allPhoto.containsKey(headPath)) {
                    val folder = allPhoto[headPath]
                    folder?.list?.add(vo)
                } else {
                    val folder = ImageFolderVO()
                    folder.name = folderName ?: ""
                    folder.firstImagePath = path
                    folder.folderPath = headPath
                    allPhoto[headPath] = folder
                    folder.list.add(vo)
                }
            }
            // The map is cached before it is emitted, so getPictures and showAlbum called from
            // onNext already see it.
            this.allPhoto = allPhoto
            it.onNext(allPhoto)
        }
    }

    override fun getPictures(key: String): MutableList<ImageMediaVO> {
        // An unknown key gives a new empty list rather than null.
        return if (allPhoto[key] == null)  ArrayList() else allPhoto[key]?.list?: ArrayList()
    }

    override fun showAlbum(): MutableList<ImageFolderVO> {
        // Copies the folders into a new list in map order, so the all-photos entry comes first.
        val list = ArrayList<ImageFolderVO>()
        allPhoto.values.forEach{
            list.add(it)
        }
        return list
    }

    //查询本地全部照片
    private fun getLocalPictures(): MutableList<ImageMediaVO> {
        val data = ArrayList<ImageMediaVO>()
        val contentResolver = GoApplication.mApp.getContentResolver()
        var mImageCursor: Cursor? = null
        try {
            // The selection drops rows whose width or height is "0". Rows are sorted by
            // DATE_MODIFIED, newest first.
            mImageCursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.WIDTH,
                    MediaStore.Images.Media.HEIGHT), "width!=? and height!=?",
                    arrayOf("0", "0"), MediaStore.Images.Media.DATE_MODIFIED
                    + " DESC")
            // A null cursor or an empty result returns an empty list. The finally block still
            // runs.
            if (mImageCursor == null || !mImageCursor.moveToFirst()) {
                return data
            }
            do {
                val imagePath = mImageCursor.getString(mImageCursor.getColumnIndex(MediaStore.Images.Media.DATA))
                val mediaId = mImageCursor.getString(mImageCursor.getColumnIndex(MediaStore.Images.Media._ID))
                var size = mImageCursor.getString(mImageCursor.getColumnIndex(MediaStore.Images.Media.SIZE))
                // Size is set to "200" when StringUtils.isNumeric returns false for the column value.
                if (!StringUtils.isNumeric(size)) {
                    size = "200"
                }
                val mediaMimeType = mImageCursor.getString(mImageCursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE))
                val builder = ImageMediaVO.Companion.Builder(mediaId, imagePath)
                builder.setMimeType(mediaMimeType)
                        .setSize(size)
                        .setHeight(mImageCursor.getInt(mImageCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)))
                        .setWidth(mImageCursor.getInt(mImageCursor.getColumnIndex(MediaStore.Images.Media.WIDTH)))

                // From Android Q the bucket name is read from its column. Before Q it is the
                // second-to-last segment of the DATA path, so "/sdcard/DCIM/Camera/a.jpg" gives
                // "Camera".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val bucketDisplayName = mImageCursor.getString(mImageCursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME))
                    builder.setBucketDisplayName(bucketDisplayName)
                } else {
                    val path = mImageCursor.getString(mImageCursor.getColumnIndex(MediaStore.MediaColumns.DATA))
                    val split = path.split(File.separator)
                    if (split.size > 1) {
                        builder.setBucketDisplayName(split[split.size - 2])
                    }
                }
                val imageMedia = builder.build()
                data.add(imageMedia)
            } while (mImageCursor.moveToNext())
        } catch (e: Exception) {
            Logger2.d(e)
        } finally {
            // Closing happens here so the cursor is released on every exit, including the early
            // empty return.
            mImageCursor?.close()
        }
        return data
    }

    /**
     * The whole map is replaced on each getPicture run and is not merged with the previous one.
     */
    private var allPhoto: LinkedHashMap<String, ImageFolderVO> = LinkedHashMap()

    companion object{
        private const val ALL_PHOTO_KEY = "all_photo"
    }
}
