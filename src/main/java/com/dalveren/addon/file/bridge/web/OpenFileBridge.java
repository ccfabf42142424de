/*
 * Web bridge module named openFile: validates the open request, passes its file name and access
 * mode to the FileProvider, and sends back an ApiResponse holding either the provider's error code
 * and message or a FileOpenResponse with the new file id and path. That file id is what the close,
 * read and write bridges later expect.
 */
package com.dalveren.addon.file.bridge.web;

import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.file.FileProvider;
import com.dalveren.addon.file.proto.FileOpenRequest;
import com.dalveren.addon.file.proto.FileOpenResponse;
import com.dalveren.addon.file.proto.OpenCallback;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class OpenFileBridge extends BridgeModule<FileOpenRequest, ApiResponse<FileOpenResponse>> {
    public final FileProvider provider;

    public OpenFileBridge(Context context, FileProvider provider) {
        super(context, FileOpenRequest.class, (Class)ApiResponse.class);
        this.provider = provider;
    }

    @Override
    public void onBridgeCalled(FileOpenRequest fileOpenRequest) {
        // The access mode is unboxed into openFile's int parameter, so a null value would throw;
        // this check returns early instead, without sending a response.
        if (fileOpenRequest == null || fileOpenRequest.getFileName() == null || fileOpenRequest.getAccessMode() == null) {
            return;
        }
        provider.openFile(
                fileOpenRequest.getFileName(),
                fileOpenRequest.getAccessMode(),
                new OpenCallback() {

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        respond(OpenFileBridge.this, ApiResponse.failureWithCode(errorCode, errorMessage));
                    }

                    @Override
                    public void onSuccess(String fileId, String filePath) {
                        respond(OpenFileBridge.this, ApiResponse.successWithData(new FileOpenResponse(fileId, filePath)));
                    }
                });
    }
    public static final void respond(OpenFileBridge thisObj, ApiResponse apiResponse) {
        thisObj.sendResponse(apiResponse);
    }

    @Override
    public String getModuleName() {
        return "openFile";
    }
}
