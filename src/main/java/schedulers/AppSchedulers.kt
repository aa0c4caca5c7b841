package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The app's schedulers: work off the main thread (io, background, scheduler; single for work that
 * must run in the order it was asked for) and results on it (main, mainThread, observeScheduler).
 * Every other scheduler name in the code points here.
 */
object AppSchedulers {

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun background(): Scheduler = Schedulers.io()

    @JvmStatic
    fun scheduler(): Scheduler = Schedulers.io()

    @JvmStatic
    fun single(): Scheduler = Schedulers.single()

    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun observeScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
