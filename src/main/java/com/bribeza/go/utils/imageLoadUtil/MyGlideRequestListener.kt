/*
 * Glide request listener whose callbacks both return false, so Glide keeps its default handling of
 * results and failures; it is open so callers such as loadGif can override one callback.
 */
package com.bribeza.go.utils.imageLoadUtil

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

open class MyGlideRequestListener : com.bumptech.glide.request.RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        return false
    }
}
