/*
 * Turns one image upload attempt into an UploadSpec. A missing file gives a retry marked not
 * ready, an upload result of 1 gives the default spec, and any other result gives a retry marked
 * ready. FileUploader is injected in init, before getSpec can run.
 */
package com.dalveren.app.util.file.uploaders

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.manager.AppManager
import com.dalveren.app.util.file.FileUploader
import com.dalveren.app.util.file.UploadSpecProvider
import com.dalveren.app.util.file.UploadSpecProvider.UploadSpec
import java.io.File
import javax.inject.Inject

class ImageUploadChecker(
    private val imageId: String,
    private val serverUrl: String? = null,
    private val serverId: Int = 0,
) : UploadSpecProvider {
    init {
        ShopeeApplication.get().component.inject(this)
    }

    @Inject
    lateinit var fileUploader: FileUploader

    override fun getSpec(): UploadSpec {
        val file = File(AppManager.getInstance().getImagePath(imageId, serverId))
        if (!file.exists()) return UploadSpec.RetryUploadSpec(isResourceReady = false)

        // The server-specific upload needs both a positive serverId and a non-null serverUrl, so
        // serverId 0 with a URL still takes uploadFile.
        val result = if (serverId > 0 && serverUrl != null) {
            fileUploader.uploadFileFor(imageId, serverId, serverUrl)
        } else {
            fileUploader.uploadFile(imageId)
        }

        // 1 means the upload succeeded
        return if (result == 1) {
            UploadSpec.DefaultUploadSpec
        } else {
            UploadSpec.RetryUploadSpec(isResourceReady = true)
        }
    }
}
