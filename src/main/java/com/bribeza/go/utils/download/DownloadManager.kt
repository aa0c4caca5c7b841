package com.bribeza.go.utils.download

import android.annotation.SuppressLint
import android.content.Context
import com.bribeza.go.utils.download.listener.OnDownloadingListener
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Downloads files into the cache directory of its DownloadConfiguration, one folder per FileType,
 * under the name generateCacheName(url, key). A file already there is handed back without a
 * download, and a second request for a file being downloaded waits for the same download.
 */
class DownloadManager private constructor(context: Context) {
    private val mContext: Context = context.applicationContext
    private var mConfiguration: DownloadConfiguration? = null
    private val mRunning = HashMap<String, FileDownloadTask>()
    private val mClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    @Synchronized
    fun init(configuration: DownloadConfiguration) {
        mConfiguration = configuration
    }

    /**
     * The configuration given to init, or a default one when a download comes before init.
     */
    @Synchronized
    private fun configuration(): DownloadConfiguration {
        return mConfiguration ?: DownloadConfiguration.Builder(mContext).build().also { mConfiguration = it }
    }

    fun downloadFile(type: FileType, key: String, url: String, listener: OnDownloadingListener?) {
        val config = configuration()
        val cacheDir = config.cacheDir ?: mContext.cacheDir
        val outFile = File(File(cacheDir, type.folder), generateCacheName(url, key))
        val isRemote = url.startsWith("http://", true) || url.startsWith("https://", true)
        val task: FileDownloadTask
        synchronized(this) {
            val running = mRunning[outFile.path]
            if (running != null) {
                running.addListener(listener)
                return
            }
            task = FileDownloadTask(mClient, type, url, outFile) { synchronized(this) { mRunning.remove(it.outFile.path) } }
            task.addListener(listener)
            mRunning[outFile.path] = task
        }
        when {
            outFile.isFile && outFile.length() > 0 -> task.succeed(outFile)
            // A local path (a file the app wrote itself) is used where it is.
            !isRemote && File(url).isFile -> task.succeed(File(url))
            !isRemote -> task.fail(DownloadErrorType.ERROR_URL_INVALID, "invalid url: $url")
            else -> (config.taskExecutor ?: Executor { Thread(it).start() }).execute(task)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var sInstance: DownloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): DownloadManager {
            return sInstance ?: synchronized(this) {
                sInstance ?: DownloadManager(context).also { sInstance = it }
            }
        }

        /**
         * File name for a download: the key plus the extension of the url's last path segment,
         * e.g. ("https://host/a/b.png?x=1", "123") gives "123.png".
         */
        @JvmStatic
        fun generateCacheName(url: String, key: String): String {
            val lastSegment = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
            val extension = lastSegment.substringAfterLast('.', "")
            return if (extension.isEmpty() || extension.length > 5) key else "$key.$extension"
        }
    }
}
