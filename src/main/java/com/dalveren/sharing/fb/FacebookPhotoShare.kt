/*
 * Shares one image to Facebook as a photo post through the Facebook SDK share dialog. Data is
 * valid when its image has a non-empty URL or Base64 string. doShare then fetches the bitmap on
 * the IO dispatcher, wraps it in a SharePhotoContent and shows a ShareDialog on the activity. A
 * missing image or a failed download becomes an unknown error that carries its message. If the
 * dialog cannot show photo content, the result is not-available.
 */
package com.dalveren.sharing.fb

import android.app.Activity
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.dalveren.sharing.PackageShare
import com.dalveren.sharing.ShareHelper
import com.dalveren.sharing.model.DownloadBitmapResult
import com.dalveren.sharing.model.ShareResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FacebookPhotoShare : PackageShare<FacebookPhotoData>("com.facebook.katana") {

    override fun getDataClass(): Class<FacebookPhotoData> {
        return FacebookPhotoData::class.java
    }

    override fun isDataValid(data: FacebookPhotoData): Boolean {
        // Either source is enough: an empty imageUrl with a non-empty imageBase64 passes, while a
        // null image fails both checks.
        return data.image?.imageUrl.isNullOrEmpty().not() || data.image?.imageBase64.isNullOrEmpty().not()
    }

    override suspend fun doShare(activity: Activity, data: FacebookPhotoData): ShareResult {
        // 下载图片
        val downloadBitmapResult = withContext(Dispatchers.IO) {
            data.image?.let { image ->
                ShareHelper.downloadBitmap(activity, image)
            } ?: DownloadBitmapResult.Failed("Image is null.")
        }

        return when (downloadBitmapResult) {
            // 图片下载成功
            is DownloadBitmapResult.Success -> {
                // Build the share content
                val sharePhoto = SharePhoto.Builder()
                    .setBitmap(downloadBitmapResult.bitmap)
                    .build()
                val sharePhotoContent = SharePhotoContent.Builder()
                    .addPhoto(sharePhoto)
                    .build()

                val shareDialog = ShareDialog(activity)

                // Check if the Facebook app can do this
                try {
                    if (ShareDialog.canShow(SharePhotoContent::class.java)) {
                        shareDialog.show(sharePhotoContent)
                        // Success is returned as soon as the dialog is shown, without waiting for
                        // the user to post.
                        ShareResult.createSuccess()
                    } else {
                        ShareResult.createNotAvailable()
                    }
                } catch (e: Exception) {
                    // An exception from canShow or show becomes an unknown error with the
                    // exception's message.
                    ShareResult.createUnknownError(e.message)
                }
            }

            // 图片下载失败
            is DownloadBitmapResult.Failed -> {
                ShareResult.createUnknownError(downloadBitmapResult.errorMessage)
            }
        }


    }
}
