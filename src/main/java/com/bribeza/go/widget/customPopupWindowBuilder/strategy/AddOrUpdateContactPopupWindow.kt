/*
 * Shows one contact in a popup, either as an editable form that creates or updates it, or as a
 * read-only card with call and message actions; isEditMode picks which. initView fills the text
 * fields and builds one phone row per stored number through addPhoneItem, then wires the header's
 * done button: edit mode collects the rows and sends createOrUpdateContact, view mode reopens the
 * same contact in a new edit-mode instance. Results go out through EventBus reload events and
 * OnUpdateListener.success. A stored number is its telCode followed by the local digits, so
 * display code cuts off the first telCode.length characters.
 */
package com.bribeza.go.widget.customPopupWindowBuilder.strategy

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.ItemContactPhoneLayoutBinding
import com.bribeza.go.databinding.PopupAddContactLayoutBinding
import com.bribeza.go.databinding.PopupSaveHeadViewBinding
import com.bribeza.go.event.ReCheckMessageEvent
import com.bribeza.go.event.ReLoadContactEvent
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.ui.activity.DialerActivity
import com.bribeza.go.ui.activity.NewMessageActivity
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.MyTextView
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.SimpleTextWatch
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindowBuilder
import org.greenrobot.eventbus.EventBus
import logging.Logger2

/**
 * mData is null when a new contact is being added; delete, call and message depend on its _id and
 * numberList.
 */
class AddOrUpdateContactPopupWindow(activity: BaseActivity, private val mListener: OnUpdateListener, private val mData: ContactItemVO?, private val isEditMode: Boolean): MyPopupWindowBuilder<PopupAddContactLayoutBinding>(activity) {
    /**
     * Set in getPinHeadView; initView reads it, so the header must be inflated before initView
     * runs or the lateinit access throws.
     */
    private lateinit var mHeadView: PopupSaveHeadViewBinding
    override fun getPinHeadView(layoutInflater: LayoutInflater): View {
        val view = layoutInflater.inflate(R.layout.popup_save_head_view, null)
        mHeadView = PopupSaveHeadViewBinding.bind(view)
        return view
    }

