/*
 * Shows an action popup for the other party of one SMS. From it the user can block or unblock that
 * number, add it to contacts or edit a contact, open the dialer with it, or close the popup.
 * initView shows a loading dialog and runs the cached blacklist through the activity's observer
 * helper, which decides whether myTextView3 offers block or unblock. The other buttons are wired
 * at once without waiting for that. An empty or non-empty smsVO.contactId picks whether layout or
 * layout2 is used, and the handshaking config's enableAddContacts flag can hide it. block and
 * unblock go through the domain layer and close the popup only on success.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.bean.Sms
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.PopupChatOperationLayoutBinding
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.ContactListActivity
import com.bribeza.go.ui.activity.DialerActivity
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder
import io.reactivex.Observable

class ChatOperationPopupWindow(activity: BaseActivity,private val smsVO: Sms) : MyPopupWindowBuilder<PopupChatOperationLayoutBinding>(activity) {
    /**
     * @return 视图绑定
     */
    override fun provideViewBinding(layoutInflater: LayoutInflater): PopupChatOperationLayoutBinding {
        return PopupChatOperationLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Both hooks return false so the builder leaves out its corner bar and does not wrap this
     * layout in a scroll view.
     */
    override fun shouldShowCornerBar(): Boolean {
        return false
    }

    override fun shouldContentViewInScrollView(): Boolean {
        return false
    }

    /**
     * 初始化后回调
     */
    override fun initView() {

        // This loading dialog is hidden by both the success and the error callback below, so
        // neither outcome leaves it on screen.
        LoadingProgressDialog.show(mActivity)
        val enableAddContacts = GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().enableAddContacts
        val observable1 = GoApplication.mApp.cacheDaoManager.loadBlackList()
        // Observable.just emits the already loaded blacklist unchanged, so the success callback
        // receives that list as it.
        mActivity.observer("getBlacklist", Observable.just(observable1), {
            LoadingProgressDialog.hide(mActivity)
            // Membership is checked with otherFullNumber, the same key that block() and unblock()
            // send, so the label matches what a tap would change.
            if(it.hasContains(smsVO.otherFullNumber)){
                mView.myTextView3.apply {
                    setText(ResourceUtils.getString(R.string.unblock))
                    setTextColor(ResourceUtils.getColor(R.color.unblock_text))
                    setOnClickListener {
                        // Unblocking runs at once, with no confirmation step.
                        unblock()
                    }
                }
            }else{
                mView.myTextView3.apply {
                    setText(ResourceUtils.getString(R.string.block))
                    setTextColor(ResourceUtils.getColor(R.color.block_text))
                    setOnClickListener {
                        // Blocking first asks for confirmation. Only the positive button dismisses
                        // that dialog and calls block().
                        CustomDialogImageBuilder(mActivity).setImage(R.mipmap.ic_block_number)
                                .setTitle(ResourceUtils.getString(R.string.block_number_title))
                                .setMessage(R.string.block_number_message)
                                .setNegativeButton(R.string.cancel)
                                .setMenuOrientation(LinearLayout.HORIZONTAL)
                                .setPositiveButton(R.string.block_number_confirm) { dialog, i ->
                                    dialog?.dismiss()
                                    block()
                                }
                                .setPositiveTextColor(R.color.block_text)
                                .create()
                                .show()
                    }
                }
            }
        }, {
            LoadingProgressDialog.hide(mActivity)
            mActivity.onActionError(it)
        }, true)
        // An empty contactId means no saved contact, so the header shows only the number: code 44
        // and number 7700900123 give (+44)7700900123.
        if(StringUtil.isEmpty(smsVO.contactId)){
            mView.superTextView.setText("(+${smsVO.otherTelCode})${smsVO.otherNumber}")
            if(enableAddContacts){
                mView.layout.visibility = View.VISIBLE
                mView.myTextView2.setOnClickListener {
                    val contactItemVO = ContactItemVO()
                    // The number entry joins otherTelCode and otherNumber as plain strings, so 44
                    // and 7700900123 become 447700900123, with no plus sign.
                    contactItemVO.numberList.add(ContactNumberVO("",smsVO.otherTelCode+smsVO.otherNumber,smsVO.otherTelCode,false))
                    MyPopupWindow.showWin(AddOrUpdateContactPopupWindow(mActivity,object: AddOrUpdateContactPopupWindow.OnUpdateListener{
                        override fun success(result: String) {

                        }
                    },contactItemVO,true))
                    // The add-contact popup is opened before this popup is dismissed.
                    mPopupWindow?.dismiss()
                }
                mView.myTextView.setOnClickListener {
                    // Opens the contact list in Edit mode with the joined number, so the number
                    // can be attached to an existing contact.
                    ContactListActivity.start(mActivity, ContactListActivity.Type.Edit,
                            ContactNumberVO("",smsVO.otherTelCode+smsVO.otherNumber,smsVO.otherTelCode,false,true),"")
                    mPopupWindow?.dismiss()
                }
            }else mView.layout.visibility = View.GONE
        }else{
            // A saved contact adds the caller name as a prefix, as in name: (+44)7700900123.
            mView.superTextView.setText("${smsVO.callerName}: (+${smsVO.otherTelCode})${smsVO.otherNumber}")
            if(enableAddContacts){
                mView.layout2.visibility = View.VISIBLE
                mView.myTextView6.setOnClickListener {
                    if(!StringUtil.isEmpty(smsVO.contactId)){
                        LoadingProgressDialog.show(mActivity)
                        // The edit popup opens only after the contact fetched by id arrives. The
                        // dismiss at the end of this listener does not wait for that callback.
                        mActivity.observer("getContactById", GoApplication.mApp.domain.getContactById(smsVO.contactId), {
                            LoadingProgressDialog.hide(mActivity)
                            MyPopupWindow.showWin(AddOrUpdateContactPopupWindow(mActivity,object: AddOrUpdateContactPopupWindow.OnUpdateListener{
                                override fun success(result: String) {

                                }
                            },it,true))
                        },{
                            LoadingProgressDialog.hide(mActivity)
                            mActivity.onActionError(it)
                        })
                    }else{
                        val contactItemVO = ContactItemVO()
                        // This entry uses otherFullNumber, where the no-contact branch above joins
                        // the code and number itself.
                        contactItemVO.numberList.add(ContactNumberVO("",smsVO.otherFullNumber,smsVO.otherTelCode,false))
                        MyPopupWindow.showWin(AddOrUpdateContactPopupWindow(mActivity,object: AddOrUpdateContactPopupWindow.OnUpdateListener{
                            override fun success(result: String) {

                            }
                        },contactItemVO,true))
                    }
                    mPopupWindow?.dismiss()
                }
            }else mView.layout2.visibility = View.GONE
        }
        // The dialer receives the code in tag1, the number in tag2 and, in tag3, the country short
        // name looked up from the code.
        mView.myTextView4.apply {
            setOnClickListener {
                val zipVO = ZipVO()
                zipVO.tag1 = smsVO.otherTelCode
                zipVO.tag2 = smsVO.otherNumber
                zipVO.tag3 = CountryUtil.getCountryInfo(zipVO.tag1).shortName
                DialerActivity.start(mActivity, zipVO)
                mPopupWindow?.dismiss()
            }
        }
        // Closes the popup without any other action.
        mView.myTextView5.apply {
            setOnClickListener {
                mPopupWindow?.dismiss()
            }
        }
    }

    /**
     * Adds the number to the blacklist. The popup closes only on success; on error it stays open
     * with the same button and the error goes to onActionError.
     */
    private fun block(){
        LoadingProgressDialog.show(mActivity)
        mActivity.observer("addBlacklist", GoApplication.mApp.domain.addBlacklist(smsVO.otherFullNumber), {
            LoadingProgressDialog.hide(mActivity)
            mPopupWindow?.dismiss()
        },{
            LoadingProgressDialog.hide(mActivity)
            mActivity.onActionError(it)
        }, true)
    }

    /**
     * Works like block() but calls delBlacklist, removing the same otherFullNumber key from the
     * blacklist.
     */
    private fun unblock(){
        LoadingProgressDialog.show(mActivity)
        mActivity.observer("deleteContact", GoApplication.mApp.domain.delBlacklist(smsVO.otherFullNumber), {
            LoadingProgressDialog.hide(mActivity)
            mPopupWindow?.dismiss()
        },{
            LoadingProgressDialog.hide(mActivity)
            mActivity.onActionError(it)
        }, true)
    }

}
