/*
 * Runs the screen for one SMS conversation: it shows the message history, sends text and photos,
 * and shows ads. The conversation (an Sms) comes in through the launch bundle, and createPresenter
 * hands it to a ChatRoomPresenter. The presenter does the loading and sending and reports back
 * through the ChatRoomContract.View callbacks, which feed ChatRoomAdapter. onRevive registers for
 * EventBus and starts the first loads, and onDestroy unregisters and releases the ads. Paging of
 * older messages is shared among the scroll listener, onGetChatListSuccess and onGetMessageHistory
 * through the isShowingMore flag and the page size of 20.
 */
package com.bribeza.go.ui.activity

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAd
import com.bribeza.go.R
import com.bribeza.go.base.BaseMvpActivity
import com.bribeza.go.bean.BlackListVO
import com.bribeza.go.bean.GetBlackListEvent
import com.bribeza.go.bean.HandShakingVO
import com.bribeza.go.bean.ImageMediaVO
import com.bribeza.go.bean.Sms
import com.bribeza.go.bean.SpeechToTextVO
import com.bribeza.go.bean.VerificationVO
import com.bribeza.go.bean.ZipVO
import com.bribeza.go.databinding.ActivityChatRoomLayoutBinding
import com.bribeza.go.databinding.CellBannerAdViewBinding
import com.bribeza.go.event.CheckBackgroundMessageEvent
import com.bribeza.go.event.LifecycleStateEvent
import com.bribeza.go.event.LoadAdEvent
import com.bribeza.go.event.ReLoadContactEvent
import com.bribeza.go.event.TabChangeEvent
import com.bribeza.go.greendao.entry.MessageVO
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.ChatRoomContract
import com.bribeza.go.mvpframework.presenter.ChatRoomPresenter
import com.bribeza.go.ui.adapter.ChatRoomAdapter
import com.bribeza.go.utils.ActivityUtil
import com.bribeza.go.utils.NotificationSender
import com.bribeza.go.utils.PermissionUtil
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.SimpleAdListener
import com.bribeza.go.utils.StringUtil
import com.bribeza.go.utils.ViewUtils
import com.bribeza.go.widget.OnItemClickListener
import com.bribeza.go.widget.SimpleTextWatch
import com.bribeza.go.widget.SoftInputHelper
import com.bribeza.go.widget.WrapContentLinearLayoutManager
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import com.bribeza.go.widget.customPopupWindowBuilder.MyPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.ChatOperationPopupWindow
import com.bribeza.go.widget.customPopupWindowBuilder.strategy.SelectPhotoPopupWindow

import io.reactivex.Observable

import kotlin.math.floor

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import logging.Logger2

class ChatRoomActivity : BaseMvpActivity<ChatRoomPresenter, ActivityChatRoomLayoutBinding>(), ChatRoomContract.View {
    /**
     * True while a page of older messages is being requested. It blocks repeat requests from the
     * scroll listener, and onGetMessageHistory clears it once a page is taken.
     */
    private var isShowingMore = false
    /**
     * Set inside initAd's observable from the stored user. onBackPressed reads it to skip the
     * interstitial for VIP users.
     */
    private var isVIP = false
    /**
     * The native ad currently handed to the adapter, or null. initAd loads a new one only while
     * this is null, so clearing it lets a later LoadAdEvent retry.
     */
    var mNativeAd: NativeAd? = null
    /**
     * MediaStore row created by startCamera as the capture target. onActivityResult reads it back
     * when request 255 returns.
     */
    private var mPhotoUri: Uri? = null
    private val mAdapter: ChatRoomAdapter =
        ChatRoomAdapter(this, object : ChatRoomAdapter.OnOperationListener<MessageVO> {
            override fun delete(m: MessageVO, position: Int) {
                // The message time stamp is formatted as a full date and passed through
                // localToUTC2 before it reaches deleteSms. The position travels along so that
                // onDeleteSmsSuccess can remove the same row.
                mPresenter?.deleteSms(m.id, StringUtil.localToUTC2(StringUtil.formatTimeStampToFullDate2(m.timeStamp)), position)
            }

            override fun onHighlightText(data: MessageVO) {

            }

            override fun resendMessage(msg: String) {
                mPresenter?.sendMessage(msg)
            }

            override fun resendPicture(path: String) {
                // A resent picture has only its local path, so it is rebuilt with an empty id and
                // a fixed JPEG MIME type.
                val imageMediaVO: ImageMediaVO = ImageMediaVO.Companion.Builder("", path).setMimeType("image/jpeg").build()
                mPresenter?.sendFileMessage(imageMediaVO)
            }

            override fun speechToText(url: String, language: String, position: Int) {
                mPresenter?.speechToText(url, language, position)
            }

        })
    /**
     * Reverse layout puts position 0, the newest message, at the bottom. Scrolling up therefore
     * moves toward older messages.
     */
    private val mLinearLayoutManager: WrapContentLinearLayoutManager = WrapContentLinearLayoutManager(this@ChatRoomActivity, LinearLayoutManager.VERTICAL, true)
    /**
     * Last result of the presenter's getChatList. When false, onGetMessageHistory accepts a short
     * page instead of fetching the chat list again.
     */
    private var canGettingDialogList = true

