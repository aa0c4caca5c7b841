/*
 * Shows a list of call-recording entries and plays one of them at a time through a MediaPlayer,
 * with mCurrentPosition marking the selected row. Each bound row gets a listener whose callbacks
 * seek, share, delete, or start and stop playback. Playback progress is kept in whole seconds per
 * file path in mProgressMap. mHandler advances it once a second while playing, holders read it,
 * and it is used to resume a file where it stopped. Bound holders sit in progressList to receive
 * per-second updates and completion notices until their views detach.
 */
package com.bribeza.go.ui.adapter

import android.annotation.SuppressLint
import android.widget.LinearLayout
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.greendao.entry.CallLogEntry
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.viewHolder.PersonalRecordItemViewHolder
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnDeleteListener
import com.bribeza.go.widget.OnPlayProgress
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import java.io.File
import java.io.FileInputStream
import logging.Logger2

class RecordingListAdapter(activity: BaseActivity, mListener: OnDeleteListener<CallLogEntry>) : RecyclerView.Adapter<PersonalRecordItemViewHolder>() {

    /**
     * Stays null until setData is called, and getItemCount reports 0 until then.
     */
    private var mData: MutableList<CallLogEntry>? = null
    private val mListener = mListener
    private var mPlayer: MediaPlayer? = null
    private val mActivity: BaseActivity = activity

    /**
     * Holders that are bound and attached; each one gets updateProgress on every tick and
     * onCompletion when a file ends or another file is chosen.
     */
    private val progressList = mutableListOf<OnPlayProgress>()
    /**
     * Seconds played per file path, also handed to every holder through initData. For example,
     * after 3 ticks on a path the value is 3, and resuming that file seeks to 3000 ms.
     */
    private val mProgressMap = hashMapOf<String, Int>()
    /**
     * Path of the file playing or last chosen; the completion listener clears it to empty.
     */
    private var mPath = ""
    /**
     * Adapter position of the selected row, or -1 when no row is selected.
     */
    private var mCurrentPosition = -1

    // Ticks once per second while playing, advancing the stored progress of the current file
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        // Only MSG_PERIOD is handled, and it re-posts itself, so the loop keeps running until
        // stopPlay or the completion listener removes the pending message.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PERIOD -> {
                    progressList.forEach { it.updateProgress(mPath) }
                    // A path with no entry yet starts counting from 0.
                    mProgressMap[mPath] = (mProgressMap[mPath] ?: 0) + 1
                    sendEmptyMessageDelayed(MSG_PERIOD, 1000L)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    /**
     * Keeps the caller's list itself rather than a copy, so deletions in onDelete also change the
     * caller's list.
     */
    fun setData(data: MutableList<CallLogEntry>) {
        mData = data
        this.notifyDataSetChanged()
    }

    fun stopPlay() {
        try {
            // The tick is cancelled first so progress stops counting even if a player call throws;
            // player exceptions are logged, not rethrown.
            mHandler.removeMessages(MSG_PERIOD)
            mPlayer?.stop()
            mPlayer?.reset()
            mPlayer?.release()
        } catch (e: Exception) {
            Logger2.logException(e)
        }
    }

