/*
 * Drives a six-row voicemail settings list: a voicemail on/off switch, two header rows, default
 * and custom greeting choices, and a row that records, plays back and confirms a custom greeting.
 * The recording row's behaviour depends on mStatue (-1 shows the saved greeting, 0 is recording, 1
 * has a finished recording), on mRecordFile, and on one MediaPlayer that is reused across binds. A
 * main-looper handler ticks the bound holder's progress once a second while canUpdateProgress is
 * true. Choices are reported to OnVoiceMailListener rather than applied here, and onFinish
 * releases the player and recorder.
 */
package com.bribeza.go.ui.adapter

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calveTix.audio.state.AudioRecordStatus
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.GreetingVO
import com.bribeza.go.ui.viewHolder.HeadFoodTagView
import com.bribeza.go.ui.viewHolder.ItemSwitchViewHolder
import com.bribeza.go.ui.viewHolder.VoiceMailRecordViewHolder
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.audio.SoundPoolUtils
import com.bribeza.go.widget.OnPlayProgress
import audiorecord.AudioRecordManager
import java.io.File
import java.io.FileInputStream
import kotlin.math.ceil
import logging.Logger2

class VoicemailAdapter(
    activity: BaseActivity,
    private val mListener: OnVoiceMailListener
) : BaseRecyclerAdapter<RecyclerView.ViewHolder, GreetingVO>(activity) {
    // 播放器
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Recording delivered by the recorder's completion listener; it is deleted and cleared when
     * the user resets or records again.
     */
    private var mRecordFile: File? = null
    /**
     * The most recently bound recording-row holder, which receives progress ticks and completion
     * notices.
     */
    private var mOnPlayProgress: OnPlayProgress? = null
    /**
     * Gate for the progress tick loop; the handler stops rescheduling as soon as this becomes
     * false.
     */
    private var canUpdateProgress = false

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Each tick calls updateProgress and schedules the next one 1000 ms later, but only while
        // the flag is set. Once the flag is cleared, the next arriving message does nothing, so
        // the chain ends without an explicit removeMessages.
        override fun handleMessage(msg: Message) {
            if (msg.what == 123654 && canUpdateProgress) {
                mOnPlayProgress?.updateProgress("")
                sendEmptyMessageDelayed(123654, 1000)
            }
        }
    }

    /**
     * View types are bit groups that onCreateViewHolder tests with masks: the low nibble (1, 2)
     * selects header rows, the second nibble (16, 32, 48) selects switch rows, and the third (256)
     * selects the recording row. For example, 48 = 0x30 passes only the 0xF0 mask.
     */
    private val mViewTypeBrief = 1
    private val mViewTypeManageHead = 2
    private val mViewTypeVoiceMail = 16
    private val mViewTypeDefaultVoice = 32
    private val mViewTypeCustomVoice = 48
    private val mViewTypeRecordVoice = 256

    /**
     * Recording-row state: -1 shows the saved greeting, 0 means recording is under way, and 1
     * means a new recording is available in mRecordFile.
     */
    private var mStatue = -1

    init {
        // When a recording finishes, its file is stored, the state moves to 1, and only position
        // 5, the recording row, is rebound.
        AudioRecordManager.getInstance().setOnRecordCompleteListener {
            mRecordFile = it
            mStatue = 1
            notifyItemChanged(5)
        }
        // 初始化录音配置
        SoundPoolUtils.initRecordingConfig()

        // The shared recorder is put into its prepare state each time an adapter is constructed.
        AudioRecordManager.getInstance().setStatus(AudioRecordStatus.AUDIO_RECORD_PREPARE)
    }

    /**
     * Releases any previous player before creating a new one, so at most one player exists. On a
     * read or prepare error it returns early and leaves the progress maximum unchanged.
     */
    private fun preparePlay(outFile: File, recordVoiceViewHolder: VoiceMailRecordViewHolder) {
        mMediaPlayer?.release()
        mMediaPlayer = MediaPlayer()
        mMediaPlayer?.isLooping = false
        mMediaPlayer?.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        )
        mMediaPlayer?.reset()
        // On completion the player is rewound to 0 and the tick loop is stopped, so the next
        // play() starts from the beginning.
        mMediaPlayer?.setOnCompletionListener {
            canUpdateProgress = false
            mMediaPlayer?.seekTo(0)
            mOnPlayProgress?.onCompletion("")
        }
        try {
            Logger2.debug("outFile path: ${outFile.path}")
            // The stream is closed by use once the synchronous prepare has returned.
            FileInputStream(outFile).use { fis -> // 读取指定路径下的音频文件
                mMediaPlayer?.setDataSource(fis.fd) // 将音频文件转成相应的资源
                mMediaPlayer?.prepare() // 初始化资源
            }
        } catch (e: Exception) {
            Logger2.error(e)
            return
        }
        //获取音频总时长，秒
        val duration = mMediaPlayer?.duration ?: 0
        // The player reports milliseconds and the maximum is set in whole seconds, rounded up. For
        // example, 2300 ms gives ceil(2.3) = 3.
        recordVoiceViewHolder
            .setProgressMax(ceil(duration / 1000.0).toInt())
    }

    /**
     * Acts only while playback is running. It pauses and rewinds instead of stopping, so the
     * player stays prepared for another play().
     */
    private fun stopPlay() {
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            canUpdateProgress = false
            mHandler.removeMessages(123654)
            try {
                mMediaPlayer?.pause()
                mMediaPlayer?.seekTo(0)
            } catch (e: Exception) {
                Logger2.error(e)
            }
            mOnPlayProgress?.onCompletion("")
        }
    }

    override fun getItemCount(): Int {
        // The list always has six fixed rows once data is set, and none before.
        return if (mData == null) 0 else 6
    }

    override fun getItemViewType(position: Int): Int {
        // Position maps directly to view type; positions 5 and beyond fall to the recording row.
        return when (position) {
            0 -> mViewTypeVoiceMail
            1 -> mViewTypeBrief
            2 -> mViewTypeManageHead
            3 -> mViewTypeDefaultVoice
            4 -> mViewTypeCustomVoice
            else -> mViewTypeRecordVoice
        }
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") position: Int, viewType: Int
    ) {
        // Each row's click callback reads mData at click time, so it sees changes made after
        // binding.
        if (viewType == mViewTypeBrief) {
            (holder as HeadFoodTagView).init(ResourceUtils.getString(R.string.Gd), false)
        } else if (viewType == mViewTypeManageHead) {
            (holder as HeadFoodTagView).init(ResourceUtils.getString(R.string.d6), true)
        } else if (viewType == mViewTypeVoiceMail) {
            (holder as ItemSwitchViewHolder).initData(
                false,
                false,
                false,
                ResourceUtils.getString(R.string.Fd),
                if (mData!!.voiceMail) R.mipmap.I2 else R.mipmap.H2, ""
            ) {
                // Reports the opposite of the current flag as 0 or 1 without changing mData
                // itself; setVoicemail applies the result later.
                mListener.setVoiceMail(if (mData!!.voiceMail) 0 else 1)
            }
        } else if (viewType == mViewTypeDefaultVoice) {
            (holder as ItemSwitchViewHolder).initData(
                true,
                true,
                false,
                ResourceUtils.getString(R.string.j2),
                if (mData!!.type == "defaultGreeting") R.mipmap.U1 else R.mipmap.B2, ""
            ) {
                // Selecting the type that is already active does nothing. Otherwise playback is
                // stopped before the change is reported.
                if (mData!!.type != "defaultGreeting") {
                    stopPlay()
                    mListener.updateGreetingVoice("defaultGreeting", "")
                }
            }
        } else if (viewType == mViewTypeCustomVoice) {
            (holder as ItemSwitchViewHolder).initData(
                true,
                false,
                false,
                ResourceUtils.getString(R.string.Y1),
                if (mData!!.type == "customGreeting") R.mipmap.U1 else R.mipmap.B2, ""
            ) {
                if (mData!!.type != "customGreeting") {
                    stopPlay()
                    mListener.updateGreetingVoice("customGreeting", "")
                }
            }
        } else if (viewType == mViewTypeRecordVoice) {
            val recordVoiceViewHolder = holder as VoiceMailRecordViewHolder
            Logger2.debug("state: $mStatue")
            // Chooses what the recording row loads: the new recording in state 1, the saved
            // greeting for the current type in state -1, and an empty path while recording. For
            // example, with state -1 and type "customGreeting", mData.customGreeting is used.
            val filePath = if (mStatue == 1 && mRecordFile != null) {
                mRecordFile?.path
            } else if (mStatue == -1) {
                if (mData!!.type == "customGreeting") {
                    mData!!.customGreeting
                } else {
                    mData!!.defaultGreeting
                }
            } else {
                ""
            }
            recordVoiceViewHolder.init(
                filePath!!,
                object : VoiceMailRecordViewHolder.OnVoiceRecordListener {
                    override fun onLoadVoiceFile(file: File) {
                        preparePlay(file, recordVoiceViewHolder)
                    }

                    // Returns true when playback or recording is now running and false when it was
                    // paused. In state 0 it toggles the recorder between START and PAUSE instead
                    // of touching the player.
                    override fun play(): Boolean {
                        if (mMediaPlayer != null && mStatue != 0) {
                            return if (mMediaPlayer?.isPlaying == true) {
                                mMediaPlayer?.pause()
                                canUpdateProgress = false
                                mHandler.removeMessages(123654)
                                false
                            } else {
                                mMediaPlayer?.start()
                                mHandler.sendEmptyMessage(123654)
                                canUpdateProgress = true
                                true
                            }
                        } else if (mStatue == 0) {
                            if (AudioRecordManager.getInstance()
                                    .getStatus() === AudioRecordStatus.AUDIO_RECORD_START
                            ) {
                                AudioRecordManager.getInstance().setStatus(AudioRecordStatus.AUDIO_RECORD_PAUSE)
                                mHandler.removeMessages(123654)
                                canUpdateProgress = false
                                return false
                            } else if (AudioRecordManager.getInstance()
                                    .getStatus() === AudioRecordStatus.AUDIO_RECORD_PAUSE
                            ) {
                                AudioRecordManager.getInstance().setStatus(AudioRecordStatus.AUDIO_RECORD_START)
                                // Ticks resume 500 ms after recording is resumed.
                                mHandler.sendEmptyMessageDelayed(123654, 500)
                                canUpdateProgress = true
                            }
                        }
                        return true
                    }

                    // p is in seconds, matching the maximum set in preparePlay, and is converted
                    // to milliseconds; for example, 3 seeks to 3000 ms.
                    override fun seekTo(p: Int) {
                        if (mMediaPlayer != null) {
                            Logger2.debug("mMediaPlayer?.seekTo($p)")
                            mMediaPlayer?.seekTo(p * 1000)
                        }
                    }

                    // Every button click first stops any running playback, then acts according to
                    // the view id.
                    override fun event(v: View?) {
                        if (v != null) {
                            stopPlay()

                            when (v.id) {
                                // Resets the row to the saved greeting and deletes any recording
                                // that was not confirmed.
                                R.id.r2 -> {
                                    mStatue = -1
                                    if (mRecordFile != null && mRecordFile!!.exists()) {
                                        mRecordFile!!.delete()
                                        mRecordFile = null
                                    }
                                    mOnPlayProgress?.onCompletion("")
                                    notifyItemChanged(position)
                                }
                                // Discards any previous recording and starts a new one straight
                                // away, marking the greeting type as custom locally before the
                                // listener confirms it.
                                R.id.d7 -> {
                                    mStatue = 0
                                    if (mRecordFile != null && mRecordFile!!.exists()) {
                                        mRecordFile!!.delete()
                                        mRecordFile = null
                                    }
                                    mOnPlayProgress?.onCompletion("")
                                    AudioRecordManager.getInstance()
                                        .setStatus(AudioRecordStatus.AUDIO_RECORD_START)
                                    mData!!.type = "customGreeting"
                                    mStatue = 0
                                    mHandler.sendEmptyMessage(123654)
                                    canUpdateProgress = true
                                    notifyItemChanged(position)
                                }
                                // This single button starts recording in state -1, stops it in
                                // state 0, and confirms the new recording in state 1.
                                R.id.O6 -> {
                                    if (mStatue == -1) {
                                        // start record
                                        AudioRecordManager.getInstance()
                                            .setStatus(AudioRecordStatus.AUDIO_RECORD_START)
                                        mData!!.type = "customGreeting"
                                        mStatue = 0
                                        mHandler.sendEmptyMessage(123654)
                                        canUpdateProgress = true
                                        // Rebinds positions 3 to 5, because the type change
                                        // affects the default and custom switch rows as well as
                                        // the recording row.
                                        notifyItemRangeChanged(3, 3)
                                    } else if (mStatue == 0) {
                                        // stop record
                                        canUpdateProgress = false
                                        // A paused recorder is set back to START before STOP, so
                                        // STOP is always issued from START. The row is not rebound
                                        // here; the completion listener moves the state to 1 and
                                        // rebinds it.
                                        if (AudioRecordManager.getInstance()
                                                .getStatus() === AudioRecordStatus.AUDIO_RECORD_PAUSE
                                        ) {
                                            AudioRecordManager.getInstance()
                                                .setStatus(AudioRecordStatus.AUDIO_RECORD_START)
                                        }
                                        AudioRecordManager.getInstance().setStatus(AudioRecordStatus.AUDIO_RECORD_STOP)
                                    } else if (mStatue == 1 && mRecordFile != null) {
                                        // confirm
                                        mListener.updateGreetingVoice(
                                            "customGreeting",
                                            mRecordFile!!.path
                                        )
                                    }
                                }
                            }
                        }
                    }
                },
                mStatue,
                mData!!.type == "customGreeting"
            )
            // Kept so that ticks and completion notices reach the row that was bound last.
            mOnPlayProgress = recordVoiceViewHolder
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type that matches none of the masks throws, so new types must use one of these
        // bit groups.
        return when {
            (viewType and 0xF) != 0 -> HeadFoodTagView.newInstance(mActivity)
            (viewType and 0xF0) != 0 -> ItemSwitchViewHolder.newInstance(
                mActivity,
                parent
            )
            (viewType and 0xF00) != 0 -> VoiceMailRecordViewHolder.newInstance(
                mActivity,
                parent
            )
            else -> {
                throw IllegalArgumentException("viewType: $viewType not found")
            }
        }
    }

    /**
     * Stops playback and its ticks if running, releases the player, then moves the recorder to
     * STOP and then RELEASE.
     */
    fun onFinish() {
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
            mMediaPlayer?.stop()
            canUpdateProgress = false
            mHandler.removeMessages(123654)
        }
        mMediaPlayer?.release()
        mMediaPlayer = null
        AudioRecordManager.getInstance().setStatus(AudioRecordStatus.AUDIO_RECORD_STOP)
        AudioRecordManager.getInstance().setStatus(AudioRecordStatus.AUDIO_RECORD_RELEASE)
    }

    /**
     * Applies the confirmed switch state and rebinds only the switch row at position 0.
     */
    fun setVoicemail(voiceMail: Boolean) {
        mData?.voiceMail = voiceMail
        notifyItemChanged(0)
    }

    /**
     * New data resets the recording row to the saved-greeting state and rebinds all rows.
     */
    override fun setData(data: GreetingVO) {
        mData = data
        mStatue = -1
        notifyDataSetChanged()
    }

    /**
     * Receives the user's choices: the switch value as 0 or 1, and the greeting type, with the
     * file path of the recording to confirm or an empty string.
     */
    interface OnVoiceMailListener {
        fun setVoiceMail(voiceOn: Int)
        fun updateGreetingVoice(type: String, filePath: String)
    }
}
