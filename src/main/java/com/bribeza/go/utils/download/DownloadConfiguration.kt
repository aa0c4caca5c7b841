/*
 * Holds the settings a file downloader runs with: an executor for tasks, a cache directory and the
 * application context. A Builder collects optional values, and build() fills anything unset with
 * defaults before the read-only configuration takes them. When no executor is given, build()
 * creates a fixed-size thread pool whose threads come from DefaultThreadFactory with the chosen
 * priority. When no directory is given, it picks one under FileUtil.getFilePath2() or falls back
 * to the app cache.
 */
package com.bribeza.go.utils.download

import android.content.Context
import com.bribeza.go.utils.FileUtil
import java.io.File
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Reads the builder's fields exactly as they are. Only build() fills in the defaults first, so
 * passing a builder here directly can leave taskExecutor and cacheDir null.
 */
class DownloadConfiguration(builder: Builder) {
    private val mContext: Context = builder.context
    private val mTaskExecutor: Executor? = builder.taskExecutor

    /**
     * Returns "true" - if a custom task executor was set. "Otherwise" - a default
     * task executor was used (ThreadPoolExecutor with the default parameters)
     */
    val isCustomExecutor: Boolean = builder.isCustomExecutor
    private val mCacheDir: File? = builder.cacheDir

    /**
     * Builder for [DownloadConfiguration]
     *
     */
    class Builder(context: Context) {
        private var threadPoolSize: Int = DEFAULT_THREAD_POOL_SIZE
        private var threadPriority: Int = DEFAULT_THREAD_PRIORITY

        /**
         * Keeps the application context rather than the one passed in, so the configuration never
         * holds an Activity.
         */
        val context: Context = context.applicationContext
        /**
         * Set only while build() runs, not by setExecutor().
         */
        var isCustomExecutor: Boolean = false
        var taskExecutor: Executor? = null
        var cacheDir: File? = null

        /**
         * @param threadPoolSize Thread pool capacity. Default value - [DEFAULT_THREAD_POOL_SIZE]
         * @return Builder
         */
        fun setThreadPoolCoreSize(threadPoolSize: Int): Builder {
            // Used as both the core and the maximum size of the default pool; ignored when an
            // executor is supplied.
            this.threadPoolSize = threadPoolSize
            return this
        }

        /**
         * @param threadPriority Priority of worker threads.
         *
         *
         * Default value - [DEFAULT_THREAD_PRIORITY]. Other values are
         * clamped to the range from 1 to 10.
         * @return Builder
         */
        fun setThreadPriority(threadPriority: Int): Builder {
            // Example: 0 becomes 1 and 15 becomes 10.
            if (threadPriority < Thread.MIN_PRIORITY) {
                this.threadPriority = Thread.MIN_PRIORITY
            } else if (threadPriority > Thread.MAX_PRIORITY) {
                this.threadPriority = Thread.MAX_PRIORITY
            } else {
                this.threadPriority = threadPriority
            }
            return this
        }

        fun setCacheDirectory(cacheDir: File): Builder {
            this.cacheDir = cacheDir
            return this
        }

        fun setExecutor(executor: Executor): Builder {
            this.taskExecutor = executor
            return this
        }

        private fun initEmptyFieldsWithDefaultValues() {
            if (taskExecutor == null) {
                val deque: BlockingQueue<Runnable> = LinkedBlockingDeque()
                val threadFactory: ThreadFactory =
                    DefaultThreadFactory(threadPriority)
                // Core size equals maximum size, so the pool never grows beyond threadPoolSize.
                // Extra tasks wait in the unbounded deque, and the 30 ms keep-alive does not end
                // core threads by default.
                taskExecutor = ThreadPoolExecutor(
                    threadPoolSize,
                    threadPoolSize,
                    30L,
                    TimeUnit.MILLISECONDS,
                    deque,
                    threadFactory
                )
            } else {
                isCustomExecutor = true
            }
            if (cacheDir == null) {
                cacheDir = getOwnCacheDirectory(
                    context, "Textr" + File.separator + "Download" + File.separator + "File"
                )
            }
        }

        /** Builds configured [DownloadConfiguration] object  */
        fun build(): DownloadConfiguration {
            initEmptyFieldsWithDefaultValues()
            return DownloadConfiguration(this)
        }

        companion object {
            val DEFAULT_THREAD_POOL_SIZE = 3
            /**
             * Works out to 4, one below Thread.NORM_PRIORITY, which is 5.
             */
            val DEFAULT_THREAD_PRIORITY =
                Thread.NORM_PRIORITY - 1

            /**
             * Returns the folder under FileUtil.getFilePath2() if it exists or can be made.
             * File.mkdir creates only the last level, so when the parent folders are missing the
             * app's own cache directory is returned instead.
             */
            fun getOwnCacheDirectory(context: Context, cacheDir: String): File? {
                val file = File(
                    FileUtil.getFilePath2(), cacheDir
                )
                if (file.exists() || file.mkdir()) {
                    return file
                } else {
                    return context.cacheDir
                }
            }

            /**
             * Names threads file-<factory number>-thread-<thread number>, so the second thread of
             * the first factory is file-1-thread-2. Each thread gets the configured priority and
             * is placed in the thread group captured when the factory was built.
             */
            class DefaultThreadFactory(private val threadPriority: Int) : ThreadFactory {
                private val threadGroup: ThreadGroup
                private val threadNumber = AtomicInteger(1)
                private val namePrefix: String
                override fun newThread(r: Runnable): Thread {
                    val thread = Thread(
                        threadGroup, r,
                        namePrefix + threadNumber.getAndIncrement()
                    )
                    thread.priority = threadPriority
                    // A new thread inherits daemon status from its creator; clearing it makes the
                    // workers non-daemon even when the factory is called from a daemon thread.
                    if (thread.isDaemon) {
                        thread.isDaemon = false
                    }
                    return thread
                }

                companion object {
                    /**
                     * Shared by all factories, so each new factory gets a distinct name prefix.
                     */
                    private val poolNumber = AtomicInteger(1)
                }

                init {
                    // Captures the group of the thread that constructs the factory, not the group
                    // of later callers of newThread.
                    threadGroup = Thread.currentThread().threadGroup
                    namePrefix = "file-" + poolNumber.getAndIncrement() + "-thread-"
                }
            }
        }
    }

    val cacheDir: File?
        get() = mCacheDir

    val context: Context
        get() = mContext

    val taskExecutor: Executor?
        get() = mTaskExecutor
}
