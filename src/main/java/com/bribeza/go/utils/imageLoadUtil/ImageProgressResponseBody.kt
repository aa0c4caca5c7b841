/*
 * Response body that forwards type and length to the wrapped body and turns the bytes read into a
 * 0 to 100 percentage for the listener registered under the URL. The listener is read once at
 * construction. The counting source is created lazily and reused, so all reads share one counter.
 */
package com.bribeza.go.utils.imageLoadUtil

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source

class ImageProgressResponseBody(
    url: String,
    private val responseBody: ResponseBody
) : ResponseBody() {
    private var listener: ProgressListener? = ImageProgressInterceptor.LISTENER_MAP[url]
    private var bufferedSource: BufferedSource? = null
    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = ProgressSource(responseBody.source()).buffer()
        }
        return bufferedSource!!
    }

    private inner class ProgressSource(source: Source) : ForwardingSource(source) {
        internal var totalBytesRead: Long = 0
        internal var currentProgress = 0

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            val fullLength = responseBody.contentLength()
            if (bytesRead == -1L) {
                totalBytesRead = fullLength
            } else {
                totalBytesRead += bytesRead
            }
            // With a length of 2000, reading 500 bytes gives 25; with an unknown length of -1 the
            // value holds until end of stream, where totalBytesRead becomes -1 and -1/-1 gives
            // 100.
            val progress = if (fullLength < 0 && bytesRead != -1L) currentProgress else (100f * totalBytesRead / fullLength).toInt()
            if (listener != null && progress != currentProgress) {
                listener!!.update(progress)
            }
            // Cleared once the count reaches the length, so the listener gets nothing after the
            // final value.
            if (listener != null && totalBytesRead == fullLength) {
                listener = null
            }
            currentProgress = progress
            return bytesRead
        }
    }
}
