/*
 * Full-screen image preview dialog built on DialogLayoutInflater. The constructors collect a list
 * of file paths and the index of the image to open first. The chained setters choose preview mode
 * and a selection listener. renderView then fills a ViewPager whose pages cycle through at most
 * four inflated views. In preview mode each page gets a select toggle and a send button that
 * report through PhotoViewHolder.OnSelectPhotoListener. Otherwise each page loads the local file,
 * falls back to a cached download, and offers a save menu on long press. mCurrent is shared by the
 * constructors, the page-change listener and the send button.
 */
package com.bribeza.go.widget.customDialogBuilder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.bean.SelectPhotoVO
import com.bribeza.go.databinding.Custom4dialogBinding
import com.bribeza.go.ui.viewHolder.PhotoViewHolder
import com.bribeza.go.utils.FileUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.download.DownloadManager
import com.bribeza.go.utils.imageLoadUtil.MyGlideRequestListener
import com.bribeza.go.widget.CustomDialog
import com.bribeza.go.widget.MyTextView
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.OperationHolder2
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectPhotoPopupWindow

import java.io.File

/**
 * 预览图片
 * */
class CustomDialogBuilder4 : DialogLayoutInflater<Custom4dialogBinding> {

    /**
     * Same list object the caller passed to the third constructor (the cast does not copy), so
     * items the send button adds here are visible to the caller.
     */
    private var mSelectList = mutableListOf<SelectPhotoVO>()
    /**
     * Paired index by index with mMedias and read by page position in preview mode; only the
     * ImageMediaVO constructors fill it, so it stays empty with the String-list constructor.
     */
    private var mDataList: List<ImageMediaVO> = arrayListOf()
    private var isPreview = false
    private var mListener: PhotoViewHolder.OnSelectPhotoListener? = null
    /**
     * In selectOnlyOne mode, selecting one page resets the select icon on every other pooled page
     * view.
     */
    private var mType = SelectPhotoPopupWindow.Type.selectOnlyOne
    /**
     * String resource id used as the send button label.
     */
    private var mConfirmId: Int = R.string.send
    private lateinit var mMedias: MutableList<String>
    /**
     * Index of the page shown first; later updated whenever the pager settles, and read by the
     * send button.
     */
    private var mCurrent = 0

    /**
     * Takes the path of each item, and mCurrent becomes the first index whose path equals current,
     * e.g. paths [a, b, c] with current b gives 1; with no match it stays 0.
     */
    constructor(activity: BaseActivity, current: String, ms: List<ImageMediaVO>) : super(activity) {
        mMedias = mutableListOf()
        for (m in ms) {
            mMedias.add(m.path)
        }
        val len = mMedias.size
        for (i in 0 until len) {
            if (mMedias[i] == current) {
                mCurrent = i
                break
            }
        }
        mDataList = ms
    }

    /**
     * Uses the given list itself as mMedias rather than a copy; the start index is found the same
     * way as in the first constructor.
     */
    constructor(activity: BaseActivity, data: List<String>, current: String) : super(activity) {
        mMedias = data as MutableList<String>
        val len = data.size
        for (i in 0 until len) {
            if (mMedias[i] == current) {
                mCurrent = i
                break
            }
        }
    }

    /**
     * Delegates with current.path, so the pager starts where that path first appears in ms.
     */
    constructor(
        activity: BaseActivity,
        ms: List<ImageMediaVO>,
        current: ImageMediaVO,
        selectedList: List<SelectPhotoVO>,
        type: SelectPhotoPopupWindow.Type,
        confirmId: Int
    ) : this(activity, current.path, ms) {
        this.mSelectList =
            selectedList as MutableList<SelectPhotoVO>
        mType = type
        mConfirmId = confirmId
    }

    /**
     * Returns this for chaining; the flag is read each time a page is instantiated.
     */
    fun isPreview(preview: Boolean): CustomDialogBuilder4 {
        isPreview = preview
        return this
    }

    /**
     * Listener receives select/unselect events for single items and the final send call.
     */
    fun setOnSelectPhotoListener(listener: PhotoViewHolder.OnSelectPhotoListener?): CustomDialogBuilder4 {
        mListener = listener
        return this
    }

    override fun provideView(inflater: LayoutInflater): Custom4dialogBinding {
        return Custom4dialogBinding.inflate(inflater)
    }

