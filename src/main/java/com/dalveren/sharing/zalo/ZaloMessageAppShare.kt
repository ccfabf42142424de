/*
 * Shares to the com.zing.zalo package, picking one payload by priority: image, then a non-empty
 * url, then text. Images are downloaded with the configured download settings. The saved path is
 * then turned into a file-provider Uri and handed to ShareHelper. Url and text go through
 * ShareHelper's text share. Both paths pass false for the post-feed flag.
 */
package com.dalveren.sharing.zalo

import android.app.Activity
import android.net.Uri
import com.dalveren.sharing.FileDownloadConfig
import com.dalveren.sharing.PackageShare
import com.dalveren.sharing.ShareHelper
import com.dalveren.sharing.model.DownloadFileResult
import com.dalveren.sharing.model.ShareResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZaloMessageAppShare(
    private val downloadConfig: FileDownloadConfig
) : PackageShare<ZaloMessageAppShareData>("com.zing.zalo") {

    override fun getDataClass(): Class<ZaloMessageAppShareData> {
        return ZaloMessageAppShareData::class.java
    }

    override fun isDataValid(data: ZaloMessageAppShareData): Boolean {
        // Rejects data only when text, both image sources and url are all null or empty; for
        // example, an image with only imageBase64 set passes.
        return !(data.text.isNullOrEmpty() && (data.image?.imageUrl.isNullOrEmpty() && data.image?.imageBase64.isNullOrEmpty()) && data.url.isNullOrEmpty())
    }

    private fun shareFile(activity: Activity, fileUri: Uri?, text: String?): ShareResult {
        return ShareHelper.shareImageWithPostFeed(activity, packageName, text, fileUri, false)
    }

    private fun shareText(activity: Activity, text: String): ShareResult {
        return ShareHelper.shareTextWithPostFeed(activity, packageName, text, false)
    }

    override suspend fun doShare(activity: Activity, data: ZaloMessageAppShareData): ShareResult {
        data.image?.apply {
            // The download runs on Dispatchers.IO, and a failed download is returned as an
            // unknown-error result carrying its message.
            val shareResult = withContext(Dispatchers.IO) {ShareHelper.downloadImage(activity, this@apply, downloadConfig)}
            return when(shareResult){

                is DownloadFileResult.Success -> {
                    val fileUri : Uri? = ShareHelper.getFileUri(activity, downloadConfig.fileProviderAuthority, shareResult.filePath)
                    // The url, not the text, goes along with the image, so the text is dropped
                    // whenever an image is present.
                    return shareFile(activity, fileUri, data.url)
                }
                is DownloadFileResult.Failed -> ShareResult.createUnknownError( shareResult.errorMessage)
            }
        } ?: run {
            // An empty url falls through to text, but text is used even when empty because only
            // null is checked.
            data.url?.takeIf { it.isNotEmpty() }?.apply {
                return shareText(activity, this)
            } ?: run {
                data.text?.apply {
                   return shareText(activity, this)

                } ?: run {
                    return ShareResult.createInvalidData("All image (value = ${data.image}), url (value = ${data.url}) and text (value = ${data.text}) are invalid.")
                }
            }
        }
    }

}
