/*
 * Exposes media operations to JavaScript as GAMediaController, and each bridge method passes its
 * arguments unchanged to the SDK base module, which works through the helper built in initHelper.
 * initHelper creates a MediaControllerHelper and sets its call source from the current React app's
 * name, so every proxy launch carries that source.
 */
package com.dalveren.app.react.modules.ui.mediacontroller

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.app.react.util.TrackingUtils
import com.dalveren.log.LogUtil
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.reactmanager.ReactManagerService

@ReactModule(name = "GAMediaController")
class MediaControllerModule(context: ReactApplicationContext) :
    com.dalveren.react.sdk.bridge.modules.ui.mediacontroller.MediaControllerModule(context) {

    /**
     * Each override only calls super; the annotation on it registers the method for JavaScript.
     */
    @ReactMethod
    override fun cropImage(reactTag: Int, data: String, promise: Promise) {
        super.cropImage(reactTag, data, promise)
    }

    @ReactMethod
    override fun editImage(reactTag: Int, data: String, promise: Promise) {
        super.editImage(reactTag, data, promise)
    }

    @ReactMethod
    override fun getImage(reactTag: Int, data: String, promise: Promise) {
        super.getImage(reactTag, data, promise)
    }

    @ReactMethod
    override fun getRecentImage(reactTag: Int, data: String, promise: Promise) {
        super.getRecentImage(reactTag, data, promise)
    }

    @ReactMethod
    override fun getVideo(reactTag: Int, data: String, promise: Promise) {
        super.getVideo(reactTag, data, promise)
    }

    @ReactMethod
    override fun resizeImage(reactTag: Int, data: String, promise: Promise) {
        super.resizeImage(reactTag, data, promise)
    }

    override fun initHelper(host: IReactHost?): com.dalveren.react.sdk.bridge.modules.ui.mediacontroller.MediaControllerHelper {
        val helper = MediaControllerHelper()
        // If the lookup fails, the exception is logged and the helper is still returned, with
        // fromSource left at 0.
        try {
            // The context can be null when the bridge is not active; any exception from the
            // app-record lookup is caught below.
            val context = this.reactApplicationContextIfActiveOrWarn
            helper.fromSource = TrackingUtils.getCallSource(
                ReactManagerService.get().getAppRecord(context).name
            )
        } catch (e: Exception) {
            LogUtil.logException("MediaControllerModule", e)
        }

        return helper
    }
}