    /**
     * Sets up the send button, attaches the bound layout at full size, then configures the pager
     * and its start page.
     */
    override fun renderView(binding: Custom4dialogBinding, dialog: CustomDialog) {

        binding.apply {

            val send = binding.send
            send.setSolid(ResourceUtils.getColor(R.color.send_button))
            send.text = ResourceUtils.getString(mConfirmId)

            dialog.addContentView(
                binding.root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )

            // Pool size is min(size, 4): 2 images inflate 2 views and 10 images inflate 4. With
            // fewer than four images, position % 4 stays below the pool size, so every index is
            // valid.
            val ivs = mutableListOf<View>()
            for (i in 1..(if (mMedias.size < 4) mMedias.size else 4)) {
                ivs.add((LayoutInflater.from(context).inflate(R.layout.item_photo_preview, null)))
            }
            viewPager.apply {
                adapter = object : PagerAdapter() {

                    override fun getCount(): Int {
                        return mMedias.size
                    }

                    override fun isViewFromObject(view: View, o: Any): Boolean {
                        return view == o
                    }

                    // Returns the pooled view itself as the page key, which is what
                    // isViewFromObject compares against.
                    override fun instantiateItem(container: ViewGroup, position: Int): Any {
                        // pages reuse at most four inflated views
                        val i = position % 4
                        val view = ivs[i]
                        container.addView(view)
                        val s = mMedias[position]
                        val image = view.findViewById<ImageView>(R.id.image)!!
                        val holder = view.findViewById<OperationHolder2>(R.id.operation_holder)!!
                        if (isPreview) {
                            Glide.with(this@CustomDialogBuilder4.context).load(File(s)).into(image)
                            val selectIcon = view.findViewById<MyTextView>(R.id.select)!!
                            selectIcon.visibility = View.VISIBLE
                            //item is selected
                            val selected = mDataList[position].isSelected == true
                            selectIcon.tag = selected
                            if (selected) {
                                selectIcon.setDrawable(R.mipmap.ic_photo_selected)
                            } else {
                                selectIcon.setDrawable(R.drawable.bg_photo_unselected)
                            }
                            // Toggles the tag and icon, then reports the change with this page's
                            // item. Only the pooled views are reset here; a page that is built
                            // again takes its state from isSelected in mDataList.
                            selectIcon.setOnClickListener {
                                if (selectIcon.tag == true) {
                                    selectIcon.tag = false
                                    mListener?.onSelect(false, mDataList[position])
                                    selectIcon.setDrawable(R.mipmap.ic_photo_unselected)
                                } else {
                                    selectIcon.tag = true
                                    mListener?.onSelect(true, mDataList[position])
                                    selectIcon.setDrawable(R.mipmap.ic_photo_selected)
                                    if (mType == SelectPhotoPopupWindow.Type.selectOnlyOne) {
                                        val size = ivs.size
                                        for (j in 0 until size) {
                                            if (j != i) {
                                                ivs[j].findViewById<MyTextView>(R.id.select)!!.apply {
                                                    tag = false
                                                    setDrawable(R.drawable.bg_photo_unselected)
                                                }
                                            }
                                        }
                                    }
                                }
                                // Any toggle, selecting or unselecting, leaves send enabled.
                                send.alpha = 1f
                                send.isEnabled = true
                            }
                            send.alpha = 1f
                            send.isEnabled = true
                            send.visibility = View.VISIBLE
                            // Dismisses first, then falls back to the current page's item at index
                            // mCurrent if nothing was selected, and finally asks the listener to
                            // send.
                            send.setOnClickListener {
                                dialog.dismiss()
                                if (mSelectList.isEmpty()) {
                                    mSelectList.add(
                                        SelectPhotoVO(
                                            mDataList[mCurrent],
                                            mCurrent
                                        )
                                    )
                                }
                                mListener?.send()
                            }
                        } else {
                            // Cache location built as the FileUtil.getFilePath2 directory plus an
                            // image folder plus a name that DownloadManager derives from the path
                            // and its hash code.
                            val path = "${FileUtil.getFilePath2().path}${File.separator}image${File.separator}${
                                DownloadManager.generateCacheName(
                                    s,
                                    s.hashCode().toString()
                                )
                            }"
                            // The request passed to error loads the cached copy at path. Both
                            // requests carry an OnDrawbleReady for the same holder, so the
                            // long-press menu is attached whichever image loads.
                            Glide.with(this@CustomDialogBuilder4.context).load(File(s))
                                .error(
                                    Glide.with(this@CustomDialogBuilder4.context).load(File(path))
                                        .listener(OnDrawbleReady(this@CustomDialogBuilder4.context, holder))
                                )
                                .listener(OnDrawbleReady(this@CustomDialogBuilder4.context, holder)).into(image)
                            // Outside preview mode there is nothing to send.
                            send.visibility = View.GONE
                        }
                        // Tapping the page area closes the dialog in both modes.
                        holder.setOnClickListener { dialog.dismiss() }
                        return view
                    }

                    // Detaches the pooled view that instantiateItem attached for this position.
                    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                        container.removeView(ivs[position % 4])
                    }
                }

                // Called after the adapter is set so the start index exists; false jumps there
                // without a scroll animation.
                setCurrentItem(mCurrent, false)
                addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPx: Int
                    ) {
                        // Zero offset means the pager has settled on a page. Example: a swipe from
                        // page 2 to page 3 reports fractional offsets until position 3 arrives
                        // with offset 0, and only then does mCurrent become 3.
                        if (positionOffset == 0f && positionOffsetPx == 0) {
                            if (position != mCurrent) {
                                mCurrent = position
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * When a drawable finishes loading, it installs a long-press handler on the holder that opens
     * a CustomDialogBuilder3 menu with a save-picture item, then defers to the parent listener's
     * result.
     */
    class OnDrawbleReady(val context: Context, private val holder: OperationHolder2) :
        MyGlideRequestListener() {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            holder.setOnLongClickListener {
                // getLocationInWindow fills this with the holder's window x and y. The menu gets
                // left, top, right, bottom and the touch point; e.g. a holder at (0, 100)
                // measuring 1080×1600 gives [0, 100, 1080, 1700, touchX, touchY].
                val location = intArrayOf(0, 0)
                holder.getLocationInWindow(location)
                CustomDialogBuilder3(context).setLocation(
                    intArrayOf(
                        location[0],
                        location[1],
                        location[0] + holder.measuredWidth,
                        location[1] + holder.measuredHeight,
                        holder.touchX,
                        holder.touchY
                    )
                ).addItem(Builder2Item(R.string.save_picture, object : OnMyClickListener {
                    override fun event(view: View?) {
                        // Saves the drawable that was loaded when this handler was installed.
                        FileUtil.savePicture(resource!!, context)
                    }
                })).create().show()
                // Returning true consumes the long press.
                true
            }
            return super.onResourceReady(resource, model, target, dataSource, isFirstResource)
        }
    }

}
