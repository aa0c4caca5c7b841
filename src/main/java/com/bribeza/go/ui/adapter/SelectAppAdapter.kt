/*
 * Shows a list of AppItemVO rows grouped by sort key, with one app name kept as the current
 * choice. The choice comes from the constructor's selectedApp or, when that is empty, from the
 * saved MY_SELECT_APP setting. setData reports the matching row to the listener with isFromClick
 * false. A tap relayed by a view holder replaces the choice, reports it with true and rebinds
 * every row so the old mark clears. The header methods serve HeadLetterListItemDecoration, and
 * getSortLetterPosition maps an index letter to a row.
 */
package com.bribeza.go.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.bean.otp.AppItemVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.ui.viewHolder.SelectAppViewHolder
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.HeadLetterListItemDecoration
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class SelectAppAdapter(
    activity: BaseActivity, private val mListener: OnSelectResultListener, private val selectedApp: String
) : BaseRecyclerAdapter<SelectAppViewHolder, List<AppItemVO>>(activity), HeadLetterListItemDecoration.OnHeaderDecorationListener {
    private var mySelectedApp: String
    /**
     * A header starts wherever the sort key differs from the row above: keys A, A, B give A at 0,
     * null at 1 and B at 2. The first row gets null when its key is empty.
     */
    override fun shouldShowHeader(position: Int): String? {
        var tag: String? = null
        if (mData != null && !mData!!.isEmpty()) {
            if (position == 0) {
                tag = if (mData!![0].getsortKey().isEmpty()) null else mData!![0].getsortKey()
            } else {
                if (mData!![position].getsortKey() != mData!![position - 1].getsortKey()) {
                    tag = mData!![position].getsortKey()
                }
            }
        }
        return tag
    }

    /**
     * The header stays pinned while the next row shares its key. Position 0 returns true whenever
     * it is not also the last row, and the last row always returns false.
     */
    override fun shouldStickHeader(position: Int): Boolean {
        return if (mData != null && !mData!!.isEmpty()) {
            if (position != mData!!.size - 1) {
                if (position == 0) {
                    return true
                }
                mData!![position].getsortKey() == mData!![position + 1].getsortKey()
            } else {
                false
            }
        } else false
    }

    override fun getHeaderTitle(position: Int): String {
        return if (mData != null && !mData!!.isEmpty()) mData!![position].getsortKey() else ""
    }

    override fun onBindView(holder: SelectAppViewHolder, position: Int, itemViewType: Int) {
        val curInfo = mData!![position]
        // isFirst depends only on the constructor argument, so later taps do not change it.
        val isFirst = StringUtil.isEmpty(selectedApp)
        holder.initData(curInfo, mySelectedApp, object : OnSelectResultListener {
            override fun select(info: AppItemVO, isFromClick: Boolean, index: Int) {
                mySelectedApp = info.app
                // The listener gets the bound adapter position, not the index the holder passes
                // in.
                mListener.select(info, true, position)
                notifyDataSetChanged()
            }
        }, isFirst)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAppViewHolder {
        return SelectAppViewHolder.newInstance(mActivity)
    }

    override fun getItemCount(): Int {
        return if (mData != null) mData!!.size else 0
    }

    override fun setData(data: List<AppItemVO>) {
        super.setData(data)
        for (i in data.indices) {
            if (data[i].app.equals(mySelectedApp)) {
                mListener.select(data[i], false, i)
                break
            }
        }
    }

    /**
     * Returns the first row whose key equals the letter upper-cased in the default locale, or -1
     * when no row matches.
     */
    fun getSortLetterPosition(letter: String): Int {
        var position = -1
        for (i in mData!!.indices) {
            var sortStr = mData!![i].getsortKey()
            if (sortStr == letter.uppercase(Locale.getDefault())) {
                position = i
                break
            }
        }
        return position
    }

    interface OnSelectResultListener {
        fun select(info: AppItemVO, isFromClick: Boolean, position: Int)
    }

    init {
        mySelectedApp = if (StringUtil.isEmpty(selectedApp)) UserSettingsSharedPreferences.getUserSettingsInfo().MY_SELECT_APP else selectedApp
    }
}
