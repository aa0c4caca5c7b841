/*
 * Binds one chat message into a list row, using the "myself" views when data.isRead is true and
 * the "friend" views otherwise. init resets per-bind state and calls renderingContent, which fills
 * the image list, voice list, unknown-link list and text bubble, attaching long-press menus built
 * with CustomDialogBuilder2. Images and audio are fetched through DownloadManager and only
 * rendered inside the download callbacks. Downloaded voice clips are measured with MediaPlayer and
 * linked to a seek bar, while playback itself goes to the adapter's OnOperationListener. Playback
 * ticks arrive through the OnPlayProgress overrides, which find the right voice view through
 * mProgress, so init must have run first to set mListener, mPosition and a fresh mProgress.
 */
package com.bribeza.go.ui.viewHolder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.CellChatRoomAdViewBinding
import com.bribeza.go.databinding.ItemChatImageLayoutBinding
import com.bribeza.go.databinding.ItemChatRoomItemLayoutBinding
import com.bribeza.go.databinding.ItemChatVoiceLayoutBinding
import com.bribeza.go.greendao.entry.MessageVO
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.MemberCenterActivity
import com.bribeza.go.ui.adapter.ChatRoomAdapter
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.FileUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.utils.download.DownloadManager
import com.bribeza.go.utils.download.FileDownloadTask
import com.bribeza.go.utils.download.FileType
import com.bribeza.go.utils.download.listener.OnDownloadingListener
import com.bribeza.go.utils.imageLoadUtil.SimpleProgressListener
import com.bribeza.go.widget.ClickableLinkMovementMethod
import com.bribeza.go.widget.InnerClickSpan
import com.bribeza.go.widget.LinkClick
import com.bribeza.go.widget.LoadingIndicator
import com.bribeza.go.widget.MyTextView
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.OnPlayProgress
import com.bribeza.go.widget.OperationHolder
import com.bribeza.go.widget.customDialogBuilder.Builder2Item
import com.bribeza.go.widget.customDialogBuilder.CustomDialogBuilder2
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.LanguageListPopupWindow
import logging.Logger2
import java.io.File
import java.util.Arrays
import java.util.HashMap
import java.util.Locale

/**
 * Takes the inflated row binding and the hosting activity; newInstance is the usual way to build
 * one, and init must be called on every bind before the row is shown.
 */
