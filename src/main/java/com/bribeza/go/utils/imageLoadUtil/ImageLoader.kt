/*
 * Puts Glide and Coil behind the LoadImageStrategy calls. Bitmap and GIF URLs go through Glide
 * into an ImageView or a CustomTarget, and SVG URLs go through a Coil loader with an SVG decoder.
 * Every Glide call uses the Context passed to the constructor. The progress variants register the
 * caller's ProgressListener in ImageProgressInterceptor before the request starts and remove it
 * when the target reports the end of the load. Cache and memory calls forward to the shared Glide
 * instance.
 */
package com.bribeza.go.utils.imageLoadUtil

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.MainThread
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import coil.ComponentRegistry
import coil.decode.SvgDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bribeza.go.R
import com.bribeza.go.init.GoApplication
import com.bribeza.go.utils.FileUtil
import logging.Logger2

class ImageLoader(c: Context) : LoadImageStrategy {

    private val mContext: Context = c

    /**
     * Center-crops the GIF, keeps only the decoded result in the disk cache, and sets the loop
     * count when the result is a GifDrawable; any other drawable passes through unchanged.
     */
    private fun loadGif(ctx: Context, url: String, placeholder: Int, imageView: ImageView) {
        Glide.with(ctx)
            .load(url).centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .listener(object : MyGlideRequestListener() {
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    if (resource is GifDrawable) {
                        val gifDrawable = resource
                        // -1 keeps the animation looping
                        gifDrawable.setLoopCount(-1)
                    }
                    // Returning false lets Glide go on and put the resource into the ImageView as
                    // usual.
                    return false
                }
            })
            .placeholder(placeholder)
            .into(imageView)
    }

    /**
     * Same chain as loadGif without the loop-count step; the base listener returns false in both
     * callbacks, so Glide's default handling applies.
     */
    private fun loadNormal(ctx: Context, url: String, placeholder: Int, imageView: ImageView) {
        Glide.with(ctx).load(url).centerCrop()
            .placeholder(placeholder)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .listener(MyGlideRequestListener())
            .into(imageView)
    }

    override fun clearImageDiskCache() {
        try {
            // Glide's clearDiskCache must not run on the main thread, so there the work moves to a
            // new thread and this call returns before clearing ends; on any other thread it blocks
            // until done.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread(Runnable { Glide.get(mContext).clearDiskCache() }).start()
            } else {
                Glide.get(mContext).clearDiskCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun clearImageMemoryCache() {
        try {
            // clearMemory must run on the main thread; called from any other thread this method
            // does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(mContext).clearMemory()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getCacheSize(): String {
        try {
            // A null cache folder makes !! throw, and the catch turns that into the empty string
            // below.
            return FileUtil.getFormatSize(FileUtil.getFolderSize(Glide.getPhotoCacheDir(mContext)!!).toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    override fun loadGifImage(url: String, placeholder: Int, imageView: ImageView) {
        loadGif(mContext, url, placeholder, imageView)
    }

    override fun loadGifWithProgress(url: String, listener: ProgressListener) {
    }

    override fun loadImage(url: String, placeholder: Int, imageView: ImageView) {
        loadNormal(mContext, url, placeholder, imageView)
    }

    override fun loadImage(url: String, imageView: ImageView) {
        // Uses R.drawable.s as the placeholder for callers that pass none.
        loadImage(url, R.drawable.s, imageView)
    }

    /**
     * DiskCacheStrategy.NONE skips only the disk cache; skipMemoryCache is not set, so a memory
     * cache hit can still be used. No placeholder is set.
     */
    override fun loadImageNoCache(url: String, imageView: ImageView) {
        Glide.with(mContext)
            .load(url).centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(MyGlideRequestListener())
            .into(imageView)
    }

    override fun loadImageWithProgress(url: String, listener: ProgressListener) {
        // Must come before the request starts, because ImageProgressResponseBody copies the
        // listener out of the map once, when the response arrives.
        ImageProgressInterceptor.addListener(url, listener)
        Glide.with(mContext)
            .load(url).centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(object : CustomTarget<Drawable>() {
                // The CustomTarget has no size, so Glide loads at original size; an 800x600 image
                // reaches the listener as 800 and 600.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    listener.onGetResource(resource, resource.intrinsicWidth, resource.intrinsicHeight)
                    // The listener is removed once the load ends, whether it succeeds, fails or is cleared.
                    ImageProgressInterceptor.removeListener(url)
                }

                // Removing the map entry does not stop a body already created for this URL, since
                // that body keeps its own reference to the listener.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    ImageProgressInterceptor.removeListener(url)
                    // -1000 signals a failed load to the listener
                    listener.update(-1000)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    ImageProgressInterceptor.removeListener(url)
                }
            })
    }

    /**
     * Same flow as loadImageWithProgress, but the result is neither read from nor written to the
     * disk cache.
     */
    override fun loadImageWithProgressNoCache(url: String, listener: ProgressListener) {
        ImageProgressInterceptor.addListener(url, listener)
        Glide.with(mContext)
            .load(url).centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    listener.onGetResource(resource, resource.intrinsicWidth, resource.intrinsicHeight)
                    ImageProgressInterceptor.removeListener(url)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    ImageProgressInterceptor.removeListener(url)
                    // -1000 signals a failed load to the listener
                    listener.update(-1000)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    ImageProgressInterceptor.removeListener(url)
                }
            })
    }

    override fun showSvg(url: String, imageView: ImageView, listener: ProgressListener) {
        // A new Coil loader with SvgDecoder registered is built on each call, from
        // GoApplication.mApp rather than mContext.
        val loader = coil.ImageLoader.Builder(GoApplication.mApp)
            .components(ComponentRegistry.Builder().add(SvgDecoder.Factory()).build())
            .build()
        Logger2.log("url: $url")
        val request = ImageRequest.Builder(GoApplication.mApp)
            .data(url)
            .target(imageView)
            .listener(object : ImageRequest.Listener {
                @MainThread
                override fun onCancel(request: ImageRequest) {
                    super.onCancel(request)
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    super.onError(request, result)
                    // -1000 signals a failed load to the listener
                    listener.update(-1000)
                }

                override fun onStart(request: ImageRequest) {
                    super.onStart(request)
                    // No further progress values are sent after this 1 until success or error.
                    listener.update(1)
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    super.onSuccess(request, result)
                    // Coil has already drawn the result into imageView, so the listener gets null
                    // and zero sizes as a completion signal only.
                    listener.onGetResource(null, 0, 0)
                }
            }).build()
        loader.enqueue(request)
    }

    /**
     * Forwards the system trim level to Glide, which frees cached memory according to that level.
     */
    override fun trimMemory(level: Int) {
        Glide.get(mContext).trimMemory(level)
    }
}
