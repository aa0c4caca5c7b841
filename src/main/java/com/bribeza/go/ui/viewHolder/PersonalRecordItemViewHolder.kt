/*
 * Binds one call-recording row to its player cell and keeps the seek bar in step with playback.
 * initData stores the entry and listener, fills the texts and icons, and wires clicks and the seek
 * bar to the listener. As an OnPlayProgress the holder then receives updateProgress and
 * onCompletion calls, and it acts only when the path equals its entry's fileName. The caller owns
 * the per-file progress map: user drags and completion are reported back through
 * setCurrentProgress, and the map is read again on the next bind.
 */
package com.bribeza.go.ui.viewHolder

import android.os.Build
import android.view.LayoutInflater
import android.widget.SeekBar
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemRecordItemLayoutBinding
import com.bribeza.go.greendao.entry.CallLogEntry
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnPlayProgress
import java.util.HashMap
import logging.Logger2

class PersonalRecordItemViewHolder(activity: BaseActivity, itemView: ItemRecordItemLayoutBinding) :
    BaseViewHolder<ItemRecordItemLayoutBinding>(activity, itemView), OnPlayProgress {

    /**
     * Set only in initData; calling onCompletion or updateProgress before the first initData
     * throws, because these lateinit fields are still unset.
     */
    private lateinit var mData: CallLogEntry

    private lateinit var mListener: RecordListener

    /**
     * Callbacks the row raises: onClick, onDelete and onShare come from taps, while onFinish and
     * setCurrentProgress also come from playback completion.
     */
    interface RecordListener {
        fun onClick()
        fun onDelete()
        fun onFinish()
        fun onShare()
        fun setCurrentProgress(path: String, process: Int)
    }

    companion object {
        fun newInstance(activity: BaseActivity): PersonalRecordItemViewHolder {
            val itemView = ItemRecordItemLayoutBinding.inflate(LayoutInflater.from(activity))
            return PersonalRecordItemViewHolder(activity, itemView)
        }
    }

    fun initData(
        data: CallLogEntry, isCurrentPosition: Boolean, listener: RecordListener, progressMap: HashMap<String, Int>
    ) {
        mData = data
        mListener = listener

        // Shows the country code in brackets before the number, so destCountry 44 and telCode
        // 2071234567 read "(+44)2071234567".
        mItemView.superTextView.setText("(+${mData.destCountry})${mData.telCode}")
        if (mData.isOutCalling) {
            mItemView.primaryTextView.setText(ResourceUtils.getString(R.string.L0))
            mItemView.superTextView.setDrawable(R.mipmap.J2)
        } else {
            mItemView.primaryTextView.setText(ResourceUtils.getString(R.string.M0))
            mItemView.superTextView.setDrawable(R.mipmap.p2)
        }
        mItemView.secondaryTextView.setText(data.contactId)
        if (isCurrentPosition) {
            mItemView.cellPlayer.playButton.setDrawable(R.mipmap.P2)
        } else {
            mItemView.cellPlayer.playButton.setDrawable(R.mipmap.Q2)
        }
        mItemView.secondaryMyTextView.setOnClickListener { mListener.onShare() }
        mItemView.cellPlayer.durationText.text = StringUtil.formatMillisToHMS(mData.recordLong)
        // The seek bar works in seconds
        mItemView.cellPlayer.seekBar.max = (mData.recordLong / 1000).toInt()
        // Restores the saved position for this file in seconds, or 0 when none is stored, within
        // this recording's max.
        mItemView.cellPlayer.seekBar.progress = progressMap[mData.fileName] ?: 0
        mItemView.cellPlayer.playButton.setOnClickListener { mListener.onClick() }
        mItemView.primaryMyTextView.setOnClickListener { mListener.onDelete() }

        mItemView.cellPlayer.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This also fires for programmatic changes, such as the ticks from updateProgress.
            // Only user drags are written back, while the label always follows, turning seconds
            // into milliseconds (for example 75 becomes 75000) before formatting.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Logger2.debug("setOnSeekBarChangeListener: $progress")
                if (fromUser) {
                    val fileName = mData.fileName
                    mListener.setCurrentProgress(fileName, progress)
                }
                mItemView.cellPlayer.progressText.setText(StringUtil.formatMillisToHMS(progress * 1000L))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    override fun onCompletion(path: String) {
        if (path == mData.fileName) {
            Logger2.debug("$path onCompletion")
            // The two-argument setProgress with animation exists from API 24, so older versions
            // set the property directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mItemView.cellPlayer.seekBar.setProgress(0, true)
            } else {
                mItemView.cellPlayer.seekBar.progress = 0
            }
            // Storing 0 makes the next bind of this row start at the beginning rather than at the
            // end.
            mListener.setCurrentProgress(path, 0)
            mListener.onFinish()
        }
    }

    /**
     * Each matching call moves the bar one second forward and stops at max, so with max 90 a bar
     * at 90 stays there. The resulting change reaches onProgressChanged as not from the user, so
     * only the label updates.
     */
    override fun updateProgress(path: String) {
        if (path == mData.fileName) {
            val progress = mItemView.cellPlayer.seekBar.progress
            Logger2.debug("progress: $progress")
            if (mItemView.cellPlayer.seekBar.max > progress) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mItemView.cellPlayer.seekBar.setProgress(progress + 1, true)
                } else {
                    mItemView.cellPlayer.seekBar.progress = progress + 1
                }
            }
        }
    }
}
