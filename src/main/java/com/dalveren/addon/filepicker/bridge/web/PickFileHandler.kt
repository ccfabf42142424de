/*
 * Exposes file picking to the web bridge as the module "pickFile": each request is checked, passed
 * with the host Activity to FilePicker, and the callback's result is wrapped in an ApiResponse and
 * sent back.
 */
package com.dalveren.addon.filepicker.bridge.web

import android.app.Activity
import android.content.Context
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.filepicker.FilePicker
import com.dalveren.addon.filepicker.proto.FileData
import com.dalveren.addon.filepicker.proto.FilePickerCallback
import com.dalveren.addon.filepicker.proto.FilePickerRequest
import com.dalveren.addon.filepicker.proto.FilePickerResponse
import com.dalveren.web.sdk.bridge.internal.BridgeModule

class PickFileHandler(context: Context, private val filePicker: FilePicker) :
    BridgeModule<FilePickerRequest, ApiResponse<FilePickerResponse>>(
        context,
        FilePickerRequest::class.java,
        ApiResponse::class.java as Class<ApiResponse<FilePickerResponse>?>?
    ) {
    override fun getModuleName() = "pickFile"
    override fun onBridgeCalled(request: FilePickerRequest?) {
        // A null request, or one without file types, gets a failure response at once and never
        // reaches the picker.
        if (null == request || !request.hasFileTypes()) {
            sendResponse(ApiResponse.failureWithMessage<Any?>("Invalid request data") as ApiResponse<FilePickerResponse>?)
            return
        }

        // getContext() is cast to Activity, so the module needs an Activity context; each callback
        // method sends one response, either the picked files or the error code and message.
        filePicker.pickFiles(getContext() as Activity, request.fileTypes!!, request.multipleSelection, object : FilePickerCallback {
            override fun onFilesPicked(files: MutableList<FileData>) {
                sendResponse(ApiResponse.successWithData(FilePickerResponse(files)))
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                sendResponse(ApiResponse.failureWithCode(errorCode, errorMessage))
            }
        })
    }
}
