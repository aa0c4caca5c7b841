/*
 * Shows CountryInfo rows grouped by sort key, with one country short name kept as the choice. The
 * name comes from selectedCountryShortName or, when that is empty, from the saved
 * MY_SELECT_COUNTRY setting. setData tells the listener which loaded row matches that name, with
 * isFromClick false. A tap relayed by a view holder updates the name, reports it with true and
 * rebinds all rows. shouldShowHeader, shouldStickHeader and getHeaderTitle serve
 * HeadLetterListItemDecoration, and getSortLetterPosition lets an index letter jump to its first
 * row.
 */
package com.bribeza.go.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.ui.viewHolder.SelectCountryViewHolder
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.HeadLetterListItemDecoration
import java.util.Locale

/**选择国家
 * @property forSearching 为 true 时点击不改变选中项
 */
@SuppressLint("NotifyDataSetChanged")
class SelectCountryAdapter(
    activity: BaseActivity, private val mListener: OnSelectResultListener, private val selectedCountryShortName: String, private
    var showPaddingName: Boolean = false, private var forSearching: Boolean = false
) : BaseRecyclerAdapter<SelectCountryViewHolder, List<CountryInfo>>(activity), HeadLetterListItemDecoration.OnHeaderDecorationListener {
    private var mySelectedCountryShortName: String

    /**
     * Returns the key only where it differs from the previous row's key, so keys B, B, C give B,
     * null, C. The first row's key is returned as it is, even when empty or null.
     */
    override fun shouldShowHeader(position: Int): String? {
        var tag: String? = null
        if (mData != null && !mData!!.isEmpty()) {
            if (position == 0) {
                tag = mData!![0].sortKey
            } else {
                if (mData!![position].sortKey != mData!![position - 1].sortKey) {
                    tag = mData!![position].sortKey
                }
            }
        }
        return tag
    }

    /**
     * Returns true while the following row has the same key, which keeps the header stuck.
     * Position 0 returns true whenever it is not also the last row.
     */
    override fun shouldStickHeader(position: Int): Boolean {
        return if (mData != null && !mData!!.isEmpty()) {
            if (position != mData!!.size - 1) {
                if (position == 0) {
                    return true
                }
                mData!![position].sortKey == mData!![position + 1].sortKey
            } else {
                false
            }
        } else false
    }

    override fun getHeaderTitle(position: Int): String {
        // The non-null assertion makes a row whose sortKey is null throw here rather than return a
        // blank title.
        return if (mData != null && !mData!!.isEmpty()) mData!![position].sortKey!! else ""
    }

    override fun onBindView(holder: SelectCountryViewHolder, position: Int, itemViewType: Int) {
        val curInfo = mData!![position]
        val isFirst = StringUtil.isEmpty(selectedCountryShortName)
        holder.initData(curInfo, mySelectedCountryShortName, object : OnSelectResultListener {
            override fun select(selectedInfo: CountryInfo, isFromClick: Boolean, index: Int) {
                // In search mode a tap stops here, so the remembered name, the listener and the
                // rows all stay unchanged.
                if (forSearching) return
                mySelectedCountryShortName = selectedInfo.shortName
                mListener.select(selectedInfo, true, position)
                notifyDataSetChanged()
            }
        }, isFirst, showPaddingName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCountryViewHolder {
        return SelectCountryViewHolder.newInstance(mActivity)
    }

    override fun getItemCount(): Int {
        return if (mData != null) mData!!.size else 0
    }

    override fun setData(data: List<CountryInfo>) {
        super.setData(data)
        for (i in data.indices) {
            // Only the first matching row is reported. Nothing is reported when no row has the
            // remembered name.
            if (data[i].shortName == mySelectedCountryShortName) {
                mListener.select(data[i], false, i)
                break
            }
        }
    }

    /**
     * Compares each row's key with the letter upper-cased in the default locale, and returns the
     * first hit or -1.
     */
    fun getSortLetterPosition(letter: String): Int {
        var position = -1
        for (i in mData!!.indices) {
            var sortStr = mData!![i].sortKey
            if (sortStr == letter.uppercase(Locale.getDefault())) {
                position = i
                break
            }
        }
        return position
    }

    interface OnSelectResultListener {
        fun select(info: CountryInfo, isFromClick: Boolean, position: Int)
    }

    init {
        mySelectedCountryShortName = if (StringUtil.isEmpty(selectedCountryShortName)) UserSettingsSharedPreferences.getUserSettingsInfo().MY_SELECT_COUNTRY else selectedCountryShortName
    }
}
