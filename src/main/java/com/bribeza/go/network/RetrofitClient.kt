/*
 * Builds and caches Retrofit services for two backends, the Go API and the eSIM API, both using
 * Gson and RxJava2 adapters. Each service gets its own OkHttp client with fixed timeouts, a
 * BasicParamsInterceptor carrying headers plus a map of user and device parameters, and a
 * High-grade HttpLogInterceptor. The parameters are read once when a client is built, so after
 * user or device data changes, clearOldApiService must be called to have the next access of api or
 * eSimApi rebuild with fresh values. The companion also offers a plain client with Low-grade
 * logging for other network use.
 */
package com.bribeza.go.network

import com.bribeza.go.api.GoApi
import com.bribeza.go.api.GoESimApi
import com.bribeza.go.greendao.entry.CallPin
import com.bribeza.go.greendao.manager.UserSessionManager
import com.bribeza.go.greendao.manager.UserSystemSharedPreferences
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.StringUtil
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import logging.Logger2

/**
 * Easy api client
 */
class RetrofitClient(private val mDao: UserSessionManager) {

    /**
     * Reads the stored user and device info into request parameters. If no device ID is stored, a
     * random UUID is generated and saved, and only in that case is a missing APP_VERSION filled
     * in, as versionName + "r" + versionCode, e.g. "2.1.0" and 45 give "2.1.0r45". Any exception
     * is logged and the map is returned as far as it was filled, possibly empty.
     */
    private fun getParamsMap(): Map<String, String> {
        val paramsMap: MutableMap<String, String> = HashMap()
        try {
            val user: CallPin = mDao.queryUser()
            var userSystemSharedPreferences = UserSystemSharedPreferences.getUserSystemInfo()
            if (StringUtil.isEmpty(userSystemSharedPreferences.UNIQUE_DEVICE_ID)) {
                userSystemSharedPreferences.UNIQUE_DEVICE_ID = UUID.randomUUID().toString()
                if (StringUtil.isEmpty(userSystemSharedPreferences.APP_VERSION)) {
                    userSystemSharedPreferences.APP_VERSION = (GoApplication.mApp.packageManager
                            .getPackageInfo(GoApplication.mApp.packageName, 0).versionName
                            + "r" + GoApplication.mApp.packageManager
                            .getPackageInfo(GoApplication.mApp.packageName, 0).versionCode)
                }
                UserSystemSharedPreferences.saveUserSystemInfo(userSystemSharedPreferences)
            }
            paramsMap["clientTag"] = "ExampleAppAndroid"
            paramsMap["callPin"] = user.getCALLPIN()
            paramsMap["appVersion"] = userSystemSharedPreferences.APP_VERSION
            paramsMap["systemVersion"] = userSystemSharedPreferences.SYSTEM_VERSION
            paramsMap["model"] = userSystemSharedPreferences.MODEL
            paramsMap["platform"] = userSystemSharedPreferences.PLATFORM
            paramsMap["clientName"] = userSystemSharedPreferences.MODEL
            paramsMap["uniqueDeviceId"] = userSystemSharedPreferences.UNIQUE_DEVICE_ID
            paramsMap["imei"] = userSystemSharedPreferences.IMEI
            paramsMap["androidID"] = userSystemSharedPreferences.ANDROID_ID
            paramsMap["WLANMAC"] = userSystemSharedPreferences.WLAN_MAC
            paramsMap["BTMAC"] = userSystemSharedPreferences.BT_MAC
            paramsMap["countryCode"] = userSystemSharedPreferences.COUNTRYCODE
            paramsMap["languageCode"] = userSystemSharedPreferences.LANGUAGECODE
            paramsMap["email"] = user.getEMAIL()
            // The constant has no underscore, so the else branch runs and source is always
            // "Google".
            if ("Google".contains("_")) {
                paramsMap["source"] = "Google".split("_").toTypedArray()[0]
            } else {
                paramsMap["source"] = "Google"
            }
        } catch (e: Exception) {
            Logger2.exception(e)
        } finally {
        }
        return paramsMap
    }

