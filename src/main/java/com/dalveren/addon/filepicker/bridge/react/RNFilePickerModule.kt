/*
 * React Native module GAFilePicker. pickFile parses the JSON params into a FilePickerRequest,
 * rejects requests without file types, and then posts a runnable to the UI thread that calls
 * helper.startPick. Activity results reach the module through onActivityResult and go through the
 * helper to the manager, which completes the pick through the callback bound to the resolver. The
 * helper comes from the injected factory in initHelper. Every failure resolves the promise with a
 * failure response rather than rejecting it.
 */
package com.dalveren.addon.filepicker.bridge.react

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.addon.filepicker.proto.FilePickerRequest
import com.dalveren.addon.filepicker.proto.FilePickerResponse
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseActivityResultModule

@ReactModule(name = RNFilePickerModule.NAME)
class RNFilePickerModule(
    ctx: ReactApplicationContext?,
    private val factory: FilePickerHelper.HelperFactory
) : ReactBaseActivityResultModule<FilePickerHelper>(ctx) {

    companion object {
        const val NAME = "GAFilePicker"
    }

    /**
     * Every result is forwarded whatever its requestCode, leaving the manager to decide which ones
     * belong to its pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        helper?.onActivityResult(currentActivity, requestCode, resultCode, data)
    }

    @ReactMethod
    fun pickFile(
        reactTag: Int,
        params: String?,
        promise: Promise
    ) {
        // A call carrying another React tag does nothing and leaves the promise untouched.
        if (isMatchingReactTag(reactTag)) {
            val resolver = PromiseResolver<ApiResponse<FilePickerResponse>>(promise)
            try {
                val request = JsonModel.fromJson(params, FilePickerRequest::class.java)
                // A null parse result, for example from null params, and a request without file
                // types both get the same message.
                if (request == null || !request.hasFileTypes()) {
                    resolver.resolve(ApiResponse.failureWithMessage("Invalid request data"))
                    return
                }

                val activity = currentActivity
                if (activity != null) {
                    // The activity is captured now, on the bridge thread, and used later when the
                    // runnable runs on the UI thread.
                    UiThreadUtil.runOnUiThread(PickFileRunnable(activity, this, request, resolver))
                } else {
                    // Without an activity the response carries no message.
                    resolver.resolve(ApiResponse.failure())
                }
            } catch (e: Exception) {
                // Only exceptions thrown synchronously on this thread are caught; anything thrown
                // later inside the runnable on the UI thread is outside this try.
                resolver.resolve(ApiResponse.failureWithMessage(e.message.orEmpty()))
            }
        }

    }

    /**
     * New intents play no part in picking and are ignored.
     */
    override fun onNewIntent(intent: Intent?) {}

    override fun initHelper(host: IReactHost?): FilePickerHelper {
        return factory.onCreate(host)
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * Holds the module rather than its helper, so the helper is read when the runnable runs; if it
     * is null then, startPick is not called.
     */
    private class PickFileRunnable(
        private val activity: Activity,
        private val module: RNFilePickerModule,
        private val request: FilePickerRequest,
        private val resolver: PromiseResolver<ApiResponse<FilePickerResponse>>
    ) : Runnable {
        override fun run() {
            module.helper?.startPick(activity, request, resolver)
        }
    }

}
