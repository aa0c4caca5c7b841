/*
 * Wraps the platform TimePickerDialog and formats the device's local time. Both confirm and cancel
 * outcomes are forwarded to an optional OnTimerPickerListener.
 */
package com.bribeza.go.utils

import android.app.TimePickerDialog
import android.content.Context
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date

object TimerPickerUtil {
    /**
     * 获取移动设备本地时间hour和minute的方法（格式例如：2359）
     */
    val deviceTimeByHHmm: String
        get() = try {
            // HHmm gives four 24-hour digits; for example, 9:05 pm becomes "2105".
            SimpleDateFormat("HHmm").format(Date())
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to epoch milliseconds as text, which is not in the HHmm form.
            Date().time.toString() + ""
        }

    /**
     * 显示时间选择器。
     */
    fun showTimerPickerDialog(context: Context, themeId: Int, title: String,
                              hourOfDay: Int, minute: Int, is24HourView: Boolean,
                              onTimerPickerListener: OnTimerPickerListener?) {
        // The picked hour and minute go to onConfirm; when the listener is null, nothing is
        // notified.
        val timePickerDialog = TimePickerDialog(context,
                themeId,
                { view, hourOfDay1, minute1 ->
                    onTimerPickerListener?.onConfirm(hourOfDay1, minute1)
                }, hourOfDay, minute, is24HourView)

        // Back-press or an outside touch cancels the dialog and reaches onCancel.
        timePickerDialog.setOnCancelListener { onTimerPickerListener?.onCancel() }

        // An empty title leaves the dialog's default title in place.
        if (!TextUtils.isEmpty(title)) {
            timePickerDialog.setTitle(title)
        }

        timePickerDialog.show()
    }

    /**
     * 监听器接口。
     */
    interface OnTimerPickerListener {
        fun onCancel()

        /**
         * 确认触发。
         */
        fun onConfirm(hourOfDay: Int, minute: Int)
    }
}
