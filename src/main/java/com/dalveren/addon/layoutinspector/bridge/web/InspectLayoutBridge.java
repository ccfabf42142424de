/*
 * Serves the "inspectLayout" web bridge call. It rejects a null request, and otherwise passes the
 * file name and a result flag to the LayoutInspector. The inspector's ApiResponse is then relayed
 * through sendResponse.
 */
package com.dalveren.addon.layoutinspector.bridge.web;

import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.layoutinspector.LayoutInspector;
import com.dalveren.addon.layoutinspector.proto.LayoutInspectCallback;
import com.dalveren.addon.layoutinspector.proto.LayoutInspectRequest;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class InspectLayoutBridge extends BridgeModule<LayoutInspectRequest, ApiResponse<Object>> {

    public final LayoutInspector inspector;

    public InspectLayoutBridge(Context c, LayoutInspector inspector) {
        super(c, LayoutInspectRequest.class, (Class<ApiResponse<Object>>) (Class) ApiResponse.class);
        this.inspector = inspector;
    }

    @Override
    public void onBridgeCalled(final LayoutInspectRequest request) {
        if (request == null) {
            this.sendResponse(ApiResponse.failureWithMessage("LayoutInspectorRequest missing"));
        } else {
            LayoutInspector inspector = this.inspector;
            // The file name is passed on as it is, even when null; only the request itself is
            // checked.
            String fileName = request.getFileName();
            // The flag is a nullable Boolean: null is treated exactly like false, and true passes
            // through, so an omitted flag never causes an unboxing exception.
            Boolean shouldReturnLayoutResult = request.getShouldReturnLayoutResult();
            inspector.inspectLayout(fileName, shouldReturnLayoutResult != null ? shouldReturnLayoutResult : false, (LayoutInspectCallback)(new LayoutInspectCallback() {
                @Override
                public void onInspected(ApiResponse<Object> result) {
                    sendResponse(result);
                }
            }));
        }
    }

    @Override
    public String getModuleName() {
        return "inspectLayout";
    }
}
