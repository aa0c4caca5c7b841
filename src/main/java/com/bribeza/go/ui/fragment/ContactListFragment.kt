/*
 * Shows a searchable contact list with a letter index and hands clicks and loaded rows to a host
 * through OnStateInterface. The host should call setStateInterface, setTelCode and addNewPhone
 * before initView, because the adapter reads mState, mTelCode and mNewPhone only once, when it is
 * built. provideViewState picks the data source. Above 17, contacts come page by page from
 * getContactList, with mNextPage as the cursor. At 17 or below, or with no host, getLocateContact
 * loads the list for the search text. Results arrive in onGetContactListSuccess. Search edits,
 * pull-to-refresh, adapter refreshes and ReLoadContactEvent all clear mNextPage and reload from
 * the first page.
 */
package com.bribeza.go.ui.fragment

import android.text.Editable
import android.view.Choreographer
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.go.R
import com.bribeza.go.base.BaseMvpFragment
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.databinding.FragmentContactListLayoutBinding
import com.bribeza.go.event.ReLoadContactEvent
import com.bribeza.go.mvpframework.contract.ContactListContract
import com.bribeza.go.mvpframework.presenter.ContactListPresenter
import com.bribeza.go.ui.activity.SelectContactActivity
import com.bribeza.go.ui.adapter.ContactListAdapter
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.BarIndexView
import com.bribeza.go.widget.HeadLetterListItemDecoration
import com.bribeza.go.widget.SimpleTextWatch
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContactListFragment : BaseMvpFragment<ContactListPresenter, FragmentContactListLayoutBinding>(), ContactListContract.View {
    private var selectMode = 0
    private var mNewPhone: ContactNumberVO? = null
    /**
     * Paging cursor taken from the last result; empty means load the first page, or that no page
     * follows.
     */
    private var mNextPage = ""
    /**
     * True while a load-more request is in flight; it stops repeat page requests during scrolling
     * and makes the next success append instead of replace.
     */
    private var isShowingMore = false
    private var mTelCode = ""
    private var mPermissionListener: SelectContactActivity.OnPermissionListener? = null
    private lateinit var mAdapter: ContactListAdapter
    private lateinit var mLayoutManager: WrapContentLinearLayoutManager
    private var mState: OnStateInterface? = null
    /**
     * Host callbacks; provideViewState is compared with 17 throughout the fragment to choose
     * between paged and local loading.
     */
    interface OnStateInterface {
        fun onClickSubItem(item: ContactItemVO): Unit = Unit
        /**
         * The returned value goes back to the adapter, and 2 or Int.MAX_VALUE also trigger the
         * scroll adjustments in initView.
         */
        fun onItemClick(data: ContactItemVO, type: Int): Int
        fun provideViewState(): Int
    }

    override fun createPresenter() = ContactListPresenter(mActivity).also { it.attachView(this) }

    override fun getLayoutBinding(layoutInflater: LayoutInflater) = FragmentContactListLayoutBinding.inflate(layoutInflater)

    override fun initListener() {
        mBinding!!.indexBar.setOnLetterChangeListener(object : BarIndexView.OnLetterChangeListener {
            override fun onLetterChange(letter: String) {
                // A result of -1 means no row starts with that letter, so the list stays where it
                // is.
                val pos = mAdapter.getSortLetterPosition(letter)
                if (pos != -1) mLayoutManager.scrollToPositionWithOffset(pos, 0)
            }

        })
        mBinding!!.listBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only scrolls towards the end of the list (dy > 0) can start loading another
                // page; scrolls back up or idle scrolls return here.
                if (dy <= 0) return
                // Only a full page (multiple of 20) can have a next page to load
                if (mAdapter.itemCount % 20 == 0) {
                    // Loads when fewer than 5 rows remain past the last visible one; with 40 items
                    // and row 36 last visible, 40 - 36 = 4 starts a request.
                    if (mAdapter.itemCount - mLayoutManager.findLastVisibleItemPosition() < 5
                            && !isShowingMore && !StringUtil.isEmpty(mNextPage)) {
                        isShowingMore = true
                        getData()
                    }
                }
            }
        })
        // Exactly 17, or no host, disables pull-to-refresh; other values attach a listener that
        // reloads from the first page.
        if ((mState?.provideViewState() ?: 17) == 17) {
            mBinding!!.listBinding.refreshLayout.isEnabled = false
        } else {
            mBinding!!.listBinding.refreshLayout.setOnRefreshListener {
                mNextPage = ""
                getData()
            }
        }
        mBinding!!.searchText.addTextChangedListener(object : SimpleTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                mNextPage = ""
                getData()
            }
        })
    }

    override fun initView() {
        super.initView()
        val fragmentListener = object : ContactListAdapter.OnClickContactListener {
            override fun onClickSubItem(item: ContactItemVO) {
                mState?.onClickSubItem(item)
            }

            override fun onClick(item: ContactItemVO, clickType: Int): Int {
                val provideViewState = mState?.onItemClick(item, clickType) ?: 0
                // For result 2, or Int.MAX_VALUE on an exported item, a multi-number item in the
                // last visible row is scrolled to the top after a 30 ms frame delay.
                if (provideViewState == 2 || (provideViewState == Int.MAX_VALUE && item.isExported)) {
                    val items = mAdapter.getAllList(0)
                    val lastVisibleItemPosition: Int = mLayoutManager.findLastVisibleItemPosition()
                    if (item == items[lastVisibleItemPosition] && items[lastVisibleItemPosition].numberList.size > 1) {
                        Choreographer.getInstance().postFrameCallbackDelayed(
                            { mLayoutManager.scrollToPositionWithOffset(lastVisibleItemPosition, 0) },
                            30)
                    }
                } else if (provideViewState == Int.MAX_VALUE && !item.isExported) {
                    // Scroll by one pixel and back to force the list to redraw
                    Choreographer.getInstance().postFrameCallbackDelayed(
                        {
                            mBinding!!.listBinding.recyclerView.scrollBy(0, 1)
                            mBinding!!.listBinding.recyclerView.scrollBy(0, -1)
                        },
                        30)
                }
                return provideViewState
            }

            override fun refreshData() {
                showLoading()
                mNextPage = ""
                getData()
            }

        }
        // The boolean is true in local mode, the same test getData uses to call getLocateContact.
        mAdapter = ContactListAdapter(mActivity, fragmentListener,
                (mState?.provideViewState() ?: 0) <= 17, mTelCode)
        // mNewPhone is still null here if addNewPhone was not called first.
        mAdapter.addNewPhone(mNewPhone)
        mLayoutManager = WrapContentLinearLayoutManager(mActivity)
        mBinding!!.listBinding.recyclerView.layoutManager = mLayoutManager
        mBinding!!.listBinding.recyclerView.setHasFixedSize(true)
        // The decoration draws letter headers from the adapter's data, so it is given the same
        // adapter instance.
        mBinding!!.listBinding.recyclerView.addItemDecoration(HeadLetterListItemDecoration(mAdapter))
        mBinding!!.listBinding.recyclerView.adapter = mAdapter
        mBinding!!.searchText.setHint(R.string.hf)
    }

    override fun onInit() {
        super.onInit()
        showLoading()
        getData()
        // Registration follows the first load request and is undone in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        // Clearing the flag after a failed page load lets a later scroll try again.
        isShowingMore = false
    }

    override fun onGetContactListSuccess(result: ListDataVO<ContactItemVO>) {
        mNextPage = result.nextPage
        mBinding!!.listBinding.refreshLayout.isRefreshing = false
        // Appends only for a scroll-triggered load; every other reload replaces the list.
        if (isShowingMore) {
            isShowingMore = false
            mAdapter.setMoreData(result.list)
        } else {
            mAdapter.setData(result.list)
            // The presenter gets the list only in local mode and only when no further page is
            // reported.
            if ((mState?.provideViewState() ?: 0) <= 17 && StringUtil.isEmpty(result.nextPage)) {
                mPresenter?.setLocateList(result.list)
            }
            // A successful full load reports permission granted;
            // onGetLocateContactFailByNoPermission reports denial.
            mPermissionListener?.hasPermission(true)
        }
    }

    private fun getData() {
        val searchText = mBinding!!.searchText.text.toString()
        // Only the paged source uses mNextPage; the local source filters by search text alone.
        if ((mState?.provideViewState() ?: 0) > 17) {
            mPresenter?.getContactList(searchText, mNextPage)
        } else {
            mPresenter?.getLocateContact(searchText)
        }
    }

    override fun onGetLocateContactFailByNoPermission() {
        mAdapter.setNoPermission(true)
        mPermissionListener?.hasPermission(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyReLoadContactEvent(event: ReLoadContactEvent) {
        mNextPage = ""
        getData()
    }

    /**
     * Returns the adapter's list for the given mode. With refresh, it rebinds every row, and for
     * mode 2 it also nudges the list by one pixel and back after 30 ms to force a redraw.
     */
    fun provideAllContact(selected: Int, refresh: Boolean): List<ContactItemVO> {
        selectMode = selected
        val allList = mAdapter.getAllList(selected)
        if (refresh) {
            mAdapter.notifyDataSetChanged()
            if (selected == 2) {
                Choreographer.getInstance().postFrameCallbackDelayed(
                    {
                        mBinding!!.listBinding.recyclerView.scrollBy(0, 1)
                        mBinding!!.listBinding.recyclerView.scrollBy(0, -1)
                    },
                    30)
            }
        }
        return allList
    }

    fun setPermissionListener(permissionListener: SelectContactActivity.OnPermissionListener) {
        mPermissionListener = permissionListener
    }

    /**
     * Takes effect only if called before initView, which passes it to the adapter once.
     */
    fun addNewPhone(newPhone: ContactNumberVO) {
        mNewPhone = newPhone
    }

    fun setTelCode(telCode: String) {
        mTelCode = telCode
    }

    fun setStateInterface(listener: OnStateInterface) {
        mState = listener
    }
}