class ChatRoomItemViewHolder(activity: BaseActivity, itemView: ItemChatRoomItemLayoutBinding) :
    BaseViewHolder<ItemChatRoomItemLayoutBinding>(activity, itemView), OnPlayProgress {

    /**
     * Adapter callback for play, delete, resend, speech-to-text and progress events; it is
     * replaced on every init, and every `?.` call on it does nothing until init has run.
     */
    private var mListener: ChatRoomAdapter.OnOperationListener<MessageVO>? = null
    /**
     * Adapter position of the bound message, set in init and passed back with play, delete and
     * speechToText calls so the adapter can tell which row acted.
     */
    private var mPosition = 0
    /**
     * Maps a downloaded voice file's absolute path to its inflated voice view, so updateProgress
     * and onCompletion can tell whether a playing path belongs to this row; it is cleared in init
     * so a recycled row does not react to the previous message's clips.
     */
    private val mProgress = HashMap<String, View>()
    /**
     * Native ad view currently attached to wrapperLayout, kept so the next init can detach it
     * before binding another message.
     */
    private var mAdView: View? = null

    companion object {

        /**
         * Inflates the row binding without a parent, so the layout params come from whoever adds
         * the root to the list.
         */
        fun newInstance(activity: BaseActivity): ChatRoomItemViewHolder {
            return ChatRoomItemViewHolder(
                activity, ItemChatRoomItemLayoutBinding.inflate(
                    activity.layoutInflater
                )
            )
        }
    }

    /**
     * Shows a loading label, downloads the image and, on success, decodes the local file to size
     * the frame; on failure the label changes and tapping the row runs the whole download again,
     * with no limit on retries.
     */
    private fun loadImage(v: ItemChatImageLayoutBinding, url: String, screenWidth: Int) {
        v.timeText.text = ResourceUtils.getString(R.string.image_loading)
        // The cache key is the URL's hashCode as a string, so the same URL always maps to the same
        // stored image.
        DownloadManager.getInstance(mActivity).downloadFile(
            FileType.TYPE_IMAGE,
            url.hashCode().toString(), url, object : OnDownloadingListener {
                // Replaces the row's click listener with a retry, which overrides the
                // MessageClickListener set by renderingContent until the image loads.
                override fun onDownloadFailed(task: FileDownloadTask?, errorType: Int, msg: String) {
                    Logger2.error("onDownload Failed errorType:$errorType msg:$msg")
                    v.timeText.text = ResourceUtils.getString(R.string.image_load_failed)
                    v.root.setOnClickListener {
                        loadImage(v, url, screenWidth)
                    }
                }

                // Loads the image from the downloaded file, not the URL, using a loader call that
                // skips its memory cache.
                override fun onDownloadSucc(task: FileDownloadTask?, outFile: File) {
                    GoApplication.mApp.imageLoader.loadImageWithProgressNoCache(
                        outFile.absolutePath,
                        object :
                            SimpleProgressListener() {
                            override fun onGetResource(d: Drawable?, width: Int, height: Int) {
                                d?.let {
                                    v.image.setImageDrawable(it)
                                    // Keeps the image's aspect ratio at the fixed width; for
                                    // example screenWidth 600 and a 1200x800 drawable gives a
                                    // height of 800 * 600 / 1200 = 400.
                                    v.frame.layoutParams =
                                        LinearLayout.LayoutParams(screenWidth, height * screenWidth / width)
                                    // Hides the loading/failure bubble only once a drawable has
                                    // arrived; a null drawable leaves the loading text visible.
                                    v.bubble.visibility = View.GONE
                                }
                            }
                        })
                }
            })
    }

    /**
     * Runs after a voice clip has downloaded: registers the view in mProgress, reads the clip's
     * length with a short-lived MediaPlayer, sets up the seek bar in whole seconds, and shows
     * either the pause or the play state depending on whether this path is the one currently
     * playing.
     */
    private fun onVoiceLoadSuccess(
        view: View, path: String, currentVoicePath: String, progressMap: HashMap<String, Int>
    ) {
        // These ids belong to the voice item layout, so the `!!` expects view to be an inflated
        // ItemChatVoiceLayoutBinding root.
        val seekBar = view.findViewById<SeekBar>(R.id.voice_seek_bar)!!
        val playIcon = view.findViewById<MyTextView>(R.id.voice_play)!!
        playIcon.visibility = View.VISIBLE
        // Registered before the player is prepared, so even a clip that fails to prepare still
        // receives updateProgress and onCompletion calls.
        mProgress[path] = view

        // Used only to read the duration; actual playback goes through mListener.play.
        val player = MediaPlayer()

        // A file that cannot be parsed as audio is logged and the player released, leaving the
        // play icon visible but with no seek bar range and no click listener.
        try {
            player.setDataSource(path)
            player.prepare()
        } catch (e: Exception) {
            Logger2.exception(e)
            player.release()
            return
        }

        val startText = view.findViewById<TextView>(R.id.voice_current_time)!!
        val totalText = view.findViewById<TextView>(R.id.voice_duration)!!

        // Rounds the duration up to a whole second; for example 2300 ms becomes ceil(2.3) = 3,
        // then 3000 ms.
        val duration = (kotlin.math.ceil((player.duration / 1000.0)) * 1000).toInt()
        player.release()
        // The seek bar counts seconds, so a 3000 ms clip has max 3, and updateProgress advances it
        // by one per tick.
        seekBar.max = duration / 1000
        startText.text = "00:00"

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                // Only user drags are reported to the adapter; progress set by code or by
                // updateProgress only refreshes the elapsed-time label.
                if (fromUser) {
                    mListener?.setCurrentProgress(path, progress)
                }

                // Converts the second-based progress back to milliseconds for the formatter, e.g.
                // progress 3 becomes 3000 ms.
                startText.text = StringUtil.formatMillisToHMS(progress * 1000L)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        totalText.text = StringUtil.formatMillisToHMS(duration.toLong())

        // currentVoicePath is the path the adapter reports as playing; a match restores its saved
        // position and shows the pause icon, and tapping saves the position and asks the adapter
        // to stop.
        if (path == currentVoicePath) {
            seekBar.progress = progressMap[path] ?: 0
            playIcon.setDrawable(R.mipmap.ic_voice_pause)
            playIcon.setDrawablePaddingLeft(0f)
            playIcon.setOnClickListener {
                progressMap[path] = seekBar.progress
                mListener?.play(path, false, mPosition)
            }
        } else {
            // A clip paused earlier keeps its saved position, which is pushed back to the adapter
            // so a later play resumes there; a clip never played starts at zero.
            if (progressMap.containsKey(path)) {
                seekBar.progress = progressMap[path] ?: 0
                mListener?.setCurrentProgress(path, progressMap[path] ?: 0)
            } else {
                seekBar.progress = 0
            }

            playIcon.setDrawable(R.mipmap.ic_voice_play)
            // The play icon gets left padding while the pause icon gets none.
            playIcon.setDrawablePaddingLeft(ResourceUtils.getDimenInPixel(R.dimen.voice_play_padding).toFloat())
            playIcon.setOnClickListener {
                mListener?.play(path, true, mPosition)
            }
        }
    }

    /**
     * Fills the four content areas of one side of the row from a message; each area is hidden when
     * its field is empty, and images, voice, unknown links and text are handled in that order.
     */
    private fun renderingContent(
        textView: OperationHolder, imageList: LinearLayout, voiceList: LinearLayout, unknownList: LinearLayout,
        data: MessageVO, currentVoicePath: String, progressMap: HashMap<String, Int>
    ) {

        // data.media is a comma-separated list of image URLs; each one becomes its own image cell
        // at a fixed square size until the download reports real dimensions.
        if (!StringUtil.isEmpty(data.media)) {
            imageList.visibility = View.VISIBLE
            imageList.removeAllViews()
            // Image cells are five ninths of the real window width; for example a 1080 px window
            // gives 600 px.
            val screenWidth = ViewUtils.realSizeWindow[0] * 5 / 9
            val imageArray =
                if (TextUtils.isEmpty(data.media)) ArrayList<String>(10) else data.media.split(",")
            val corner = ResourceUtils.getDimenInPixel(R.dimen.chat_corner)
            if (imageArray.isNotEmpty()) {
                for (s in imageArray) {
                    val v =
                        ItemChatImageLayoutBinding.inflate(LayoutInflater.from(mActivity))
                    v.frame.layoutParams = LinearLayout.LayoutParams(screenWidth, screenWidth)
                    // Rounds every corner except the one nearest the sender's side: bottom-right
                    // stays square for "myself" images and bottom-left for friend images.
                    if (data.isRead) {
                        v.image.setCornerTopLeftRadius(corner)
                        v.image.setCornerTopRightRadius(corner)
                        v.image.setCornerBottomLeftRadius(corner)
                        // The low four bits of messageType pick a state; when they are 0 on the
                        // "myself" side, a tappable message text is shown that resends this image
                        // URL.
                        if ((data.messageType and 0xF) == 0) {
                            v.messageText.visibility = View.VISIBLE
                            v.messageText.setOnClickListener {
                                mListener?.resendPicture(s)
                            }
                        }
                    } else {
                        v.image.setCornerTopLeftRadius(corner)
                        v.image.setCornerTopRightRadius(corner)
                        v.image.setCornerBottomRightRadius(corner)
                    }
                    imageList.addView(v.root)
                    // Added to the list before loading starts, so the cell shows its loading label
                    // straight away and the download callbacks update a view that is already
                    // attached.
                    loadImage(v, s, screenWidth)
                    // Click and long-click listeners capture the message and position at bind
                    // time, not through the holder's fields.
                    val listener = MessageClickListener(data, mListener)
                    v.root.setOnClickListener(listener)
                    val longClickListener = MessageLongClickListener(data, mPosition, mListener, imageList)
                    v.root.setOnLongClickListener(longClickListener)
                }
            }
        } else {
            imageList.visibility = View.GONE
        }

        // Voice entries are rebuilt from scratch by renderingVoiceList, which clears and fills the
        // side's voice list on its own.
        if (!StringUtil.isEmpty(data.voice)) {
            voiceList.removeAllViews()
            voiceList.visibility = View.VISIBLE
            renderingVoiceList(data, currentVoicePath, progressMap)
        } else {
            voiceList.visibility = View.GONE
        }

        if (!StringUtil.isEmpty(data.unKnownMedia)) {
            renderingUnknownList(data, unknownList)
        } else {
            unknownList.visibility = View.GONE
        }

        // The text bubble combines two kinds of span on one SpannableString: clickable links found
        // in the content and highlighted phrases from highlightText.
        if (StringUtil.isEmpty(data.content)) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            // Cleared first so a recycled row does not keep link handling when the new content has
            // no spans.
            textView.movementMethod = null
            // Links are detected by LinkClick.canClickLink; null or empty entries in the result
            // are skipped.
            val links: List<String?> = LinkClick.canClickLink(data.content)

            val ssb = SpannableString(data.content)

            if (links.isNotEmpty()) {
                Logger2.debug("${data.content} -> \n${Arrays.toString(links.toTypedArray())}")
                for (str in links) {
                    if (str != null && !StringUtil.isEmpty(str)) {
                        // indexOf finds the first occurrence in the content, so a link that
                        // appears twice gets a span only on its first match.
                        val start = data.content.indexOf(str)
                        ssb.setSpan(
                            LinkClick(mActivity, str, ResourceUtils.getColor(R.color.link)),
                            start, start + str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                textView.movementMethod = ClickableLinkMovementMethod()
            }

            // highlightText and highlightTarget are parallel comma-separated lists: for example
            // "foo,bar" with "x,y" makes "bar" a span that opens target "y", which relies on
            // highlightTarget having at least as many entries as highlightText.
            if (!StringUtil.isEmpty(data.highlightText)) {
                val imageArray = data.highlightText.split(",")
                var thumbArray = data.highlightTarget.split(",")

                for (i in imageArray.indices) {
                    if (data.content.contains(imageArray[i])) {
                        // The span color follows the side of the bubble, and only the first
                        // occurrence of each phrase is spanned.
                        ssb.setSpan(
                            InnerClickSpan.newInstance(
                                thumbArray[i], mActivity,
                                if (data.isRead) ResourceUtils.getColor(R.color.chat_text_mine) else ResourceUtils.getColor(R.color.chat_text_friend)
                            ),
                            ssb.indexOf(imageArray[i]),
                            ssb.indexOf(imageArray[i]) + imageArray[i].length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                textView.movementMethod = ClickableLinkMovementMethod()
            }

            textView.text = ssb

            // Long-press opens a menu positioned from a six-int array: the text view's window
            // left, top, right and bottom, followed by the last touch point it recorded. The menu
            // offers copy and a red delete.
            textView.setOnLongClickListener {
                val location = IntArray(6)
                val viewLocation = IntArray(2)
                textView.getLocationInWindow(viewLocation)
                location[0] = viewLocation[0]
                location[1] = viewLocation[1]
                location[2] = viewLocation[0] + textView.measuredWidth
                location[3] = viewLocation[1] + textView.measuredHeight
                location[4] = textView.touchX
                location[5] = textView.touchY
                val builder =
                    CustomDialogBuilder2(mActivity).setLocation(location)
                builder.addItem(
                    Builder2Item(
                        R.string.copy,
                        object : OnMyClickListener {
                            override fun event(view: View?) {
                                val clipboard =
                                    GoApplication.mApp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // Copies the raw message content, not the spanned text, so link
                                // and highlight styling is not placed on the clipboard.
                                val clip = ClipData.newPlainText("text", data.content)
                                clipboard.setPrimaryClip(clip)
                            }
                        }
                    )
                )

                builder.addItem(
                    Builder2Item(
                        R.string.delete,
                        object : OnMyClickListener {
                            override fun event(view: View?) {
                                mListener?.delete(data, mPosition)
                            }
                        }
                    ).setIsRed(true)
                )

                builder.create().show()
                true
            }

            // Status indicators are shown only for messages on the "myself" side that have text
            // content.
            if (data.isRead) {

                // Low four bits equal to 1 show a spinning indicator in the bubble color; any
                // other value hides it.
                if ((data.messageType and 0xF) == 1) {
                    mItemView.loadingIndicator.setIndicatorColor(ResourceUtils.getColor(R.color.chat_bubble_mine))
                    mItemView.loadingIndicator.visibility = View.VISIBLE
                    mItemView.loadingIndicator.show()
                } else {
                    mItemView.loadingIndicator.visibility = View.GONE
                }

                // Low four bits equal to 0 show the icon that resends the text; the icon is hidden
                // again at the start of every init for this side.
                if (data.isRead && (data.messageType and 0xF) == 0) {
                    mItemView.iconImage.visibility = View.VISIBLE
                    mItemView.iconImage.setOnClickListener {
                        mListener?.resendMessage(data.content)
                    }
                }
            }
        }
    }

    /**
     * Builds one link bubble per comma-separated entry in unKnownMedia; tapping opens the entry in
     * a browser and long-press offers copy.
     */
    private fun renderingUnknownList(data: MessageVO, unknownList: LinearLayout) {
        unknownList.removeAllViews()
        unknownList.visibility = View.VISIBLE
        val imageArray = data.unKnownMedia.split(",")
        for (s in imageArray) {

            // The layout matches the bubble side, and it is inflated without a parent because
            // unknownList.addView supplies the layout params.
            val view = LayoutInflater.from(mActivity)
                .inflate(if (data.isRead) R.layout.item_chat_unknown_mine else R.layout.item_chat_unknown_friend, null)
            val holder = view.findViewById<OperationHolder>(R.id.unknown_link_text)!!
            holder.setText(s)
            // -2 is WRAP_CONTENT for both width and height.
            unknownList.addView(view, LinearLayout.LayoutParams(-2, -2))

            holder.setOnClickListener {
                ActivityUtil.openBrowser(mActivity, s)
            }

            // The menu rectangle uses the whole inflated bubble view, while the touch point comes
            // from the inner OperationHolder.
            holder.setOnLongClickListener {
                val location = IntArray(6)
                val viewLocation = IntArray(2)
                view.getLocationInWindow(viewLocation)
                location[0] = viewLocation[0]
                location[1] = viewLocation[1]
                location[2] = viewLocation[0] + view.measuredWidth
                location[3] = viewLocation[1] + view.measuredHeight
                location[4] = holder.touchX
                location[5] = holder.touchY

                val builder =
                    CustomDialogBuilder2(mActivity).setLocation(location)
                builder.addItem(
                    Builder2Item(
                        R.string.copy,
                        object : OnMyClickListener {
                            override fun event(view: View?) {
                                val clipboard =
                                    GoApplication.mApp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clip = ClipData.newPlainText("text", s)
                                clipboard.setPrimaryClip(clip)
                            }
                        }
                    )
                )
                builder.create().show()
                true
            }
        }
    }

    /**
     * Binds a message: clears per-bind state, removes any ad left from the previous bind, and then
     * renders either the "myself" side (with footer time) or the friend side (with avatar,
     * name-line time and an optional native ad). path is the currently playing voice path and
     * progressMap holds saved seek positions per downloaded file path.
     */
    fun init(
        data: MessageVO, position: Int, path: String, progressMap: HashMap<String, Int>,
        operationListener: ChatRoomAdapter.OnOperationListener<MessageVO>, showAd: Boolean, nativeAd: NativeAd?
    ) {
        mProgress.clear()
        // Recycled rows would otherwise keep the previous message's ad and gain a second one.
        mAdView?.let { mItemView.wrapperLayout.removeView(it) }
        mAdView = null
        mPosition = position
        mListener = operationListener
        val time = StringUtil.formatTimeStamp(data.timeStamp)
        // isRead selects the "myself" layout: footer visible, friend content frame hidden.
        if (data.isRead) {
            mItemView.footerLayout.visibility = View.VISIBLE
            mItemView.contentFrame.visibility = View.GONE
            mItemView.timeText.text = time
            // Hidden by default on every bind; renderingContent shows it again only for the status
            // that offers a resend.
            mItemView.iconImage.visibility = View.GONE

            val myselfText = mItemView.myselfText
            val myselfImageList = mItemView.myselfImageList
            val myselfVoiceList = mItemView.myselfVoiceList
            val myselfUnknownList = mItemView.myselfUnknownList

            renderingContent(
                myselfText,
                myselfImageList,
                myselfVoiceList,
                myselfUnknownList,
                data,
                path,
                progressMap
            )
        } else {
            // Friend side: the footer is hidden and the time is shown in nameText.
            mItemView.footerLayout.visibility = View.GONE
            mItemView.contentFrame.visibility = View.VISIBLE

            mItemView.nameText.text = time

            // isSent only changes the avatar image on the friend side.
            if (data.isSent)
                mItemView.avatar.setImageResource(R.mipmap.ic_avatar_sent)
            else
                mItemView.avatar.setImageResource(R.mipmap.ic_avatar_default)

            val friendText = mItemView.friendText
            val friendImageList = mItemView.friendImageList
            val friendVoiceList = mItemView.friendVoiceList
            val friendUnknownLIst = mItemView.friendUnknownList

            renderingContent(
                friendText,
                friendImageList,
                friendVoiceList,
                friendUnknownLIst,
                data,
                path,
                progressMap
            )

            // The ad appears only on friend-side rows, and only when the adapter asks for one and
            // supplies a loaded NativeAd.
            if (showAd && nativeAd != null) {
                mItemView.avatarFrame.visibility = View.VISIBLE
                val ad = CellChatRoomAdViewBinding.inflate(LayoutInflater.from(mActivity))

                ad.headline
                    .text = nativeAd.headline
                ad.adView.headlineView = ad.headline
                ad.icon.setImageDrawable(nativeAd.icon?.drawable)
                ad.adView.iconView = ad.icon
                // Optional ad fields that are null are made INVISIBLE rather than GONE, so the ad
                // card keeps the same layout, and their views are not registered with the
                // NativeAdView.
                if (nativeAd.price == null) {
                    ad.price.visibility = View.INVISIBLE
                } else {
                    ad.price.visibility = View.VISIBLE
                    ad.price.text = nativeAd.price
                    ad.adView.priceView = ad.price
                }
                if (nativeAd.starRating == null) {
                    ad.rating.visibility = View.INVISIBLE
                } else {
                    ad.rating.rating = nativeAd.starRating!!.toFloat()
                    ad.rating.visibility = View.VISIBLE
                    ad.adView.starRatingView = ad.rating
                }
                if (nativeAd.advertiser == null) {
                    ad.advertiser.visibility = View.INVISIBLE
                } else {
                    ad.advertiser.text = nativeAd.advertiser
                    ad.advertiser.visibility = View.VISIBLE
                    ad.adView.advertiserView = ad.advertiser
                }
                if (nativeAd.callToAction == null) {
                    ad.callToAction.visibility = View.INVISIBLE
                } else {
                    ad.callToAction.visibility = View.VISIBLE
                    ad.callToAction.text = nativeAd.callToAction
                    ad.adView.callToActionView = ad.callToAction
                }
                // setNativeAd is called after all asset views are registered on adView.
                ad.adView.setNativeAd(nativeAd)
                mItemView.wrapperLayout.addView(
                    ad.root,
                    RelativeLayout.LayoutParams(-1, ResourceUtils.getDimenInPixel(R.dimen.chat_ad_height))
                )
                // Remembered so the next init can remove this exact view from wrapperLayout.
                mAdView = ad.root

                mItemView.messageText.setOnClickListener {
                    MemberCenterActivity.start(mActivity)
                }
            } else
                mItemView.avatarFrame.visibility = View.GONE
        }
    }

    /**
     * Builds the long-press menu for an image cell; its location uses the cell's window rectangle
     * and a fixed point 100 px right of its top-left corner as the touch point.
     */
    fun longClick(
        data: MessageVO, position: Int, listener: ChatRoomAdapter.OnOperationListener<MessageVO>?,
        v: View, friendImageList: LinearLayout
    ): Boolean {
        val location = IntArray(6)
        val viewLocation = IntArray(2)
        v.getLocationInWindow(viewLocation)
        location[0] = viewLocation[0]
        location[1] = viewLocation[1]
        location[2] = viewLocation[0] + v.measuredWidth
        location[3] = viewLocation[1] + v.measuredHeight
        location[4] = viewLocation[0] + 100
        location[5] = viewLocation[1]
        val builder = CustomDialogBuilder2(mActivity).setLocation(location)

        // Save and delete are added only for image-only messages (empty content) when the passed
        // list has children; otherwise the menu is shown with no items.
        if (StringUtil.isEmpty(data.content) && friendImageList.childCount > 0) {
            builder.addItem(Builder2Item(
                R.string.save_picture,
                object : OnMyClickListener {
                    override fun event(view: View?) {
                        // Saves the drawable currently shown in the cell, so an image that has not
                        // finished loading produces no save.
                        val image = v.findViewById<ImageView>(R.id.chat_image)!!.drawable ?: return
                        FileUtil.savePicture(image, mActivity)
                    }
                }
            ))

            builder.addItem(
                Builder2Item(R.string.delete,
                    object : OnMyClickListener {
                        override fun event(view: View?) {
                            // Uses the holder's current mListener and mPosition rather than the
                            // listener and position passed in.
                            mListener?.delete(data, mPosition)
                        }
                    }
                ).setIsRed(true)
            )
        }
        builder.create().show()
        return true
    }

    /**
     * Called by the player when a path finishes; only the row that owns that path asks the adapter
     * to stop, using an empty path.
     */
    override fun onCompletion(path: String) {
        if (mProgress[path] != null) {
            mListener?.play("", false, mPosition)
        }
    }

    /**
     * Rebuilds the voice list for the message's side from data.voice, a comma-separated list; for
     * each entry it shows any speech-to-text state found in data.speech, starts the audio
     * download, and wires the seek bar and long-press menu once the file arrives.
     */
    fun renderingVoiceList(
        data: MessageVO,
        currentVoicePath: String,
        progressMap: HashMap<String, Int>
    ) {
        // Picks the list from isRead directly, so it does not depend on which list
        // renderingContent was given.
        val r = if (data.isRead) mItemView.myselfVoiceList else mItemView.friendVoiceList
        r.removeAllViews()
        // Voice items span the real window width minus a fixed margin.
        val width = ViewUtils.realSizeWindow[0] - ResourceUtils.getDimenInPixel(R.dimen.chat_voice_margin)
        val imageArray = data.voice.split(",")
        for (i in imageArray.indices) {
            // Only the first URL found in an entry is used, and entries with no URL produce no
            // view at all.
            val matcher = Patterns.WEB_URL.matcher(imageArray[i])

            if (matcher.find()) {
                val str = matcher.group(0)
                var path = ""

                // speech holds entries separated by the outer marker; the matching entry's text follows the inner marker
                if (data.speech.contains(str)) {
                    val speech = data.speech
                    val pathArray = speech.split("<->:#@#@^@#@#:<->")


                    for (s in pathArray) {

                        if (s.contains(str)) {
                            // Takes the part after the inner marker in the matching entry; an
                            // entry without that marker would have no index 1.
                            path = s.split("<->:#@#@#:<->")[1]
                            break
                        }
                    }
                }

                val v = ItemChatVoiceLayoutBinding.inflate(LayoutInflater.from(mActivity))
                v.root.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)

                // The player area color is set the same on both sides; only the surrounding bubble
                // changes with isRead.
                v.playerBinding.container.setSolid(ResourceUtils.getColor(R.color.chat_text_mine))
                r.addView(v.root)

                // Mirrors the bubble: "myself" clips align to the end with a square bottom-right
                // corner, friend clips align to the start with a square bottom-left corner.
                if (data.isRead) {
                    v.container.setGravity(Gravity.END)
                    v.operationHolder.setSolid(ResourceUtils.getColor(R.color.chat_bubble_mine))
                    v.operationHolder.setRightTopCornerEnable(true)
                    v.operationHolder.setRightBottomCornerEnable(false)
                    v.operationHolder.setLeftBottomCornerEnable(true)
                    v.operationHolder.setLeftTopCornerEnable(true)
                    v.noSpaceText.setTextColor(ResourceUtils.getColor(R.color.chat_text_mine))
                } else {
                    v.container.setGravity(Gravity.START)
                    v.operationHolder.setSolid(ResourceUtils.getColor(R.color.chat_bubble_friend))
                    v.operationHolder.setLeftBottomCornerEnable(false)
                    v.operationHolder.setRightTopCornerEnable(true)
                    v.operationHolder.setRightBottomCornerEnable(true)
                    v.operationHolder.setLeftTopCornerEnable(true)
                    v.noSpaceText.setTextColor(ResourceUtils.getColor(R.color.chat_text_friend))
                }

                // The indicator starts visible for every clip and is hidden by the branches below
                // or by the download callbacks.
                v.loadingIndicator.visibility = View.VISIBLE
                v.loadingIndicator.show()

                // path here holds the speech text or a status for this clip, not a file path; an
                // empty value hides the speech area.
                if (!StringUtil.isEmpty(path)) {
                    v.container.visibility = View.VISIBLE
                    // This exact value marks a transcription still in progress: an indicator and a
                    // loading label are shown with no duration text.
                    if (path == "com.bribeza->loadingSpeech") {
                        v.durationText.visibility = View.GONE
                        v.loadingIndicator
                            .setIndicator(LoadingIndicator())
                        v.loadingIndicator.show()
                        v.noSpaceText.text = ResourceUtils.getString(R.string.speech_loading)
                        v.noSpaceText.setPadding(0, 0, 0, 0)
                    } else if (path.startsWith("#Error-Notice#")) {
                        v.durationText.visibility = View.GONE
                        v.loadingIndicator.visibility = View.GONE
                        v.noSpaceText.setDrawable(R.mipmap.ic_error_notice)
                        v.noSpaceText.setPadding(ResourceUtils.getDimenInPixel(R.dimen.chat_corner), 0, 0, 0)
                        v.noSpaceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimenInPixel(R.dimen.text_size_error).toFloat())
                        v.noSpaceText.text = path.substring(14)
                    } else {
                        // Any other value is the finished text, shown in durationText under an
                        // uppercase speech-to-text label.
                        v.durationText.visibility = View.VISIBLE
                        v.durationText.text = path
                        v.loadingIndicator.visibility = View.GONE
                        v.noSpaceText.setDrawable(null)
                        v.noSpaceText.setPadding(0, 0, 0, 0)
                        v.noSpaceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimenInPixel(R.dimen.text_size_speech).toFloat())
                        v.noSpaceText.text = ResourceUtils.getString(R.string.speech_to_text).uppercase(Locale.US)
                    }
                } else
                    v.container.visibility = View.GONE
                // The audio cache key hashes the URL joined with the message timestamp, so the
                // same URL in two messages is stored under two keys.
                DownloadManager.getInstance(mActivity).downloadFile(FileType.TYPE_AUDIO,
                    ("" + imageArray[i] + data.timeStamp).hashCode().toString(), imageArray[i], object : OnDownloadingListener {
                        override fun onDownloadFailed(task: FileDownloadTask?, errorType: Int, msg: String) {
                            Logger2.error("onDownload Failed errorType:$errorType msg:$msg")
                            v.loadingIndicator.hide()
                        }

                        // Hides the indicator even when the speech area set it to show loading,
                        // then hands the local file to onVoiceLoadSuccess.
                        override fun onDownloadSucc(task: FileDownloadTask?, outFile: File) {
                            Logger2.info("onDownload Success path:$outFile")
                            v.loadingIndicator.hide()
                            onVoiceLoadSuccess(
                                v.root,
                                outFile.absolutePath,
                                currentVoicePath,
                                progressMap
                            )

                            // The long-press menu on the bubble is attached only after a
                            // successful download; it offers speech-to-text and a red delete.
                            v.operationHolder.setOnLongClickListener {

                                val location = IntArray(6)
                                val viewLocation = IntArray(2)
                                v.operationHolder.getLocationInWindow(viewLocation)
                                location[0] = viewLocation[0]
                                location[1] = viewLocation[1]
                                location[2] = viewLocation[0] + v.operationHolder.measuredWidth
                                location[3] = viewLocation[1] + v.operationHolder.measuredHeight
                                location[4] = v.operationHolder.touchX
                                location[5] = v.operationHolder.touchY

                                val builder =
                                    CustomDialogBuilder2(mActivity).setLocation(location)

                                builder.addItem(
                                    Builder2Item(R.string.speech_to_text,
                                        object : OnMyClickListener {
                                            override fun event(view: View?) {
                                                // The language popup hands back the chosen ZipVO,
                                                // and its tag2 goes to the adapter along with the
                                                // original remote URL and the holder's current
                                                // position.
                                                MyPopupWindow.showWin(
                                                    LanguageListPopupWindow(mActivity,
                                                        object : OnItemClickListener<ZipVO> {
                                                            override fun onClick(it: ZipVO, position: Int): Int {

                                                                mListener?.speechToText(
                                                                    imageArray[i],
                                                                    it.tag2,
                                                                    mPosition
                                                                )
                                                                return 1
                                                            }
                                                        }, true)

                                                )
                                            }
                                        }
                                    )
                                )

                                builder.addItem(
                                    Builder2Item(R.string.delete,
                                        object : OnMyClickListener {
                                            override fun event(view: View?) {
                                                mListener?.delete(data, mPosition)
                                            }
                                        }
                                    ).setIsRed(true)
                                )

                                builder.create().show()
                                true
                            }
                        }
                    })
            }
        }
    }

    /**
     * Called on each playback tick for the playing path; if this row owns it, the seek bar moves
     * forward by one second.
     */
    override fun updateProgress(path: String) {
        val view = mProgress[path]
        if (view != null) {
            val bar = view.findViewById<SeekBar>(R.id.voice_seek_bar)!!
            // At or past max, the saved position is reset to 0 and the adapter is asked to stop,
            // so the next play starts from the beginning.
            if (bar.max > bar.progress) {
                // The animated setProgress overload exists only from API 24 (N).
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    bar.setProgress(bar.progress + 1, true)
                } else {
                    bar.progress = bar.progress + 1
                }
            } else {
                mListener?.setCurrentProgress(path, 0)
                mListener?.play("", false, mPosition)
            }
        }
    }

    /**
     * Forwards a tap on an image cell to the adapter's onClick with the message that was bound
     * when the listener was created.
     */
    inner class MessageClickListener(val mData: MessageVO, val mListener: ChatRoomAdapter.OnOperationListener<MessageVO>?) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            mListener?.onClick(mData)
        }
    }

    /**
     * Holds the bind-time message, position, listener and image list, and hands them to longClick
     * when an image cell is long-pressed.
     */
    inner class MessageLongClickListener(
        val mData: MessageVO,
        val mPosition: Int,
        val mListener: ChatRoomAdapter.OnOperationListener<MessageVO>?,
        private val mFriendImageList: LinearLayout
    ) : View.OnLongClickListener {

        override fun onLongClick(v: View): Boolean {
            return longClick(
                mData,
                mPosition,
                mListener,
                v,
                mFriendImageList
            )
        }
    }

}
