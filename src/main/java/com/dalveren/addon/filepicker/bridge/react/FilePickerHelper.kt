/*
 * Adapts FilePicker to a React promise. startPick forwards the request to manager.pickFiles with a
 * callback that turns the picked files or an error into an ApiResponse on the resolver.
 * onActivityResult passes the activity result on to the manager so it can finish a pick it
 * started. A pick must start first; the later activity result is what lets the manager call back.
 */
package com.dalveren.addon.filepicker.bridge.react

import android.app.Activity
import android.content.Intent
import androidx.annotation.UiThread
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.filepicker.FilePicker
import com.dalveren.addon.filepicker.proto.FileData
import com.dalveren.addon.filepicker.proto.FilePickerCallback
import com.dalveren.addon.filepicker.proto.FilePickerRequest
import com.dalveren.addon.filepicker.proto.FilePickerResponse
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper

class FilePickerHelper(val manager: FilePicker) : ReactBaseModuleHelper() {

    interface HelperFactory {
        fun onCreate(host: IReactHost?): FilePickerHelper
    }

    /**
     * RNFilePickerModule posts this call to the UI thread and only makes it after
     * request.hasFileTypes() passes; a null fileTypes still makes the !! throw.
     */
    @UiThread
    fun startPick(
        activity: Activity,
        request: FilePickerRequest,
        resolver: PromiseResolver<ApiResponse<FilePickerResponse>>
    ) {
        manager.pickFiles(
            activity,
            request.fileTypes!!,
            request.multipleSelection,
            FilePickCallback(resolver)
        )
    }

    /**
     * The activity may be null here because the module passes its currentActivity as it is.
     */
    fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        manager.onActivityResult(activity, requestCode, resultCode, data)
    }

    /**
     * Each pick gets its own callback bound to that pick's resolver, so results cannot reach
     * another call's promise.
     */
    private class FilePickCallback(
        private val resolver: PromiseResolver<ApiResponse<FilePickerResponse>>
    ) : FilePickerCallback {
        override fun onFilesPicked(files: List<FileData>?) {
            resolver.resolve(ApiResponse.successWithData(FilePickerResponse(files)))
        }

        /**
         * The error code is dropped; only the message reaches JavaScript.
         */
        override fun onError(code: Int, message: String?) {
            resolver.resolve(ApiResponse.failureWithMessage(message))
        }
    }

}
