/*
 * Runs media operations for the React bridge by launching a proxy activity for a result, then
 * settling the caller's promise when that activity returns. Each operation has a fixed request
 * code, and startProxyActivity stores the promise under that code in promiseMap. onActivityResult
 * looks the promise up by code, turns the returned intent into an error or a response parsed with
 * the class from resultTypeMap, and removes the entry. Promises settle only if the hosting
 * activity forwards its results to onActivityResult. getImage and getRecentImage resolve at once
 * with an error and launch nothing.
 */
package com.dalveren.app.react.modules.ui.mediacontroller

import android.app.Activity
import android.content.Intent
import com.dalveren.app.react.util.image.MediaControllerProxyActivity_
import com.dalveren.app.web.WebRegister
import com.dalveren.navigator.Jsonable
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.DataResponse
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.CropImageRequest
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.CropImageResponse
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.EditImageRequest
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.EditImageResponse
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.GetImageRequest
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.GetImageResponse
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.GetRecentImageRequest
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.GetRecentImageResponse
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.GetVideoRequest
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.GetVideoResponse
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.ResizeImageRequest
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.ResizeImageResponse

class MediaControllerHelper : com.dalveren.react.sdk.bridge.modules.ui.mediacontroller.MediaControllerHelper() {
    /**
     * Call-source value sent with every proxy launch; the module sets it after construction, and
     * it stays 0 if that lookup fails.
     */
    var fromSource = 0

    /**
     * Response class per request code, used to parse the returned JSON; GET_IMAGE and
     * GET_RECENT_IMAGE have no entry, since those calls never launch the proxy.
     */
    private val resultTypeMap = mapOf<Int, Class<out Jsonable>>(
        EDIT_IMAGE to EditImageResponse::class.java,
        GET_VIDEO to GetVideoResponse::class.java,
        CROP_IMAGE to CropImageResponse::class.java,
        RESIZE_IMAGE to ResizeImageResponse::class.java,
        RESIZE_IMAGE_UP_TO_MAX_SIZE to ResizeImageUpToMaxSizeResponse::class.java
    )

    /**
     * Holds one pending promise per request code; a second call with the same code replaces the
     * earlier entry.
     */
    private val promiseMap = mutableMapOf<Int, PromiseResolver<*>>()

    private fun startProxyActivity(
        activity: Activity,
        action: String,
        params: Jsonable,
        requestCode: Int,
        resolver: PromiseResolver<*>
    ) {
        // The action string selects the operation in the proxy, params travel as JSON, and the
        // result returns to onActivityResult under requestCode.
        MediaControllerProxyActivity_.intent(activity)
            .action(action)
            .params(params.toJson())
            .fromSource(fromSource)
            .startForResult(requestCode)
        // Zero animations, so the proxy opens with no visible transition.
        activity.overridePendingTransition(0, 0)
        // Keyed by request code so onActivityResult can find this promise when the proxy returns.
        promiseMap[requestCode] = resolver
    }

    override fun cropImage(activity: Activity, params: CropImageRequest, promise: PromiseResolver<DataResponse<CropImageResponse>>) {
        startProxyActivity(activity, "CROP_IMAGE", params, CROP_IMAGE, promise)
    }

    override fun editImage(activity: Activity, params: EditImageRequest, promise: PromiseResolver<DataResponse<EditImageResponse>>) {
        startProxyActivity(activity, "EDIT_IMAGE", params, EDIT_IMAGE, promise)
    }

    override fun getImage(activity: Activity, params: GetImageRequest, promise: PromiseResolver<DataResponse<GetImageResponse>>) {
        promise.resolve(DataResponse.error("Not implemented"))
    }

    override fun getRecentImage(activity: Activity, params: GetRecentImageRequest, promise: PromiseResolver<DataResponse<GetRecentImageResponse>>) {
        promise.resolve(DataResponse.error("Not implemented"))
    }

    override fun getVideo(activity: Activity, params: GetVideoRequest, promise: PromiseResolver<DataResponse<GetVideoResponse>>) {
        startProxyActivity(activity, "GET_VIDEO", params, GET_VIDEO, promise)
    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results whose code has no stored promise are ignored, including codes already settled
        // and removed.
        val promise = promiseMap[requestCode] as? PromiseResolver<Any> ?: return

        // A cancelled result or a missing intent resolves with an error and drops the entry.
        if (resultCode == Activity.RESULT_CANCELED || intent == null) {
            promise.resolve(DataResponse.error<Any>("Operation cancelled by user"))
            promiseMap.remove(requestCode)
            return
        }

        // The error code defaults to 1 when absent, and 1 means failure, so a result counts as
        // success only with another code present; for example, code 0 with data set is a success.
        val errorCode = intent.getIntExtra("EXTRA_ERROR_CODE", 1)
        val errorMessage = intent.getStringExtra("EXTRA_ERROR_MESSAGE")
        val data = intent.getStringExtra("EXTRA_DATA")

        // Missing data is also a failure, and a missing message becomes an empty string.
        if (errorCode == 1 || data == null) {
            promise.resolve(DataResponse.error<Any>(errorMessage ?: ""))
            promiseMap.remove(requestCode)
            return
        }

        // The JSON is parsed into the class registered for this code; for example, request code
        // 304 yields a CropImageResponse.
        val jsonModel = WebRegister.GSON.fromJson(data, resultTypeMap[requestCode])
        promise.resolve(DataResponse.success(jsonModel as Jsonable))
        promiseMap.remove(requestCode)
    }

    override fun resizeImage(activity: Activity, params: ResizeImageRequest, promise: PromiseResolver<DataResponse<ResizeImageResponse>>) {
        startProxyActivity(activity, "RESIZE_IMAGE", params, RESIZE_IMAGE, promise)
    }

    /**
     * Not an override; it uses its own request code, 306, and resolves with a
     * ResizeImageUpToMaxSizeResponse.
     */
    fun resizeImageUpToMaxSize(activity: Activity, params: ResizeImageRequest, promise: PromiseResolver<DataResponse<ResizeImageUpToMaxSizeResponse>>) {
        startProxyActivity(activity, "RESIZE_IMAGE_UP_TO_MAX_SIZE", params, RESIZE_IMAGE_UP_TO_MAX_SIZE, promise)
    }

    companion object {
        /**
         * These request codes key both promiseMap and resultTypeMap, so each operation needs a
         * distinct code.
         */
        const val EDIT_IMAGE = 300
        const val GET_IMAGE = 301
        const val GET_RECENT_IMAGE = 302
        const val GET_VIDEO = 303
        const val CROP_IMAGE = 304
        const val RESIZE_IMAGE = 305
        const val RESIZE_IMAGE_UP_TO_MAX_SIZE = 306
    }
}
