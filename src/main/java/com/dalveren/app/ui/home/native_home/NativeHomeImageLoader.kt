package com.dalveren.app.ui.home.native_home

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.leego.util.IInnerImageSetter
import com.dalveren.leego.util.ImageLoaderListener
import com.dalveren.leego.util.Size
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

class NativeHomeImageLoader : IInnerImageSetter {
    companion object {
        @JvmStatic val instance = NativeHomeImageLoader()

        private val application = ShopeeApplication.get()
        /**
         * Shared by all callers and written from IO threads, hence the concurrent map; only
         * non-zero ids are stored, so a name that does not resolve is looked up again on every
         * request.
         */
        private val drawableIdCache = ConcurrentHashMap<String, Int>()
        private fun loadDrawableResource(
            viewportSize: Size?,
            imageView: ImageView?,
            placeholderId: Int,
            errorImageId: Int,
            listener: ImageLoaderListener?,
            resId: Int,
        ) {
            // An id of 0 means the name did not resolve, so nothing loads and neither the
            // placeholder, the error image nor any listener callback follows.
            if (resId != 0) {
                val imageResource = instance.buildAndroidResourceUri(resId)

                val request = ImageRequest.create(imageResource, viewportSize)
                instance.loadWithGlide(request, imageView, placeholderId, errorImageId, listener)
            }
        }

        // Looks up the drawable named by the "name" query parameter, caching found ids
        private fun resolveDrawableId(uri: Uri): Int =
            uri.getQueryParameter("name")?.let { resourceName ->
                if (!drawableIdCache.containsKey(resourceName)) {
                    val id = application.resources.getIdentifier(resourceName, "drawable", application.packageName)
                    if (id != 0) {
                        drawableIdCache[resourceName] = id
                    }
                    id
                } else drawableIdCache[resourceName] ?: 0
            } ?: 0
    }

    /**
     * Loads at high priority straight into the view, without the placeholder, error image or
     * sizing options of the Glide path.
     */
    fun loadUrlWithPicasso(imageView: ImageView, bgImgUrl: String) {
        val creator = Picasso.with(ShopeeApplication.get())
            .load(bgImgUrl)
        creator.priority(Picasso.Priority.HIGH)
        creator.into(imageView)
    }

    fun loadWithGlide(
        request: ImageRequest,
        imageView: ImageView?,
        placeholderId: Int,
        errorImageId: Int,
        listener: ImageLoaderListener?,
    ) {
        val options = RequestOptions()
        // -1 means "none"; overloads that take no resource ids pass -1 for both.
        if (placeholderId != -1) {
            options.placeholder(placeholderId)
        }
        if (errorImageId != -1) {
            options.error(errorImageId)
        }
        // The size is overridden only when both dimensions are known; a single known dimension is
        // ignored.
        if (request.width != null && request.height != null) {
            options.override(request.width, request.height)
        }

        // With a view, Glide fills the view and the listener is never called; without one, the
        // bitmap goes to ListenerImageTarget, which forwards start, success and failure.
        imageView?.let {
            Glide.with(application).load(request.uri).apply(options).into(it)
        } ?: run {
            val imageRequest = Glide.with(application).asBitmap()
            imageRequest.load(request.uri)
            imageRequest.apply(options)
                .into(ListenerImageTarget(listener))
        }
    }

    fun loadImage(
        imageUrl: String?,
        imageView: ImageView?,
        placeholderId: Int,
        errorImageId: Int,
        viewportSize: Size?,
        listener: ImageLoaderListener?,
    ) {
        if (imageUrl == null) return

        // "res://" urls point at bundled drawables instead of remote images
        if (imageUrl.startsWith("res://")) {
            loadResourceAsync(
                imageUrl,
                imageView,
                placeholderId,
                errorImageId,
                viewportSize,
                listener,
            )
        } else {

            val request = ImageRequest.create(Uri.parse(imageUrl), viewportSize)

            loadWithGlide(request, imageView, placeholderId, errorImageId, listener)
        }
    }

    override fun doLoadImageUrl(imgView: ImageView, url: String?) {
        doLoadImageUrl(imgView, url, null)
    }

    override fun doLoadImageUrl(listener: ImageLoaderListener, url: String?) {
        doLoadImageUrl(listener, url, null)
    }

    override fun doLoadImageUrl(imgView: ImageView, url: String?, viewportSize: Size?) {
        loadImage(url, imgView, -1, -1, viewportSize, null)
    }

    override fun doLoadImageUrl(imageView: ImageView, url: String?, placeholderId: Int, errorImageId: Int) {
        loadImage(url, imageView, placeholderId, errorImageId, null, null)
    }

    override fun doLoadImageUrl(
        imageView: ImageView,
        url: String?,
        placeholderId: Int,
        errorImageId: Int,
        viewportSize: Size?,
    ) {
        loadImage(url, imageView, placeholderId, errorImageId, viewportSize, null)
    }

    override fun doLoadImageUrl(listener: ImageLoaderListener, url: String?, viewportSize: Size?) {
        loadImage(url, null, -1, -1, viewportSize, listener)
    }

    fun loadResourceAsync(
        url: String?,
        imageView: ImageView?,
        placeholderId: Int,
        errorImageId: Int,
        viewportSize: Size?,
        listener: ImageLoaderListener?,
    ) {
        val uri = Uri.parse(url)

        if (uri.host.equals("drawable")) {
            // The name lookup runs on an IO thread, and the Glide request is started back on the
            // main thread.
            Observable.fromCallable {
                resolveDrawableId(uri)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    loadDrawableResource(viewportSize, imageView, placeholderId, errorImageId, listener, it)
                }.let {
                    // Kept so that release() can cancel pending lookups; a lookup disposed before
                    // it finishes never reaches loadDrawableResource.
                    DisposeBag.add(it)
                }
        }
    }

    fun buildAndroidResourceUri(resId: Int): Uri =
        Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + application.packageName + "/" + resId)

    override fun release() {
        DisposeBag.disposeAll()
    }

    class ListenerImageTarget(private val listener: ImageLoaderListener?) :
        CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
            listener?.onSuccess(resource)
        }

        /**
         * Nothing to clear, because the bitmap is passed to the listener and is not held here.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            listener?.onFailure()
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            super.onLoadStarted(placeholder)
            listener?.onStart()
        }
    }
}
