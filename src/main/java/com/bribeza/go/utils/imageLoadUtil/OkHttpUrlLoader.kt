package com.bribeza.go.utils.imageLoadUtil

import java.io.InputStream
import okhttp3.Call
import com.bumptech.glide.load.model.GlideUrl as g_2
import com.bumptech.glide.load.model.ModelLoader as n_2

class OkHttpUrlLoader(private val client: Call.Factory) : n_2<g_2, InputStream> {
    /**
     * A new fetcher per load, so call and stream state aren't shared.
     */
    override fun buildLoadData(model: g_2, width: Int, height: Int, options: com.bumptech.glide.load.Options): n_2.LoadData<InputStream> {
        return n_2.LoadData(model, OkHttpStreamFetcher(client, model))
    }

    override fun handles(url: g_2): Boolean {
        // Accepts every model.
        return true
    }
}
