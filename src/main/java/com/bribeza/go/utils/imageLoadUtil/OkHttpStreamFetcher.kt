/*
 * Glide DataFetcher that downloads a GlideUrl with OkHttp and hands Glide an InputStream. loadData
 * builds the request, stores Glide's callback and starts the call. This object is itself the
 * OkHttp callback, so onResponse and onFailure report back through that stored callback. Glide
 * calls cleanup after using the stream, which closes the stream and body. cancel may arrive from
 * another thread while the call runs.
 */
package com.bribeza.go.utils.imageLoadUtil

import android.os.Build
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.util.ContentLengthInputStream
import com.bumptech.glide.util.Preconditions
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import com.bumptech.glide.load.model.GlideUrl

class OkHttpStreamFetcher(private val client: Call.Factory, private val url: GlideUrl) : DataFetcher<InputStream>, okhttp3.Callback {
    /**
     * Volatile because cancel can read it on a thread other than the one that set it in loadData.
     */
    @Volatile
    private var call: Call? = null
    private var callback: DataFetcher.DataCallback<in InputStream>? = null
    var stream: InputStream? = null
    var responseBody: ResponseBody? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val requestBuilder = Request.Builder().url(url.toStringUrl())
        // Each GlideUrl header is added with addHeader, so repeated names are kept rather than
        // replaced.
        for ((key, value) in url.headers) {
            requestBuilder.addHeader(key, value)
        }
        val request = requestBuilder.build()
        this.callback = callback
        call = client.newCall(request)
        val call = call!!
        // On Android O the call runs synchronously; a ClassCastException is reported as a failure
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            call.enqueue(this)
        } else {
            try {
                // Here execute blocks the thread that called loadData, and the callbacks run on
                // that thread too.
                onResponse(call, call.execute())
            } catch (e: IOException) {
                onFailure(call, e)
            } catch (e: ClassCastException) {
                onFailure(call, IOException("Workaround for framework bug on O", e))
            }
        }
    }

    override fun cleanup() {
        try {
            // A failed stream close is ignored so the body below is still closed.
            if (stream != null) {
                stream!!.close()
            }
        } catch (e: IOException) { // Ignored
        }
        if (responseBody != null) {
            responseBody!!.close()
        }
        callback = null
    }

    override fun cancel() {
        // Copied to a local so the null check and cancel see the same call.
        val local = call
        local?.cancel()
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }

    override fun onFailure(call: Call, e: IOException) {
        callback!!.onLoadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        responseBody = response.body
        if (response.isSuccessful) {
            val contentLength = Preconditions.checkNotNull(responseBody).contentLength()
            // ContentLengthInputStream checks bytes read against the declared length, so a cut-off
            // download ends in an error; -1 means the length is unknown and nothing is checked.
            stream = ContentLengthInputStream.obtain(responseBody!!.byteStream(), contentLength)
            callback!!.onDataReady(stream)
        } else {
            // Non-2xx answers, such as 404, become an HttpException with the status message and
            // code.
            callback!!.onLoadFailed(HttpException(response.message, response.code))
        }
    }
}