    override fun initView() {
        mHeadView.titleText.setOnClickListener { mPopupWindow?.dismiss() }
        val nameEdit = mView.name
        nameEdit.setText(mData?.name ?: "")
        val phoneList = mView.phoneList
        val emailEdit = mView.email
        emailEdit.setText(mData?.email ?: "")
        val companyEdit = mView.company
        companyEdit.setText(mData?.company ?: "")
        val notesEdit = mView.editText4
        notesEdit.setText(mData?.notes ?: "")
        val done = mHeadView.done
        // A contact with no numbers still gets one blank row, so the form always shows at least
        // one phone row.
        val numberData = mData?.numberList
        if (numberData.isNullOrEmpty()) {
            // In edit mode addPhoneItem returns the row's remove icon; for the first row it is
            // turned into an add icon whose click appends a blank row. In view mode it returns
            // null and this block is skipped.
            val f = addPhoneItem(phoneList, done, null)
            f?.apply {
                setImageResource(R.mipmap.ic_add_phone)
                setOnClickListener {
                    addPhoneItem(phoneList, done, null)
                }
            }
        } else {
            for (i in numberData.indices) {
                // Only the first row becomes the add button; every later row keeps the remove icon
                // that addPhoneItem gave it.
                if (i == 0) {
                    val f = addPhoneItem(phoneList, done, numberData[0])
                    f?.apply {
                        setImageResource(R.mipmap.ic_add_phone)
                        setOnClickListener {
                            addPhoneItem(phoneList, done, null)
                        }
                    }
                } else {
                    addPhoneItem(phoneList, done, numberData[i])
                }
            }
        }
        // Delete is offered only for a contact that already has a non-empty _id on the server.
        if (mData != null && !StringUtil.isEmpty(mData._id)) {
            mView.myTextView2.visibility = View.VISIBLE
            mView.myTextView2.setOnClickListener {
                LoadingProgressDialog.show(mActivity)
                mActivity.observer("deleteContact", GoApplication.mApp.domain.deleteContact(mData), {
                    //刷新通讯录
                    val item: ContactItemVO = ContactItemVO()
                    item._id = ""
                    item.name = ""
                    EventBus.getDefault().post(ReLoadContactEvent(item))
                    LoadingProgressDialog.hide(mActivity)
                    mPopupWindow?.dismiss()
                }, {
                    LoadingProgressDialog.hide(mActivity)
                    mPopupWindow?.dismiss()
                }, true)
            }
        } else {
            mView.myTextView2.visibility = View.GONE
        }
        // Edit mode hides layout3 (the call and message actions) and turns the done button into a
        // Save label.
        if (isEditMode) {
            mView.layout3.visibility = View.GONE
            done.setShowState(false)
            done.setText(R.string.save)
            done.setOnClickListener {
                val name = nameEdit.text.toString()
                // An empty name stops the save with an error dialog and sends no request.
                if (StringUtil.isEmpty(name)) {
                    CustomDialogImageBuilder(mActivity)
                        .isSuccess(false)
                        .setTitle(R.string.error)
                        .setMessage(R.string.name_cannot_be_empty)
                        .setPositiveButton { p0, p1  -> p0?.dismiss() }
                        .create()
                        .show()
                    return@setOnClickListener
                }
                val data: MutableList<ContactNumberVO> = mutableListOf()
                // Rows are read in on-screen order; if any row has an empty tel code or phone the
                // loop returns, so nothing is sent and the loading dialog is never shown.
                for (i in 0..<phoneList.childCount) {
                    val view = phoneList.getChildAt(i)
                    val cell = ItemContactPhoneLayoutBinding.bind(view)
                    val telCode = ViewUtils.observerEditViewIsEmpty(cell.telCode)
                    if (StringUtil.isEmpty(telCode))
                        return@setOnClickListener
                    val phone = ViewUtils.observerEditViewIsEmpty(cell.phone)
                    if (StringUtil.isEmpty(phone))
                        return@setOnClickListener
                    val label = cell.labelText.text.toString().trim()
                    val number = ContactNumberVO()
                    number.telCode = telCode
                    // A blank label falls back to the label field's hint text.
                    if(StringUtil.isEmpty(label)) {
                        number.label = cell.labelText.hint.toString()
                    }else {
                        number.label = label
                    }
                    // The stored number is the tel code joined to the phone with all spaces
                    // removed, e.g. telCode "44" and phone "20 7946 0000" give "442079460000";
                    // display code later strips the first telCode.length characters to get the
                    // local part back.
                    number.number = "$telCode$phone".replace(" ", "")
                    data.add(number)
                }
                LoadingProgressDialog.show(mActivity)
                // An empty id is passed when there is no existing contact; the old numberList is
                // sent next to the new rows. doOnNext runs before the success callback, so the
                // stored chat-list fetch date is cleared first.
                mActivity.observer("createOrUpdateContact", GoApplication.mApp.domain.createOrUpdateContact(mData?._id ?: "", name, companyEdit.text.toString(), emailEdit.text.toString(), data, mData?.numberList ?: mutableListOf(), notesEdit.text.toString()).doOnNext{
                    //重置会话列表的拉取时间
                    UserSettingsSharedPreferences.saveLastGetChatListByDate("")
                }, { it ->
                    LoadingProgressDialog.hide(mActivity)
                    //刷新通讯录
                    val item: ContactItemVO = ContactItemVO()
                    // The reload event carries the id the server returned together with the rows
                    // just saved.
                    item._id = it.id
                    item.numberList = data
                    item.name = name
                    EventBus.getDefault().post(ReLoadContactEvent(item))
                    EventBus.getDefault().post(ReCheckMessageEvent())
                    mPopupWindow?.dismiss()
                    mListener.success(it.id)
                }, {
                    // On failure the popup stays open and the listener still gets success, with an
                    // empty string instead of an id.
                    Logger2.exception(it)
                    LoadingProgressDialog.hide(mActivity)
                    mListener?.success("")
                }, true)
            }
        } else {
            // View mode shows stored values read-only: the name is always disabled, and company,
            // email and notes are hidden when empty and disabled otherwise.
            nameEdit.isEnabled = false
            if (StringUtil.isEmpty(mData?.company)) {
                mView.layout.visibility = View.GONE
            } else {
                companyEdit.isEnabled = false
            }
            if (StringUtil.isEmpty(mData?.email)) {
                mView.layout2.visibility = View.GONE
            } else {
                emailEdit.isEnabled = false
            }
            if (StringUtil.isEmpty(mData?.notes)) {
                mView.layout4.visibility = View.GONE
            } else {
                notesEdit.isEnabled = false
            }
            mView.layout3.visibility = View.VISIBLE
            mView.myTextView.setOnClickListener {
                // One number dials straight away; several open a chooser whose positions line up
                // with numberList order.
                if (mData?.numberList?.isNotEmpty() == true) {
                    mData.numberList.let {
                        if (it.size == 1) {
                            val item = it[0]
                            val bean = ZipVO()
                            bean.tag1 = item.telCode
                            // tag1 is the tel code, tag2 the local part (number minus its tel-code
                            // prefix) and tag3 the country short name looked up by tel code.
                            bean.tag2 = item.number.substring(item.telCode.length)
                            bean.tag3 = CountryUtil.getCountryInfo(item.telCode).shortName
                            DialerActivity.start(mActivity, bean)
                        } else {
                            val list  = mutableListOf<String>()
                            it.forEach { one ->
                                list.add("(+" + one.telCode + ")" + one.number.substring(one.telCode.length))
                            }
                            MyPopupWindow.showWin(ChooseItemPopupWindow(mActivity, list, object : ChooseItemPopupWindow.OnChooseItemListener{
                                override fun onChoose(position: Int, text: CharSequence) {
                                    val bean = ZipVO()
                                    bean.tag1 = mData.numberList[position].telCode
                                    bean.tag2 = mData.numberList[position].number.substring(mData.numberList[position].telCode.length)
                                    bean.tag3 = CountryUtil.getCountryInfo(bean.tag1).shortName
                                    DialerActivity.start(mActivity, bean)
                                }
                            }, -1))
                        }
                    }
                }
            }
            // The message button's state depends on the account's own numbers, so they are fetched
            // each time a view-mode popup opens.
            LoadingProgressDialog.show(mActivity)
            mActivity.observer("getNumberDetailInContactPopup", GoApplication.mApp.domain.getNumberListByAccount(), { bean ->
                LoadingProgressDialog.hide(mActivity)
                // Union of every tel code that any account number can text; a contact number
                // counts as messageable when its telCode is in this set. E.g. account numbers
                // listing ["1"] and ["44"] give {"1","44"}, so a contact number with telCode "44"
                // enables messaging.
                val smsEmailSet: MutableSet<String> = HashSet()
                bean.numberList.forEach {
                    smsEmailSet.addAll(it.smsTelCodeList)
                }
                val b: Boolean
                if (mData?.numberList?.isEmpty() == true) {
                    b = false
                } else {
                    b = mData!!.numberList.any { it ->
                        smsEmailSet.contains(it.telCode)
                    }
                }
                // Enabled or disabled, the button also gets matching text, background and icon
                // colours.
                if (b) { //有短信号码
                    mView.myTextView3.isEnabled = true
                    mView.myTextView3.setTextColor(ResourceUtils.getColor(R.color.message_enabled_text))
                    mView.myTextView3.apply {
                        setSolid(ResourceUtils.getColor(R.color.message_enabled_bg))
                        setDrawableTint(ResourceUtils.getColor(R.color.message_enabled_text))
                    }
                    mView.myTextView3.setOnClickListener {
                        if (mData?.numberList != null) {
                            mData.numberList.let {
                                if (it.isNotEmpty()) {
                                    // A single number is used as is, without checking it against
                                    // smsEmailSet again.
                                    if (it.size == 1) {
                                        val item = it[0]
                                        val info = UserSettingsSharedPreferences.getUserSettingsInfo()
                                        // If the current caller ID has a different tel code, the
                                        // first account number with the contact's tel code becomes
                                        // the caller ID and its plan fields are copied and saved.
                                        // Hosting is true only when that number has a non-empty
                                        // localPlanId. When no account number matches, the
                                        // settings are left unchanged.
                                        if (info.MY_CALLER_ID_TEL_CODE != item.telCode) {
                                            for (element in bean.numberList) {
                                                if (element.telCode == item.telCode) {
                                                    info.MY_CALLER_ID = element.number
                                                    info.MY_CALLER_ID_TEL_CODE = element.telCode
                                                    info.MY_NUMBER_PLAN = element.planName
                                                    info.MY_NUMBER_PLAN_ID = element.planId
                                                    info.MY_NUMBER_IS_FREE_TRAIL = element.freeTrial
                                                    info.MY_LOCAL_PLAN_ID = element.localPlanId ?: ""
                                                    info.MY_NUMBER_IS_HOSTING = info.MY_LOCAL_PLAN_ID.isNotEmpty()
                                                    UserSettingsSharedPreferences.saveUserSettingsInfo(info)
                                                    break
                                                }
                                            }
                                        }
                                        // For the message screen tag1 is the contact name, tag2
                                        // the tel code and tag3 the local part, an order different
                                        // from the dialer's ZipVO.
                                        val bean = ZipVO()
                                        bean.tag1 = mData.name
                                        bean.tag2 = item.telCode
                                        bean.tag3 = item.number.substring(item.telCode.length)
                                        NewMessageActivity.start(mActivity, bean)
                                    } else {
                                        val list  = mutableListOf<String>()
                                        //与弹窗中显示的号码一一对应
                                        val numbers = mutableListOf<ContactNumberVO>()
                                        it.forEach { one ->
                                            if (smsEmailSet.contains(one.telCode) == true) { //有短信号码
                                                list.add("(+" + one.telCode + ")" + one.number.substring(one.telCode.length))
                                                numbers.add(one)
                                            }
                                        }
                                        MyPopupWindow.showWin(ChooseItemPopupWindow(mActivity, list, object : ChooseItemPopupWindow.OnChooseItemListener{
                                            override fun onChoose(position: Int, text: CharSequence) {
                                                var item = numbers[position]
                                                val info = UserSettingsSharedPreferences.getUserSettingsInfo()
                                                // Same caller-ID switch as the single-number case,
                                                // applied to the chosen number.
                                                if (info.MY_CALLER_ID_TEL_CODE != item.telCode) {
                                                    for (element in bean.numberList) {
                                                        if (element.telCode == item.telCode) {
                                                            info.MY_CALLER_ID = element.number
                                                            info.MY_CALLER_ID_TEL_CODE = element.telCode
                                                            info.MY_NUMBER_PLAN = element.planName
                                                            info.MY_NUMBER_PLAN_ID = element.planId
                                                            info.MY_NUMBER_IS_FREE_TRAIL = element.freeTrial
                                                            info.MY_LOCAL_PLAN_ID = element.localPlanId ?: ""
                                                            info.MY_NUMBER_IS_HOSTING = info.MY_LOCAL_PLAN_ID.isNotEmpty()
                                                            UserSettingsSharedPreferences.saveUserSettingsInfo(info)
                                                            break
                                                        }
                                                    }
                                                }
                                                val bean = ZipVO()
                                                bean.tag1 = mData.name
                                                bean.tag2 = item.telCode
                                                bean.tag3 = item.number.substring(item.telCode.length)
                                                NewMessageActivity.start(mActivity, bean)
                                            }
                                        }, -1))
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // No messageable number leaves the button disabled and gets no click listener.
                    mView.myTextView3.isEnabled = false
                    mView.myTextView3.setTextColor(ResourceUtils.getColor(R.color.message_disabled_text))
                    mView.myTextView3.apply {
                        setSolid(ResourceUtils.getColor(R.color.message_disabled_bg))
                        setDrawableTint(ResourceUtils.getColor(R.color.message_disabled_text))
                    }
                }
            }, {
                // If the fetch fails only the loading dialog is hidden; the message button keeps
                // its layout state.
                LoadingProgressDialog.hide(mActivity)
            }, true)
            done.setShowState(true)
            done.setText("")
            // Opens a new edit-mode popup for the same contact and listener, then closes this
            // read-only one.
            done.setOnClickListener {
                MyPopupWindow.showWin(AddOrUpdateContactPopupWindow(mActivity, mListener, mData, true))
                mPopupWindow?.dismiss()
            }
        }
    }

    /**
     * Inflates one phone row, appends it to child at full width, and sets its label to the stored
     * label or the first entry of contact_phone_labels. Edit mode returns the row's add/remove
     * ImageView so the caller can re-purpose it; view mode returns null.
     */
    private fun addPhoneItem(child: LinearLayout, confirm: MyTextView, numberData: ContactNumberVO?): ImageView? {
        val cell = ItemContactPhoneLayoutBinding.inflate(LayoutInflater.from(mActivity))
        child.addView(cell.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        val labelList = mActivity.resources.getStringArray(R.array.contact_phone_labels).toMutableList()
        val label = numberData?.label
        cell.labelText.text = if (StringUtil.isEmpty(label)) labelList[0] else label
        if (isEditMode) {
            cell.deleteButton.visibility = View.VISIBLE
            cell.displayText.visibility = View.GONE
            val image = cell.add
            cell.labelText.setOnClickListener {
                // The wheel opens on the current label's index, or on 0 when the text is not in
                // the list.
                MyPopupWindow.showWin(ChooseItemWheelPopupWindow(mActivity,
                    labelList,
                    ResourceUtils.getString(R.string.choose_label),
                    if (labelList.contains(cell.labelText.text.toString())) labelList.indexOf(
                        cell.labelText.text.toString()
                    ) else 0,
                    object : OnItemClickListener<String> {
                        override fun onClick(it: String, position: Int): Int {
                            cell.labelText.text = it
                            return 0
                        }
                    }))
            }
            // Keeps the save button in step with the rows: any row with a non-blank phone enables
            // it at full opacity, and when every phone is blank it is dimmed to 0.6 and disabled.
            // The scan covers all rows, not just this one.
            cell.phone.addTextChangedListener(object : SimpleTextWatch(){
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    if (StringUtil.isEmpty(s?.toString())) {
                        var isEmpty = true
                        for (i in 0..<child.childCount) {
                            val view = ItemContactPhoneLayoutBinding.bind(child.getChildAt(i))
                            val at = view.phone.text.toString().trim()
                            if(!StringUtil.isEmpty(at)) {
                                isEmpty = false
                                break
                            }
                        }
                        if (isEmpty) {
                            confirm.apply {
                                alpha = 0.6f
                                isEnabled = false
                            }
                        } else {
                            confirm.apply {
                                alpha = 1.0f
                                isEnabled = true
                            }
                        }
                    } else {
                        confirm.apply {
                            alpha = 1.0f
                            isEnabled = true
                        }
                    }
                }
            })
            // The IME "next" action on the tel code moves focus to this row's phone field and
            // consumes the event; other actions fall through.
            cell.telCode.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    cell.phone.requestFocus()
                    return@setOnEditorActionListener true
                }
                false
            }
            if (numberData != null) {
                cell.telCode.setText(numberData.telCode)
                // The phone field gets only the local part, since the stored number begins with
                // the tel code.
                cell.phone.setText(numberData.number.substring(numberData.telCode.length))
            }
            image.setImageResource(R.mipmap.ic_remove_phone)
            // Removes just this row; initView replaces this listener on the first row, which then
            // adds a row instead.
            image.setOnClickListener {
                child.removeView(cell.root)
            }
            return image
        } else {
            cell.deleteButton.visibility = View.GONE
            cell.displayText.visibility = View.VISIBLE
            numberData?.let {
                // Read-only rows show a single line like "(+44) 2079460000"; a row with no number
                // keeps an empty display text.
                cell.displayText.text = "(+" + it.telCode + ") " + it.number.substring(it.telCode.length)
            }
            return null
        }
    }
    override fun provideViewBinding(layoutInflater: LayoutInflater) = PopupAddContactLayoutBinding.inflate(layoutInflater)
    /**
     * Returns false for the base builder's tap-outside cancel option.
     */
    override fun isCancelWhenClickOutSide() = false
    /**
     * success receives the saved contact's id after a save, or an empty string when the request
     * fails.
     */
    interface OnUpdateListener {
        fun success(result: String)
    }
}
