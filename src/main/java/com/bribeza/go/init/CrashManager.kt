/*
 * Installs itself as the process-wide default uncaught-exception handler when first built, keeping
 * the previous handler. On a crash it saves a short summary through
 * UserSettingsSharedPreferences.saveLastCrash and then hands the exception to the previous
 * handler, if there was one. getInstance creates the single instance under a lock, so the first
 * getInstance call is what installs the handler.
 */
package com.bribeza.go.init

import com.bribeza.go.greendao.manager.UserSettingsSharedPreferences
import com.bribeza.go.utils.StringUtil
import java.lang.Thread.UncaughtExceptionHandler

class CrashManager : UncaughtExceptionHandler {
    // 系统默认的UncaughtException处理类
    private var mDefaultHandler: UncaughtExceptionHandler? = null
    init {
        // 获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // 设置该CrashManager为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this)
    }
    override fun uncaughtException(thread: Thread,
                                   ex: Throwable) {
        //记录下来异常
        val crashMessage = provideErrorMessage(ex)
        // The crash is saved before delegating, since the previous handler may end the process.
        UserSettingsSharedPreferences.saveLastCrash(crashMessage)
        if (null != mDefaultHandler) {
            mDefaultHandler!!.uncaughtException(thread, ex)
        }
    }

    companion object {
        private var instance: CrashManager? = null
        fun getInstance(): CrashManager {
            if (null == instance) {
                synchronized(CrashManager::class.java) {
                    if (null == instance) {
                        instance = CrashManager()
                    }
                }
            }
            return instance!!
        }

        fun provideErrorMessage(e: Throwable): String {
            val stackTrace = e.stackTrace
            // The summary keeps at most seven frames. With 10 frames, count is 6 and frames 0 to 6
            // are written; with 3 frames, count is 2 and all three are written. With an empty
            // trace, count is -1 and only the message line is produced.
            val count = if (stackTrace.size> 6) {
                6
            } else {
                stackTrace.size - 1
            }
            // A null or empty message becomes "", so the text then begins with a bare newline.
            val builder = StringBuffer(if (StringUtil.isEmpty(e.message)) "" else e.message!!)
            builder.append("\n")
            // index runs from count down to 0, so count - index reads the frames from 0 upward,
            // with the innermost frame first.
            for (index in count downTo 0) {
                if (index < stackTrace.size) {
                    val str = String.format(
                        "%s.%s(%s:%d)",
                        stackTrace[count - index].className,
                        stackTrace[count - index].methodName,
                        stackTrace[count - index].fileName,
                        stackTrace[count - index].lineNumber
                    )
                    builder.append(str)
                    builder.append("\n")
                }
            }
            return builder.toString()
        }
    }

}
