/*
 * Starts Glide loads into a TouchImageView. bindImage chooses the target and the size bounds, then
 * loadImage chooses the source type and runs the request inside a Runnable posted to
 * ThreadManager. BitmapImageTarget calls loadImage again, with the same path, for very tall or
 * very wide images.
 */
package com.dalveren.sz.library.livechat.view.fullscreen.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.ixtefen.android.appkit.thread.ThreadManager
import com.ixtefen.android.uikit.image.touch.TouchImageView
import com.dalveren.sz.livechat.addon.util.DimensionUtils
import java.io.File

object ImageBinder {

    @JvmStatic
    fun loadImage(
        context: Context, view: TouchImageView, path: String, target: CustomViewTarget<TouchImageView, Drawable>, width: Int, height: Int
    ) {
        ThreadManager.getInstance().post(Runnable {
            view.tag = target
            view.showProgress()
            val file = File(path)
            Log.i("imageHelper", "onBindImage exists: ${file.exists()}")
            // Sources are tried in this order: a data:image URI is parsed as a Uri, an existing
            // local file is loaded as a File, and anything else is given to Glide as a string. All
            // three requests skip the memory cache.
            if (path.startsWith("data:image")) {
                Glide.with(context).load(Uri.parse(path)).override(width, height).dontTransform()
                    .skipMemoryCache(true).into(target)
            } else if (file.exists()) {
                Glide.with(context).load(file).override(width, height).dontTransform()
                    .skipMemoryCache(true).into(target)
            } else {
                Glide.with(context).load(path).override(width, height).dontTransform()
                    .skipMemoryCache(true).into(target)
            }
        })
    }

    @JvmStatic
    @JvmOverloads
    fun bindImage(
        context: Context, view: TouchImageView, path: String?, disableRatioLimit: Boolean = false
    ) {
        Log.i("imageHelper", "onBindImage path: $path")
        if (path.isNullOrBlank()) return
        // The bounds are 1.5 times the screen width by the screen height; for example, a width of
        // 1080 gives 1620. A null or blank path has already returned before this point.
        val width = (DimensionUtils.getScreenWidth() * 1.5).toInt()
        val height = DimensionUtils.getScreenHeight()

        // Data URIs and calls that disable the ratio limit skip BitmapImageTarget, so they never
        // get the aspect-ratio reload.
        val target = if (path.startsWith("data:image") || disableRatioLimit) {
            ImageLoadingTarget(view)
        } else {
            BitmapImageTarget(view, path)
        }
        view.setDisableRatioLimit(disableRatioLimit)

        loadImage(context, view, path, target, width, height)
    }
}
