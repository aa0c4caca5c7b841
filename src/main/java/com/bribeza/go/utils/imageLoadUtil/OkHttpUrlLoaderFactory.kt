/*
 * Glide model-loader factory in which each build() returns a new OkHttpUrlLoader sharing the one
 * Call.Factory, so GlideUrl images load as InputStreams through that client.
 */
package com.bribeza.go.utils.imageLoadUtil

import java.io.InputStream

import okhttp3.Call

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class OkHttpUrlLoaderFactory(
    private val client: Call.Factory
) : ModelLoaderFactory<GlideUrl, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
        return OkHttpUrlLoader(client)
    }

    /**
     * The shared client is passed in and is not closed here.
     */
    override fun teardown() {
        // Do nothing.
    }
}
