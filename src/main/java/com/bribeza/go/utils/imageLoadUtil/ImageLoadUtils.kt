package com.bribeza.go.utils.imageLoadUtil

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import okhttp3.OkHttpClient
import java.io.InputStream

/**
 * Sets Glide up once per process: its own disk cache folder named after the process, and network
 * loads through OkHttp with ImageProgressInterceptor, so the progress listeners ImageLoader
 * registers are told.
 */
object ImageLoadUtils {
    private const val DISK_CACHE_SIZE = 250L * 1024 * 1024
    private var initialized = false

    @JvmStatic
    fun initForProcess(context: Context, processName: String) {
        if (initialized) return
        initialized = true
        val app = context.applicationContext
        val cacheName = "glide_" + processName.replace(':', '_').replace('.', '_')
        Glide.init(app, GlideBuilder().setDiskCache(InternalCacheDiskCacheFactory(app, cacheName, DISK_CACHE_SIZE)))
        val client = OkHttpClient.Builder()
            .addInterceptor(ImageProgressInterceptor())
            .build()
        Glide.get(app).registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoaderFactory(client))
    }
}
