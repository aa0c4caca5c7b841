/*
 * Drives one voice-mail row made of a label button, two more text buttons, and a small player with
 * a play button, a seek bar and two time labels. init stores a state code in mState and lays out
 * the row for that code. It then gets the audio file by download or from a local path, and wires
 * every click and seek to the OnVoiceRecordListener. A player reports back through OnPlayProgress.
 * updateProgress moves the seek bar one step per call, and onCompletion resets it. setProgressMax
 * sets the range in steps that are shown as seconds, so it must run before progress updates.
 */
package com.bribeza.go.ui.viewHolder

import android.Manifest
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemVoiceMailRecordLayoutBinding
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.download.DownloadManager
import com.bribeza.go.utils.download.FileDownloadTask
import com.bribeza.go.utils.download.FileType
import com.bribeza.go.utils.download.listener.OnDownloadingListener
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.OnPlayProgress
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import logging.Logger2
import java.io.File

class VoiceMailRecordViewHolder(activity: BaseActivity, view: ItemVoiceMailRecordLayoutBinding) :
    BaseViewHolder<ItemVoiceMailRecordLayoutBinding>(activity, view), OnPlayProgress {
    companion object {
        fun newInstance(
            activity: BaseActivity,
            parent: ViewGroup
        ): VoiceMailRecordViewHolder {
            return VoiceMailRecordViewHolder(
                activity, ItemVoiceMailRecordLayoutBinding.inflate(
                    LayoutInflater.from(activity), parent, false
                )
            )
        }
    }


    /**
     * Holds the code passed to the latest init. The click handler and updateProgress read it when
     * they run, not when they are wired, so a later init changes how earlier-wired handlers
     * behave.
     */
    private var mState = -1
    fun init(part: String, listener: OnVoiceRecordListener, recordStatue: Int, showRecordHolder: Boolean) {
        mState = recordStatue
        // The cast requires superTextView's parent to be a FrameLayout, otherwise it throws
        // ClassCastException. The negative top margin pulls the view up by R.dimen.K pixels.
        val param: FrameLayout.LayoutParams =
            mItemView.superTextView.layoutParams as FrameLayout.LayoutParams
        param.setMargins(0, -(ResourceUtils.getDimenInPixel(R.dimen.K)), 0, 0)
        // Progress is reset on every init so a value from an earlier bind does not carry over to
        // this one.
        mItemView.cellPlayer.seekBar.progress = 0
        // A code other than -1, 0 or 1 matches no branch, so the labels and play icon keep
        // whatever an earlier init set.
        when (mState) {
            -1 -> {
                mItemView.myTextView2.text = ResourceUtils.getString(R.string.K9)
                mItemView.myTextView3.visibility = View.GONE
                mItemView.myTextView.visibility = View.GONE
                mItemView.cellPlayer.playButton.setDrawable(R.mipmap.Q2)
                // With an empty part, code -1 shows zero times and a max of 0. In that case
                // updateProgress never advances, because progress 1 already exceeds max 0.
                if (StringUtil.isEmpty(part)) {
                    mItemView.cellPlayer.currentTimeView.text = "00:00"
                    mItemView.cellPlayer.totalTimeView.text = "00:00"
                    mItemView.cellPlayer.seekBar.max = 0
                } else {
                    // The download key is part.hashCode() as a decimal string, so the same part
                    // string always maps to the same key. The listener only receives the file once
                    // the download succeeds.
                    DownloadManager.getInstance(mActivity).downloadFile(FileType.TYPE_AUDIO,
                        part.hashCode().toString(),
                        part,
                        object : OnDownloadingListener {
                            override fun onDownloadSucc(task: FileDownloadTask?, outFile: File) {
                                listener.onLoadVoiceFile(outFile)
                            }

                            override fun onDownloadFailed(
                                task: FileDownloadTask?,
                                errorType: Int,
                                msg: String
                            ) {
                                // On failure the error is only logged. The listener gets no call,
                                // so the time labels keep their earlier text.
                                Logger2.log("onDownload Failed errorType:$errorType msg:$msg")
                            }
                        })
                }
            }
            0 -> {
                mItemView.myTextView2.text = ResourceUtils.getString(R.string.Hb)
                mItemView.myTextView3.visibility = View.GONE
                mItemView.myTextView.visibility = View.GONE
                mItemView.cellPlayer.currentTimeView.text = "00:00"
                mItemView.cellPlayer.totalTimeView.text = "00:00"
                mItemView.cellPlayer.playButton.setDrawable(R.mipmap.P2)
                // Code 0 uses a fixed range of 60 steps. updateProgress counts up to 60, and on
                // the next call it fires the label's click.
                setProgressMax(60)
            }

            1 -> {
                mItemView.myTextView2.text = ResourceUtils.getString(R.string.kd)
                mItemView.myTextView3.visibility = View.VISIBLE
                mItemView.myTextView.visibility = View.VISIBLE
                mItemView.cellPlayer.playButton.setDrawable(R.mipmap.Q2)
                // Code 1 treats part as a local path and passes File(part) straight to the
                // listener, with no download and no existence check.
                listener.onLoadVoiceFile(File(part))
            }
        }
        mItemView.relativeLayout.visibility = if (showRecordHolder) View.VISIBLE else View.GONE

        // Only code -1 without a granted RECORD_AUDIO permission enters the permission flow. Every
        // other case, including code -1 once the permission is granted, forwards the view to
        // listener.event.
        mItemView.myTextView2.setOnClickListener { v ->
            if ((mState == -1 && ContextCompat.checkSelfPermission(
                    mActivity,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                // After a request has been made, a false result means the user chose not to be
                // asked again. In that case the user is sent to the system settings instead.
                if (UserSettingsSharedPreferences.hasCheckedPermission(Manifest.permission.RECORD_AUDIO) && !ActivityCompat.shouldShowRequestPermissionRationale(
                        mActivity,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {

                    // The permission name is wrapped in double quotes and inserted into both the
                    // title format string and the message format string.
                    val permission = ResourceUtils.getString(R.string.bf)
                    val buffer = StringBuffer()
                    buffer.append("\"").append(permission).append("\"")
                    CustomDialogImageBuilder(mActivity)
                        .setImage(R.mipmap.C1)
                        .setTitle(String.format(ResourceUtils.getString(R.string.K6), buffer.toString()))
                        .setMessage(String.format(ResourceUtils.getString(R.string.L6), buffer.toString()))
                        .setPositiveButton(R.string.i4) { dialog, _ ->
                            dialog?.dismiss()
                            ActivityUtil.goToSetting(mActivity)
                        }
                        .setNegativeButton().setMenuOrientation(LinearLayout.HORIZONTAL)
                        .create().show()

                } else {
                    // Records that a request was made before asking. On a later denied click, the
                    // settings branch above can then be chosen.
                    UserSettingsSharedPreferences.setHasCheckedPermission(Manifest.permission.RECORD_AUDIO)
                    PermissionX.init(mActivity)
                        .permissions(Manifest.permission.RECORD_AUDIO)
                        .request(object : RequestCallback {
                            override fun onResult(
                                allGranted: Boolean,
                                grantedList: MutableList<String>,
                                deniedList: MutableList<String>
                            ) {
                            }
                        })
                }
            } else {
                // This also runs for the programmatic click from updateProgress, so the listener
                // cannot tell it from a tap.
                listener.event(v)

            }
        }

        mItemView.myTextView3.setOnClickListener {
            listener.event(it)
        }

        mItemView.myTextView.setOnClickListener {
            listener.event(it)
        }


        // The icon follows what play() returns, not any flag in this holder. True shows P2 and
        // false shows Q2.
        mItemView.cellPlayer.playButton.setOnClickListener {
            if (listener.play()) {
                mItemView.cellPlayer.playButton.setDrawable(R.mipmap.P2)
            } else {
                mItemView.cellPlayer.playButton.setDrawable(R.mipmap.Q2)
            }
        }

        mItemView.cellPlayer.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Only drags by the user are forwarded. Progress set from code in
                    // updateProgress or onCompletion also calls this method, but with fromUser
                    // false, so it does not seek.
                    if (fromUser) {
                        listener.seekTo(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            }
        )

    }

    /**
     * The inherited event method receives clicks on the three text views. play must report whether
     * playback is now running.
     */
    interface OnVoiceRecordListener : OnMyClickListener {
        fun seekTo(progress: Int)
        fun play(): Boolean
        fun onLoadVoiceFile(file: File)
    }

    /**
     * The path is ignored. The icon, the bar and the current time go back to their start values,
     * whichever row state is active.
     */
    override fun onCompletion(path: String) {
        mItemView.cellPlayer.playButton.setDrawable(R.mipmap.Q2)
        mItemView.cellPlayer.seekBar.progress = 0
        mItemView.cellPlayer.currentTimeView.text = "00:00"
    }

    /**
     * Each step is shown as one second. For example, a max of 90 formats 90000 ms as the total.
     * Int.MAX_VALUE shows 00:00 as the total instead.
     */
    fun setProgressMax(max: Int) {
        mItemView.cellPlayer.seekBar.max = max
        mItemView.cellPlayer.currentTimeView.text = "00:00"
        if (max == Int.MAX_VALUE) {
            mItemView.cellPlayer.totalTimeView.text = "00:00"
        } else
            mItemView.cellPlayer.totalTimeView.text = StringUtil.formatMillisToHMS(max * 1000L)
    }


    override fun updateProgress(path: String) {
        // Each call adds exactly one step, whatever time has passed. For example, going from 5 to
        // 6 shows 6000 ms formatted.
        val progress = mItemView.cellPlayer.seekBar.progress + 1
        if (progress <= mItemView.cellPlayer.seekBar.max) {
            mItemView.cellPlayer.seekBar.progress = progress
            // Under code 0 the elapsed count goes into the total label. Under any other code it
            // goes into the current-time label.
            if (mState == 0)
                mItemView.cellPlayer.totalTimeView.text =
                    StringUtil.formatMillisToHMS(progress * 1000L)
            else
                mItemView.cellPlayer.currentTimeView.text =
                    StringUtil.formatMillisToHMS(progress * 1000L)
        } else if (mState == 0) {
            // Once the count would pass max, code 0 clicks the label itself and runs the same
            // handler as a tap. Other codes stop without any call.
            mItemView.myTextView2.performClick()
        }
    }
}
