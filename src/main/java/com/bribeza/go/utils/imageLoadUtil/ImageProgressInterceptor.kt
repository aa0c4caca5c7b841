/*
 * OkHttp interceptor that wraps every response with a non-null body in ImageProgressResponseBody,
 * keyed by the request URL string. Its static map is where callers register and remove
 * ProgressListeners for those URLs.
 */
package com.bribeza.go.utils.imageLoadUtil

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ImageProgressInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val url = request.url.toString()
        val body = response.body
        return if (body != null) {
            return response.newBuilder()
                    .body(ImageProgressResponseBody(url, body))
                    .build()
        } else {
            response
        }
    }

    companion object {
        /**
         * One listener per URL: adding the same URL again replaces the earlier listener.
         */
        val LISTENER_MAP: MutableMap<String, ProgressListener> = HashMap()
        fun addListener(url: String, listener: ProgressListener) {
            LISTENER_MAP[url] = listener
        }

        fun removeListener(url: String) {
            LISTENER_MAP.remove(url)
        }
    }
}
