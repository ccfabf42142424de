/*
 * Web bridge module named readFromFile: forwards a file id and a length to
 * FileProvider.readFromFile and answers with an ApiResponse that wraps the returned string in a
 * FileReadResponse, or carries the provider's error code and message on failure.
 */
package com.dalveren.addon.file.bridge.web;

import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.file.FileProvider;
import com.dalveren.addon.file.proto.FileCallback;
import com.dalveren.addon.file.proto.FileReadRequest;
import com.dalveren.addon.file.proto.FileReadResponse;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class ReadFromFileBridge extends BridgeModule<FileReadRequest, ApiResponse<FileReadResponse>> {
    public final FileProvider provider;

    public ReadFromFileBridge(Context context, FileProvider provider) {
        super(context, FileReadRequest.class, (Class)ApiResponse.class);
        this.provider = provider;
    }

    @Override
    public void onBridgeCalled(FileReadRequest fileReadRequest) {
        // getLength is unboxed into the provider's int length parameter, so a null length would
        // throw; here it, like a null request or file id, makes the call return without touching
        // the provider or responding.
        if (fileReadRequest == null || fileReadRequest.getFileId() == null || fileReadRequest.getLength() == null) {
            return;
        }
        provider.readFromFile(
                fileReadRequest.getFileId(),
                fileReadRequest.getLength(),
                new FileCallback() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        respond(ReadFromFileBridge.this, ApiResponse.failureWithCode(errorCode, errorMessage));
                    }

                    @Override
                    public void onSuccess(String responseData) {
                        respond(ReadFromFileBridge.this, ApiResponse.successWithData(new FileReadResponse(responseData)));
                    }
                });

    }
    /**
     * Sends the given response through the bridge passed in, so both callbacks route their result
     * the same way.
     */
    public static final void respond(ReadFromFileBridge thisObj, ApiResponse apiResponse) {
        thisObj.sendResponse(apiResponse);
    }
    @Override
    public String getModuleName() {
        return "readFromFile";
    }
}
