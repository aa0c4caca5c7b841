/*
 * OkHttp interceptor that logs each outgoing request (decoded URL, headers and any form fields),
 * sends it down the chain, times it and logs the outcome. Only a 200 response is handed back to
 * the caller; any other code closes the response and throws instead. mGrade chooses the error
 * types: High turns any exception from proceeding into ApiFailureException with code -1 and a bad
 * status into BadNetworkException, while Low lets proceed exceptions pass and throws IOException
 * for a bad status.
 */
package com.bribeza.go.network

import com.bribeza.go.R
import com.bribeza.go.network.exception.ApiFailureException
import com.bribeza.go.network.exception.BadNetworkException
import com.bribeza.go.utils.ResourceUtils
import com.bribeza.go.utils.StringUtil
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import logging.Logger2

class HttpLogInterceptor constructor(private val mGrade: Grade) : Interceptor {
    enum class Grade {
        High, Low
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val t2 = System.nanoTime()
        // Stays empty unless the body is a FormBody, so JSON or multipart bodies are never logged.
        var body = ""
        if (request.body != null) {
            if (request.body is FormBody) {
                val formBody = request.body as FormBody?
                val bodyBuffer = StringBuffer()
                for (i in 0 until formBody!!.size) {
                    bodyBuffer.append("\n")
                    bodyBuffer.append(formBody.name(i))
                    bodyBuffer.append(" = ")
                    bodyBuffer.append(formBody.value(i))
                }
                body = bodyBuffer.toString()
            }
        }
        Logger2.info(String.format("发送请求 %s%n header-> \n%s%nbody -> %s%n",
                StringUtil.decodeString(request.url.toString()), request.headers, body))

        //通过调用chain.proceed()来得到一个response，方法具体可以去看Interceptor源码
        val response: Response = if (mGrade == Grade.High) {
            try {
                chain.proceed(request)
            } catch (e: Exception) {
                throw ApiFailureException(ResourceUtils.getString(R.string.Re), -1)
            }
        } else {
            chain.proceed(request)
        }
        val t3 = System.nanoTime()

        if (response != null && response.code == 200) {
            // peekBody copies at most 1024 * 1024 = 1,048,576 bytes without consuming the stream,
            // so the caller can still read the full body of the returned response.
            val peekBody = response.peekBody((1024 * 1024).toLong())
            Logger2.info(
                    String.format(
                            "请求成功：%s -> %.1f ms",
                            StringUtil.decodeString(response.request.url.toString()),
                            (t3 - t2) / 1e6f
                    )
            )
            Logger2.json(peekBody.string())
            return response
        } else {
            Logger2.error(String.format(
                    "请求失败 %d%n code-> \n%s%n header-> \n%s%n body -> %s%n",
                    response?.code,
                    StringUtil.decodeString(request.url.toString()),
                    request.headers,
                    body)
            )
            // The response is never returned on this path, so it is closed here to release its
            // connection before throwing.
            response.close()
            if (mGrade == Grade.High) {
                Logger2.error(request.toString())
                throw BadNetworkException(ResourceUtils.getString(R.string.Re))
            } else {
                throw IOException(request.toString())
            }
        }
    }

}
