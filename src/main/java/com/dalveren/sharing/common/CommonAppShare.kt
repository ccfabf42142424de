/*
 * Shares an image, a video or text with the app named by packageName, relying on ShareHelper to
 * download media, build a file URI and start the share. isDataValid accepts data when any one of
 * the three is present. doShare then picks a single branch in order of precedence and downloads
 * media on the IO dispatcher. It turns the downloaded path into a URI through the configured file
 * provider authority and reports a failed download as an unknown-error ShareResult. The text
 * travels with either media kind.
 */
package com.dalveren.sharing.common

import android.app.Activity
import com.dalveren.sharing.FileDownloadConfig
import com.dalveren.sharing.PackageShare
import com.dalveren.sharing.ShareHelper
import com.dalveren.sharing.model.DownloadFileResult
import com.dalveren.sharing.model.ShareResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class CommonAppShare(
    packageName: String,
    private val fileDownloadConfig: FileDownloadConfig
) :
    PackageShare<CommonAppShareData>(packageName) {

    override fun getDataClass(): Class<CommonAppShareData> = CommonAppShareData::class.java

    override fun isDataValid(data: CommonAppShareData): Boolean {
        // Empty text counts as absent here, so data holding only an empty string is rejected.
        return !data.text.isNullOrEmpty() || data.image != null || data.video != null
    }

    // Image takes precedence over video, video over plain text.
    override suspend fun doShare(
        activity: Activity,
        data: CommonAppShareData
    ): ShareResult {
        return if (data.image != null) {
            when (
                val result = withContext(Dispatchers.IO) {
                    // Only the download is moved to Dispatchers.IO; the share call that follows
                    // runs in the caller's context.
                    ShareHelper.downloadImage(activity, data.image, fileDownloadConfig)
                }
            ) {
                is DownloadFileResult.Success ->
                    ShareHelper.shareImage(
                        activity,
                        packageName,
                        data.text,
                        ShareHelper.getFileUri(
                            activity,
                            fileDownloadConfig.fileProviderAuthority,
                            result.filePath
                        )
                    )
                is DownloadFileResult.Failed -> ShareResult.createUnknownError(result.errorMessage)
            }
        } else if (data.video != null) {
            when (
                val result = withContext(Dispatchers.IO) {
                    ShareHelper.downloadVideo(data.video, fileDownloadConfig)
                }
            ) {
                is DownloadFileResult.Success ->
                    ShareHelper.shareVideo(
                        activity,
                        packageName,
                        data.text,
                        ShareHelper.getFileUri(
                            activity,
                            fileDownloadConfig.fileProviderAuthority,
                            result.filePath
                        )
                    )
                is DownloadFileResult.Failed -> ShareResult.createUnknownError(result.errorMessage)
            }
        } else if (data.text != null) {
            ShareHelper.shareText(activity, packageName, data.text)
        } else {
            // Reached only when image, video and text are all null; the message echoes each value.
            ShareResult.createUnknownError("All image (value = ${data.image}), video (value = ${data.video}) and text (value = ${data.text}) are invalid.")
        }
    }
}