    /**
     * Same steps as getParamsMap, except clientTag and callPin come from the user's eSIM fields
     * instead of the fixed tag and the main call pin.
     */
    private fun getEsimParamsMap(): Map<String, String> {
        val paramsMap: MutableMap<String, String> = HashMap()
        try {
            val user: CallPin = mDao.queryUser()
            var userSystemSharedPreferences = UserSystemSharedPreferences.getUserSystemInfo()
            if (StringUtil.isEmpty(userSystemSharedPreferences.UNIQUE_DEVICE_ID)) {
                userSystemSharedPreferences.UNIQUE_DEVICE_ID = UUID.randomUUID().toString()
                if (StringUtil.isEmpty(userSystemSharedPreferences.APP_VERSION)) {
                    userSystemSharedPreferences.APP_VERSION = GoApplication.mApp.packageManager
                            .getPackageInfo(GoApplication.mApp.packageName, 0).versionName + "r" +
                            GoApplication.mApp.packageManager.getPackageInfo(GoApplication.mApp.packageName, 0).versionCode
                }
                UserSystemSharedPreferences.saveUserSystemInfo(userSystemSharedPreferences)
            }
            paramsMap["clientTag"] = user.getESIM_CLIENT_TAG()
            paramsMap["callPin"] = user.getESIM_CALL_PIN()
            paramsMap["appVersion"] = userSystemSharedPreferences.APP_VERSION
            paramsMap["systemVersion"] = userSystemSharedPreferences.SYSTEM_VERSION
            paramsMap["model"] = userSystemSharedPreferences.MODEL
            paramsMap["platform"] = userSystemSharedPreferences.PLATFORM
            paramsMap["clientName"] = userSystemSharedPreferences.MODEL
            paramsMap["uniqueDeviceId"] = userSystemSharedPreferences.UNIQUE_DEVICE_ID
            paramsMap["imei"] = userSystemSharedPreferences.IMEI
            paramsMap["androidID"] = userSystemSharedPreferences.ANDROID_ID
            paramsMap["WLANMAC"] = userSystemSharedPreferences.WLAN_MAC
            paramsMap["BTMAC"] = userSystemSharedPreferences.BT_MAC
            paramsMap["countryCode"] = userSystemSharedPreferences.COUNTRYCODE
            paramsMap["languageCode"] = userSystemSharedPreferences.LANGUAGECODE
            paramsMap["email"] = user.getEMAIL()
            if ("Google".contains("_")) {
                paramsMap["source"] = "Google".split("_").toTypedArray()[0]
            } else {
                paramsMap["source"] = "Google"
            }
        } catch (e: Exception) {
            Logger2.exception(e)
        } finally {
        }
        return paramsMap
    }

    /**
     * isGoApi picks which parameter map is built; that map and the User-Agent (the APP_VERSION
     * stored at this moment) are fixed into the interceptor for the client's lifetime. The params
     * interceptor is added before the logging one, so the logged request already carries the added
     * headers and parameters.
     */
    private fun getOkHttpClient(isGoApi: Boolean): OkHttpClient {
        val paramsMap = if (!isGoApi) {
            getEsimParamsMap()
        } else {
            getParamsMap()
        }
        return OkHttpClient()
                .newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(
                        BasicParamsInterceptor.Builder(isGoApi)
                                .addHeaderParam("User-Agent",
                                        UserSystemSharedPreferences.getUserSystemInfo().APP_VERSION)
                                .addHeaderParam("accept", "application/json")
                                .addParamsMap(paramsMap)
                                .build())
                .addInterceptor(HttpLogInterceptor(HttpLogInterceptor.Grade.High))
                .build()
    }

    /**
     * Rebuilds when flagged by clearOldApiService or on first use, otherwise returns the cached
     * service; the base URL can be overridden with the go.api.url system property.
     */
    val api: GoApi get() {
        if (refreshApi || apiService == null) {
            refreshApi = false
            var retrofit = Retrofit.Builder()
                    .client(getOkHttpClient(true))
                    .baseUrl(System.getProperty("go.api.url", "https://app.service.example/app/")!!)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
            apiService = retrofit.create(GoApi::class.java)
        }
        return apiService!!
    }

    /**
     * Same caching as api, for the eSIM backend, with the go.esim.url system property overriding
     * the base URL.
     */
    val eSimApi: GoESimApi get() {
        if (refreshESimApi || eSimApiService == null) {
            refreshESimApi = false
            var retrofit = Retrofit.Builder()
                    .client(getOkHttpClient(false))
                    .baseUrl(System.getProperty("go.esim.url", "https://esim.service.example/app/")!!)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
            eSimApiService = retrofit.create(GoESimApi::class.java)
        }
        return eSimApiService!!
    }

    /**
     * This state is shared by every RetrofitClient instance, so a service built from one
     * instance's mDao is returned by all others until clearOldApiService forces a rebuild.
     */
    companion object {
        private var client: OkHttpClient? = null
        private var refreshApi = true
        private var refreshESimApi = true
        private var apiService: GoApi? = null
        private var eSimApiService: GoESimApi? = null

        /**
         * Only sets flags; the old services stay cached until the next access of api or eSimApi
         * replaces them.
         */
        fun clearOldApiService() {
            refreshApi = true
            refreshESimApi = true
        }

        /**
         * 其余网络使用
         */
        fun getDefaultHttpClient(): OkHttpClient {
            // Built once on first call and not reset by clearOldApiService; Low grade means a
            // non-200 status surfaces as a plain IOException.
            if (client == null) {
                client = OkHttpClient()
                        .newBuilder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .addInterceptor(HttpLogInterceptor(HttpLogInterceptor.Grade.Low))
                        .build()
            }
            return client!!
        }
    }
}
