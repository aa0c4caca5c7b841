/*
 * Forwards each call to orhanobut's static Logger. init sets the tag and keeps the Settings it
 * returns, and the other methods map to a level (v, d, i, w, e) or to json, with several names for
 * each level. Most methods turn the message into text with Kotlin's toString, so a null message
 * logs as "null"; d, logFormat, e, the throwable methods and json pass their arguments on
 * unconverted.
 */
package logging

import com.orhanobut.logger.Logger
import com.orhanobut.logger.Settings

/**
 * The app's one logger, over orhanobut logger. Every other logger name in the code points here.
 */
object Logger2 {

    /** The settings init(tag) gave; callers read their log level. */
    @JvmStatic
    var settings: Settings = Settings()
        /**
         * Only init replaces it; before init runs, readers get a default Settings().
         */
        private set

    @JvmStatic
    fun init(tag: String): Settings = Logger.init(tag).also { settings = it }

    @JvmStatic
    fun debug(message: Any?) = Logger.d(message.toString())

    @JvmStatic
    fun d(message: Any?) = Logger.d(message)

    @JvmStatic
    fun verbose(message: Any?) = Logger.v(message.toString())

    @JvmStatic
    fun info(message: Any?) = Logger.i(message.toString())

    @JvmStatic
    fun log(message: Any?) = Logger.i(message.toString())

    /**
     * Logger.t applies the tag to this one log only.
     */
    @JvmStatic
    fun log(tag: String, message: Any?) = Logger.t(tag).i(message.toString())

    @JvmStatic
    fun logMessage(message: Any?) = Logger.i(message.toString())

    /**
     * Logger.i fills the format from args, so logFormat("%d calls", 3) logs "3 calls".
     */
    @JvmStatic
    fun logFormat(format: String, vararg args: Any?) = Logger.i(format, *args)

    @JvmStatic
    fun warn(message: Any?) = Logger.w(message.toString())

    @JvmStatic
    fun warning(message: Any?) = Logger.w(message.toString())

    @JvmStatic
    fun logWarning(message: Any?) = Logger.w(message.toString())

    @JvmStatic
    fun error(message: Any?) = Logger.e(message.toString())

    @JvmStatic
    fun logError(message: Any?) = Logger.e(message.toString())

    @JvmStatic
    fun e(throwable: Throwable?, format: String, vararg args: Any?) = Logger.e(throwable, format, *args)

    /**
     * A null throwable is passed on with an empty message.
     */
    @JvmStatic
    fun exception(throwable: Throwable?) = Logger.e(throwable, throwable?.message ?: "")

    @JvmStatic
    fun logException(throwable: Throwable?) = exception(throwable)

    @JvmStatic
    fun logThrowable(throwable: Throwable?) = exception(throwable)

    @JvmStatic
    fun printThrowable(throwable: Throwable?) = exception(throwable)

    @JvmStatic
    fun printException(throwable: Throwable?) = exception(throwable)

    @JvmStatic
    fun json(json: String?) = Logger.json(json)
}
