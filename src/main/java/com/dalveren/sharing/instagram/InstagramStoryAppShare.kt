/*
 * Shares an image or video to an Instagram story by starting the ADD_TO_STORY intent. doShare uses
 * the image when present and the video otherwise, and downloads it on the IO dispatcher using
 * fileDownloadConfig. It turns the downloaded file path into a Uri under the configured provider
 * authority. shareToStory then sends that Uri with a matching wildcard MIME type and the optional
 * link. A failed download becomes an unknown-error result.
 */
package com.dalveren.sharing.instagram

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

/**
 * Instagram stories allow users to share photos and/or videos with their followers in stories.
 */
class InstagramStoryAppShare(val fileDownloadConfig: FileDownloadConfig) : PackageShare<InstagramStoryAppShareData>("com.instagram.android") {

    override fun getDataClass(): Class<InstagramStoryAppShareData> {
        return InstagramStoryAppShareData::class.java
    }

    override fun isDataValid(data: InstagramStoryAppShareData): Boolean {
        return data.image != null || data.video != null
    }

    override suspend fun doShare(activity: Activity, data: InstagramStoryAppShareData): ShareResult {
        val downloadResult: DownloadFileResult
        val mimeType: String
        // Each branch either assigns both downloadResult and mimeType or returns, so both vals are
        // set before the final when. If both image and video are null, an invalid-data result
        // names both values.
        when {
            // Use image first.
            data.image != null -> {
                // 下载图片
                downloadResult = withContext(Dispatchers.IO) {
                    ShareHelper.downloadImage(activity, data.image, fileDownloadConfig)
                }
                mimeType = "image/*"
            }

            data.video != null -> {
                // 下载视频
                downloadResult = withContext(Dispatchers.IO) {
                    ShareHelper.downloadVideo(data.video, fileDownloadConfig)
                }
                mimeType = "video/*"
            }

            else -> {
                return ShareResult.createInvalidData("Both image (value = ${data.image}) and video (value = ${data.video}) are invalid.")
            }
        }
        return when (downloadResult) {
            is DownloadFileResult.Success -> {
                shareToStory(
                    activity,
                    ShareHelper.getFileUri(activity, fileDownloadConfig.fileProviderAuthority, downloadResult.filePath),
                    mimeType,
                    data.linkUrl
                )
                // Success is reported once the intent is started; no result from Instagram is
                // awaited.
                ShareResult.createSuccess()
            }

            is DownloadFileResult.Failed -> ShareResult.createUnknownError(downloadResult.errorMessage)
        }

    }

    fun shareToStory(activity: Activity, uri: Uri, mimeType: String, contentUrl: String?) {
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        intent.type = mimeType
        intent.setDataAndType(uri, mimeType)
        // The read grant lets Instagram open the Uri; assigning flags replaces any flags set
        // earlier.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.putExtra("content_url", contentUrl)
        activity.startActivity(intent)
    }
}
