/*
 * Loads an image path into a TouchImageView with decode bounds of 1.5 screen widths by one screen
 * height. A data:image URI goes through Picasso with memory caching off; any other path goes
 * through Glide, with full disk caching, into a new BitmapImageTarget. loadImageRatio chooses a
 * Picasso target and sets the view's ratio flag. loadIntoView then stores that target as the
 * view's tag, shows progress and starts the load.
 */
package com.dalveren.app.util

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.ixtefen.android.uikit.image.touch.TouchImageView
import com.dalveren.app.ui.image.ImageBrowserView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Target

object ImageLoader {
    /**
     * @param ratioLimit Gives the ability to the caller of image loader
     * to set whether it is permitted to expand to it's ratio or not
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageRatio(context: Context, image: TouchImageView, path: String?, ratioLimit: Boolean = false) {
        if (path.isNullOrBlank()) {
            return
        }
        // E.g. a 1080 px wide screen gives w = 1620.
        val w = ((ResourceUtils.getScreenWidth() * 1.5).toInt())
        val h = ResourceUtils.getScreenHeight()
        // PicassoRatioTarget, which reloads images with extreme aspect ratios, is used only for
        // non-data paths when ratioLimit is false.
        val target: Target = if (path.startsWith("data:image") || ratioLimit) {
            WeakImageTarget(image)
        } else {
            PicassoRatioTarget(image, path)
        }
        image.setDisableRatioLimit(ratioLimit)
        loadIntoView(context, image, path, target, w, h)
    }

    @JvmStatic
    fun loadIntoView(context: Context, image: TouchImageView, path: String, target: Target, w: Int, h: Int) {
        // Picasso keeps only a weak reference to a Target, so the tag is what keeps the target
        // alive until it is replaced.
        image.tag = target
        image.showProgress()
        if (path.startsWith("data:image")) {
            val u = Uri.parse(path)
            val creator = ImageBrowserView.getPicasso(context).load(u)
            creator.resize(w, h)
            creator.centerInside()
            creator.onlyScaleDown()
            creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            creator.into(target)
        } else {
            val builder = Glide.with(context).asBitmap()
            builder.load(path)
            builder.override(w, h)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(BitmapImageTarget(image))
        }
    }
}
