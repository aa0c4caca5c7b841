/*
 * Renders a fixed four-row settings list for voice-to-text: an on/off switch row, a brief header,
 * a language title header and a language row that opens a language popup. Taps do not edit the
 * bound VoiceToTextVO; they report the requested value through OnVoiceToTextListener. The host
 * then calls setVoiceToText or setVoiceToTextLanguage, which write into mData and refresh the
 * matching row.
 */
package com.bribeza.go.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.VoiceToTextVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.ui.viewHolder.HeadFoodTagView
import com.bribeza.go.ui.viewHolder.ItemSwitchViewHolder
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.LanguageListPopupWindow

class VoiceToTextAdapter(activity: BaseActivity, internal val mListener: OnVoiceToTextListener) :
    BaseRecyclerAdapter<RecyclerView.ViewHolder, VoiceToTextVO>(activity) {

    // Low nibble: switch rows; high nibble: header rows (see onCreateViewHolder)
    private val mViewTypeSwitch = 1
    private val mViewTypeLanguage = 2
    /**
     * 1 shl 4 gives 16; the next line doubles it to 32.
     */
    private val mViewTypeLanguageTitle = mViewTypeSwitch shl 4
    private val mViewTypeBrief = mViewTypeLanguageTitle shl 1

    override fun getItemCount(): Int {
        // Returns no rows while mData is null; otherwise it always returns four rows, whatever the
        // data holds.
        return if (mData == null) 0 else 4
    }

    /**
     * The positions here must match the indexes passed to notifyItemChanged in the setters below.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> mViewTypeSwitch
            1 -> mViewTypeBrief
            2 -> mViewTypeLanguageTitle
            3 -> mViewTypeLanguage
            else -> throw createError(position)
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int, viewType: Int) {
        if (viewType == mViewTypeSwitch) {
            (holder as ItemSwitchViewHolder).initData(
                false, false, false, ResourceUtils.getString(R.string.Hd),
                if (mData?.voiceToText == true) R.mipmap.I2 else R.mipmap.H2,
                ""
            ) {
                // Sends the inverse of the current state as 1 (turn on) or 0 (turn off). The
                // switch icon only changes once setVoiceToText updates mData.
                mListener.updateAccountVoiceToText(
                    if (mData?.voiceToText == true) 0 else 1
                )
            }
        } else if (viewType == mViewTypeLanguage) {
            (holder as ItemSwitchViewHolder).initData(
                false,
                false,
                false,
                mData?.voiceToTextLanguage ?: "",
                R.mipmap.E1,
                ""
            ) {
                MyPopupWindow.showWin(LanguageListPopupWindow(
                    mActivity,
                    object : OnItemClickListener<ZipVO> {
                        override fun onClick(it: ZipVO, position: Int): Int {
                            // Reports the chosen item's tag2; the row's text changes only through
                            // setVoiceToTextLanguage.
                            mListener.updateVoiceToTextLanguage(it.tag2)
                            return 0
                        }
                    }, true)
                )
            }
            holder.rotateIcon(270f)
        } else if (viewType == mViewTypeLanguageTitle) {
            (holder as HeadFoodTagView).init(ResourceUtils.getString(R.string.s1), true)
        } else if (viewType == mViewTypeBrief) {
            (holder as HeadFoodTagView).init(ResourceUtils.getString(R.string.Id), false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Example: type 2 gives 2 and 0xf = 2, so a switch holder is created. Type 32 gives 0
        // there but 32 and 0xf0 = 32, so a header is created.
        return if (viewType and 0xf != 0)
            ItemSwitchViewHolder.newInstance(mActivity, parent)
        else if (viewType and 0xf0 != 0x00)
            HeadFoodTagView.newInstance(mActivity)
        else
            throw createError(viewType)
    }

    fun setVoiceToText(on: Boolean) {
        mData?.voiceToText = on
        // Index 0 is the switch row, per getItemViewType.
        notifyItemChanged(0)
    }

    fun setVoiceToTextLanguage(voiceToTextLanguage: String) {
        mData?.voiceToTextLanguage = voiceToTextLanguage
        // Index 3 is the language row, per getItemViewType.
        notifyItemChanged(3)
    }

    /**
     * Implemented by the host to carry out the change; the host then calls the adapter setters.
     */
    interface OnVoiceToTextListener {
        fun updateAccountVoiceToText(voiceToText: Int)
        fun updateVoiceToTextLanguage(voiceToTextLanguageCode: String)
    }
}
