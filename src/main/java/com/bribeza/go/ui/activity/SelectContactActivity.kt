/*
 * A screen for picking contacts from a hosted ContactListFragment, either to delete them or to
 * import them, depending on a Type read from the launch bundle. The fragment reports taps through
 * OnStateInterface callbacks, and these keep mSelectIDS as the current selection. For import, the
 * selected contacts and their chosen numbers are uploaded in batches of 50 for a country picked in
 * a popup. Once every batch succeeds, a reload event is posted and the main-thread handler closes
 * the screen. mType is lateinit and set only in provideBundle, so it must be set before
 * getTitleText or any fragment callback reads it.
 */
package com.bribeza.go.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseViewBindingActivity
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.bean.ListDataVO
import com.bribeza.go.bean.LocateContactVO
import com.bribeza.go.databinding.ActivityContactListLayoutBinding
import com.bribeza.go.event.LocateContactEvent
import com.bribeza.go.event.ReLoadContactEvent
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.adapter.SelectCountryAdapter
import com.bribeza.go.ui.fragment.ContactListFragment
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectCountryPopupWindow
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectContactActivity : BaseViewBindingActivity<ActivityContactListLayoutBinding>() {
    override fun shouldGetBundle(): Boolean = true

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityContactListLayoutBinding {
        return ActivityContactListLayoutBinding.inflate(layoutInflater)
    }

    override fun getTitleText(): CharSequence {
        // Only Import gets the import title; Delete gets the select-contact title.
        return if (mType == Type.Import) {
            ResourceUtils.getString(R.string.title_import_contact)
        } else {
            ResourceUtils.getString(R.string.title_select_contact)
        }
    }

    private lateinit var mType: Type
    /**
     * The contacts currently selected. Because it is a list, contains and remove rely on
     * ContactItemVO equality.
     */
    private val mSelectIDS = mutableListOf<ContactItemVO>()
    /**
     * Runs on the main looper, so hiding the dialog and closing the screen happen on the UI thread
     * even when the upload success callback fires on another thread.
     */
    private val mHandle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Sent once the last batch of contacts has been uploaded
            if (msg.what == 0x121) {
                LoadingProgressDialog.hide(this@SelectContactActivity)
                onBackPressed()
            }
        }
    }

    private val mFragment = ContactListFragment()

    override fun initListener() {
        super.initListener()
        mBinding.emptyText.setOnClickListener {
            MyPopupWindow.showWin(
                SelectCountryPopupWindow(this, object : SelectCountryAdapter.OnSelectResultListener {
                    override fun select(info: CountryInfo, isFromClick: Boolean, position: Int) {
                        LoadingProgressDialog.show(this@SelectContactActivity)
                        // A new single-thread executor is made for each country choice, so its
                        // batch uploads start in submission order. The shutdown at the end lets
                        // queued batches finish but accepts no new ones.
                        val executor = Executors.newSingleThreadExecutor()
                        val list = mutableListOf<LocateContactVO>()
                        for (vo in mSelectIDS) {
                            val l = LocateContactVO()
                            l.name = vo.name
                            l.localId = vo._id
                            l.company = vo.company
                            l.email = vo.email
                            // Only numbers marked selected are copied. A selected contact with no
                            // selected number is still sent, with an empty number list.
                            for (item in vo.numberList) {
                                if (item.isSelected) {
                                    l.numberList.add(item)
                                }
                            }
                            list.add(l)
                        }
                        // With nothing selected, the dialog is hidden and the screen stays open.
                        if (list.isEmpty()) {
                            LoadingProgressDialog.hide(this@SelectContactActivity)
                        } else {
                            // Upload in batches of 50 contacts
                            val c = list.size
                            // This is the ceiling of c / 50. For example, c = 120 gives (120 + 49)
                            // / 50 = 3 batches.
                            val batches = (c + 49) / 50
                            // Atomic because batch callbacks may complete on different threads and
                            // must be counted exactly once each.
                            val succeeded = AtomicInteger(0)
                            for (i in 0 until c) {
                                // A batch ends at every 50th contact or at the last one. For c =
                                // 120 this fires at i = 49, 99 and 119, giving subLists 0..50,
                                // 50..100 and 100..120, the last holding 20 contacts.
                                if ((i + 1) % 50 == 0 || i == list.size - 1) {
                                    val subList = list.subList(i / 50 * 50, i + 1)
                                    // The batch is serialized here on the UI thread, before the
                                    // task is queued.
                                    val s = StringUtil.toJsonString(subList)
                                    executor.execute {
                                        GoApplication.mApp.domain.uploadAddressBook(info.telCode, s)
                                            .subscribe({
                                                // The reload event is posted and the screen closed
                                                // only once every batch has succeeded.
                                                if (succeeded.incrementAndGet() == batches) {
                                                    EventBus.getDefault().post(ReLoadContactEvent(null))
                                                    mHandle.sendEmptyMessage(0x121)
                                                }
                                            }, {
                                                // Any failed batch hides the dialog. The success
                                                // count can then never reach batches, so the screen
                                                // stays open while other batches keep running.
                                                LoadingProgressDialog.hide(this@SelectContactActivity)
                                            })
                                    }
                                }
                            }
                        }
                        executor.shutdown()

                    }

                }, ResourceUtils.getString(R.string.select_country_popup_title), ResourceUtils.getString(R.string.select_country_popup_message)),
            )
        }
        mBinding.actionText.setOnClickListener {
            // Acts as a toggle. If anything is selected, everything is cleared and the result of
            // the fragment call is ignored. Otherwise the list the fragment returns becomes the
            // whole selection.
            if (mSelectIDS.isNotEmpty()) {
                mFragment.provideAllContact(2, true)
                mSelectIDS.clear()
                mBinding.actionText.text = ResourceUtils.getString(R.string.select_all)
            } else {
                val list = mFragment.provideAllContact(1, true)
                mSelectIDS.clear()
                mSelectIDS.addAll(list)
                mBinding.actionText.text = ResourceUtils.getString(R.string.unselect_all)
            }
        }
    }

    interface OnPermissionListener {
        fun hasPermission(hasPermission: Boolean)
    }

    override fun initView() {
        super.initView()
        mFragment.setStateInterface(object : ContactListFragment.OnStateInterface {
            // Delete and any other type get view state 16; Import gets 17.
            override fun provideViewState(): Int = if (mType == Type.Delete) {
                16
            } else if (mType == Type.Import) {
                17
            } else {
                16
            }

            // Keeps a contact in the selection exactly when at least one of its numbers is
            // selected. Adding only when it is absent prevents duplicates.
            override fun onClickSubItem(item: ContactItemVO,) {
                var needAction = false
                for (phone in item.numberList) {
                    if (phone.isSelected) {
                        needAction = true
                        break
                    }
                }
                if (mSelectIDS.contains(item) && !needAction) {
                    mSelectIDS.remove(item)
                } else if (!mSelectIDS.contains(item) && needAction) {
                    mSelectIDS.add(item)
                }
            }

            override fun onItemClick(
                item: ContactItemVO,
                which: Int,
            ): Int {
                // In Delete mode, a tap toggles membership and returns 1 when the contact is added
                // or -1 when it is removed.
                if (mType == Type.Delete) {
                    val index = if (mSelectIDS.contains(item)) {
                        mSelectIDS.remove(item)
                        -1
                    } else {
                        mSelectIDS.add(item)
                        1
                    }
                    return index
                } else if (mType == Type.Import) {
                    // For the whole-row tap (which == 0), or for a contact with a single number,
                    // the contact and all its numbers are selected or deselected together,
                    // returning 2 or -2.
                    return if (which == 0 || item.numberList.size == 1) {
                        if (mSelectIDS.contains(item)) {
                            item.isSelected = false
                            for (phone in item.numberList) {
                                phone.isSelected = false
                            }
                            mSelectIDS.remove(item)
                            -2
                        } else {
                            item.isSelected = true
                            for (phone in item.numberList) {
                                phone.isSelected = true
                            }
                            mSelectIDS.add(item)
                            2
                        }
                    } else {
                        // Any other tap on a multi-number contact only flips isExported and leaves
                        // the selection unchanged. Int.MAX_VALUE tells the fragment this case
                        // apart.
                        item.isExported = !item.isExported
                        Int.MAX_VALUE
                    }
                }
                return 0
            }
        })
        // The search bar is shown only after the fragment reports that permission is granted.
        mFragment.setPermissionListener(object : OnPermissionListener {
            override fun hasPermission(hasPermission: Boolean) {
                if (hasPermission) {
                    mBinding.searchLayout.visibility = View.VISIBLE
                } else {
                    mBinding.searchLayout.visibility = View.GONE
                }
            }

        })
        // mFragment is built with the activity, so both listeners are already set before this
        // commit attaches it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, mFragment).commit()

        mBinding.titleText.visibility = View.GONE
    }


    /**
     * Delivered on the main thread. The event's list is wrapped in a ListDataVO and handed to the
     * fragment as a successful load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyLoadLocateContactEvent(event: LocateContactEvent) {
        val contact = ListDataVO<ContactItemVO>()
        contact.list = event.list
        mFragment.onGetContactListSuccess(contact)
    }

    override fun onDestroy() {
        // This pairs with the register call in onRevive.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onRevive() {
        super.onRevive()
        EventBus.getDefault().register(this)
    }

    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)
        // A missing or non-Type value makes this cast throw.
        mType = bundle.getSerializable(TYPE) as Type
    }

    enum class Type {
        Delete,
        Import
    }

    companion object {
        const val TYPE = "SELECT_TYPE-"
        const val LIST = "_C_LIST_"
        /**
         * Puts the Type under the TYPE key and launches through the caller's
         * activityStartForResult.
         */
        fun start(
            activity: BaseActivity,
            type: Type,
        ) {
            val intent = Intent(activity, SelectContactActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(TYPE, type)
            intent.putExtras(bundle)
            activity.activityStartForResult(intent)
        }


    }

}
