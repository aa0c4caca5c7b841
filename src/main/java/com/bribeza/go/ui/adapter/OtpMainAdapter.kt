/*
 * Presents the OTP main screen as exactly three fixed rows, whatever the data holds: row 0 is the
 * new-entry row, row 1 the used row, and every later position the history row. getItemViewType
 * maps a position to one of three private type codes, onCreateViewHolder turns that code into the
 * matching holder, and onBindView casts the holder back and wires its clicks. The three click
 * listeners are shared state set through setListner, and until it is called taps reach no one.
 * Only the used row reads mData, taking the names from its appList.
 */
package com.bribeza.go.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.otp.AppListVO
import com.bribeza.go.ui.viewHolder.OtpMainItemHistoryViewHolder
import com.bribeza.go.ui.viewHolder.OtpMainItemNewViewHolder
import com.bribeza.go.ui.viewHolder.OtpMainUsedViewHolder
import com.bribeza.go.widget.OnMyClickListener

/** otp主页数据适配器 */
class OtpMainAdapter(activity: BaseActivity) : BaseRecyclerAdapter<RecyclerView.ViewHolder, AppListVO>(activity) {

    /** viewType定义 */
    private val mViewTypeNew = 0x01
    private val mViewTypeUsed = 0x10
    private val mViewTypeHistory = 0x20

    /** 事件监听 */
    private var onHistoryListener: OnMyClickListener? = null
    private var onNewListner: OnMyClickListener? = null
    private var onSubListener: OnMyClickListener? = null

    /** 数据总量  */
    override fun getItemCount() = 3

    /** 获取view类型  */
    override fun getItemViewType(position: Int): Int = when (position) {
        // Positions 0 and 1 get their own type; since getItemCount is fixed at 3, the else branch
        // serves only position 2.
        0 -> mViewTypeNew
        1 -> mViewTypeUsed
        else -> mViewTypeHistory
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int, itemViewType: Int) {
        // 绑定视图
        if (itemViewType == mViewTypeNew) {
            holder as OtpMainItemNewViewHolder
            holder.mItemView.labelText.setOnClickListener {
                onNewListner?.event(it)
            }
            holder.mItemView.containerLayout.setOnClickListener {
                onNewListner?.event(it)
            }
        } else if (itemViewType == mViewTypeUsed) {
            holder as OtpMainUsedViewHolder
            // Rebuilt on every bind from mData.appList; when mData is null the list stays empty,
            // and init receives that as its empty flag.
            val hol = ArrayList<String>()
            mData?.let {
                it.appList.forEach { vo ->
                    hol.add(vo.name)
                }
            }
            holder.init(hol.size == 0, hol)
            holder.mItemView.amountText.setOnClickListener {
                // With no app names, taps on the amount and footer are dropped instead of reaching
                // onSubListener.
                if (hol.size > 0) onSubListener?.event(it)
            }
            holder.mItemView.footerLayout.setOnClickListener {
                if (hol.size > 0) onSubListener?.event(it)
            }
        } else if (itemViewType == mViewTypeHistory) {
            holder as OtpMainItemHistoryViewHolder
            holder.mItemView.historyText.setOnClickListener {
                onHistoryListener?.event(it)
            }
        }
    }

    /** 创建视图 */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: BaseViewHolder<*> = if (viewType == mViewTypeNew) {
            OtpMainItemNewViewHolder.newInstance(mActivity, parent)
        } else if (viewType == mViewTypeUsed) {
            OtpMainUsedViewHolder.newInstance(mActivity, parent)
        } else if (viewType == mViewTypeHistory) {
            OtpMainItemHistoryViewHolder.newInstance(mActivity, parent)
        } else {
            throw createError(viewType)
        }
        return holder
    }

    /** 事件监听 */
    fun setListner(l1: OnMyClickListener?, l2: OnMyClickListener?, l3: OnMyClickListener?) {
        // Argument order matters: l1 goes to the history row, l2 to the new-entry row, and l3 to
        // the used row's amount and footer.
        onHistoryListener = l1
        onNewListner = l2
        onSubListener = l3
    }
}
