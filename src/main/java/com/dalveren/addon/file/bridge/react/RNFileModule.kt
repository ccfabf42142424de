/*
 * Bridges React Native JavaScript calls to a FileProvider: each method parses its JSON argument
 * with Gson into a request, checks the required fields and hands them to the provider with a
 * callback that owns the promise. The provider answers through that callback, which wraps the
 * outcome in an ApiResponse and passes it to a PromiseResolver. Files are referred to by the
 * fileId returned from open, so open must come before read, readLine, write and close.
 */
package com.dalveren.addon.file.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.GsonUtil
import com.dalveren.addon.file.FileProvider
import com.dalveren.addon.file.proto.FileCloseRequest
import com.dalveren.addon.file.proto.FileOpenRequest
import com.dalveren.addon.file.proto.FileOpenResponse
import com.dalveren.addon.file.proto.FileReadLineRequest
import com.dalveren.addon.file.proto.FileReadRequest
import com.dalveren.addon.file.proto.FileReadResponse
import com.dalveren.addon.file.proto.FileResponse
import com.dalveren.addon.file.proto.FileWriteRequest
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNFileModule.NAME)
class RNFileModule(context: ReactApplicationContext, private val mProvider: FileProvider) :
    ReactContextBaseJavaModule(context) {
    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun open(json: String?, promise: Promise) {
        val request = GsonUtil.GSON.fromJson(json, FileOpenRequest::class.java)
        // Gson's fromJson returns null for null input, so the safe calls also cover a missing JSON
        // string; both fileName and accessMode are required.
        if (request?.fileName == null || request?.accessMode == null) {
            // do nothing for invalid request
        } else {
            mProvider.openFile(
                    request.fileName!!, request.accessMode!!, OpenCallback(promise))
        }
    }

    @ReactMethod
    fun close(json: String?, promise: Promise) {
        val request = GsonUtil.GSON.fromJson(json, FileCloseRequest::class.java)
        val fileId = request?.fileId
        if (fileId != null) {
            // Close needs only the fileId; its result comes back as a plain FileResponse.
            mProvider.closeFile(fileId, FileCallback(promise))
        } else {
            // do nothing for invalid request
        }
    }

    @ReactMethod
    fun read(json: String?, promise: Promise) {
        val request = GsonUtil.GSON.fromJson(json, FileReadRequest::class.java)
        if (request?.fileId == null || request?.length == null) {
            // do nothing for invalid request
        } else {
            // Reads use ReadCallback so the result arrives as a FileReadResponse rather than a
            // FileResponse.
            mProvider.readFromFile(
                    request.fileId!!, request.length!!, ReadCallback(promise))
        }
    }

    @ReactMethod
    fun readLine(json: String?, promise: Promise) {
        val request = GsonUtil.GSON.fromJson(json, FileReadLineRequest::class.java)
        if (request?.fileId == null) {
            // do nothing for invalid request
        } else {
            // Reads one line; it shares ReadCallback with read, so both reply in the same shape.
            mProvider.readLineFromFile(request.fileId!!, ReadCallback(promise))
        }
    }

    @ReactMethod
    fun write(json: String?, promise: Promise) {
        val request = GsonUtil.GSON.fromJson(json, FileWriteRequest::class.java)
        if (request?.fileId == null || request?.data == null) {
            // do nothing for invalid request
        } else {
            // Write requires both fileId and data; the result is reported like close, through
            // FileCallback.
            mProvider.writeToFile(request.fileId!!, request.data!!, FileCallback(promise))
        }
    }

    /**
     * Serves close and write: success text is wrapped in FileResponse, and failures are also
     * delivered through resolve as an ApiResponse built from the error code and message.
     */
    class FileCallback(promise: Promise) :
            com.dalveren.addon.file.proto.FileCallback() {

        private val resolver: PromiseResolver<ApiResponse<FileResponse>> = PromiseResolver(promise)

        override fun onFailure(errorCode: Int, message: String) {
            resolver.resolve(
                    ApiResponse.failureWithCode(errorCode, message))
        }

        override fun onSuccess(data: String) {
            resolver.resolve(
                    ApiResponse.successWithData(FileResponse(data)))
        }
    }

    class OpenCallback(promise: Promise) :
            com.dalveren.addon.file.proto.OpenCallback() {

        private val resolver: PromiseResolver<ApiResponse<FileOpenResponse>> =
                PromiseResolver(promise)

        override fun onFailure(errorCode: Int, message: String) {
            resolver.resolve(
                    ApiResponse.failureWithCode(errorCode, message))
        }

        /**
         * The success reply carries both the fileId later requests must use and the path of the
         * opened file.
         */
        override fun onSuccess(fileId: String, filePath: String) {
            resolver.resolve(
                    ApiResponse.successWithData(FileOpenResponse(fileId, filePath)))
        }
    }

    /**
     * Extends the same base as FileCallback but wraps the success text in FileReadResponse for
     * read and readLine.
     */
    class ReadCallback(promise: Promise) :
            com.dalveren.addon.file.proto.FileCallback() {

        private val resolver: PromiseResolver<ApiResponse<FileReadResponse>> =
                PromiseResolver(promise)

        override fun onFailure(errorCode: Int, message: String) {
            resolver.resolve(
                    ApiResponse.failureWithCode(errorCode, message))
        }

        override fun onSuccess(responseData: String) {
            resolver.resolve(
                    ApiResponse.successWithData(FileReadResponse(responseData))
            )
        }
    }

    companion object {
        /**
         * JavaScript finds the module under this name; the annotation and getName both read it.
         */
        const val NAME = "GAFile"
    }
}
