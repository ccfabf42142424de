/*
 * Handles the "log" web bridge call. A request with a tag is logged through the Logger and
 * answered with success at once. A missing request or tag is answered with a failure.
 */
package com.dalveren.addon.logger.bridge.web;

import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.common.JsonModel;
import com.dalveren.addon.logger.Logger;
import com.dalveren.addon.logger.proto.LogRequest;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class LogBridge extends BridgeModule<LogRequest, ApiResponse<JsonModel>> {

    public final Logger logger;

    public LogBridge(Context c, Logger logger) {
        super(c, LogRequest.class, (Class<ApiResponse<JsonModel>>) (Class) ApiResponse.class);
        this.logger = logger;
    }

    @Override
    public void onBridgeCalled(final LogRequest request) {
        if ((request != null ? request.getTag() : null) != null) {
            // Mask 4 makes the default helper drop the callback, so success is sent without
            // waiting for the log to finish or fail.
            Logger.LoggerDefaults.logWithCallback$default(this.logger, request.getTag(), request.getData(), null, 4, null);
            this.sendResponse(ApiResponse.success());
        } else {
            this.sendResponse(ApiResponse.failureWithMessage("Tag is required"));
        }
    }

    @Override
    public String getModuleName() {
        return "log";
    }
}
