/*
 * Rewrites each outgoing OkHttp request so it carries shared parameters, a signDate timestamp, an
 * MD5 sign value and fixed extra headers. intercept passes each request through addParam. addParam
 * copies a form or multipart body and merges paramsMap into it, or into the query string for GET.
 * It then sorts and joins the collected pairs with & and hashes them with md5 or eSimMd5, chosen
 * by isGoApi. The Builder fills paramsMap and headerParamsMap on one instance, and every request
 * reads those maps.
 */
package com.bribeza.go.network

import com.bribeza.go.utils.StringUtil
import logging.Logger2
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class BasicParamsInterceptor(private val isGoApi: Boolean) :
    Interceptor {
    /**
     * Shared parameters added to each request; the pairs are sorted before signing, so HashMap
     * iteration order does not affect the signature.
     */
    val paramsMap: HashMap<String, String> = HashMap()
    val headerParamsMap: HashMap<String, String> = HashMap()

    /**
     * Every call edits the same instance that build returns, so builder calls made after build
     * still change that interceptor.
     */
    class Builder constructor(isGoApi: Boolean) {
        private val instance: BasicParamsInterceptor = BasicParamsInterceptor(isGoApi)

        fun addHeaderParam(key: String, value: String): Builder {
            instance.headerParamsMap[key] = value
            return this
        }

        fun addParamsMap(paramsMap: Map<String, String>): Builder {
            instance.paramsMap.putAll(paramsMap)
            return this
        }

        fun build(): BasicParamsInterceptor {
            return instance
        }
    }

    @Throws(IOException::class)
    private fun addParam(oldRequest: Request): Request {
        val newUrlBuilder = oldRequest.url.newBuilder()
        // Only the exact method string GET takes the query-string path; any other method without a
        // body ends in the IllegalArgumentException further down.
        val getParam = "GET" == oldRequest.method
        var formBodyBuilder: FormBody.Builder? = null
        var multipartBuilderBody: MultipartBody.Builder? = null
        if (!getParam && null != oldRequest.body) {
            when (oldRequest.body) {
                is FormBody -> {
                    formBodyBuilder = FormBody.Builder()
                    val body = oldRequest.body as FormBody
                    for (i in 0 until body.size) {
                        formBodyBuilder.add(body.name(i), body.value(i))
                    }
                }
                is MultipartBody -> {
                    multipartBuilderBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    val body = oldRequest.body as MultipartBody
                    for (i in 0 until body.size) {
                        multipartBuilderBody.addPart(body.part(i))
                    }
                }
                else -> {
                    if (oldRequest.body != null) {
                        formBodyBuilder = FormBody.Builder()
                    }
                }
            }
        }
        //添加请求参数
        if (paramsMap.size > 0) {
            // Each entry also goes into the URL builder, but non-GET requests never use that URL,
            // so for them the entries land only in the body.
            for ((key, value) in paramsMap) {
                if (!getParam) {
                    if (null != formBodyBuilder) {
                        // Building a snapshot lets existing field names be checked, so a key
                        // already in the form keeps its original value; multipart bodies get no
                        // such check.
                        val body = formBodyBuilder.build()
                        // Parameters already present in the form body are not added again
                        var exists = false
                        for (i in 0 until body.size) {
                            if (key == body.name(i)) {
                                exists = true
                                break
                            }
                        }
                        if (!exists) {
                            formBodyBuilder.add(key, value)
                        }
                    } else if (null != multipartBuilderBody) {
                        multipartBuilderBody.addFormDataPart(key, value)
                    }
                }
                newUrlBuilder.addEncodedQueryParameter(key, value)
            }
        }
        // One timestamp is used in both body and URL, so the value that is signed matches the
        // value that is sent.
        val uctTime2 = StringUtil.getUctTime2()
        if (!getParam) {
            if (null != formBodyBuilder) {
                formBodyBuilder.add("signDate", uctTime2)
            } else if (null != multipartBuilderBody) {
                multipartBuilderBody.addFormDataPart("signDate", uctTime2)
            }
        }
        newUrlBuilder.addEncodedQueryParameter("signDate", uctTime2)
        //添加请求参数签名
        val params = ArrayList<String>()
        if (!getParam) {
            //加入url中的所有参数
            val urlString = oldRequest.url.toString()
            val urlArray = urlString.split("?")
            if (urlArray.size > 1 && !StringUtil.isEmpty(urlArray[1])) {
                val queryArray = urlArray[1].split("&")
                params.addAll(queryArray)
            }
            if (null != formBodyBuilder) {
                val body = formBodyBuilder.build()
                for (i in 0 until body.size) {
                    // Pairs use the encoded name and value joined as name=value, the same shape as
                    // the query pairs taken above.
                    val value = "${body.encodedName(i)}=${body.encodedValue(i)}"
                    params.add(value)
                }
            } else if (null != multipartBuilderBody) {
                val body = multipartBuilderBody.build()
                val textParams = LinkedHashMap<String, String>()
                val fileParams = LinkedHashMap<String, String>()
                body.parts.forEachIndexed { _, mpPart ->
                    val xBody = mpPart.body
                    val headers = mpPart.headers
                    if (null != headers) {
                        // A first header such as form-data; name="user" loses its spaces and
                        // quotes and splits on ; into form-data and name=user. Two pieces mean a
                        // plain field; three, with filename=..., mean a file.
                        val array = headers.value(0).replace(" ", "").replace("\"", "").split(";")
                        when (array.size) {
                            2 -> {
                                val keyPair = array[1].split("=")
                                // Only text parts whose reported length is under 1024 bytes are
                                // read into the signature; an unknown length is reported as -1 and
                                // also passes.
                                if (keyPair.size > 1 && xBody.contentLength() < 1024) {
                                    //文本
                                    val key = keyPair[1]
                                    val sb = Buffer()
                                    xBody.writeTo(sb)
                                    textParams[key] = sb.readUtf8()
                                }
                            }
                            3 -> {
                                val partName = array[1].run {
                                    val pair = split("=")
                                    if (pair.size > 1) pair[1] else ""
                                }
                                val fileName = array[2].run {
                                    val pair = split("=")
                                    if (pair.size > 1) pair[1] else ""
                                }
                                // File parts are recorded by part name and file name for logging
                                // only and are not signed.
                                fileParams[partName] = fileName
                            }
                        }
                    }
                }
                Logger2.log("文本-->$textParams")
                Logger2.log("文件-->$fileParams")
                textParams.forEach { (key, value) -> params.add("${key}=${value}") }
            }
        } else {
            val urlString = newUrlBuilder.toString()
            val urlArray = urlString.split("?")
            // The URL builder already holds signDate, so a query part always exists here; on GET
            // it holds both the original and the added parameters.
            val queryArray = urlArray[1].split("&")
            params.addAll(queryArray)
        }
        // Sorting makes the signature independent of insertion order: b=2, signDate=T, a=1 becomes
        // a=1&b=2&signDate=T.
        params.sort()
        val builder = StringBuffer()
        for (i in params.indices) {
            if (i != 0) {
                builder.append("&")
            }
            builder.append(params[i])
        }
        // The joined text goes through StringUtil.decodeString before hashing; isGoApi picks which
        // suffix list is appended.
        val sign = if (isGoApi) md5(StringUtil.decodeString(builder.toString())) else eSimMd5(StringUtil.decodeString(builder.toString()))
        if (!getParam) {
            if (null != formBodyBuilder) {
                formBodyBuilder.add("sign", sign)
            } else if (null != multipartBuilderBody) {
                multipartBuilderBody.addFormDataPart("sign", sign)
            }
        }
        newUrlBuilder.addEncodedQueryParameter("sign", sign)
        val requestBody: RequestBody? = if (getParam) {
            oldRequest.body
        } else if (null != formBodyBuilder) {
            formBodyBuilder.build()
        } else if (null != multipartBuilderBody) {
            multipartBuilderBody.build()
        } else {
            // Reached by any non-GET request that had no body, since neither builder was created.
            throw IllegalArgumentException("new method POST must have a request body.")
        }
        val newRequestBuilder = oldRequest.newBuilder()
            .headers(oldRequest.headers)
            .method(oldRequest.method, requestBody)
            .url(if (getParam) newUrlBuilder.build() else oldRequest.url)
        //添加公共头信息
        if (headerParamsMap.size > 0) {
            for ((key, value) in headerParamsMap) {
                // addHeader appends, so a header of the same name already on the request is kept
                // alongside the new one.
                newRequestBuilder.addHeader(key, value)
            }
        }
        return newRequestBuilder.build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val newRequest = addParam(oldRequest)
        // The rewritten request replaces the original for the rest of the chain.
        return chain.proceed(newRequest)
    }

    companion object {
        /**
         * Hashes the input with a fixed suffix appended, built from pieces of a $-separated list,
         * and returns lowercase hex; empty input or a missing MD5 algorithm gives an empty string.
         */
        fun md5(string: String): String {
            val list = "SIGN_SALT_PART_0\$SIGN_SALT_PART_1\$0\$SIGN_SALT_PART_3\$SIGN_SALT_PART_4".split("\$")
            val targetStr = "MD" + "5"
            if (StringUtil.isEmpty(string)) {
                return ""
            }
            return try {
                val md5 = MessageDigest.getInstance(targetStr)
                // The suffix is piece 0, then piece 2 parsed as an integer plus one, then piece 3
                // and piece 1; piece 4 is unused.
                val str = "" + list[0] + (list[2].toInt() + 1) + list[3] + list[1]
                val transformString = string + str
                val digest = md5.digest(transformString.toByteArray())
                val result = StringBuilder()
                for (b in digest) {
                    var s = Integer.toHexString(0xFF and b.toInt())
                    // toHexString drops leading zeros, so a byte like 0x0a comes out as a and is
                    // padded to 0a, keeping the result at 32 characters.
                    if (s.length == 1) {
                        s = "0$s"
                    }
                    result.append(s)
                }
                result.toString()
            } catch (e: NoSuchAlgorithmException) {
                Logger2.error(e)
                ""
            }
        }

        /**
         * Works like md5, but splits its list on @ and appends pieces 0, 5, 2, 3 and 1, leaving
         * piece 4 unused.
         */
        fun eSimMd5(string: String): String {
            val list = "SIGN_KEY_PART_0@SIGN_KEY_PART_1@SIGN_KEY_PART_2@SIGN_KEY_PART_3@SIGN_KEY_PART_4@SIGN_KEY_PART_5".split("@")
            val targetStr = "MD" + "5"
            if (StringUtil.isEmpty(string)) {
                return ""
            }
            return try {
                val md5 = MessageDigest.getInstance(targetStr)
                val str = "" + list[0] + list[5] + list[2] + list[3] + list[1]
                val transformString = string + str
                val digest = md5.digest(transformString.toByteArray())
                val result = StringBuilder()
                for (b in digest) {
                    var s = Integer.toHexString(0xFF and b.toInt())
                    if (s.length == 1) {
                        s = "0$s"
                    }
                    result.append(s)
                }
                result.toString()
            } catch (e: NoSuchAlgorithmException) {
                Logger2.error(e)
                ""
            }
        }
    }
}
