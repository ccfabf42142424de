/*
 * Web bridge module named writeToFile: passes a file id and a data string to
 * FileProvider.writeToFile and reports the outcome as an ApiResponse. A success wraps the
 * provider's returned string in a FileResponse, and a failure carries the error code and message.
 */
package com.dalveren.addon.file.bridge.web;

import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.file.FileProvider;
import com.dalveren.addon.file.proto.FileCallback;
import com.dalveren.addon.file.proto.FileResponse;
import com.dalveren.addon.file.proto.FileWriteRequest;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class WriteToFileBridge extends BridgeModule<FileWriteRequest, ApiResponse<FileResponse>> {
    public final FileProvider provider;

    public WriteToFileBridge(Context context, FileProvider provider) {
        super(context, FileWriteRequest.class, (Class)ApiResponse.class);
        this.provider = provider;
    }

    @Override
    public void onBridgeCalled(FileWriteRequest fileWriteRequest) {
        // Both the file id and the data must be present; a null in either, or a null request,
        // returns before the provider runs and no response is sent.
        if (fileWriteRequest == null || fileWriteRequest.getFileId() == null || fileWriteRequest.getData()== null) {
            return;
        }

        provider.writeToFile(
                fileWriteRequest.getFileId(),
                fileWriteRequest.getData(),
                new FileCallback() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        respond(WriteToFileBridge.this, ApiResponse.failureWithCode(errorCode, errorMessage));
                    }

                    // The provider's success string is passed through unchanged; its content is
                    // whatever the FileProvider chooses to report.
                    @Override
                    public void onSuccess(String responseData) {
                        respond(WriteToFileBridge.this, ApiResponse.successWithData(new FileResponse(responseData)));
                    }
                });


    }
    public static final void respond(WriteToFileBridge thisObj, ApiResponse apiResponse) {
        thisObj.sendResponse(apiResponse);
    }

    @Override
    public String getModuleName() {
        return "writeToFile";
    }
}
