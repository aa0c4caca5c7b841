/*
 * Does the work for one DownloadManager.downloadFile request. The manager registers the task under
 * its output path and adds listeners, then calls succeed or fail itself or runs the task on an
 * executor. run streams the OkHttp response into outFile plus ".tmp" and renames that into place.
 * Every outcome goes through end.
 */
package com.bribeza.go.utils.download

import android.os.Handler
import android.os.Looper
import com.bribeza.go.utils.download.listener.OnDownloadingListener
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads [url] into [outFile] through a temporary file beside it, so a broken download never
 * leaves a file that looks complete. Every listener added before the end is told once, on the
 * main thread.
 */
class FileDownloadTask(
    private val client: OkHttpClient,
    val type: FileType,
    val url: String,
    val outFile: File,
    private val onEnd: (FileDownloadTask) -> Unit
) : Runnable {
    private val listeners = ArrayList<OnDownloadingListener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Synchronized
    fun addListener(listener: OnDownloadingListener?) {
        if (listener != null) listeners.add(listener)
    }

    override fun run() {
        val tmpFile = File(outFile.path + ".tmp")
        try {
            outFile.parentFile?.mkdirs()
            val request = Request.Builder().url(url).build()
            // use closes the response and its body on every path, including the early return on a
            // non-success code.
            client.newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    fail(DownloadErrorType.ERROR_OTHER, "http ${response.code} for $url")
                    return
                }
                body.byteStream().use { input ->
                    tmpFile.outputStream().use { output -> input.copyTo(output) }
                }
            }
            // The old file is removed first because File.renameTo can fail when the target exists.
            // A failed rename deletes the partial tmp file.
            if (outFile.exists()) outFile.delete()
            if (!tmpFile.renameTo(outFile)) {
                tmpFile.delete()
                fail(DownloadErrorType.ERROR_OTHER, "cannot write ${outFile.path}")
                return
            }
            succeed(outFile)
        } catch (e: IOException) {
            tmpFile.delete()
            fail(DownloadErrorType.ERROR_NETWORK, e.message ?: e.toString())
        } catch (e: Exception) {
            tmpFile.delete()
            fail(DownloadErrorType.ERROR_OTHER, e.message ?: e.toString())
        }
    }

    fun succeed(file: File) {
        val toTell = end()
        mainHandler.post { toTell.forEach { it.onDownloadSucc(this, file) } }
    }

    fun fail(errorType: Int, msg: String) {
        val toTell = end()
        mainHandler.post { toTell.forEach { it.onDownloadFailed(this, errorType, msg) } }
    }

    private fun end(): List<OnDownloadingListener> {
        // onEnd runs first so the manager drops this task from its running map. A later request
        // for the same path then starts a new task rather than joining one that has already
        // reported.
        onEnd(this)
        synchronized(this) {
            val copy = ArrayList(listeners)
            listeners.clear()
            return copy
        }
    }
}
