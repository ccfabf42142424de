/*
 * Web bridge module named readLineFromFile: takes only a file id, asks
 * FileProvider.readLineFromFile for a line, and replies with an ApiResponse. On success the result
 * is wrapped in a FileReadResponse, the same response type the readFromFile bridge uses; on
 * failure it carries the error code and message the provider reported.
 */
package com.dalveren.addon.file.bridge.web;

import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.file.FileProvider;
import com.dalveren.addon.file.proto.FileCallback;
import com.dalveren.addon.file.proto.FileReadLineRequest;
import com.dalveren.addon.file.proto.FileReadResponse;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class ReadLineFromFileBridge extends BridgeModule<FileReadLineRequest, ApiResponse<FileReadResponse>> {
    public final FileProvider provider;

    public ReadLineFromFileBridge(Context context, FileProvider provider) {
        super(context, FileReadLineRequest.class, (Class)ApiResponse.class);
        this.provider = provider;
    }

    @Override
    public void onBridgeCalled(FileReadLineRequest fileReadLineRequest) {
        // Only the request and its file id are required; if either is null the method returns
        // without calling the provider, so the web side receives no response.
        if (fileReadLineRequest == null || fileReadLineRequest.getFileId() == null) {
            return;
        }
        provider.readLineFromFile(
                fileReadLineRequest.getFileId(),
                new FileCallback() {
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        respond(ReadLineFromFileBridge.this, ApiResponse.failureWithCode(errorCode, errorMessage));

                    }

                    @Override
                    public void onSuccess(String responseData) {
                        respond(ReadLineFromFileBridge.this, ApiResponse.successWithData(new FileReadResponse(responseData)));
                    }
                });

    }
    /**
     * Shared by both callbacks, so success and failure leave through the same sendResponse call.
     */
    public static final void respond(ReadLineFromFileBridge thisObj, ApiResponse apiResponse) {
        thisObj.sendResponse(apiResponse);
    }

    @Override
    public String getModuleName() {
        return "readLineFromFile";
    }
}
