/*
 * Web bridge module registered under the name closeFile: it takes a close request, forwards its
 * file id to the FileProvider, and turns the provider's callback into an ApiResponse sent back
 * through sendResponse. A failure carries the code and message, and a success wraps the returned
 * string in a FileResponse.
 */
package com.dalveren.addon.file.bridge.web;

import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.file.FileProvider;
import com.dalveren.addon.file.proto.FileCallback;
import com.dalveren.addon.file.proto.FileCloseRequest;
import com.dalveren.addon.file.proto.FileResponse;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class CloseFileBridge extends BridgeModule<FileCloseRequest, ApiResponse<FileResponse>> {
    public final FileProvider provider;

    public CloseFileBridge(Context context, FileProvider provider) {
        // Class literals cannot carry type arguments, so the raw cast lets ApiResponse.class stand
        // for the parameterized response type.
        super(context, FileCloseRequest.class, (Class)ApiResponse.class);
        this.provider = provider;
    }

    @Override
    public void onBridgeCalled(FileCloseRequest fileCloseRequest) {
        // A null request or file id ends the call without reaching the provider or sending any
        // response.
        if (fileCloseRequest == null || fileCloseRequest.getFileId() == null) {
            return;
        }
        provider.closeFile(fileCloseRequest.getFileId(), new FileCallback() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                respond(CloseFileBridge.this, ApiResponse.failureWithCode(errorCode, errorMessage));
            }

            @Override
            public void onSuccess(String responseData) {
                respond(CloseFileBridge.this, ApiResponse.successWithData(new FileResponse(responseData)));
            }
        });

    }
    public static final void respond(CloseFileBridge thisObj, ApiResponse apiResponse) {
        thisObj.sendResponse(apiResponse);
    }

    @Override
    public String getModuleName() {
        return "closeFile";
    }
}
