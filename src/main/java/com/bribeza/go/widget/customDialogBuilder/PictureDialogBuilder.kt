/*
 * Shows a list of image paths as a full-screen, swipeable pager dialog that opens at a chosen
 * image and has save and delete menus. The constructor finds the starting index, and renderView
 * then builds the pager, loads each page with Glide and wires up the menus. The page-change
 * listener keeps mCurrent in step with the page the pager has settled on, and the delete menu
 * reports the image at mCurrent. Each successful image load rebinds the save menu, so it saves the
 * drawable that loaded most recently.
 */
package com.bribeza.go.widget.customDialogBuilder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.Glide
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.databinding.CustomPictureDialogBinding
import com.bribeza.go.utils.FileUtil
import com.bribeza.go.utils.download.DownloadManager
import com.bribeza.go.utils.imageLoadUtil.MyGlideRequestListener
import com.bribeza.go.widget.CustomDialog
import com.bribeza.go.widget.MyTextView
import com.bribeza.go.widget.OnDeleteListener
import com.bribeza.go.widget.OperationHolder2
import java.io.File
import com.bumptech.glide.load.DataSource

class PictureDialogBuilder(
    a: BaseActivity,
    data: List<String>,
    current: String,
    private val deleteListener: OnDeleteListener<String>
) : DialogLayoutInflater<CustomPictureDialogBinding>(a) {
    private val mMedias: List<String> = data
    private var mCurrent = 0
    private var mConfirmId = R.string.confirm
    private lateinit var mDeleteMenu: MyTextView
    private lateinit var mSaveMenu: MyTextView
    /**
     * Picks the index of the first entry equal to current. For example, data [a, b, c] with
     * current "c" gives 2. If no entry matches, mCurrent stays 0.
     */
    init {
        for (i in 0 until mMedias.size) {
            if (mMedias[i] == current) {
                mCurrent = i
                break
            }
        }
    }

    override fun provideView(inflater: LayoutInflater): CustomPictureDialogBinding {
        return CustomPictureDialogBinding.inflate(inflater)
    }

    override fun renderView(layout: CustomPictureDialogBinding, dialog: CustomDialog) {
        mSaveMenu = layout.save
        mDeleteMenu = layout.delete
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置对话框全屏
        dialog.addContentView(layout.root, ViewGroup.LayoutParams(-1, -1))
        // at most four page views are created and reused by the pager
        val ivs: ArrayList<View> = arrayListOf<View>()
        // Creates min(size, 4) page views, so three images give three views and ten images give
        // four.
        for (i in 1..(if (mMedias.size < 4) mMedias.size else 4)) {
            ivs.add(LayoutInflater.from(context).inflate(R.layout.item_picture, null))
        }
        // Page views are reused by position % 4. With fewer than four images, position is always
        // below size, so that index stays inside ivs.
        layout.viewPager.adapter = object : PagerAdapter() {
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(ivs[position % 4])
            }

            override fun getCount(): Int {
                return mMedias.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val iv = ivs[position % 4]
                container.addView(iv)
                val media = mMedias[position]
                val imageView = iv.findViewById<ImageView>(R.id.picture)!!
                val imageOperationHolder = iv.findViewById<OperationHolder2>(R.id.operation_holder)!!

                // Builds a fallback file path under the "image" folder of FileUtil.getFilePath2().
                // The file name comes from DownloadManager.generateCacheName, given the media path
                // and its hash code as text.
                val cachePath = FileUtil.getFilePath2().path + File.separator + "image" + File.separator + DownloadManager.generateCacheName(media, media.hashCode().toString())
                // Loads the path as a local file first, and Glide falls back to the cached copy if
                // that fails. Both requests attach OnDrawbleReady, so whichever one succeeds wires
                // up the save menu.
                Glide.with(context).load(File(media))
                    .error(Glide.with(context).load(File(cachePath))
                        .listener(OnDrawbleReady(context, mSaveMenu)))
                    .listener(OnDrawbleReady(context, mSaveMenu))
                    .into(imageView)
                imageOperationHolder.setOnClickListener { dialog.dismiss()}
                return iv
            }

            override fun isViewFromObject(view: View, o: Any): Boolean {
                return view == o
            }
        }
        layout.viewPager.setCurrentItem(mCurrent, false)
        layout.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // An offset of 0 in both fraction and pixels means the pager has settled on a
                // page. mCurrent is therefore updated only then, not during a swipe.
                if (positionOffset == 0f && positionOffsetPixels == 0) {
                    if (position != mCurrent) {
                        mCurrent = position
                    }
                }
            }
        })
        // Dismisses the dialog before notifying the listener. It passes 0 as the first argument
        // and the path of the page currently shown.
        mDeleteMenu.setOnClickListener {
            dialog.dismiss()
            deleteListener.onDelete(0, mMedias[mCurrent])
        }
    }

    /**
     * Glide listener that points the save menu at each drawable as it loads, and keeps the parent
     * listener's return value.
     */
    class OnDrawbleReady(c: Context, s: MyTextView) : MyGlideRequestListener() {
        private val context: Context = c
        private val saveMenu: MyTextView = s

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            saveMenu.setOnClickListener { FileUtil.savePicture(resource!!, context) }
            return super.onResourceReady(resource, model, target, dataSource, isFirstResource)
        }
    }
}
