/*
 * Binds chat messages to rows, places one native ad row, and plays voice messages through a single
 * shared MediaPlayer. Each bound holder gets an inner OnOperationListener. That listener handles
 * playback, seeking, speech-to-text markers and the picture dialog itself, and forwards deletes,
 * resends, highlights and speech requests to the listener given to the constructor. Playback state
 * lives in mPath (the file now playing, empty when idle) and mProgressMap (seconds played per
 * path). A handler loop advances that state once a second and tells the holders in progressList to
 * redraw. mAdIndex, the ad row, comes from the first message with a non-empty filePath and shifts
 * as rows are added at the front or removed above it.
 */
package com.bribeza.go.ui.adapter

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.greendao.entry.MessageVO
import com.bribeza.go.ui.viewHolder.ChatRoomItemViewHolder
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnDeleteListener
import com.bribeza.go.widget.OnPlayProgress
import com.bribeza.go.widget.customDialogBuilder.PictureDialogBuilder
import logging.Logger2
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.HashMap

class ChatRoomAdapter(
    activity: BaseActivity,
    listener: OnOperationListener<MessageVO>
) : BaseRecyclerAdapter<ChatRoomItemViewHolder, MutableList<MessageVO>>(activity) {
    /**
     * Receives the forwarded delete, resend, highlight and speechToText calls.
     */
    val mListener: OnOperationListener<MessageVO>
    /**
     * Passed to every holder on bind; may be null until setAdResource supplies an ad.
     */
    private var mNativeAd: NativeAd? = null

    init {
        mListener = listener
    }


    /**
     * One player for the whole list; play builds a new one each time, after stopPlay has stopped
     * and released the previous one.
     */
    private var mPlayer: MediaPlayer? = null
    /**
     * Holders that hear each tick and each completion; onBindView adds a holder once, and
     * detaching removes it.
     */
    private val progressList: MutableList<OnPlayProgress> = ArrayList()
    /**
     * Seconds played per file path; preparing a file seeks to value times 1000 ms, and completion
     * resets it to 0.
     */
    private val mProgressMap = HashMap<String, Int>()

    // Message 123654 ticks once per second while a voice message is playing
    private val mHandler: Handler = object : Handler() {
        // Each tick redraws the holders, reposts itself after 1000 ms and adds one second, so
        // after three ticks the value is 3 and a later resume seeks to 3000 ms; the loop ends only
        // through removeMessages.
        override fun handleMessage(msg: Message) {
            if (msg.what == 123654) {
                for (progress in progressList) {
                    progress.updateProgress(mPath)
                }
                sendEmptyMessageDelayed(123654, 1000)
                mProgressMap[mPath] = (mProgressMap[mPath] ?: 0) + 1
                Logger2.log("updateProgress $mPath: ${mProgressMap[mPath]}")
            }
        }
    }
    /**
     * Empty string means nothing is playing.
     */
    private var mPath = ""


    /**
     * -1 means there is no ad row.
     */
    private var mAdIndex = -1
    /**
     * New messages go to index 0, so the ad row moves down one, for example from 4 to 5. Like most
     * methods here, this one force-unwraps mData and needs data set first.
     */
    fun addSendingMessage(result: MessageVO) {
        mData!!.add(0, result)

        if (mAdIndex != -1) {
            mAdIndex++
        }
        notifyDataSetChanged()
    }

    /**
     * Empty when the list is empty; otherwise the id of row 0, which must be non-null.
     */
    fun getFirstMessageID() = if (mData!!.isEmpty()) "" else mData!![0].id!!

    override fun getItemCount() = mData?.size ?: 0


    fun onDeleteSmsItem(position: Int) {

        // Removes by value, so the first equal element goes; an ad row below it moves up by one.
        mData!!.remove(mData!![position])
        // Only a row above the ad moves it, for example deleting row 2 with the ad at 5 gives 4.
        if (mAdIndex != -1 && position < mAdIndex) {
            mAdIndex--
        }
        notifyItemRemoved(position)
        // Rebinds the rows from here to the end, because each bound listener captured its old
        // position.
        this.notifyItemRangeChanged(position, mData!!.size - position)
    }

    /**
     * Refreshes everything so the ad row rebinds with the new ad, which may be null.
     */
    fun setAdResource(nativeAd: NativeAd?) {
        mNativeAd = nativeAd
        this.notifyDataSetChanged()
    }


    /**
     * Appends an older page to the end; an empty page does nothing, and no current data falls back
     * to setData. An ad row is chosen only if none exists yet, offset by the old size: with 20
     * rows and filePath on page item 3 it becomes 23.
     */
    fun setMoreData(list: MutableList<MessageVO>) {
        if (list.isNotEmpty()) {

            if (mData.isNullOrEmpty()) {
                setData(list)
            } else {
                if (mAdIndex == -1) {
                    for (i in list.indices) {
                        if (!StringUtil.isEmpty(list[i].filePath)) {
                            mAdIndex = i + mData!!.size
                            break
                        }
                    }
                }
                mData!!.addAll(list)
                // Inserted range starts at the old size.
                this.notifyItemRangeInserted(mData!!.size - list.size, list.size)
            }

        }
    }

    /**
     * speech holds entries joined by the outer separator, and each entry is a url part, the inner
     * separator, then text. Every entry containing url keeps its url part and gets text, the
     * others are copied, and the separators are re-added between entries so order is kept. speech
     * must be non-null.
     */
    fun setVoiceToText(text: String, url: String, position: Int) {
        val list = mData!![position].speech!!.split("<->:#@#@^@#@#:<->")
        val data = StringBuffer()
        for (i in list.indices) {
            if (i != 0) {
                data.append("<->:#@#@^@#@#:<->")
            }
            if (list[i].contains(url)) {
                data.append("${list[i].split("<->:#@#@#:<->")[0]}<->:#@#@#:<->$text")
            } else {
                data.append(list[i])
            }
        }
        mData!![position].speech = data.toString()

        notifyItemChanged(position)
    }

    /**
     * Stops the tick loop before the player, and logs any exception. mPath and mProgressMap are
     * left as they are, so a later play can resume.
     */
    fun stopPlay() {
        try {
            mHandler.removeMessages(123654)
            mPlayer?.stop()
            mPlayer?.release()
        } catch (e: Exception) {
            Logger2.error(e)
        }
    }

    /**
     * The holder gets this row's message, the playing path, the progress map and a listener that
     * captures this data and position; showAd is true only on the row at mAdIndex.
     */
    override fun onBindView(holder: ChatRoomItemViewHolder, @SuppressLint("RecyclerView") position: Int, itemViewType: Int) {
        val data: MessageVO = mData!![position]

        holder.init(
            data,
            position,
            mPath,
            mProgressMap,
            object : OnOperationListener<MessageVO> {
                override fun delete(m: MessageVO, position: Int) {
                    mListener.delete(m, position)
                }

                override fun onNotifyChange(position: Int) {
                    notifyItemChanged(position)
                }

                // Seeks only when the dragged file is the one playing, converting seconds to ms;
                // the map is updated either way, so a later play starts there.
                override fun setCurrentProgress(path: String, process: Int) {
                    if (path == mPath) {
                        mPlayer?.seekTo(process * 1000)
                    }
                    mProgressMap[path] = process
                }

                override fun speechToText(url: String, language: String, position: Int) {
                    val imageInfo = StringBuffer()
                    // When the url is already present, only the matching entry gets the loading
                    // marker as its text.
                    if (data.speech!!.contains(url)) {
                        val list = data.speech!!.split("<->:#@#@^@#@#:<->")
                        for (i in list.indices) {
                            if (i != 0) {
                                imageInfo.append("<->:#@#@^@#@#:<->")
                            }
                            if (!list[i].contains(url)) {
                                imageInfo.append(list[i])
                            } else if (list[i].contains("<->:#@#@#:<->")) {
                                imageInfo.append("${list[i].split("<->:#@#@#:<->")[0]}<->:#@#@#:<->com.bribeza->loadingSpeech")
                            } else {
                                imageInfo.append("${list[i]}<->:#@#@#:<->com.bribeza->loadingSpeech")
                            }
                        }

                    } else if (StringUtil.isEmpty(data.speech)) {
                        imageInfo.append("${url}<->:#@#@#:<->com.bribeza->loadingSpeech")
                    } else {
                        imageInfo.append("<->:#@#@^@#@#:<->${url}<->:#@#@#:<->com.bribeza->loadingSpeech")
                    }
                    data.speech = imageInfo.toString()

                    // Redraws the row with the marker before the request is forwarded.
                    notifyItemChanged(position)
                    mListener.speechToText(url, language, position)
                }

                // Always stops current playback first. Playing a different file sends onCompletion
                // for the old path so its holders reset, then prepares the new file. isPlay false
                // just clears the path and the loop, and the holder redraws in every case, even
                // after an exception.
                override fun play(path: String, isPlay: Boolean, position: Int) {
                    try {
                        stopPlay()
                        if (isPlay) {

                            if (!StringUtil.isEmpty(mPath) && mPath != path) {
                                for (progress in progressList) {
                                    progress.onCompletion(mPath)
                                }
                            }
                            mPath = path

                            mPlayer = MediaPlayer()

                            mPlayer?.isLooping = false //播放是否循环
                            mPlayer?.setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build()
                            )
                            val fileInputStream = FileInputStream(File(path))
                            // use closes the stream once the data source is set.
                            fileInputStream.use { mPlayer?.setDataSource(it.fd) } //指定音频文件
                            // Resumes from the saved second if any, then starts the tick loop.
                            mPlayer?.setOnPreparedListener {
                                if ((mProgressMap[mPath] ?: 0) != 0) {
                                    mPlayer?.seekTo((mProgressMap[mPath]!! * 1000))
                                }
                                mPlayer?.start() //播放音频
                                mHandler.sendEmptyMessage(123654)

                            }

                            // Resets progress so the next play starts from the beginning, tells
                            // holders, and goes idle.
                            mPlayer?.setOnCompletionListener {
                                mProgressMap[mPath] = 0
                                for (progress in progressList) {
                                    progress.onCompletion(mPath)
                                }
                                mPath = ""
                                mHandler.removeMessages(123654)

                            }
                            // Listeners are registered before this synchronous prepare.
                            mPlayer?.prepare() //进行缓冲

                        } else {
                            mPath = ""
                            mHandler.removeMessages(123654)
                        }
                    } catch (e: Exception) {
                        Logger2.error(e)
                    }


                    holder.renderingVoiceList(data, mPath, mProgressMap)
                }

                // Removes this row through the forwarding delete, then asks for the resend.
                override fun resendMessage(msg: String) {
                    delete(data, position)
                    mListener.resendMessage(msg)
                }

                override fun resendPicture(path: String) {
                    delete(data, position)
                    mListener.resendPicture(path)
                }

                // Opens the picture dialog on this message's comma-separated media list, starting
                // at its first item; empty media does nothing.
                override fun onClick(data: MessageVO) {
                    if (StringUtil.isEmpty(data.media)) return

                    val list = data.media!!.split(",").toMutableList()
                    val allList = java.util.ArrayList<String>()
                    for (vo: MessageVO in mData!!) {

                        if (!StringUtil.isEmpty(vo.media)) {
                            vo.media!!.split(",").let {
                                if (it.isNotEmpty()) {
                                    allList.addAll(it)
                                }
                            }
                        }
                    }
                    allList.reverse()
                    PictureDialogBuilder(
                        mActivity,
                        list,
                        list[0],
                        object : OnDeleteListener<String> {
                            // Deletes only the first message whose media contains the image
                            // string, passing this row's position; the labelled return stops the
                            // forEach.
                            override fun onDelete(pos: Int, m: String) {
                                run breaking@{
                                    mData!!.forEach {
                                        if (it.media?.contains(m) == true) {
                                            mListener.delete(it, position)
                                            return@breaking
                                        }
                                    }
                                }
                            }
                        }

                    ).create().show()

                }

                override fun onHighlightText(data: MessageVO) {
                    mListener.onHighlightText(data)
                }
            },
            showAd = mAdIndex == position,
            mNativeAd
        )

        // Registers the holder once so it hears ticks.
        if (!progressList.contains(holder)) {
            progressList.add(holder)
        }
    }

    /**
     * Every row uses the same holder type, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRoomItemViewHolder {
        return ChatRoomItemViewHolder.newInstance(mActivity)

    }

    /**
     * Detached holders stop hearing ticks.
     */
    override fun onViewDetachedFromWindow(holder: ChatRoomItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        progressList.remove(holder)
    }

    /**
     * Replaces the list and recomputes the ad row as the first message with a non-empty filePath,
     * for example index 2 when rows 0 and 1 have none, or -1 if none have one.
     */
    override fun setData(list: MutableList<MessageVO>) {
        mData = list
        mAdIndex = -1
        for (i in list.indices) {
            if (!StringUtil.isEmpty(list[i].filePath)) {
                mAdIndex = i
                break
            }
        }
        this.notifyDataSetChanged()
    }

    /**
     * Callbacks with empty default bodies are optional; delete, resendMessage, resendPicture,
     * onHighlightText and the inherited speechToText must be implemented.
     */
    interface OnOperationListener<T> : OnChatAdapterListener {

        fun setCurrentProgress(path: String, process: Int) {

        }

        fun play(path: String, isPlay: Boolean, position: Int) {


        }

        fun delete(m: MessageVO, position: Int)


        fun onNotifyChange(position: Int) {

        }

        fun resendMessage(msg: String)
        fun onClick(data: T) {

        }

        fun resendPicture(path: String)
        fun onHighlightText(data: T)

    }

    interface OnChatAdapterListener {
        fun speechToText(url: String, language: String, position: Int)
    }
}
