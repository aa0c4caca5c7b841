/*
 * Binds one row of the recording list from a RecordInfo: a title, the formatted recording count
 * and the time. Tapping the operation area opens RecordingActivity for that record. Instances come
 * from newInstance and are filled by initData on each bind.
 */
package com.bribeza.go.ui.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.RecordInfo
import com.bribeza.go.databinding.ItemRecordingViewHolderLayoutBinding
import com.bribeza.go.ui.activity.RecordingActivity
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil

class RecordingViewHolder(activity: BaseActivity, view: ItemRecordingViewHolderLayoutBinding): BaseViewHolder<ItemRecordingViewHolderLayoutBinding>(activity, view) {
    fun initData(data: RecordInfo) {
        // With no name, the title falls back to the calling number with its code in brackets, so
        // fromTelCode "44" and fromPhone "7700" give "(+44)7700".
        if (!StringUtil.isEmpty(data.name)) {
            mItemView.noSpaceTextView.setText(data.name)
        } else {
            mItemView.noSpaceTextView.setText("(+"+data.fromTelCode+")"+data.fromPhone)
        }
        mItemView.textView.text = String.format(ResourceUtils.getString(R.string.recording_count_format), data.recordCount)
        mItemView.secondaryTextView.text = data.time
        mItemView.operationHolder.setOnClickListener {
            // The whole RecordInfo is passed on, so RecordingActivity receives the full record.
            RecordingActivity.start(mActivity, data)
        }
    }

    companion object {
        fun newInstance(activity: BaseActivity, parent: ViewGroup): RecordingViewHolder {
            return RecordingViewHolder(
                activity,
                ItemRecordingViewHolderLayoutBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                )
            )
        }
    }
}
