/*
 * Shares description text and an image to the Pinterest app. Validation needs an image with a
 * non-empty URL or Base64 string. doShare has ShareHelper download that image on the IO
 * dispatcher. It turns the saved path into a URI under the configured file provider authority,
 * then launches an ACTION_SEND intent limited to packageName. A failed download stops the share
 * with an unknown-error result.
 */
package com.dalveren.sharing.pintrest

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dalveren.sharing.FileDownloadConfig
import com.dalveren.sharing.PackageShare
import com.dalveren.sharing.ShareHelper
import com.dalveren.sharing.model.DownloadFileResult
import com.dalveren.sharing.model.ShareResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PinterestAppShare(private val downloadConfig: FileDownloadConfig) :
    PackageShare<PinterestAppShareData>("com.pinterest") {

    override fun getDataClass(): Class<PinterestAppShareData> {
        return PinterestAppShareData::class.java
    }

    /**
     * For example, an image with a null imageUrl and a non-empty imageBase64 passes. A null image,
     * or one whose two strings are both null or empty, fails.
     */
    override fun isDataValid(data: PinterestAppShareData): Boolean {
        val isDataValid = data.image?.let { image ->
            if (image.imageUrl.orEmpty().isNotEmpty()) {
                true
            } else if (image.imageBase64.orEmpty().isNotEmpty()) {
                true
            } else {
                false
            }
        } ?: false
        return isDataValid
    }

    override suspend fun doShare(
        activity: Activity,
        data: PinterestAppShareData
    ): ShareResult {
        // Without an image the share still goes out, just with no stream attached
        var imageUri: Uri? = null
        data.image?.let { shareImage ->
            val downloadResult = withContext(Dispatchers.IO) {
                ShareHelper.downloadImage(activity, shareImage, downloadConfig)
            }
            when (downloadResult) {
                is DownloadFileResult.Success -> {
                    val imagePath = downloadResult.filePath
                    imageUri = ShareHelper.getFileUri(activity, downloadConfig.fileProviderAuthority, imagePath)
                }
                is DownloadFileResult.Failed -> {
                    // Because let is inline, this return leaves doShare itself, so no intent is
                    // started.
                    return ShareResult.createUnknownError(downloadResult.errorMessage)
                }
            }
        }
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            setPackage(packageName)
            putExtra("com.pinterest.EXTRA_DESCRIPTION", data.text)
            putExtra(Intent.EXTRA_STREAM, imageUri)
            type = "image/*"
        }
        // Success is returned only when startActivity returns without throwing.
        activity.startActivity(shareIntent)
        return ShareResult.createSuccess()
    }
}
