/*
 * Glide ModelLoader that accepts every GlideUrl and serves it through a new OkHttpStreamFetcher on
 * the given Call.Factory, with the URL itself as the cache key.
 */
package com.bribeza.go.utils.imageLoadUtil

import java.io.InputStream
import okhttp3.Call
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader

class OkHttpUrlLoader(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {
    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: com.bumptech.glide.load.Options): ModelLoader.LoadData<InputStream> {
        return ModelLoader.LoadData(model, OkHttpStreamFetcher(client, model))
    }

    override fun handles(url: GlideUrl): Boolean {
        return true
    }
}
