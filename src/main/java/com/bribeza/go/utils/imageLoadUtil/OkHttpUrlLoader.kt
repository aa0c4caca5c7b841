package com.bribeza.go.utils.imageLoadUtil

import java.io.InputStream
import okhttp3.Call
import q0.g_2
import q0.n_2

class OkHttpUrlLoader(private val client: Call.Factory) : n_2<g_2, InputStream> {
    /**
     * A new fetcher per load, so call and stream state aren't shared.
     */
    override fun buildLoadData(model: g_2, width: Int, height: Int, options: k0.d_2): n_2.a_2<InputStream> {
        return n_2.a_2(model, OkHttpStreamFetcher(client, model))
    }

    override fun handles(url: g_2): Boolean {
        // Accepts every model.
        return true
    }
}
