/*
 * Screen for writing a new SMS: the user picks their own sending number (caller ID), enters a
 * recipient country code and number, and sends text or photos to that recipient. The companion
 * `start` fetches the user's own numbers and passes them in the launch bundle. `provideBundle`
 * reads them, and `onPostCreate` then calls `setMyNumber`, which saves the chosen number to user
 * settings and fills in the caller-ID and recipient fields. Input listeners pass the recipient to
 * `NewMessagePresenter` through `setOtherNumber`, and the presenter's callbacks update
 * `ChatRoomAdapter`. EventBus is registered in `onRevive` and unregistered in `onDestroy`, and
 * `initAd` adds or removes a banner at the top of the send bar depending on membership.
 */
package com.bribeza.go.ui.activity

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.pelsarix.pinyin_support.PinYinUtil
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.BlackListVO
import com.bribeza.go.bean.ContactItemVO
import com.bribeza.go.bean.ContactNumberVO
import com.bribeza.go.bean.CountryInfo
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.bean.Plan
import com.bribeza.go.bean.SelectAccountPhoneVO
import com.bribeza.go.bean.SpeechToTextVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.ActivityNewMessageLayoutBinding
import com.bribeza.go.databinding.CellBannerAdViewBinding
import com.bribeza.go.event.ChangeCallerIdEvent
import com.bribeza.go.event.CheckBackgroundMessageEvent
import com.bribeza.go.event.LifecycleStateEvent
import com.bribeza.go.event.LoadAdEvent
import com.bribeza.go.greendao.entry.MessageVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.NewMessageContract
import com.bribeza.go.mvpframework.presenter.NewMessagePresenter
import com.bribeza.go.ui.adapter.ChatRoomAdapter
import com.bribeza.go.ui.adapter.SelectCountryAdapter
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.CountryUtil
import com.bribeza.go.utils.NotificationSender
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.SimpleAdListener
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.LoadingProgressDialog
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.SimpleTextWatch
import com.bribeza.go.widget.SoftInputHelper
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.ChooseItemPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectCountryPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectPhotoPopupWindow

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import kotlin.math.floor

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import logging.Logger2