    companion object {
        /**
         * Bundle key under which the Sms is carried from provideIntent to createPresenter.
         */
        const val SMS_VO_INFORMATION = "-SMS_VO_INFORMATION-"

        private fun provideBundle(sms: Sms): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(SMS_VO_INFORMATION,sms)
            return bundle
        }

        fun provideIntent(sms: Sms) : android.content.Intent{
            val intent = android.content.Intent("com.bribeza.go.ui.activity.ChatRoom")
            intent.putExtras(provideBundle(sms))
            // NEW_TASK lets start run from a non-activity Context. SINGLE_TOP sends a repeat
            // launch onto an instance already on top through onNewIntent instead of stacking a
            // second screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The intent uses a custom action string, so setting the package keeps it resolving
            // only inside this app.
            intent.setPackage(GoApplication.mApp.packageName)
            return intent
        }

        fun start(c: Context,sms: Sms){
            c.startActivity(provideIntent(sms))
        }
    }

    override fun createPresenter(): ChatRoomPresenter {
        val chatRoom: Sms? =
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU){
                provideBundle().getParcelable(SMS_VO_INFORMATION, Sms::class.java)
            }else{
                provideBundle().getParcelable(SMS_VO_INFORMATION)
            }
        // The !! makes a bundle without an Sms fail here with a NullPointerException before any
        // presenter exists.
        Logger2.json(StringUtil.toJsonString(chatRoom!!))
        val presenter = ChatRoomPresenter(this, chatRoom)
        presenter.attachView(this)
        return presenter
    }

    override fun getLayoutBinding(layoutInflater: LayoutInflater): ActivityChatRoomLayoutBinding{
        return ActivityChatRoomLayoutBinding.inflate(layoutInflater)
    }

    override fun onRevive() {
        super.onRevive()
        EventBus.getDefault().register(this)
        // The page-0 history load runs with false here, while refreshes elsewhere pass true.
        // getChatList(true) then triggers onGetChatListSuccess, which loads page 0 again.
        mPresenter?.getMessageHistory(0, false)
        mPresenter?.getChatList(true)
        mPresenter?.getBlacklist()
        // Any pending notification for this room is cleared because its messages are now on
        // screen.
        NotificationSender.cancelMessageNotify(mPresenter?.provideChatRoomId() ?: "")
        initAd()
    }

    override fun shouldGetBundle(): Boolean {
        return true
    }

    override fun initabortthenfinish() {
        // During a phone call the screen closes right away, so tapping an SMS notification can't
        // bring it over the call.
        if (GoApplication.mApp.getIsInCall()) {
            Logger2.debug("手机正在通话中，不能通过点击外部短信来打断通话")
            finish()
        }
    }

    private fun initAd() {
        // Emits true for non-VIP users. The map then fills tag1 with the banner unit id and tag2
        // with the native unit id. For VIP users both stay unset, which sends the consumer into
        // the removal branches below.
        val observable: Observable<ZipVO> = Observable.create<Boolean> { emitter ->
            isVIP = GoApplication.mApp.userSessionManager.queryUser().getIS_VIP()
            emitter.onNext(!isVIP)
        }.map { t: Boolean ->
            val zipVO = ZipVO()
            if (t){
                val handShakingVO: HandShakingVO = GoApplication.mApp.cacheDaoManager.loadHandShakingConfig()
                zipVO.tag1 = handShakingVO.adUnits.newMessageBannerId
                zipVO.tag2 = handShakingVO.adUnits.voicemailNativeAndroidId
            }
            zipVO
        }
        observer<ZipVO>("initNewMessageAd", observable, { t ->
            val child: View = mBinding.sendMessageLayout.adContainer.getChildAt(0)
            // A banner is built only when the first child of adContainer does not carry the holder
            // tag. With no banner unit id, an existing holder is paused, destroyed and removed.
            if (!StringUtil.isEmpty(t.tag1)) {
                if (child.tag == null || child.tag !is String || child.tag != "BANNER_HOLDER_TAG") {
                    val holder = CellBannerAdViewBinding.inflate(LayoutInflater.from(this))
                    // The holder stays hidden until onAdLoaded. A failed load removes it entirely.
                    holder.root.visibility = View.GONE
                    mBinding.sendMessageLayout.adContainer.addView(holder.root, 0, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResourceUtils.getDimenInPixel(R.dimen.banner_ad_height)))

                    val adView = AdView(this@ChatRoomActivity)
                    adView.tag = "BANNER_AD"

                    val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                    layoutParams.setMargins(0, 0, ResourceUtils.getDimenInPixel(R.dimen.banner_ad_margin_end), 0)

                    holder.root.addView(adView, 0, layoutParams)


                    val adWith: Int = 300
                    // The ad is sized 300 wide, with its height scaled by the banner-height to
                    // usable-width ratio. With a 150 px banner height, a 1080 px window and a 60
                    // px end margin: floor(150 * 300 / 1020) = floor(44.1) = 44.
                    val adHeight: Int = floor(ResourceUtils.getDimenInPixel(R.dimen.banner_ad_height).toFloat() * adWith.toFloat() / (ViewUtils.realSizeWindow[0] - ResourceUtils.getDimenInPixel(R.dimen.banner_ad_margin_end)).toFloat()).toInt()
                    adView.setAdSize(AdSize(adWith, adHeight))

                    adView.setAdUnitId(t.tag1!!)

                    adView.setAdListener(object : SimpleAdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)
                            mBinding.sendMessageLayout.adContainer.removeView(holder.root)
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded();
                            holder.root.visibility = View.VISIBLE
                        }
                    })
                    if (!StringUtil.isEmpty(adView.getAdUnitId())) {
                        val adRequest: AdRequest? = ActivityUtil.provideAdRequest()
                        adRequest?.let {
                            adView.loadAd(it)
                        }
                    }
                    holder.memberButton.setOnClickListener { v: View? ->
                        MemberCenterActivity.start(this)
                    }
                }
            }else{
                if (child.tag!= null && child.tag is String && child.tag == "BANNER_HOLDER_TAG"){
                    val adView = child.findViewWithTag<AdView>("BANNER_AD")
                    if (adView!= null){
                        adView.pause()
                        adView.destroy()
                    }
                    mBinding.sendMessageLayout.adContainer.removeView(child)
                }
            }

            if (!StringUtil.isEmpty(t.tag2)) {
                // The native ad is requested only when none is held, so a repeat LoadAdEvent does
                // not replace an ad still on screen.
                if (mNativeAd == null) {
                    val loader = AdLoader.Builder(this, t.tag2!!)
                        .forNativeAd { nativeAd: NativeAd ->
                            // Keep the loaded native ad and hand it to the adapter.
                            mNativeAd?.destroy()
                            mNativeAd = nativeAd
                            mAdapter.setAdResource(mNativeAd)
                        }.withAdListener(object : SimpleAdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                super.onAdFailedToLoad(adError);
                                // Clearing the reference lets the next initAd try again.
                                mNativeAd = null;
                            }

                            override fun onAdOpened() {
                                super.onAdOpened()
                                // Once opened, the ad is taken out of the adapter before it is
                                // destroyed, so no row keeps showing a destroyed ad.
                                mAdapter.setAdResource(null)
                                mNativeAd?.destroy()
                                mNativeAd = null
                            }
                        }).build()


                    val adRequest: AdRequest? = ActivityUtil.provideAdRequest()
                    adRequest?.let {
                        loader.loadAd(it)
                    }
                }
            }else{
                // Without a native unit id, for example after becoming VIP, any held native ad is
                // destroyed and detached.
                mNativeAd?.destroy()
                mNativeAd = null
                mAdapter.setAdResource(null)
            }
        }, { e: Throwable? ->
            Logger2.error(e)
        })
    }

    override fun addASendMessage(result: MessageVO) {
        // Shows the outgoing message in the list before the presenter reports success.
        mAdapter.addSendingMessage(result)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkBackgroundMessageEvent(event: CheckBackgroundMessageEvent) {
        // The presenter checks the adapter's newest message id against its own data.
        // onCompareFirstMessage reloads when they differ.
        mPresenter?.compareFirstMessage(mAdapter.getFirstMessageID())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun checkLifecycleStateEvent(event: LifecycleStateEvent) {
        // The check runs only when the app comes back to the foreground.
        if (!event.isBackground) {
            mPresenter?.compareFirstMessage(mAdapter.getFirstMessageID())
        }
    }

    override fun getChatRoomHistoryItemSuccess(message: MessageVO) {
        // Appends the single history item fetched after a delete, which refills the row the delete
        // removed.
        mAdapter.setMoreData(mutableListOf(message))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyGetBlackListEvent(event: GetBlackListEvent) {
        mPresenter?.getBlacklist()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyLoadAdEvent(event: LoadAdEvent) {
        initAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyNewMessageEvent(event: MessageVO) {
        // Only an event of this room reloads the history. Any other event raises a notification instead.
        if ((event.roomId == mPresenter?.provideChatRoomId())) {
            // A page-0 history load refreshes the list so the new message appears.
            mPresenter?.getMessageHistory(0, true)
        } else {
            NotificationSender.noticeMessageIn(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyReLoadContactEvent(event: ReLoadContactEvent) {
        // The contact's numbers are matched against this room's otherFullNumber. On a match the
        // contact id and name are copied in. With no match, or an empty contact id, both are
        // cleared. The presenter is then re-initialised and the title redrawn.
        if (event.contactVO != null) {
            val sms = mPresenter!!.getSms()
            if (!StringUtil.isEmpty(event.contactVO!!._id)) {
                var matched = false
                for (vo in event.contactVO!!.numberList) {
                    if (sms!!.otherFullNumber == vo.number) {
                        sms.contactId = event.contactVO!!._id
                        sms.callerName = event.contactVO!!.name
                        matched = true
                        break
                    }
                }
                if (!matched) {
                    sms!!.contactId = ""
                    sms.callerName = ""
                }
            } else {
                sms!!.contactId = ""
                sms.callerName = ""
            }
            mPresenter?.initData(sms)
            initTitle()
        }
    }

    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result code 270 on request 254 switches the main screen to tab 0 and leaves this room.
        if (requestCode == 254 && resultCode == 270) {
            EventBus.getDefault().post(TabChangeEvent(0))
            onBackPressed()
        }

        //拍照
        if (resultCode == RESULT_OK && requestCode == 255) {
            val cols = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT) //要返回的列
            if (mPhotoUri != null) {
                // Reads back the MediaStore row that startCamera inserted. The columns are indexed
                // by their position in cols.
                val cursor = contentResolver.query(mPhotoUri!!, cols, null, null, null)
                cursor?.let {
                    cursor.moveToFirst()
                    val picturePath = cursor.getString(cursor.getColumnIndex(cols[0]))
                    val displayId = cursor.getString(cursor.getColumnIndex(cols[1]))
                    var size = cursor.getString(cursor.getColumnIndex(cols[2]))
                    if (StringUtil.isEmpty(size)) {
                        // When MediaStore has no size yet, the fixed value "200" is sent in its
                        // place.
                        size = "200"
                    }
                    val height = cursor.getInt(cursor.getColumnIndex(cols[5]))
                    val width = cursor.getInt(cursor.getColumnIndex(cols[4]))


                    val imageMediaVO: ImageMediaVO =
                        ImageMediaVO.Companion.Builder(displayId, picturePath).setMimeType(cursor.getString(cursor.getColumnIndex(cols[3]))).setSize(size).setHeight(height).setWidth(width).build()
                    cursor.close()
                    // The cursor is closed before sending, since every needed value is copied into
                    // the ImageMediaVO.
                    mPresenter?.sendFileMessage(imageMediaVO)
                }
            }
        }
    }

    private fun startCamera() {
        val state: String = Environment.getExternalStorageState()
        // Runs only while external storage is mounted. In any other state the tap does nothing.
        if (state == Environment.MEDIA_MOUNTED) {
            val getImageByCamera = android.content.Intent("android.media.action.IMAGE_CAPTURE")
            val values = ContentValues()
            // An empty MediaStore row is inserted so the camera has a content Uri to write into.
            // EXTRA_OUTPUT points the capture there.
            mPhotoUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri)
            startActivityForResult(getImageByCamera, 255)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.sendMessageLayout.messageInput.addTextChangedListener(object : SimpleTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // An empty input shows the add-photo icon, and then the send button opens the
                // photo picker instead of sending.
                if (StringUtil.isEmpty(s?.toString() ?: "")) {
                    mBinding.sendMessageLayout.sendButton.setDrawable(R.mipmap.ic_add_photo)
                } else {
                    mBinding.sendMessageLayout.sendButton.setDrawable(R.mipmap.ic_send)
                }
            }
        })

        mBinding.sendMessageLayout.sendButton.setOnClickListener {
            val content: String = mBinding.sendMessageLayout.messageInput.getText().toString()
            // 发送
            if (!StringUtil.isEmpty(content)) {
                mPresenter?.sendMessage(content)
                mBinding.sendMessageLayout.messageInput.setText("")
                // Position 0 is the newest row in the reversed list, so this scrolls to the
                // message just sent.
                mBinding.recyclerView.smoothScrollToPosition(0)
            } else {
                // 获取getUserSettingsInfo
                UserSettingsSharedPreferences.getUserSettingsInfo()
                MyPopupWindow.showWin(SelectPhotoPopupWindow(this, object : OnItemClickListener<List<ImageMediaVO>> {
                    override fun onClick(data: List<ImageMediaVO>, position: Int): Int {
                        for (i in data.indices) {
                            val imageMediaVO = data[i]
                            //Dispatch looping messages
                            Choreographer.getInstance().postFrameCallbackDelayed({
                                mPresenter?.sendFileMessage(imageMediaVO)
                            }, (50 * i).toLong())
                        }
                        return 0
                    }
                }, SelectPhotoPopupWindow.Type.selectOnlyOne, R.string.select_photo))
            }
        }
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy < 0) {
                    // 向上滑动
                    if (mAdapter.itemCount % 20 == 0) {
                        val lastVisiblePosition: Int = mAdapter.itemCount - mLinearLayoutManager.findLastVisibleItemPosition()
                        if (lastVisiblePosition < 5) {
                            if (isShowingMore) return
                            isShowingMore = true
                            val index: Int = mAdapter.itemCount / 20
                            // 请求
                            mPresenter?.getMessageHistory(index, true)
                        }
                    }
                }
            }
        })
        mBinding.sendMessageLayout.cameraButton.setOnClickListener {
            val usrInfo = UserSettingsSharedPreferences.getUserSettingsInfo()
            Logger2.info("sendMessageLayout.camera usrInfo.MY_NUMBER_IS_HOSTING " + usrInfo.MY_NUMBER_IS_HOSTING)
            // The explanation dialog appears only until the user agrees once. The agreement is
            // then saved and later taps go straight to the permission step.
            if (UserSettingsSharedPreferences.isUserAgreeCamera()) {
                startCameraPermission()
            } else {
                val builder = CustomDialogImageBuilder(this).setImage(R.mipmap.ic_camera_permission).setMessage(R.string.camera_permission_message).setPositiveButton(R.string.agree) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    //记录用户已读
                    UserSettingsSharedPreferences.saveUserAgreeCamera(true)
                    startCameraPermission()
                }.setNegativeButton(R.string.cancel)
                builder.create().show()
            }
        }

        mBinding.operationButton.setOnClickListener {
            // The !! needs the presenter, which createPresenter always sets before the listeners
            // run.
            val sms = mPresenter!!.getSms()
            MyPopupWindow.showWin(ChatOperationPopupWindow(this, sms))
        }

    }

    private fun startCameraPermission() {
        val deviceBrand: String = Build.BRAND
        //需要动态设置
        if (!StringUtil.isEmpty(deviceBrand)) {
            // On these brands the camera opens only once WRITE_EXTERNAL_STORAGE is granted, asking
            // for it first if needed. All other brands, and an empty brand, open the camera
            // directly.
            if (deviceBrand.equals("HUAWEI", ignoreCase = true)) {
                if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                    startCamera()
                } else {
                    PermissionUtil.writeExternalStorage(this, { }) {
                        startCamera()
                    }
                }
            } else if (deviceBrand.equals("XIAOMI", ignoreCase = true)
                    || deviceBrand.equals("VIVO", ignoreCase = true)
                    || deviceBrand.equals("OPPO", ignoreCase = true)) {
                if (ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED) {
                    startCamera()
                } else {
                    PermissionUtil.writeExternalStorage(this, { }) {
                        startCamera()
                    }
                }
            } else {
                startCamera()
            }
        } else {
            startCamera()
        }
    }

    override fun initView() {
        super.initView()
        mBinding.sendMessageLayout.labelText.setShowState(false)
        mBinding.sendMessageLayout.labelText.setSolid(ResourceUtils.getColor(R.color.label_solid))
        // The label shows the room info's tag2, or stays empty when the presenter has none.
        mBinding.sendMessageLayout.labelText.setText(mPresenter?.getChatRoomInfo()?.tag2 ?: "")
        // Pull-to-refresh is off because older pages load through the scroll listener.
        mBinding.refreshLayout.setEnabled(false)
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager)
        mBinding.recyclerView.setHasFixedSize(false)
        mBinding.recyclerView.setAdapter(mAdapter)
        mBinding.operationButton.setShowState(true)
        initTitle()


        SoftInputHelper.assistActivity(this.findViewById<View>(android.R.id.content)!!)
    }

    private fun initTitle() {
        val chatRoomInfo = mPresenter?.getChatRoomInfo()
        // With no tag3, tag1 is the only title and the subtitle is hidden. Otherwise tag3 is the
        // title and tag1 moves to the subtitle.
        if (StringUtil.isEmpty(chatRoomInfo?.tag3)) {
            mBinding.titleText.setText(chatRoomInfo?.tag1)
            mBinding.subtitleText.setVisibility(View.GONE)
            mBinding.titleText.setText(chatRoomInfo?.tag1)
        } else {
            mBinding.titleText.setText(chatRoomInfo?.tag3)
            mBinding.subtitleText.setVisibility(View.VISIBLE)
            mBinding.subtitleText.setText(chatRoomInfo?.tag1)
        }
        // The operation button shows only when the room info's arg1 is 1.
        if (chatRoomInfo?.arg1 == 1) {
            mBinding.operationButton.setVisibility(View.VISIBLE)
        } else {
            mBinding.operationButton.setVisibility(View.GONE)
        }
    }

    override fun onDeleteSmsSuccess(result: VerificationVO, position: Int) {
        mAdapter.onDeleteSmsItem(position)
        // 是否需要补充聊天
        mPresenter?.getChatRoomHistoryItem(mAdapter.itemCount)
    }

    override fun onDestroy() {
        // Unregisters before teardown so no EventBus handler runs against a destroyed view, then
        // releases both ad kinds.
        EventBus.getDefault().unregister(this)
        mBinding.sendMessageLayout.adContainer.findViewWithTag<AdView>("BANNER_AD")?.destroy()
        mNativeAd?.destroy()
        mNativeAd = null
        super.onDestroy()
    }

    override fun onGetBlackListSuccess(result: BlackListVO) {
        val otherNumber: String = mPresenter?.getChatRoomInfo()?.tag1 ?: ""
        // Strips "(+" and ")" before the lookup: "(+1)5551234" becomes "15551234".
        val formatNumber: String = otherNumber.replace("(+", "").replace(")", "")
        var hasContains = false;
        for (s in result.blacklist) {
            hasContains = result.hasContains(formatNumber)
        }
        // With an empty blacklist the loop never runs, and the hint stays hidden.
        if (hasContains) {
            mBinding.blacklistHint.setVisibility(View.VISIBLE)
        } else {
            mBinding.blacklistHint.setVisibility(View.GONE)
        }
    }

    override fun onGetChatListSuccess(result: Boolean) {
        canGettingDialogList = result
        // While paging, the same page index is requested again after the chat list refresh.
        // Otherwise page 0 is reloaded.
        if (isShowingMore) {
            val index: Int = mAdapter.itemCount / 20
            // 请求
            mPresenter?.getMessageHistory(index, true)
        } else {
            mPresenter?.getMessageHistory(0, true)
        }
    }

    override fun onGetMessageHistory(result: MutableList<MessageVO>) {
        if (isShowingMore) {
            // A full page of 20, or no more chat list to fetch, ends the paging request and
            // appends the rows. A short page first refreshes the chat list through
            // getChatList(false), and onGetChatListSuccess then asks for the same page again.
            if (result.size == 20 || !canGettingDialogList) {
                isShowingMore = false
                mAdapter.setMoreData(result)
            } else {
                mPresenter?.getChatList(false)
            }
        } else {
            mAdapter.setData(result)
            // Waits 200 ms so the new data is laid out before jumping to the newest message at
            // position 0.
            Choreographer.getInstance().postFrameCallbackDelayed({
                mLinearLayoutManager.scrollToPositionWithOffset(0, 0)
            }, 200)
        }
    }

    override fun onCompareFirstMessage(result: Boolean) {
        // True means the newest shown message no longer matches, so page 0 is reloaded and the
        // room's notification cleared.
        if (result) {
            Logger2.debug("匹配不上，需要重新加载数据")
            mPresenter?.getMessageHistory(0, true)
            NotificationSender.cancelMessageNotify(mPresenter?.provideChatRoomId() ?: "")
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: android.content.Intent?) {
        super.onNewIntent(intent)
        // The new intent replaces the stored one before the presenter is recreated and the view
        // set up again.
        setIntent(intent)
        // 获取从外部传过来的内容
        mPresenter = createPresenter()
        mPresenter?.getMessageHistory(0, false)
        initView()
    }

    override fun onBackPressed() {
        // Playback stops before leaving. Non-VIP users may then get an interstitial keyed by this
        // room id.
        mAdapter.stopPlay()
        super.onBackPressed()
        if (!isVIP) {
            GoApplication.mApp.showInterstitialAdIfAvailable(mPresenter?.provideChatRoomId() ?: "")
        }
    }

    override fun onSendMessageSuccess(original: Boolean) {
        // Reloads page 0 after a send and passes the flag through to the presenter.
        mPresenter?.getMessageHistory(0, original)
    }

    override fun onSpeechToText(result: SpeechToTextVO, position: Int) {
        // Writes the transcript into the voice message row at the position given when speechToText
        // was asked.
        mAdapter.setVoiceToText(result.text, result.url, position)
    }
}
