/*
 * Opens an email composer through an ACTION_SEND intent carrying subject, body and an optional
 * image attachment. When the data has an image, doShare first downloads it on the IO dispatcher
 * using the injected FileDownloadConfig. It then turns the saved file path into a content Uri
 * through that config's file provider authority. A failed download returns an unknown-error result
 * before any intent is started.
 */
package com.dalveren.sharing.email

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dalveren.sharing.FileDownloadConfig
import com.dalveren.sharing.Share
import com.dalveren.sharing.ShareHelper
import com.dalveren.sharing.model.DownloadFileResult
import com.dalveren.sharing.model.ShareResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmailShare(
    private val fileDownloadConfig: FileDownloadConfig
) : Share<EmailShareData>() {

    override fun getDataClass(): Class<EmailShareData> {
        return EmailShareData::class.java
    }

    /**
     * Valid when the image has a non-empty URL or, failing that, non-empty Base64 data, or else
     * when title or content is non-empty; e.g. an image with an empty URL and no Base64, plus null
     * title and content, is invalid.
     */
    override fun isDataValid(data: EmailShareData): Boolean {
        var startShare = false
        val image = data.image
        if (image != null) {
            val imageUrl = image.imageUrl
            if (!imageUrl.isNullOrEmpty()) {
                startShare = true
            } else {
                val imageBase64 = image.imageBase64
                if (!imageBase64.isNullOrEmpty()) {
                    startShare = true
                }
            }
        }
        if (!startShare) {
            startShare = !data.title.isNullOrEmpty() || !data.content.isNullOrEmpty()
        }
        return startShare
    }

    override suspend fun doShare(
        activity: Activity,
        data: EmailShareData
    ): ShareResult {
        var photoUri: Uri? = null
        val image = data.image
        if (image != null) {
            val downloadRes = withContext(Dispatchers.IO) {
                ShareHelper.downloadImage(activity, image, fileDownloadConfig)
            }
            // Both result types are handled; only Success yields a Uri to attach.
            when (downloadRes) {
                is DownloadFileResult.Success -> {
                    photoUri = ShareHelper.getFileUri(
                        activity, fileDownloadConfig.fileProviderAuthority, downloadRes.filePath
                    )
                }
                is DownloadFileResult.Failed -> {
                    return ShareResult.createUnknownError(downloadRes.errorMessage)
                }
            }
        }
        val it = Intent(Intent.ACTION_SEND)
        // The message/rfc822 MIME type limits matching activities to apps that accept that type,
        // usually mail clients.
        it.type = "message/rfc822"
        it.putExtra(Intent.EXTRA_SUBJECT, data.title)
        it.putExtra(Intent.EXTRA_TEXT, data.content)
        // photoUri is still null when the data has no image, so the stream extra is then null.
        it.putExtra(Intent.EXTRA_STREAM, photoUri)
        activity.startActivity(it)
        return ShareResult.createSuccess()
    }
}
