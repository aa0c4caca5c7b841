/*
 * Shows a popup where the user picks one app from a list ordered by sort key. A search box filters
 * the list and a letter index bar jumps to sections. When enabled, the apps chosen recently are
 * shown first. initView wires the header and list, then calls getAppList(""), which builds the
 * display list inside an Observable and passes it through mActivity.observer to
 * onGetAppListSuccess, which feeds the adapter. Each edit of the search text reruns getAppList.
 * The adapter's callback records the chosen item; the choice reaches the caller's listener at once
 * on click when isSelectedAfterClick is set, otherwise when the second header button is pressed.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.otp.AppItemVO
import com.bribeza.go.databinding.PopupSelectCountryHeadLayoutBinding
import com.bribeza.go.databinding.PopupSelectCountryLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.adapter.SelectAppAdapter
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.BarIndexView
import com.bribeza.go.widget.HeadLetterListItemDecoration
import com.bribeza.go.widget.SimpleTextWatch
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.Locale
import logging.Logger2

/**
 * selectApp goes to the adapter unchanged; isSelectedAfterClick hides the confirm button and
 * reports a clicked item immediately; showreacent puts the stored recent list at the top for an
 * empty query and shows the header block that can clear it.
 */
class SelectAppPopupWindow(
    activity: BaseActivity,
    appList: List<AppItemVO>,
    l: SelectAppAdapter.OnSelectResultListener,
    selectApp: String = "",
    private val isSelectedAfterClick: Boolean = false,
    private val showreacent:Boolean = false
) : MyPopupWindowBuilder<PopupSelectCountryLayoutBinding>(activity) {
    /**
     * Replaces the header title in initView only when non-empty.
     */
    private var mTitle = ""

    private var mAppList: List<AppItemVO> = appList

    private lateinit var mAdapter: SelectAppAdapter

    /**
     * When non-empty, initView shows it in titleText; otherwise titleText is hidden.
     */
    private var mBrief = ""

    private var mSelectedIndex = 0

    /**
     * Stays null until the adapter reports a selection, so pressing the confirm button before that
     * only dismisses.
     */
    private var mSelectItem : AppItemVO? = null

    private lateinit var mHeadView: PopupSelectCountryHeadLayoutBinding

    private lateinit var mLayoutManager: WrapContentLinearLayoutManager

    private val mListener = l

    private val mSelectApp = selectApp



    fun getAppList(q: String){
        // Result order: recent items first (empty query with showreacent only), then all apps
        // sorted by sort key with "#" keys moved to the end, e.g. keys B, #, A give A, B, #. If
        // sorting throws, mAppList is appended unsorted instead.
        val observable: Observable<*> = Observable.create(ObservableOnSubscribe<Any> { emitter: ObservableEmitter<Any> ->
            val showList = mutableListOf<AppItemVO>()
            if(q.isEmpty() && showreacent) {
                //显示最近项目
                var mAppItemVOList = GoApplication.mApp.cacheDaoManager.loadSelectedAppList()
                // With no stored recent items, the header block for them is hidden.
                if(mAppItemVOList.size > 0){
                    showList.addAll(mAppItemVOList)
                }else{
                    mHeadView.container.visibility = View.GONE
                }
            }
            try {
                //A-Z
                val list = mAppList.sortedBy {
                    it.getsortKey()
                }


                // Two passes over the same sorted list keep the sort order inside each group.
                list.forEach {
                    if(it.getsortKey() != "#"){
                        showList.add(it)
                    }
                }

                list.forEach {
                    if(it.getsortKey() == "#"){
                        showList.add(it)
                    }
                }

            } catch (e: Exception) {
                showList.addAll(mAppList)
            }
            if(q.isEmpty()){
                emitter.onNext(showList)
            }else{
                // An item matches if its app field starts with q (case-sensitive) or its name
                // contains q ignoring case under Locale.US, e.g. q "ma" matches name "Gmail".
                // Recent items at the top are filtered too.
                val filterList = showList.filter { it.app.startsWith(q)|| it.name.lowercase(Locale.US).contains(q.lowercase(Locale.US)) ||it.name.contains(q)}
                emitter.onNext(filterList)
            }

            emitter.onComplete()
        })
            .map { it }

        // The single emitted list arrives in onNext and is cast back to a list of AppItemVO;
        // errors are only logged.
        mActivity.observer("getAllAppList", observable, onNext={
                onGetAppListSuccess(it as MutableList<AppItemVO>)
            },{
                Logger2.d(it)
            },true)
    }

    /**
     * Also stops the refresh spinner.
     */
    private fun onGetAppListSuccess(list: MutableList<AppItemVO>) {
        mAdapter.setData(list)
        mView.listLayout.refreshLayout.isRefreshing = false
    }


    /**
     * initView reads mHeadView, which is assigned only here, so this must run before initView.
     */
    override fun getPinHeadView(layoutInflater: LayoutInflater): View? {
        val view: View = layoutInflater.inflate(R.layout.popup_select_country_head_layout, null)
        mHeadView = PopupSelectCountryHeadLayoutBinding.bind(view)
        mHeadView.closeText.text = ResourceUtils.getString(R.string.popup_select_app_title)
        return view
    }

    override fun provideViewBinding(
        layoutInflater: LayoutInflater
    ): PopupSelectCountryLayoutBinding {
        return PopupSelectCountryLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Outside touches do not close the popup; it closes through the header buttons or a click
     * selection.
     */
    override fun isCancelWhenClickOutSide(): Boolean {
        return false
    }


    override fun shouldContentViewInScrollView(): Boolean {
        return false
    }


    override fun initView() {
        if(isSelectedAfterClick){
            mHeadView.secondButton.visibility = View.GONE
        }else{
            mHeadView.secondButton.visibility = View.VISIBLE
        }

        if (!StringUtil.isEmpty(mTitle)) mHeadView.closeText.text = mTitle


        if (!StringUtil.isEmpty(mBrief)){
            mHeadView.titleText.visibility = View.VISIBLE
            mHeadView.titleText.text = mBrief
        }else{
            mHeadView.titleText.visibility = View.GONE
        }



        val resultListener = object :SelectAppAdapter.OnSelectResultListener{
            // Every selection updates the stored item and index; only a click in immediate mode
            // reports it and closes.
            override fun select(info: AppItemVO, isFromClick: Boolean, position: Int) {
                mSelectedIndex = position
                mSelectItem = info
                if(isFromClick && isSelectedAfterClick){
                    mListener.select(mSelectItem!!, true, mSelectedIndex)
                    mPopupWindow?.dismiss()
                }
            }
        }

        mAdapter = SelectAppAdapter(mActivity, resultListener,mSelectApp)

        mView.listLayout.recyclerView.setHasFixedSize(true)
        mView.listLayout.recyclerView.addItemDecoration(HeadLetterListItemDecoration(mAdapter))
        mLayoutManager = WrapContentLinearLayoutManager(mActivity)
        mView.listLayout.recyclerView.layoutManager = mLayoutManager
        mView.listLayout.recyclerView.adapter = mAdapter

        // Pull-to-refresh just clears the spinner and does not reload the list.
        mView.listLayout.refreshLayout.setOnRefreshListener {
            mView.listLayout.refreshLayout.isRefreshing = false
        }

        // The button is invisible but keeps its dismiss handler.
        mHeadView.firstButton.visibility = View.INVISIBLE
        mHeadView.firstButton.setOnClickListener {
            mPopupWindow?.dismiss()
        }

        mHeadView.searchInput.addTextChangedListener(object :SimpleTextWatch(){
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                val keyWord = s.toString()
                // An empty keyword restores the full list, including recent items.
                if (StringUtil.isEmpty(keyWord)){
                    getAppList("")
                }else{
                    getAppList(keyWord)
                }
            }
        })

        mView.barIndexView.setOnLetterChangeListener(object : BarIndexView.OnLetterChangeListener{
            override fun onLetterChange(letter: String) {
                // -1 means no item has that letter; otherwise the first such item is scrolled to
                // the top with no offset.
                val pos = mAdapter.getSortLetterPosition(letter)
                if (pos != -1) mLayoutManager.scrollToPositionWithOffset(pos,0)
            }
        })

        // Reports the last selected item, if any, and closes either way.
        mHeadView.secondButton.setOnClickListener {
            mSelectItem?.let { it1 -> mListener.select(it1, true, mSelectedIndex) }
            mPopupWindow?.dismiss()
        }



        if(showreacent) {
            mHeadView.container.visibility = View.VISIBLE
            // Stores an empty recent list, hides the block, and reloads so the recent items
            // disappear from the list.
            mHeadView.subtitleText.setOnClickListener {
                GoApplication.mApp.cacheDaoManager.storeSelectedAppList(mutableListOf())
                mHeadView.container.visibility = View.GONE
                getAppList("")
            }
        }

        // Initial load with no query.
        getAppList("")
    }

}
