/*
 * Runs the launch screen. checkoutPermission requests the permissions and always goes on to init,
 * whatever the user grants. init starts loading system info in the background and starts a
 * countdown on a main-looper Handler. When the countdown ends, goToNextPage makes sure a device ID
 * is stored, opens the main or pre-login screen and closes this activity. The background load and
 * the countdown run independently, so navigation does not wait for the system info.
 */
package com.bribeza.go.mvpframework.presenter

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.permissionx.guolindev.PermissionX
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.base.BasePresenter
import com.bribeza.go.bean.UserSystemInfo
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.greendao.manager.UserSystemSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.mvpframework.contract.LaunchContract
import com.bribeza.go.mvpframework.model.LaunchModel
import com.bribeza.go.ui.activity.MainActivity
import com.bribeza.go.ui.activity.PreLoginActivity
import com.bribeza.go.utils.StringUtil
import java.util.UUID
import logging.Logger2

class LaunchPresenter constructor(activity: BaseActivity) : BasePresenter<Any>(activity), LaunchContract.Presenter {
    private val model = LaunchModel()
    private val TIME = 3L
    private val COUNT_TIME = 0x88

    private lateinit var mHandle : Handler
    init {
        val looper = Looper.getMainLooper()
        mHandle = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when(msg.what) {
                    COUNT_TIME -> {
                        val index = msg.arg1
                        Logger2.log("COUNT_TIME: $index")
                        // Each tick posts a fresh message one second later with arg1 raised by
                        // one: 0→1→2→3. At 3, index < TIME is false, so navigation happens about
                        // three seconds after init.
                        if(index < TIME) {
                            val message = Message()
                            message.what = COUNT_TIME
                            message.arg1 = index + 1
                            mHandle.sendMessageDelayed(message, 1000L)
                        } else if (isViewAttached) {
                            // A launch screen already closed opens nothing.
                            goToNextPage()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun goToNextPage() {
        val systemInfo = UserSystemSharedPreferences.getUserSystemInfo()
        // The first branch is empty, so an existing ID is kept. Only when none is stored is a
        // random UUID created and saved, and later launches reuse it.
        if (StringUtil.isEmpty(systemInfo.UNIQUE_DEVICE_ID).not()) {
        } else {
            //将deviceId存起来
            val deviceId = UUID.randomUUID().toString()
            systemInfo.UNIQUE_DEVICE_ID = deviceId
            UserSystemSharedPreferences.saveUserSystemInfo(systemInfo)
        }
        val session = (GoApplication.mApp).userSessionManager
        // Registered users go to MainActivity, which is given the launch intent's extras; everyone
        // else goes to PreLoginActivity.
        if (session.checkIsRegister()) {
            MainActivity.start(mActivity, mActivity.intent.extras)
        } else {
            PreLoginActivity.start(mActivity)
        }
        // Finishing the activity takes the launch screen off the back stack whichever screen was
        // opened.
        mActivity.finish()
    }

    override fun checkoutPermission() {
        PermissionX.init(mActivity)
            .permissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.READ_PHONE_STATE)
            .request { allGranted, grantedList, deniedList ->
                if (grantedList.contains(android.Manifest.permission.POST_NOTIFICATIONS)) {
                    // 用户已授权通知权限
                    UserSettingsSharedPreferences.setHasCheckedPermission(android.Manifest.permission.POST_NOTIFICATIONS)
                }
                init()
            }
    }

    override fun init(){
        // If the view is already detached, init returns before loading system info or starting the
        // countdown.
        if(!isViewAttached){
            return
        }
        val systemObservable = model.initSystemInfo();
        // The result is only logged, and a failure does not stop the countdown below.
        mActivity.observerInBackground<UserSystemInfo>("initSystemInfo", systemObservable, {
            Logger2.log("initSystemInfo success")
        },{
            Logger2.logError(it)
        })

        val message = Message()
        message.what = COUNT_TIME
        // The countdown starts at 0 and is sent at once, not delayed.
        message.arg1 = 0
        mHandle.sendMessage(message)
    }
}
