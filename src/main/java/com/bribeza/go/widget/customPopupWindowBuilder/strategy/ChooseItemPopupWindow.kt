/*
 * A popup that lists mListData in a RecyclerView, one row per entry, and highlights the row at
 * mSelectIndex. Rows whose index is in disableIndexList ignore taps and are never highlighted.
 * Tapping any other row reports its position and text to mListener and then dismisses the popup.
 * initView builds the adapter, which binds each row through ChooseAreaView.init. myTextView closes
 * the popup without reporting a choice.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.databinding.ItemChooseCellViewBinding
import com.bribeza.go.databinding.PopupChooseItemLayoutBinding
import com.bribeza.go.widget.OnMyClickListener
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

/**
 * disableIndexList is read each time a row binds, so changing it only affects rows that bind after
 * the change.
 */
class ChooseItemPopupWindow(activity: BaseActivity,
                            private val mListData: List<CharSequence>,
                            private val mListener: OnChooseItemListener,
                            private val mSelectIndex: Int,
                            var disableIndexList:MutableList<Int>  = mutableListOf()
)
    :MyPopupWindowBuilder<PopupChooseItemLayoutBinding>(activity) {

    override fun shouldShowCornerBar(): Boolean {
        return false
    }

    override fun shouldContentViewInScrollView(): Boolean {
        return false
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupChooseItemLayoutBinding {
        return PopupChooseItemLayoutBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // Closes the popup without calling mListener, so the caller gets no choice.
        mView.myTextView.setOnClickListener {
            mPopupWindow?.dismiss()
        }

        mView.recyclerView.layoutManager = WrapContentLinearLayoutManager(mActivity)
        mView.recyclerView.setHasFixedSize(true)
        // The adapter reads mListData directly. The second type argument and any data held by the
        // base adapter are not used to count or bind rows.
        mView.recyclerView.adapter = object : BaseRecyclerAdapter<ChooseAreaView, List<CharSequence>>(mActivity) {
            override fun getItemCount(): Int {
                return mListData.size
            }

            // A row is highlighted only when its position equals mSelectIndex. For example, an
            // mSelectIndex of -1 or one at or past mListData.size highlights no row.
            override fun onBindView(holder: ChooseAreaView, @SuppressLint("RecyclerView") position: Int, viewType: Int) {
                holder.init(
                    mListData[position],object: OnMyClickListener {
                        override fun event(view: View?) {
                            // The listener runs before dismiss and receives the position captured
                            // when the row was bound.
                            mListener.onChoose(position, mListData[position])
                            mPopupWindow?.dismiss()
                        }
                    },position == mSelectIndex, disableIndexList.contains(position)
               )
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseAreaView {
                return ChooseAreaView.newInstance(mActivity)
            }

        }
    }


    interface OnChooseItemListener {
        fun onChoose(position: Int, item: CharSequence)
    }

    class ChooseAreaView(activity: BaseActivity, view: ItemChooseCellViewBinding)
        : BaseViewHolder<ItemChooseCellViewBinding>(activity, view) {
        /**
         * The click listener is replaced on every bind, so a recycled holder never keeps an old
         * row's action. A disabled row drops its click and shows as unselected even when selected
         * is true. For example, a row that is both the selected index and disabled shows
         * unselected.
         */
        fun init(s: CharSequence, mListener: OnMyClickListener, selected: Boolean, disable:Boolean = false) {
            mItemView.cell.text = s
            mItemView.cell.setOnClickListener {
                if (!disable)mListener.event(it)
            }
            if (!disable)
                mItemView.cell.setShowState(selected)
            else
                mItemView.cell.setShowState(false)
        }

        companion object {
            /**
             * The binding is inflated without a parent, so the RecyclerView attaches the row view
             * itself.
             */
            fun newInstance(activity: BaseActivity): ChooseAreaView {
                return ChooseAreaView(activity, ItemChooseCellViewBinding
                    .inflate(LayoutInflater.from(activity)))
            }

        }
    }
}
