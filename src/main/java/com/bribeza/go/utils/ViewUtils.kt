/*
 * Static helpers that measure system bars, screen size and text, and flag empty input fields.
 * Navigation bar height comes from the framework dimen, but only counts when the bar's background
 * view is visible and no brand-specific gesture setting is on. Status bar height tries the
 * framework dimen and falls back to reflection. Text shrinking and empty-field watchers react to
 * later layout frames and edits rather than acting at once.
 */
package com.bribeza.go.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.Choreographer
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.widget.SimpleTextWatch
import logging.Logger2
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class ViewUtils {

    companion object {

        /**
         * Weak keys and weakly held watchers let repeated checks replace the previous watcher
         * without keeping the views or watchers alive.
         */
        private val emptyWatchers = WeakHashMap<EditText, WeakReference<SimpleTextWatch>>()

        fun getTextBound(s: String, paint: Paint, rect: Rect) {
            // Fills rect with the bounds of the whole string.
            paint.getTextBounds(s, 0, s.length, rect)
        }

        /**
         * 获取当前应用的appId
         * @return 实则是一个mipmap图片
         */
        val appIconId: Int
            get() = R.mipmap.C1

        /**
         *  获取当前显示的navigationBar高度，未显示时为0
         */
        fun getCurrentNavigationBarHeight(activity: Activity): Int {
            // A hidden bar yields 0 even when the dimen exists.
            return if (isNavigationBarShown(activity)) getNavigationBarHeight(activity) else 0
        }

        /**
         *  获取底部导航栏高度
         */
        fun getNavigationBarHeight(context: Context): Int {
            val resources = context.resources
            // An id of 0 means the dimen is not defined, so the height is 0.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }

        /**
         * 根据手机品牌获取手势导航设置的key
         */
        val deviceInfo: String?
            get() {
                val brand = Build.BRAND
                // The key is chosen by Build.BRAND, compared case-insensitively; an empty or
                // unmatched brand uses the first key.
                if (StringUtil.isEmpty(brand)) return "navigationbar_is_min"
                var settingKey = "navigationbar_is_min"
                if (brand.equals("HUAWEI", ignoreCase = true)) {
                    // huawei
                    settingKey = "navigationbar_is_min"
                } else if (brand.equals("XIAOMI", ignoreCase = true)) {
                    // xiaomi
                    settingKey = "force_fsg_nav_bar"
                } else if (brand.equals("VIVO", ignoreCase = true) || brand.equals("OPPO", ignoreCase = true)) {
                    // vivo  OPPO
                    settingKey = "navigation_gesture_on"
                }
                return settingKey
            }

        /**
         * Description 判断当前设备手势导航是否开启，或者是否启用虚拟按键
         */
        fun navigationGestureEnabled(context: Context): Boolean {
            // A missing setting reads as 0, and any non-zero value counts as enabled.
            val settingValue = Settings.Global.getInt(context.contentResolver, deviceInfo, 0)
            return settingValue != 0
        }

        /**
         * 获取底部导航栏高度，如果有手势导航就为0
         */
        fun getNavigationBarHeightIfRoom(context: Context): Int {
            return if (navigationGestureEnabled(context)) {
                0
            } else getCurrentNavigationBarHeight(context as Activity)
        }

        /**
         * 判断虚拟按键栏是否显示
         */
        fun isNavigationBarShown(activity: Activity): Boolean {
            //虚拟键的view,为空或者不可见时是隐藏状态
            val view = activity.findViewById<View>(android.R.id.navigationBarBackground)
            // A missing background view counts as hidden, as do GONE and INVISIBLE.
            return if (view == null) {
                false
            } else {
                val visible = view.visibility
                visible != View.GONE && visible != View.INVISIBLE
            }
        }

        /**
         * 获取statusBar高度（方案2）
         */
        @get:SuppressLint("PrivateApi")
        val statusBarHeight2: Int
            get() {
                try {
                    try {
                        // Reflection reads a resource id from the internal dimen class; any
                        // failure is logged or swallowed, and 0 is returned.
                        val c = Class.forName("com.android.internal.R\$dimen")
                        val obj = c.newInstance()
                        val field = c.getField("status_bar_height")
                        val x = Integer.parseInt(field[obj].toString())
                        return ResourceUtils.getDimenInPixel(x)
                    } catch (e1: Exception) {
                        Logger2.d(e1)
                    }
                } catch (throwable: Throwable) {
                }
                return 0
            }

        val realSizeWindow: IntArray
            get() {
                val wm = GoApplication.mApp.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val displaySize = IntArray(2)
                val realSize = Point()
                // getRealSize includes the areas covered by system bars; the result is [width,
                // height] in pixels.
                display.getRealSize(realSize)
                displaySize[0] = realSize.x
                displaySize[1] = realSize.y
                return displaySize
            }

        val statusBarHeight: Int
            get() {
                var statusHeight = 0
                val resourceId: Int = ResourceUtils.mRes.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    statusHeight = ResourceUtils.getDimenInPixel(resourceId)
                    // Reflection is tried only when the id exists but resolves to 0 pixels.
                    if (statusHeight == 0) statusHeight = statusBarHeight2
                }

                return statusHeight
            }

        fun adjustTextSize(textView: TextView) {
            adjustTextSize(textView, 1, 0)
        }

        private fun adjustTextSize(textView: TextView, maxLine: Int, tryTime: Int) {
            // Each attempt runs on a frame callback about 10 ms later.
            Choreographer.getInstance().postFrameCallbackDelayed({
                // Retries past 20 stop, which bounds waiting for layout.
                if (tryTime > 20) return@postFrameCallbackDelayed
                // An unmeasured view is re-checked with tryTime increased by one.
                if (textView.measuredWidth == 0 || textView.lineCount == 0) {
                    adjustTextSize(textView, maxLine, tryTime + 1)
                }

                if (textView.lineCount > maxLine) {
                    var size = textView.textSize
                    // Each pass shrinks by 0.5 px, for example 14 px to 13.5 px, until the line
                    // count reaches maxLine, which is 1 from the public overload.
                    size -= 0.5f
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                    adjustTextSize(textView, maxLine, tryTime)
                }
            }, 10)
        }

        /**
         * 观察editText 如果为空，则提醒用户，重置editText
         */
        fun observerEditViewIsEmpty(editText: EditText): String {
            val string = editText.text.toString()
            // An empty field gets error styling and focus; the text is returned in both branches.
            return if (StringUtil.isEmpty(string)) {
                editText.setBackgroundResource(R.drawable.d)
                editText.setHintTextColor(ResourceUtils.getColor(R.color.C))
                editText.requestFocus()
                // Removes the watcher from an earlier call so that watchers don't stack.
                emptyWatchers[editText]?.get()?.let { editText.removeTextChangedListener(it) }
                val watcher = object : SimpleTextWatch() {
                    @Override
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        super.beforeTextChanged(s, start, count, after);
                        // beforeTextChanged sees the old text, so this fires on the first edit of
                        // an empty field and restores the normal look.
                        if (start == 0 && StringUtil.isEmpty(s.toString())) {
                            editText.setBackgroundResource(R.drawable.c)
                            editText.setHintTextColor(Color.parseColor("#C5C9D5"))
                        }
                    }
                }
                editText.addTextChangedListener(watcher)
                emptyWatchers[editText] = WeakReference(watcher)
                string
            } else {
                string
            }
        }
    }
}
