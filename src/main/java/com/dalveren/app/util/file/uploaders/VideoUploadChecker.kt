/*
 * Runs the same check for a video. If the file at the video path is missing, it asks for a retry
 * marked not ready; otherwise it uploads through uploadMedia to serverUrl. A result of 1 maps to
 * the default spec and any other result to a retry marked ready.
 */
package com.dalveren.app.util.file.uploaders

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.manager.AppManager
import com.dalveren.app.util.file.FileUploader
import com.dalveren.app.util.file.UploadSpecProvider
import com.dalveren.app.util.file.UploadSpecProvider.UploadSpec
import java.io.File
import javax.inject.Inject

class VideoUploadChecker(
    private val videoId: String,
    private val serverUrl: String,
) : UploadSpecProvider {

    init {
        ShopeeApplication.get().component.inject(this)
    }

    @Inject
    lateinit var fileUploader: FileUploader

    override fun getSpec(): UploadSpec {
        val file = File(AppManager.getInstance().getVideoPath(videoId))
        if (!file.exists()) return UploadSpec.RetryUploadSpec(isResourceReady = false)

        val result = fileUploader.uploadMedia(videoId, serverUrl)

        // 1 means the upload succeeded
        return if (result == 1) {
            UploadSpec.DefaultUploadSpec
        } else {
            UploadSpec.RetryUploadSpec(isResourceReady = true)
        }
    }
}
