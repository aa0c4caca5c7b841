/*
 * Checks whether the app may draw overlay windows, and requests the notification, image-reading
 * and storage runtime permissions with callbacks supplied by the caller. Each request method reads
 * a per-permission flag from UserSettingsSharedPreferences and asks ActivityCompat whether a
 * rationale should be shown. When the flag is set and no rationale is due, it shows a
 * CustomDialogImageBuilder dialog whose positive button opens the app settings through
 * ActivityUtil. Otherwise it asks through PermissionX and reports the outcome through the
 * callbacks. The three request methods differ in when they store the flag and in which callback
 * each outcome reaches.
 */
package com.bribeza.go.utils

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import com.permissionx.guolindev.PermissionX
import com.bribeza.go.R
import com.bribeza.go.base.BaseActivity
import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.widget.customDialogBuilder.CustomDialogImageBuilder
import kotlin.jvm.JvmStatic

/**
 * 权限相关
 */
object PermissionUtil {

    /**
     * 判断是否有悬浮窗权限
     */
    @JvmStatic
    fun hasPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    /**
     * 尝试添加一个悬浮View来判断是否有悬浮窗权限
     */
    @Suppress("DEPRECATION")
    @RequiresApi(Build.VERSION_CODES.M)
    private fun hasPermissionForO(context: Context): Boolean {
        // Stays false unless both addView and removeView return without throwing, so any exception
        // on the way leaves the answer false.
        var result = false
        try {
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // A throwaway zero-size view that is removed straight after being added, so nothing
            // stays on screen.
            val view = View(context)

            // When called from hasPermissionOnActivityResult this runs only on API 26, so the
            // TYPE_APPLICATION_OVERLAY branch is the one taken there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Not focusable and not touchable, so the probe view cannot take input during its
                // brief attach.
                val layoutParams = WindowManager.LayoutParams(
                    0,
                    0,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSPARENT
                )
                view.layoutParams = layoutParams
                // addView is the actual test: without overlay access the window manager throws
                // here, and the catch below turns that into false.
                windowManager.addView(view, layoutParams)
                windowManager.removeView(view)
            } else {
                val layoutParams = WindowManager.LayoutParams(
                    0,
                    0,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSPARENT
                )
                view.layoutParams = layoutParams
                windowManager.addView(view, layoutParams)
                windowManager.removeView(view)
            }

            result = true
        } catch (e: java.lang.Exception) {
            Log.e("hasPermissionForO e:", e.toString())
        }