class NewMessageActivity : BaseMvpActivity<NewMessagePresenter<NewMessageContract.View>, ActivityNewMessageLayoutBinding>(),
        NewMessageContract.View {
    /**
     * Holds the MediaStore row created in `startCamera`; `onActivityResult` reads it back for
     * request 0xFF to learn the captured photo's path, id, size and dimensions.
     */
    private var mPhotoUri: Uri? = null
    /**
     * The user's own numbers plus the selected index; the empty placeholder is replaced in
     * `provideBundle`, and again when the caller-ID list is fetched again. `setMyNumber` writes
     * `selectIndex` before it reads `selectItem`.
     */
    private var mAccountPhone: SelectAccountPhoneVO = SelectAccountPhoneVO(0, mutableListOf(), mutableListOf())
    /**
     * Current recipient, as assigned in `onActivityResult`: tag1 is the contact name, tag2 the
     * country code and tag3 the national number without that code. It starts empty unless a reply
     * `ZipVO` arrives in the bundle.
     */
    private var mContactInfo = ZipVO()
    /**
     * Last blacklist received from the presenter; the recipient watcher checks it again on every
     * edit so `submitButton` follows the typed number without a new request.
     */
    private var mBlackListVO: BlackListVO = BlackListVO()
    /**
     * Row actions from the chat list are forwarded to the presenter; each presenter callback that
     * carries a position uses it to update the same adapter row.
     */
    private val mAdapter: ChatRoomAdapter = ChatRoomAdapter(this, object : ChatRoomAdapter.OnOperationListener<MessageVO> {
        override fun delete(m: MessageVO, position: Int) {
            run {
                // The message timestamp is formatted as a full local date and converted to a UTC
                // string for the delete request; the position is returned in `onDeleteSmsSuccess`
                // so the right row is removed.
                mPresenter?.deleteSms(m.id, StringUtil.localToUTC2(StringUtil.formatTimeStampToFullDate2(m.timeStamp)), position)
            }
        }

        override fun onHighlightText(data: MessageVO) {
        }

        override fun resendPicture(path: String) {
            // A resend is built from the local path alone, with an empty id and a fixed JPEG mime
            // type, unlike camera photos, which carry MediaStore id, size and dimensions.
            val messageVO: ImageMediaVO = ImageMediaVO.Companion.Builder("", path)
                    .setMimeType("image/jpeg")
                    .build()
            mPresenter?.sendFileMessage(messageVO)
        }

        override fun resendMessage(msg: String) {
            mPresenter?.sendMessage(msg)
        }

        override fun speechToText(url: String, language: String, position: Int) {
            // The position is passed back in `onSpeechToText`, which writes the transcript into
            // that row.
            mPresenter?.speechToText(url, language, position)
        }
    })

    /**
     * Vertical manager created with its reverse flag set; after sending and after loading history
     * the list is scrolled to position 0.
     */
    private val mLinearLayoutManager: WrapContentLinearLayoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, true)


    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityNewMessageLayoutBinding {
        return ActivityNewMessageLayoutBinding.inflate(layoutInflater)
    }

    /**
     * The view is attached here, before the presenter is returned, so view callbacks are available
     * from the start.
     */
    override fun createPresenter(): NewMessagePresenter<NewMessageContract.View> {
        val p: NewMessagePresenter<NewMessageContract.View> = NewMessagePresenter(this)
        p.attachView(this)
        return p
    }

    override fun getTitleText(): CharSequence {
        return ResourceUtils.getString(R.string.new_message)
    }

    override fun provideBundle(bundle: Bundle) {
        super.provideBundle(bundle)
        // The own-number list is required; a missing entry throws. `start` puts it into every
        // bundle it builds.
        val phones: SelectAccountPhoneVO = bundle.getParcelable<SelectAccountPhoneVO>(MY_NUMBER_LIST)
                ?: throw IllegalStateException("no found my PHONE LIST")

        mAccountPhone = phones

        // The reply contact is optional: `start` adds it only for a non-null `ZipVO`, so without
        // it `mContactInfo` stays the empty default.
        if (bundle.containsKey(REPLY_INFO)) {
            mContactInfo = bundle.getParcelable<ZipVO>(REPLY_INFO)?.let { zip ->
                zip
            }!!
        }
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    /**
     * Runs once creation has finished, so the bound views exist when `setMyNumber` fills the
     * caller-ID text and the recipient fields from the bundle data.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setMyNumber(mAccountPhone.selectIndex)
    }

    /**
     * Shows or removes the send-bar banner. The observable emits whether the user is not a member;
     * that value is mapped to a banner unit id (members get ""). The success lambda either builds
     * a banner holder at index 0 of `bannerContainer` or tears down an existing one, and the error
     * lambda logs.
     */
    private fun initAd() {
        observer("initNewMessageAd",
                Observable.create(ObservableOnSubscribe<Boolean> {
                    it.onNext(!GoApplication.mApp.userSessionManager.queryUser().isMember())

                })
                        .map {
                            if (it)
                                // An empty id is the signal to the consumer below to remove any
                                // existing banner rather than add one.
                                GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().adUnits.newMessageBannerId
                            else
                                ""
                        }, {

            // The holder is always inserted at index 0, so the tag on the first child decides
            // whether a banner holder is already present.
            val childAt : View = mBinding.sendMessageBar.bannerContainer.getChildAt(0)
            if (!StringUtil.isEmpty(it)){
                // Only builds a banner when the first child is not already tagged as the holder,
                // so repeated `initAd` calls (`onRevive`, `LoadAdEvent`) don't stack banners.
                if (childAt.tag == null || childAt.tag !is String || childAt.tag != "BANNER_HOLDER_TAG"){

                    val holder = CellBannerAdViewBinding.inflate(LayoutInflater.from(this))

                    // The holder is reserved at banner height but stays hidden until `onAdLoaded`
                    // makes it visible.
                    holder.root.visibility = View.GONE
                    mBinding.sendMessageBar.bannerContainer.addView(holder.root, 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimenInPixel(R.dimen.banner_ad_height)))

                    val adView = AdView(this@NewMessageActivity)
                    adView.tag = "BANNER_AD"


                    val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    layoutParams.setMargins(0, 0, ResourceUtils.getDimenInPixel(R.dimen.banner_ad_margin_end), 0)
                    holder.root.addView(adView, 0, layoutParams)
                    //设置广告尺寸
                    adView.setAdSize(AdSize(300, (floor(300f * ResourceUtils.getDimenInPixel(R.dimen.banner_ad_height) / (ViewUtils.realSizeWindow[0] - ResourceUtils.getDimenInPixel(R.dimen.banner_ad_margin_end))).toDouble()).toFloat().toInt()))
                    adView.adUnitId = it
                    adView.setAdListener(object : SimpleAdListener(){
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            // On failure the whole holder is removed, so the index-0 tag check no
                            // longer matches and the next `initAd` builds a fresh one.
                            mBinding.sendMessageBar.bannerContainer.removeView(holder.root)
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            holder.root.visibility = View.VISIBLE
                        }
                    })
                    // A request is made only for a non-empty unit id and only when
                    // `provideAdRequest` returns a request; otherwise the holder stays hidden.
                    if(!StringUtil.isEmpty(adView.adUnitId)){
                        ActivityUtil.provideAdRequest()?.let { adView.loadAd(it) }

                    }

                    // The remove-ad button opens the member center; becoming a member leads
                    // `initAd` to take the other branch.
                    holder.removeAdButton.setOnClickListener {
                        MemberCenterActivity.start(this)
                    }
                }
            }else{
                // Member branch: the banner is paused and destroyed before its holder leaves the
                // container. This happens only when the first child is the tagged holder.
                if (childAt.tag != null && childAt.tag is String && childAt.tag == "BANNER_HOLDER_TAG"){


                    val bannerAdView: AdView? = childAt.findViewWithTag("BANNER_AD")
                    if(bannerAdView != null){
                        bannerAdView.pause()
                        bannerAdView.destroy()
                    }

                    mBinding.sendMessageBar.bannerContainer.removeView(childAt)
                }

            }
        }, {
            Logger2.d(it)

        })
    }


    /**
     * Prepares the chat list with the reversed manager and pull-to-refresh off. The contact-picker
     * entry (`titleText`) shows only when the cached handshake config enables contacts.
     * `SoftInputHelper` is attached to the content root.
     */
    override fun initView() {
        super.initView()
        mBinding.titleBar.rightButton.visibility = View.GONE

        mBinding.messageList.layoutManager = mLinearLayoutManager
        mBinding.messageList.setHasFixedSize(false)
        mBinding.messageList.adapter = mAdapter
        mBinding.refreshLayout.isEnabled = false

        if (GoApplication.mApp.cacheDaoManager.loadHandShakingConfig().enableContacts)
            mBinding.titleText.visibility = View.VISIBLE
        else
            mBinding.titleText.visibility = View.GONE

        val parentView = this.findViewById<View>(android.R.id.content)!!
        SoftInputHelper.assistActivity(parentView)

    }


    override fun initListener() {
        super.initListener()
        mBinding.emptyText.setOnClickListener {
            // The country picker opens only when the selected number allows more than one SMS code
            // or its single code is "all". With exactly one specific code the tap does nothing.
            // Because `||` short-circuits, `[0]` is read only when the list size is 1.
            if (mAccountPhone.selectItem!!.smsTelCodeList.size != 1 || mAccountPhone.selectItem!!.smsTelCodeList[0] == "all") {
                // Preselects the country of the current recipient code; with no code yet it passes
                // an empty short name.
                val shortname = if (mContactInfo.tag2.isEmpty()) "" else CountryUtil.getCountryInfo(mContactInfo.tag2).shortName
                Logger2.info("selectectshortname " + shortname + ", mContactInfo.tag2 " + mContactInfo.tag2)
                val list: List<String> = mAccountPhone.selectItem!!.smsTelCodeList

                val popupWindow = SelectCountryPopupWindow(this, list, object : SelectCountryAdapter.OnSelectResultListener {
                    override fun select(info: CountryInfo, isFromClick: Boolean, position: Int) {
                        mBinding.emptyText.text = "+" + info.telCode
                        mContactInfo.tag2 = info.telCode
                        // The recipient is sent as digits only: "+44" and "7700 900" become "44"
                        // and "7700900".
                        mPresenter?.setOtherNumber(mBinding.emptyText.text.toString().replace("+", "").replace(" ", ""), mBinding.messageInput.text.toString().replace(" ", ""), "", "")
                    }
                }, shortname, hostingNewMessage = true)
                MyPopupWindow.showWin(popupWindow)
            }
        }

        // Every edit of the recipient number pushes code and number to the presenter and
        // re-applies the stored blacklist, so the blocked indicator follows the typing.
        mBinding.messageInput.addTextChangedListener(object : SimpleTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val str = s?.toString() ?: ""
                mPresenter?.setOtherNumber(mBinding.emptyText.getText().toString().replace("+", "").replace(" ", ""), str, "", "")
                onGetBlackListSuccess(mBlackListVO)
            }
        })

        mBinding.titleText.setOnClickListener {
            val cleanTelCode = mBinding.emptyText.text.toString().replace("+", "").replace(" ", "")
            // The contact list gets no country filter (empty string) when the caller ID is a
            // hosting number whose first SMS code is "all"; otherwise it is filtered to the
            // current code without "+".
            ContactListActivity.start(this, ContactListActivity.Type.Select, if (UserSettingsSharedPreferences.getUserSettingsInfo().MY_NUMBER_IS_HOSTING && mAccountPhone.selectItem != null && mAccountPhone.selectItem!!.smsTelCodeList[0] == "all") "" else cleanTelCode)
        }


        // Fetches the own-number list again and shows it as two-line entries (number, then
        // country, plan and remaining usage); the fetched list replaces `mAccountPhone`.
        mBinding.sendMessageBar.callerIdText.setOnClickListener {
            LoadingProgressDialog.show(this)
            GoApplication.mApp.domain.getMyNumberList(this, { response: SelectAccountPhoneVO ->
                LoadingProgressDialog.hide(this)
                mAccountPhone = response
                val data: MutableList<SpannableString> = mutableListOf()

                for (vo in mAccountPhone.numberList) {
                    val code = vo.telCode
                    // Stored numbers include the country code as a prefix, so it is cut off here:
                    // telCode "1" and number "15551234" give "(+1)5551234".
                    val number = vo.number.substring(vo.telCode.length)
                    var info = "(+" + code + ")" + number

                    val builder = StringBuffer(info)
                    builder.append("\n")
                    // The full localized country name is used only when `PinYinUtil.isChinese()`
                    // is true; otherwise the raw country code is shown, with "GB" shown as "UK".
                    val countryName = if (PinYinUtil.isChinese()) CountryUtil.getCountryInfoByShortName(vo.countryCode).name else if (vo.countryCode == "GB") "UK" else vo.countryCode
                    // Plan label order: free trial wins; a hosting number gets "hosting - <plan>
                    // plan"; otherwise only the transformed plan name is used.
                    var planType = if (vo.freeTrial) ResourceUtils.getString(R.string.free_trial) else if (vo.ishosting) ResourceUtils.getString(R.string.hosting) + " - " + StringUtil.transformPlanType(vo.planName) + " " + ResourceUtils.getString(R.string.plan) else StringUtil.transformPlanType(vo.planName)
                    builder.append(java.lang.String.format(ResourceUtils.getString(R.string.country_plan_format), countryName, planType))
                    // GB standard plans get no usage part. Non-hosting numbers always get " / "
                    // before it. Hosting numbers get " / " only together with "unlimited" or a
                    // non-empty usage string, so an empty hosting usage leaves no stray separator.
                    if (!Plan.isGBStandardPlan(vo.planId)) {
                        if (!vo.ishosting) {
                            builder.append(" / ")
                        }
                        if (Plan.isPremiumPlan(vo.planId)) {
                            builder.append((if (vo.ishosting) " / " else "") + ResourceUtils.getString(R.string.unlimited))
                        } else {
                            if (vo.ishosting) {
                                var usageStr = StringUtil.formatHostingPlanRemainString(vo.remainTalkMinutes, vo.remainTexts, 0)
                                if (usageStr.isNotEmpty()) usageStr = " / $usageStr"
                                builder.append(usageStr)
                            } else {
                                builder.append(StringUtil.formatPlanRemainString(vo.remainTalkMinutes, vo.remainTexts, 0))
                            }
                        }
                    }
                    info = builder.toString()

                    // The "\n" appended above always exists, so indexOf splits the label into a
                    // first line (number size and color) and the rest (detail size and color).
                    val spannableString = SpannableString(info)
                    //第一段
                    spannableString.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.text_size_number)),
                            0, info.indexOf("\n"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    spannableString.setSpan(AbsoluteSizeSpan(ResourceUtils.getDimenInPixel(R.dimen.text_size_detail)),
                            info.indexOf("\n"), info.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    spannableString.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.number_text_color)),
                            0, info.indexOf("\n"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    spannableString.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.detail_text_color)),
                            info.indexOf("\n"), info.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


                    data.add(spannableString)

                }
                // Opens with the current `selectIndex` preselected. Choosing index p makes it the
                // caller ID through `setMyNumber`, then posts `ChangeCallerIdEvent`.
                val window = ChooseItemPopupWindow(this, data, object : ChooseItemPopupWindow.OnChooseItemListener {
                    override fun onChoose(p: Int, item: CharSequence) {
                        setMyNumber(p)
                        EventBus.getDefault().post(ChangeCallerIdEvent())
                    }
                }, mAccountPhone.selectIndex)
                MyPopupWindow.showWin(window)

            }, { e: Throwable? ->
                Logger2.d(e)
                // On a fetch error the loading dialog is hidden and the error only logged; the old
                // number list stays in place.
                LoadingProgressDialog.hide(this)

            })
        }


        // The send button doubles as the photo button: the picture icon shows while the text box
        // is empty and the send icon once there is text, which matches the branches of its click
        // handler.
        mBinding.sendMessageBar.sendMessageInput.addTextChangedListener(object : SimpleTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val str = s?.toString() ?: ""

                if (StringUtil.isEmpty(str)) {
                    mBinding.sendMessageBar.sendButton.setDrawable(R.mipmap.ic_picture)
                } else {
                    mBinding.sendMessageBar.sendButton.setDrawable(R.mipmap.ic_send)

                }
            }
        })

        // Sending needs a recipient number first. With text it sends that text, clears the box and
        // scrolls to position 0; with empty text it opens the single-photo picker.
        mBinding.sendMessageBar.sendButton.setOnClickListener { v ->
            if (StringUtil.isEmpty(mBinding.messageInput.text.toString())) {
                CustomDialogImageBuilder(this)
                        .isSuccess(false)
                        .setTitle(R.string.error)
                        .setMessage(R.string.enter_phone_number)
                        .setPositiveButton(R.string.ok)
                        .create()
                        .show()
            } else {
                val content = mBinding.sendMessageBar.sendMessageInput.text.toString()
                if (!StringUtil.isEmpty(content)) {
                    mPresenter?.sendMessage(content)
                    mBinding.sendMessageBar.sendMessageInput.setText("")
                    mBinding.messageList.smoothScrollToPosition(0)
                } else {
                    val window = SelectPhotoPopupWindow(this, object : OnItemClickListener<List<ImageMediaVO>> {
                        override fun onClick(list: List<ImageMediaVO>, position: Int): Int {
                            var i = 0
                            val size: Int = list.size

                            // The selected images are sent on separate frame callbacks spaced 50
                            // ms apart: index 0 at 0 ms, 1 at 50 ms, 2 at 100 ms.
                            while (i < size) {
                                // each callback keeps its own index
                                val index = i
                                Choreographer.getInstance().postFrameCallbackDelayed({
                                    mPresenter?.sendFileMessage(list[index])
                                }, i.toLong() * 50)
                                i++
                            }
                            return 0
                        }
                    }, SelectPhotoPopupWindow.Type.selectOnlyOne, R.string.send_photo)

                    MyPopupWindow.showWin(window)
                }
            }
        }


        // Uses the same recipient check as sending. The first camera use shows a consent dialog,
        // and accepting it stores the consent so later taps go straight to `startCamera`.
        mBinding.sendMessageBar.cameraButton.setOnClickListener { v ->
            if (StringUtil.isEmpty(mBinding.messageInput.text.toString())) {
                CustomDialogImageBuilder(this)
                        .isSuccess(false)
                        .setTitle(R.string.error)
                        .setMessage(R.string.enter_phone_number)
                        .setPositiveButton(R.string.ok)
                        .create()
                        .show()
            } else {
                if (UserSettingsSharedPreferences.isUserAgreeCamera()) {
                    startCamera()
                } else {
                    CustomDialogImageBuilder(this)
                            .setImage(R.mipmap.camera_permission)
                            .setMessage(R.string.camera_permission_tip)
                            .setPositiveButton(R.string.ok) { dialogInterface, i ->

                                dialogInterface.dismiss()
                                UserSettingsSharedPreferences.saveUserAgreeCamera(true)
                                startCamera()
                            }
                            .setNegativeButton(R.string.cancel)
                            .create()
                            .show()
                }

            }
        }
    }

    /**
     * Works only when external storage is mounted; otherwise the tap does nothing. An empty
     * MediaStore image row is inserted and given to the camera as its output, and its uri is kept
     * in `mPhotoUri` for the 0xFF result.
     */
    private fun startCamera() {
        val state: String = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val values: ContentValues = ContentValues()
            mPhotoUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri)
            startActivityForResult(intent, 0xFF)
        }
    }

    /**
     * The single item is appended after the existing data, which refills the list after a row has
     * been deleted.
     */
    override fun getChatRoomHistoryItemSuccess(message: MessageVO) {
        val datas: MutableList<MessageVO> = mutableListOf()
        datas.add(message)
        mAdapter.setMoreData(datas)

    }

    /**
     * Checks code plus number with "+" and spaces removed, e.g. "+44" and "7700 900" give
     * "447700900". `submitButton` shows only for a non-empty number found in the blacklist. The
     * result is stored so the recipient watcher can re-check without a new request.
     */
    override fun onGetBlackListSuccess(result: BlackListVO) {
        val contactNumber = (mBinding.emptyText.getText().toString() + mBinding.messageInput.getText().toString()).replace(" ", "").replace("+", "")
        if (!StringUtil.isEmpty(contactNumber) && result.hasContains(contactNumber)) {
            mBinding.submitButton.visibility = View.VISIBLE
        } else {
            mBinding.submitButton.visibility = View.GONE
        }

        mBlackListVO = result
    }

    /**
     * After the row is removed, the presenter is asked for one history item using the new item
     * count; it arrives in `getChatRoomHistoryItemSuccess` and is appended.
     */
    override fun onDeleteSmsSuccess(result: VerificationVO, position: Int) {
        mAdapter.onDeleteSmsItem(position)
        mPresenter?.getChatRoomHistoryItem(mAdapter.itemCount)
    }

    override fun onSpeechToText(result: SpeechToTextVO, position: Int) {
        mAdapter.setVoiceToText(result.text, result.url, position)
    }


    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Contact-pick result, identified by request 0xFE, result 0xFB and non-null data; a result
        // without a contact throws.
        if (requestCode == 0xFE && resultCode == 0xFB && data != null) {
            val contact = data.extras?.getParcelable<ContactItemVO>("result")
                    ?: throw IllegalArgumentException("no found contact")

            mContactInfo.tag1 = contact.name
            // A contact with one number uses it directly. Otherwise the selected numbers are used,
            // and if several are selected the last one wins. With none selected, tag2 and tag3
            // keep their previous values.
            if (contact.numberList.size == 1) {
                mContactInfo.tag2 = contact.numberList[0].telCode
                mContactInfo.tag3 = contact.numberList[0].number.substring(contact.numberList[0].telCode.length)
            } else {
                for (vo: ContactNumberVO in contact.numberList) {
                    if (vo.isSelected) {
                        mContactInfo.tag2 = vo.telCode
                        mContactInfo.tag3 = vo.number.substring(vo.telCode.length)
                    }
                }
            }
            // Refreshes the code and number fields from the new contact before the presenter
            // receives code, number, contact id and name.
            setMyNumber(mAccountPhone.selectIndex)
            mPresenter?.setOtherNumber(mContactInfo.tag2, mContactInfo.tag3, contact._id, contact.name)
        }
        // Camera result: the row inserted in `startCamera` is queried for the file path, id, size,
        // mime type and dimensions of the captured photo.
        if (resultCode == RESULT_OK && requestCode == 0xFF) {
            val projection = arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT)
            if (mPhotoUri != null) {
                var cursor = contentResolver.query(mPhotoUri!!, projection, null, null, null)
                cursor?.let { cr ->
                    cr.moveToFirst()
                    val realPath: String = cr.getString(cr.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
                    val imageId: String = cr.getString(cr.getColumnIndex(MediaStore.Images.ImageColumns._ID))

                    // An empty size column falls back to "200".
                    var size: String? = cr.getString(cr.getColumnIndex(MediaStore.Images.ImageColumns.SIZE))
                    if (StringUtils.isEmpty(size)) {
                        size = "200"
                    }

                    val builder: ImageMediaVO.Companion.Builder = ImageMediaVO.Companion.Builder(imageId, realPath)
                            .setMimeType(cr.getString(cr.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE)))
                            .setSize(size!!)
                            .setHeight(cr.getInt(cr.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT)))
                            .setWidth(cr.getInt(cr.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)))
                    // The cursor is closed before the send is started.
                    cr.close()
                    mPresenter?.sendFileMessage(builder.build())
                }
            }


        }
    }

    /**
     * Makes own number p the caller ID. It saves the number's code, plan, trial flag and country
     * to user settings, treats a non-empty local plan id as hosting, and records the country as
     * `MY_SELECT_COUNTRY` only when its sole SMS code is "all". It then fills the caller-ID text
     * and chooses the recipient code.
     */
    private fun setMyNumber(p: Int) {
        mAccountPhone.selectIndex = p
        if (mAccountPhone.selectItem != null) {
            val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
            userSettingsInfo.MY_CALLER_ID = mAccountPhone.selectItem!!.number
            userSettingsInfo.MY_CALLER_ID_TEL_CODE = mAccountPhone.selectItem!!.telCode
            userSettingsInfo.MY_NUMBER_PLAN = mAccountPhone.selectItem!!.planName
            userSettingsInfo.MY_NUMBER_PLAN_ID = mAccountPhone.selectItem!!.planId
            userSettingsInfo.MY_NUMBER_IS_FREE_TRAIL = mAccountPhone.selectItem!!.freeTrial
            userSettingsInfo.MY_NUMBER_COUNTRY_CODE = mAccountPhone.selectItem!!.countryCode
            userSettingsInfo.MY_LOCAL_PLAN_ID = mAccountPhone.selectItem!!.localPlanId ?: ""
            userSettingsInfo.MY_NUMBER_IS_HOSTING = userSettingsInfo.MY_LOCAL_PLAN_ID.length > 0
            if (mAccountPhone.selectItem!!.smsTelCodeList.size == 1)
                if (mAccountPhone.selectItem!!.smsTelCodeList[0] == "all")
                    userSettingsInfo.MY_SELECT_COUNTRY = mAccountPhone.selectItem!!.countryCode
            UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)

            // The caller ID is shown with its code removed from the stored number, e.g. code "1"
            // and caller id "15551234" give "(+1)5551234".
            mBinding.sendMessageBar.callerIdText.text = "(+" + userSettingsInfo.MY_CALLER_ID_TEL_CODE + ")" + userSettingsInfo.MY_CALLER_ID.substring(userSettingsInfo.MY_CALLER_ID_TEL_CODE.length)
            // Recipient code order: the contact's code if this number supports it; otherwise the
            // number's own code for "all", or else its first allowed code. A hosting number
            // overrides that with the contact's code whenever one is set.
            if (mAccountPhone.selectItem!!.hasTelCode(mContactInfo.tag2)) {
                mBinding.emptyText.text = "+" + mContactInfo.tag2
            } else {
                if (mAccountPhone.selectItem!!.smsTelCodeList[0] == "all") {
                    mBinding.emptyText.text = "+" + mAccountPhone.selectItem!!.telCode
                } else {
                    mBinding.emptyText.text = "+" + mAccountPhone.selectItem!!.smsTelCodeList[0]
                }
                if (userSettingsInfo.MY_NUMBER_IS_HOSTING && mContactInfo.tag2.length > 0) {
                    mBinding.emptyText.text = "+" + mContactInfo.tag2

                }
            }

        } else {
            // Without a selected own number the contact's code is shown as it is.
            mBinding.emptyText.text = "+" + mContactInfo.tag2
        }

        // Fills the number field from the contact; setting the text fires the recipient watcher
        // whenever it is already registered.
        mBinding.messageInput.setText(mContactInfo.tag3)
    }

    /**
     * After a send, history is reloaded from offset 0 with the send's flag passed through.
     */
    override fun onSendMessageSuccess(original: Boolean) {
        mPresenter?.getMessageHistory(0, original)
    }

    override fun addASendMessage(result: MessageVO) {
        mAdapter.addSendingMessage(result)
    }

    /**
     * The list is replaced, then scrolled to position 0 on a frame callback 200 ms later so the
     * new items are laid out first.
     */
    override fun onGetMessageHistory(result: MutableList<MessageVO>) {
        mAdapter.setData(result)
        Choreographer.getInstance().postFrameCallbackDelayed({
            mLinearLayoutManager.scrollToPositionWithOffset(0, 0)
        }, 200)
    }

    /**
     * Undoes what `onRevive` and `initAd` set up: the EventBus subscription and any banner
     * `AdView`.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        val bannerAdView: AdView? = mBinding.sendMessageBar.bannerContainer.findViewWithTag("BANNER_AD")
        bannerAdView?.destroy()
        super.onDestroy()
    }

    /**
     * Registers the subscriber methods below, refreshes the blacklist and sets up the banner;
     * `onDestroy` undoes the registration.
     */
    override fun onRevive() {
        super.onRevive()
        EventBus.getDefault().register(this)
        mPresenter?.getBlacklist()
        initAd()
    }

    /**
     * When the presenter reports a different first message, history is reloaded from offset 0 and
     * this room's pending notification is cancelled.
     */
    override fun onCompareFirstMessage(result: Boolean) {
        if (result) {
            mPresenter?.getMessageHistory(0, true)

            val chatRoomId: String = mPresenter?.provideChatRoomId()
                    ?: ""
            NotificationSender.cancelMessageNotify(chatRoomId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkLifecycleStateEvent(event: LifecycleStateEvent){
        // Only a return to the foreground triggers the check, using the adapter's first message
        // id.
        if (!event.isBackground){
            mPresenter?.compareFirstMessage(mAdapter.getFirstMessageID())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkBackgroundMessageEvent(event: CheckBackgroundMessageEvent) {
        mPresenter?.compareFirstMessage(mAdapter.getFirstMessageID())
    }

    /**
     * Incoming message for this room: history is reloaded. A message for any other room becomes a
     * notification instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyNewMessageEvent(event: MessageVO) {
        /**
         * compare chat room ID
         */
        if (event.roomId == mPresenter?.provideChatRoomId()) {
            mPresenter?.getMessageHistory(0, true)
        } else {
            NotificationSender.noticeMessageIn(event)
        }
    }

    /**
     * Re-runs `initAd` so the banner is added or removed again, e.g. after membership changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyLoadAdEvent(event: LoadAdEvent) {
        initAd()
    }

    companion object {
        /**
         * Bundle keys shared by `start` and `provideBundle`; the two hosting keys are written only
         * when `start` receives both hosting values.
         */
        const val MY_NUMBER_LIST = "-MY_NUMBER_LIST-"
        const val REPLY_INFO: String = "-CONTACT_REPLY_INFO-"
        const val HOSTING_NUMBER: String = "-HOSTING_NUMBER-"
        const val HOSTING_TEL_CODE: String = "-HOSTING_TEL_CODE-"

        fun start(activity: BaseActivity) {
            start(activity, null)
        }

        /**
         * Starts a new message from a hosting number without a reply contact.
         */
        fun start(activity: BaseActivity, hostingNumber: String, hostingTelCode: String) {
            start(activity, null, hostingNumber, hostingTelCode)
        }

        /**
         * With both hosting values given, those values are written to user settings as the caller
         * ID, marked as hosting, before the number list is fetched. A non-empty list launches the
         * screen with the list, an optional reply contact and the hosting values. An empty list
         * offers to get a number. A fetch error shows its message in an error dialog.
         */
        fun start(activity: BaseActivity, zipVO: ZipVO?, hostingNumber: String? = null, hostingTelCode: String? = null) {
            if (hostingNumber != null && hostingTelCode != null) {
                val userSettingsInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
                userSettingsInfo.MY_CALLER_ID = hostingNumber
                userSettingsInfo.MY_CALLER_ID_TEL_CODE = hostingTelCode
                userSettingsInfo.MY_NUMBER_IS_HOSTING = true
                UserSettingsSharedPreferences.saveUserSettingsInfo(userSettingsInfo)
            }
            GoApplication.mApp.domain.getMyNumberList(activity, { response: SelectAccountPhoneVO ->
                LoadingProgressDialog.hide(activity)
                if (response.numberList != null && !response.numberList.isEmpty()) {
                    val intent: Intent = Intent(activity, NewMessageActivity::class.java)
                    val bundle: Bundle = Bundle()
                    bundle.putParcelable(MY_NUMBER_LIST, response)
                    if (zipVO != null) {
                        bundle.putParcelable(REPLY_INFO, zipVO)
                    }
                    hostingNumber?.let {
                        bundle.putString(HOSTING_NUMBER, it)
                    }
                    hostingTelCode?.let {
                        bundle.putString(HOSTING_TEL_CODE, it)
                    }
                    intent.putExtras(bundle)
                    activity.activityStartForResult(intent)
                } else {
                    // no own number yet: offer to pick one first
                    CustomDialogImageBuilder(activity)
                            .setImage(R.mipmap.no_number)
                            .setTitle(R.string.no_number_title)
                            .setMessage(R.string.no_number_message)
                            .setPositiveButton(R.string.get_a_number, object : DialogInterface.OnClickListener {
                                // Opens the number-choosing screen, then dismisses the dialog.
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    ChooseNumberActivity.start(activity)
                                    dialog?.dismiss()
                                }
                            })
                            .create()
                            .show()
                }
            }, { e: Throwable ->
                LoadingProgressDialog.hide(activity)
                CustomDialogImageBuilder(activity)
                        .setTitle(ResourceUtils.getString(R.string.error))
                        .setMessage(e.message)
                        .isSuccess(false)
                        .setPositiveButton(R.string.ok) { dialogInterface, i -> dialogInterface.dismiss() }
                        .create()
                        .show()
            })
        }
    }


}
