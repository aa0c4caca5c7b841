/*
 * A popup listing languages in a RecyclerView, with a header holding a search box, a cancel button
 * and a confirm button. The adapter reports each tap back to mSelectedResult and moves a single
 * highlighted row. On confirm, the picked entry's tag2 is saved to UserSettingsSharedPreferences
 * and then passed to mListener. The full list is first loaded on the io scheduler and delivered on
 * the main thread. setData then marks the saved language and returns its index, and the list
 * scrolls there after a 100 ms frame callback. Typing replaces the list with search results and
 * clears the selection; clearing the text restores the full list.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.annotation.SuppressLint
import android.text.Editable
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseRecyclerAdapter
import com.bribeza.go.base.BaseViewHolder
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.ItemChooseCellViewBinding
import com.bribeza.go.databinding.ListLayoutBinding
import com.bribeza.go.databinding.PopupSelectLanguageHeadLayoutBinding
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.utils.LanguageUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.SimpleTextWatch
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LanguageListPopupWindow(
    activity: BaseActivity,
    private val mListener: OnItemClickListener<ZipVO>,//回调
    private val includeAutoLanguage: Boolean//是否包含自动识别
) :
    MyPopupWindowBuilder<ListLayoutBinding>(activity) {

    private lateinit var mHeadView: PopupSelectLanguageHeadLayoutBinding
    /**
     * Holds the entry the confirm button will save. setData resets it, either to null or to the
     * saved language.
     */
    private var mSelectedResult: ZipVO? = null
    private val mLayoutManager: WrapContentLinearLayoutManager =
        WrapContentLinearLayoutManager(activity)
    /**
     * This listener only records the chosen item; its returned 0 is not used here.
     */
    private val mAdapter: LanguageAdapter =
        LanguageAdapter(activity, object : OnItemClickListener<ZipVO?> {
            override fun onClick(it: ZipVO?, position: Int): Int {
                mSelectedResult = it
                return 0
            }
        })

    override fun getPinHeadView(layoutInflater: LayoutInflater): View {
        // The header is inflated from a layout resource and bound to mHeadView, which initView
        // needs.
        return LayoutInflater.from(mActivity).inflate(R.layout.Z1, null).also {
            mHeadView = PopupSelectLanguageHeadLayoutBinding.bind(it)
        }
    }

    override fun initView() {
        mHeadView.firstButton.setOnClickListener {
            mPopupWindow?.dismiss()
        }
        mHeadView.secondButton.setOnClickListener {
            // Only a non-null selection is saved and reported, always with position 0. The popup
            // closes either way.
            mSelectedResult?.let {
                UserSettingsSharedPreferences.saveSelectLanguage(it.tag2)
                mListener.onClick(it, 0)
            }
            mPopupWindow?.dismiss()
        }

        with(mView.recyclerView) {
            layoutManager = mLayoutManager
            adapter = mAdapter
        }

        // LanguageUtils.getAllLanguageList runs on the io scheduler, and onNext is delivered on
        // the main thread, where the adapter is touched.
        Observable.create { emitter: ObservableEmitter<List<ZipVO>> ->
            emitter.onNext(LanguageUtils.getAllLanguageList(includeAutoLanguage))
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).subscribe(object : Observer<List<ZipVO>> {
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {


                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: List<ZipVO>) {

                    val setData = mAdapter.setData(t, true)

                    // The scroll is posted to a later frame, 100 ms on, so it runs after the data
                    // change from setData has been handed to the RecyclerView.
                    Choreographer.getInstance()
                        .postFrameCallbackDelayed({ mLayoutManager.scrollToPosition(setData) }, 100)

                }

            })

        mHeadView.searchInput.addTextChangedListener(object : SimpleTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)

                val text = s.toString()

                // An empty box reloads the full list synchronously on the main thread, unlike the
                // first load, and scrolls back to the saved language.
                if (StringUtil.isEmpty(text)) {

                    val setData = mAdapter.setData(
                        LanguageUtils.getAllLanguageList(includeAutoLanguage),
                        true
                    )

                    Choreographer.getInstance().postFrameCallbackDelayed(
                        { mLayoutManager.scrollToPosition(setData) },
                        100
                    )
                } else {
                    // Search results are passed with allData false. This clears the selection and
                    // the highlight, so confirm does nothing until a row is tapped.
                    mAdapter.setData(
                        LanguageUtils.search(text), false
                    )
                }

            }
        })
    }

    /**
     * Taps outside the popup do not close it; only the two header buttons do.
     */
    override fun isCancelWhenClickOutSide(): Boolean {
        return false
    }

    override fun shouldContentViewInScrollView(): Boolean {
        return false
    }

    override fun provideViewBinding(layoutInflater: LayoutInflater): ListLayoutBinding {
        return ListLayoutBinding.inflate(layoutInflater)
    }


    /**
     * An inner class, so it uses the popup's mActivity and reaches the outer listener chain.
     */
    inner class LanguageAdapter(activity: BaseActivity, val listener: OnItemClickListener<ZipVO?>) :
        BaseRecyclerAdapter<LanguageItemViewHolder, List<ZipVO>>(activity) {

        /**
         * The highlighted row's index, or -1 when none is highlighted.
         */
        private var currentIndex: Int = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemViewHolder =
            ItemChooseCellViewBinding.inflate(LayoutInflater.from(mActivity))
                .let { LanguageItemViewHolder(mActivity, it) }

        override fun onBindView(
            holder: LanguageItemViewHolder,
            @SuppressLint("RecyclerView") position: Int,
            viewType: Int
        ) {

            // A tap reports the item with its bound position, then moves the highlight. For
            // example, with currentIndex 2, tapping row 5 rebinds rows 2 and 5, so row 2 shows
            // unselected and row 5 selected. Tapping the highlighted row again changes nothing.
            holder.initData(
                mData!![position], object : OnItemClickListener<ZipVO> {
                    override fun onClick(it: ZipVO, p: Int): Int {
                        listener.onClick(it, position)

                        if (currentIndex != position) {
                            val oldIndex = currentIndex
                            currentIndex = position
                            notifyItemChanged(oldIndex)
                            notifyItemChanged(currentIndex)
                        }
                        return 0
                    }
                },
                position == currentIndex
            )


        }

        override fun getItemCount(): Int {
            return mData?.size ?: 0
        }

        //判断是否包含已保存的选中语言，如果是则置为选中状态，返回其在数据源中的位置
        fun setData(data: List<ZipVO>, allData: Boolean): Int {

            val selectLanguage = UserSettingsSharedPreferences.getSelectLanguage()

            if (data.isNotEmpty() && allData) {

                listener.onClick(null, 0)
                currentIndex = -1
                for (i in data.indices) {
                    if (data[i].tag2 == selectLanguage) {
                        listener.onClick(data[i], 0)
                        currentIndex = i
                        break
                    }
                }

            } else {
                listener.onClick(null, 0)
                currentIndex = -1
            }

            mData = data

            notifyDataSetChanged()

            return currentIndex

        }
    }

    inner class LanguageItemViewHolder(
        activity: BaseActivity,
        view: ItemChooseCellViewBinding
    ) : BaseViewHolder<ItemChooseCellViewBinding>(activity, view) {

        fun initData(
            zipVO: ZipVO,
            listener: OnItemClickListener<ZipVO>,
            selected: Boolean
        ) {

            // Shows tag1 as the row text; tag2 is the value that gets saved and matched.
            mItemView.cell.text = zipVO.tag1
            mItemView.cell.setOnClickListener {
                listener.onClick(zipVO, 0)
            }
            // Shows or hides the selected state given by the adapter's currentIndex.
            mItemView.cell.setShowState(selected)

        }

    }


}