        return result
    }

    @JvmStatic
    fun hasPermissionOnActivityResult(context: Context): Boolean {
        // On API level 26 exactly, the answer comes from the add-view probe; every other level
        // uses Settings.canDrawOverlays.
        return if (android.os.Build.VERSION.SDK_INT == 26) {
            hasPermissionForO(context)
        } else Settings.canDrawOverlays(context)
    }

    /**
     * 通过反射调用AppOpsManager.checkOp判断悬浮窗权限
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun hasPermissionBelowMarshmallow(context: Context): Boolean {
        try {
            // Outside an incoming binder transaction, Binder.getCallingUid below returns this
            // process's own uid, so the check is made for the app itself.
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // checkOp(int, int, String) is looked up by reflection. A missing method, an access
            // failure or a non-Int result throws, and the empty catch then yields false.
            val method = AppOpsManager::class.java.getMethod(
                "checkOp",
                *arrayOf<Class<*>?>(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
            )
            // 24: OP_SYSTEM_ALERT_WINDOW
            val result = method.invoke(
                appOps, 24, Binder.getCallingUid(),
                context.applicationContext.packageName
            ) as Int
            // Only MODE_ALLOWED counts as granted; any other mode returned by checkOp gives false.
            if (result == AppOpsManager.MODE_ALLOWED) {
                return true
            }
        } catch (ignored: java.lang.Exception) {
        }
        return false
    }

    /**
     * The dialog branch runs when the notification flag is stored and no rationale is due. Its
     * positive button only opens settings and does not call method, while its negative button
     * calls method. In the PermissionX branch, method runs after every result, granted or not, and
     * the flag is stored only when the permission was granted.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun postNotifications(
        mActivity: BaseActivity,
        method: () -> Unit,
    ) {
        // 如果用户拒绝后不再提醒
        if (UserSettingsSharedPreferences.hasCheckedPermission(Manifest.permission.POST_NOTIFICATIONS)
            && !ActivityCompat.shouldShowRequestPermissionRationale(
                mActivity,
                Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            // 提示用户立即授权
            val permissionText = ResourceUtils.getString(R.string.permission_notification)
            CustomDialogImageBuilder(mActivity)
                .setTitle(String.format(ResourceUtils.getString(R.string.permission_dialog_title), permissionText))
                .setMessage(String.format(ResourceUtils.getString(R.string.notification_dialog_message)))
                .setImage(ActivityUtil.getAppIcon())
                .setPositiveButton(R.string.go_setting) { dialog, _ ->
                    dialog.dismiss()
                    ActivityUtil.goToSetting(mActivity)
                }.setNegativeButton { dialog, _ ->
                    dialog.dismiss()
                    // 用户点击拒绝，手动触发回调
                    method()
                }.create().show()
        } else {
            // PermissionX runs the system request on mActivity and calls this lambda once with the
            // overall result; the granted and denied lists are ignored.
            PermissionX.init(mActivity)
                .permissions(Manifest.permission.POST_NOTIFICATIONS)
                .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                    if (allGranted) {
                        UserSettingsSharedPreferences.setHasCheckedPermission(Manifest.permission.POST_NOTIFICATIONS)
                    }
                    method()
                }
        }
    }


    /**
     * 请求读取图片权限
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun readMediaImages(
        mActivity: BaseActivity,
        method1: () -> Unit,
        method2: () -> Unit
    ) {
        // method1 is the not-granted path and method2 the granted path. The dialog calls method1
        // from both buttons, and PermissionX calls method2 only when the permission was granted,
        // else method1.
        if (UserSettingsSharedPreferences.hasCheckedPermission(Manifest.permission.READ_MEDIA_IMAGES)
            && !ActivityCompat.shouldShowRequestPermissionRationale(
                mActivity, Manifest.permission.READ_MEDIA_IMAGES
            )
        ) {
            val permissionText = ResourceUtils.getString(R.string.permission_photos)
            CustomDialogImageBuilder(mActivity)
                .setTitle(
                    String.format(
                        ResourceUtils.getString(R.string.permission_dialog_title),
                        permissionText
                    )
                )
                .setMessage(
                    String.format(
                        ResourceUtils.getString(
                            R.string.permission_dialog_message
                        ), permissionText
                    )
                )
                .setImage(ActivityUtil.getAppIcon())
                .setPositiveButton(
                    R.string.go_setting
                ) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    // Runs before settings opens, so the caller's not-granted handling does not
                    // wait for the user to come back from settings.
                    method1()
                    ActivityUtil.goToSetting(mActivity)
                }.setNegativeButton { dialog, which ->
                    dialog.dismiss()
                    method1()
                }
                .create()
                .show()
        } else {
            // The flag is stored before the request and whatever its outcome. So on a later call
            // where no rationale is due, the settings dialog is shown instead of a new request.
            UserSettingsSharedPreferences.setHasCheckedPermission(Manifest.permission.READ_MEDIA_IMAGES)
            PermissionX.init(mActivity)
                .permissions(Manifest.permission.READ_MEDIA_IMAGES)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        method2()
                    } else {
                        method1()
                    }
                }
        }
    }

    /**
     * 请求写存储权限
     */
    fun writeExternalStorage(
        mActivity: BaseActivity,
        method1: () -> Unit,
        method2: () -> Unit
    ) {
        // Same flow as readMediaImages, except that the dialog's positive button calls no
        // callback. In the PermissionX branch only a full grant is reported, through method2; a
        // denial there calls neither callback.
        if (UserSettingsSharedPreferences.hasCheckedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            && !ActivityCompat.shouldShowRequestPermissionRationale(
                mActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            val permissionText = ResourceUtils.getString(R.string.permission_storage)
            CustomDialogImageBuilder(mActivity)
                .setTitle(
                    String.format(
                        ResourceUtils.getString(R.string.permission_dialog_title),
                        ActivityUtil.getAppName(),
                        permissionText
                    )
                )
                .setMessage(
                    String.format(
                        ResourceUtils.getString(
                            R.string.permission_dialog_message
                        ), ActivityUtil.getAppName(), permissionText
                    )
                )
                .setImage(ActivityUtil.getAppIcon())
                .setPositiveButton(
                    R.string.go_setting
                ) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    ActivityUtil.goToSetting(mActivity)
                }
                .setNegativeButton { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    method1()
                }
                .create()
                .show()
        } else {
            // Stored before asking and whatever the user answers, as in readMediaImages.
            UserSettingsSharedPreferences.setHasCheckedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            PermissionX.init(mActivity)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                    if (allGranted) {
                        method2()
                    }
                }
        }
    }

}
