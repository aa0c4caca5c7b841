package com.bribeza.go.utils.download.listener

import com.bribeza.go.utils.download.FileDownloadTask
import java.io.File

/**
 * Result of one DownloadManager.downloadFile call, told on the main thread. errorType is one of
 * the DownloadErrorType codes.
 */
interface OnDownloadingListener {
    fun onDownloadSucc(task: FileDownloadTask?, outFile: File)

    fun onDownloadFailed(task: FileDownloadTask?, errorType: Int, msg: String)
}
