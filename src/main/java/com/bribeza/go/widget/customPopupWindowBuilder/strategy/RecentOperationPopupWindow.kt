/*
 * Builds a popup of actions for one call record. The layout and its click handlers are chosen in
 * initView. A record with a contactId gets an update-contact row. A record without one gets
 * add-new-contact and add-to-existing-contact rows. Both kinds of row appear only when the cached
 * handshake config allows adding contacts. Each action opens another popup or activity first and
 * then dismisses this one through mPopupWindow.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.PopupRecentOperationLayoutBinding
import com.bribeza.go.greendao.entry.CallRecord
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.ContactListActivity
import com.bribeza.go.ui.activity.NewMessageActivity
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder

/**
 * The fields of data (name, telCode, phone and contactId) supply both the header text and the
 * payload for every action.
 */
class RecentOperationPopupWindow(
    activity: BaseActivity,
    private val data: CallRecord
) :
    MyPopupWindowBuilder<PopupRecentOperationLayoutBinding>(activity) {

    /**
     * Loads the contact asynchronously through the activity's observer. The loading dialog is
     * shown first and hidden in both callbacks, so it never stays up. On failure this popup stays
     * open.
     */
    private fun getContactInfo(contactId: String) {
        LoadingProgressDialog.show(mActivity)
        mActivity.observer(
            "",
            GoApplication.mApp.domain.getContactById(contactId),
            { vo: ContactItemVO ->
                LoadingProgressDialog.hide(mActivity)
                // The fetched contact is handed to the add-or-update popup, which opens before
                // this one is dismissed.
                MyPopupWindow.showWin(
                    AddOrUpdateContactPopupWindow(
                        mActivity,
                        object : AddOrUpdateContactPopupWindow.OnUpdateListener {
                            override fun success(result: String) {
                            }
                        },
                        vo,
                        true
                    )
                )
                // This is skipped when mPopupWindow is null.
                mPopupWindow?.dismiss()
            },
            { _: Throwable ->
                LoadingProgressDialog.hide(mActivity)
            },
            true
        )
    }

    override fun shouldShowCornerBar(): Boolean {
        return false
    }


    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupRecentOperationLayoutBinding {
        return PopupRecentOperationLayoutBinding.inflate(layoutInflater)
    }

    override fun shouldContentViewInScrollView(): Boolean {
        return false
    }

    /**
     * A non-empty contactId is taken to mean the record is linked to a saved contact.
     */
    override fun initView() {
        val config =
            GoApplication.mApp.cacheDaoManager.loadHandShakingConfig()
        val enableAddContacts = config.enableAddContacts
        if (!StringUtil.isEmpty(data.contactId)) {
            // For example, name "Ann", telCode "44" and phone "7700" display as "Ann: (+44)7700".
            mView.superText.text = data.name + ": (+" + data.telCode + ")" + data.phone

            if (enableAddContacts) {
                mView.secondContainer.visibility = View.VISIBLE
                mView.fourthItem.setOnClickListener {
                    //update Contacts
                    getContactInfo(data.contactId)
                }
            } else {
                // Only secondContainer is set in this branch. firstContainer keeps whatever
                // visibility the layout gives it.
                mView.secondContainer.visibility = View.GONE
            }


        } else {
            // An unlinked record shows only the number, e.g. "(+44)7700".
            mView.superText.text = "(+" + data.telCode + ")" + data.phone

            if (enableAddContacts) {
                mView.firstContainer.visibility = View.VISIBLE

                mView.secondItem.setOnClickListener {
                    //Add a New Contact
                    val vo = ContactItemVO()
                    // The number is telCode and phone joined with no plus sign, e.g. "447700", and
                    // telCode is also passed separately.
                    vo.numberList.add(
                        ContactNumberVO(
                            "",
                            data.telCode + data.phone,
                            data.telCode,
                            false,
                            false
                        )
                    )
                    MyPopupWindow.showWin(
                        AddOrUpdateContactPopupWindow(
                            mActivity,
                            object : AddOrUpdateContactPopupWindow.OnUpdateListener {
                                override fun success(result: String) {
                                }
                            },
                            vo,
                            true
                        )
                    )
                    mPopupWindow?.dismiss()
                }

                // Opens the contact list in Edit mode carrying the same composed number, so the
                // user can pick the contact to attach it to.
                mView.firstItem.setOnClickListener {
                    //Add to Existing Contact
                    ContactListActivity.start(
                        mActivity,
                        ContactListActivity.Type.Edit,
                        ContactNumberVO(
                            "",
                            data.telCode + data.phone,
                            data.telCode,
                            false,
                            false
                        ),
                        ""
                    )
                    mPopupWindow?.dismiss()
                }
            } else {
                mView.firstContainer.visibility = View.GONE
            }

        }

        // This row does nothing except close the popup.
        mView.thirdItem.setOnClickListener {
            mPopupWindow?.dismiss()
        }

        // The name, telCode and phone are packed into tag1, tag2 and tag3 of a ZipVO for
        // NewMessageActivity. This row is wired for every record, linked or not.
        mView.lastItem.setOnClickListener {
            //go to Chat
            val vo = ZipVO()
            vo.tag1 = data.name
            vo.tag2 = data.telCode
            vo.tag3 = data.phone
            NewMessageActivity.start(mActivity, vo)
            mPopupWindow?.dismiss()
        }

    }
}
