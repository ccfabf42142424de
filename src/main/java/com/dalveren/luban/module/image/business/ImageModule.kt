/*
 * Provides the image monitoring module. It exposes the Glide monitor's event listener and an
 * observer for image callbacks. It forwards image data to ImageReporter unless the tracker is in
 * inner reporting mode, and it builds the image task factory from the current toggle and CCMS
 * settings.
 */
package com.dalveren.luban.module.image.business

import android.util.Log
import com.dalveren.luban.api.image.ImageCallback
import com.dalveren.luban.api.image.ImageData
import com.dalveren.luban.api.image.ImageEventListener
import com.dalveren.luban.api.image.ImageModuleApi
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.observer.Observer
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.image.business.glide.GlideImageMonitor
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.toggle.ToggleConfig

internal class ImageModule : ImageModuleApi, LubanModule {
    override val imageEventListener: ImageEventListener
        get() = GlideImageMonitor.eventListener
    override val imageObserver = Observer<ImageCallback>()

    override fun install() {
        if (LLog.isInitialized()) {
            LLog.d(TAG, "ImageModule install")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "ImageModule install")
        }
    }

    override fun report(imageInfo: ImageData) {
        // A null tracker makes this comparison false, so reporting goes ahead.
        if (AppUtils.getTracker()?.isInnerReport() == true) {
            LLog.d(TAG, "Image Monitor is in inner reporting model")
            return
        }
        ImageReporter.report(imageInfo)
    }

    companion object {
        private const val TAG = "IMAGE_Module"
    }

    override fun taskFactory(): TaskFactory {
        // A new factory is built on each call, using the toggle and remote config values at that
        // moment.
        return ImageTaskFactory(
            ToggleConfig.isImageMonitorEnabled(),
            CcmsApmConfig.imageMonitor
        )
    }
}