    override fun onBindViewHolder(holder: PersonalRecordItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = mData?.get(position)
        item?.let {
            // The holder is told whether its row is the selected one; the listener keeps this
            // bind's position and entry.
            holder.initData(it, position == mCurrentPosition, object : PersonalRecordItemViewHolder.RecordListener {
                override fun setCurrentProgress(path: String, process: Int) {
                    Logger2.debug("setCurrentProgress $path :$process")
                    // Only a file that is playing now is seeked live; for any other path the
                    // stored second is used the next time that file starts.
                    if (path == mPath) {
                        try {
                            mPlayer?.seekTo(process * 1000)
                        } catch (e: Exception) {
                            Logger2.logException(e)
                        }
                    }
                    mProgressMap[path] = process
                }

                override fun onShare() {
                    Logger2.debug("record share:${it.fileName}")
                    val intent = ActivityUtil.shareFile("audio/x-wav", File(it.fileName), "Record")
                    if (ActivityUtil.hasApplication(intent)) {
                        mActivity.startActivity(Intent.createChooser(intent, mActivity.title))
                    } else {
                        Logger2.error("")
                    }
                }

                override fun onDelete() {
                    CustomDialogImageBuilder(mActivity)
                            .isSuccess(false)
                            .setMessage(R.string.n2)
                            .setPositiveButton(R.string.k2, {
                                dialog, _ ->
                                val st = mData?.removeAt(position)
                                GoApplication.mApp.recordDaoManager.delete(st)
                                notifyItemRemoved(position)
                                if (mCurrentPosition == position) {
                                    stopPlay()
                                    mCurrentPosition = -1
                                } else if (mCurrentPosition > position) {
                                    mCurrentPosition -= 1
                                }
                                if (mData?.isNotEmpty() == true) {
                                    // Rebinds rows from the deleted position to the end, so their
                                    // listeners pick up their new positions.
                                    notifyItemRangeChanged(position, mData!!.size - position)
                                }
                                mListener.onDelete(position, st!!)
                                dialog?.dismiss()
                            }, true).setPositiveTextColor(R.color.C)
                            .setNegativeButton(R.string.we)
                            .setMenuOrientation(LinearLayout.HORIZONTAL)
                            .create().show()
                }

                override fun onClick() {
                    // Playback always stops first; tapping the selected row again only clears the
                    // selection.
                    stopPlay()
                    if (position == mCurrentPosition) {
                        val prePosition = mCurrentPosition
                        mCurrentPosition = -1
                        notifyItemChanged(prePosition)
                    } else {
                        val prePosition = mCurrentPosition
                        mCurrentPosition = position
                        if (prePosition != -1) {
                            notifyItemChanged(prePosition)
                        }
                        notifyItemChanged(mCurrentPosition)
                        // Holders are told the previous file is done only when switching to a
                        // different file that has not already completed.
                        if (!StringUtil.isEmpty(mPath) && mPath != it.fileName) {
                            progressList.forEach { pro ->
                                pro.onCompletion(mPath)
                            }
                        }
                        mPath = it.fileName
                        mPlayer = MediaPlayer()
                        mPlayer?.reset()
                        mPlayer?.isLooping = false
                        mPlayer?.setAudioAttributes(AudioAttributes
                                .Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                        val input = FileInputStream(File(mPath))
                        // The stream is closed as soon as setDataSource returns, after the player
                        // has taken the descriptor.
                        input.use { mPlayer?.setDataSource(it.fd) }
                        mPlayer?.setOnPreparedListener {
                            // Resumes from the stored seconds, for example 12 becomes
                            // seekTo(12000); the first tick follows one second after start.
                            if (mProgressMap[mPath] ?: 0 != 0) {
                                mPlayer?.seekTo(mProgressMap[mPath]!! * 1000)
                            }
                            mPlayer?.start()
                            mHandler.sendEmptyMessageDelayed(MSG_PERIOD, 1000L)
                        }
                        // At natural end the tick stops and holders are notified. mPath is cleared
                        // so a later tap on another file does not send a second completion for
                        // this one.
                        mPlayer?.setOnCompletionListener {
                            mHandler.removeMessages(MSG_PERIOD)
                            progressList.forEach { pro ->
                                pro.onCompletion(mPath)
                            }
                            mPath = ""
                        }
                        // prepare is synchronous, so the prepared listener above starts playback
                        // as soon as it returns.
                        mPlayer?.prepare()
                    }
                }

                // Stops playback whichever row calls it, but clears the selection only when this
                // row is the selected one.
                override fun onFinish() {
                    stopPlay()
                    if (position == mCurrentPosition) {
                        val prePosition = mCurrentPosition
                        mCurrentPosition = -1
                        notifyItemChanged(prePosition)
                    }
                }
            }, mProgressMap)
        }
        // Each holder is registered once; onViewDetachedFromWindow removes it again.
        if (!progressList.contains(holder)) {
            progressList.add(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalRecordItemViewHolder {
        return PersonalRecordItemViewHolder.newInstance(mActivity)
    }

    override fun onViewDetachedFromWindow(holder: PersonalRecordItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        progressList.remove(holder)
    }

    companion object {
        /**
         * Message id used only by mHandler's one-second tick.
         */
        private const val MSG_PERIOD = 123654
    }
}
