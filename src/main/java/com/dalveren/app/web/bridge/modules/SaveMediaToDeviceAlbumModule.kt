/*
 * Saves a remote image or video into the device's shared media store for the page. onBridgeInvoked
 * picks a download folder under the activity's cache directory. On an IO thread it downloads the
 * file through ShareHelper, then saveToAlbum adds a MediaStore row and copies the bytes into it.
 * An exception at any step, including those thrown by saveToAlbum, reaches the error callback and
 * is answered on the main thread as a failure. Pending work lives in one CompositeDisposable,
 * which onDetach clears.
 */
package com.dalveren.app.web.bridge.modules

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.dalveren.addon.common.ApiResponse
import com.dalveren.app.web.bridge.WebBridgeModule
import com.dalveren.app.web.protocol.SaveMediaToDeviceAlbumMessage
import com.dalveren.sharing.FileDownloadConfig
import com.dalveren.sharing.ShareHelper
import com.dalveren.sharing.model.DownloadFileResult
import com.dalveren.sharing.model.ShareImage
import com.dalveren.sharing.model.ShareVideo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

private const val TAG = "SaveMediaToDeviceAlbumModule"

/**
 * Downloads the image or video the page names ({url, type}: 0 image, 1 video) and saves it into
 * the device's photo album, answering with error 0 when it is saved.
 */
open class SaveMediaToDeviceAlbumModule(context: Context) : WebBridgeModule(context) {

    private val disposables = CompositeDisposable()

    override fun onInit() {}

    override fun onBridgeInvoked(message: Any?) {
        val msg = message as? SaveMediaToDeviceAlbumMessage ?: return
        val promise = promise ?: return
        val activity = activity ?: return
        // Only type 1 selects video; 0 and every other value, known or not, take the image path.
        val isVideo = msg.type == TYPE_VIDEO
        // Downloads go to an "album" folder in the cache, and the second argument is a
        // FileProvider authority built as the package name plus ".fileprovider".
        val config = FileDownloadConfig(
            File(activity.cacheDir, "album").absolutePath,
            activity.packageName + ".fileprovider"
        )
        // fromCallable runs the blocking download and the copy together on the IO scheduler, and
        // its return value is the response sent to the page.
        disposables.add(Single.fromCallable {
            val result = if (isVideo) {
                ShareHelper.downloadVideo(ShareVideo(msg.url), config)
            } else {
                ShareHelper.downloadImage(activity, ShareImage(imageUrl = msg.url), config)
            }
            when (result) {
                is DownloadFileResult.Success -> {
                    saveToAlbum(activity, File(result.filePath), isVideo)
                    ApiResponse.success<Any>()
                }
                is DownloadFileResult.Failed -> ApiResponse.failureWithMessage<Any>(result.errorMessage)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ promise.resolve(it.toJsonObject()) },
                { promise.resolve(ApiResponse.failureWithMessage<Any>(it.message).toJsonObject()) }))
    }

    /** Copies the file into the shared Pictures (or Movies) collection. */
    private fun saveToAlbum(context: Context, file: File, isVideo: Boolean) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            // For a video the MIME type comes from the file extension, so clip.mp4 gives
            // video/mp4; every image is labelled image/jpeg whatever its real format.
            put(MediaStore.MediaColumns.MIME_TYPE, if (isVideo) "video/" + file.extension else "image/jpeg")
            // RELATIVE_PATH is only available from API 29, so older devices insert the row without
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH,
                    if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
            }
        }
        val collection = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver
        // A null URI from insert becomes an exception, which reaches the subscriber's error
        // callback and is answered as a failure.
        val uri = resolver.insert(collection, values) ?: throw IllegalStateException("cannot add to the album")
        // use closes the stream after the copy or when it fails; the null check sits inside
        // because openOutputStream may return null.
        resolver.openOutputStream(uri).use { out ->
            out ?: throw IllegalStateException("cannot write to the album")
            file.inputStream().use { it.copyTo(out) }
        }
    }

    override fun onDetach() {
        // Clearing disposes a running download's subscription, so the page gets no answer for that
        // call.
        disposables.clear()
    }

    override fun getMessageClass(): Class<*> = SaveMediaToDeviceAlbumMessage::class.java

    override fun getBridgeName(): String = "saveMediaToDeviceAlbum"

    companion object {
        const val TYPE_VIDEO = 1
    }
}
