/*
 * Handles "getNetworkInfo" bridge calls, which carry no request body, by asking a
 * GetNetworkInfoApi to fetch. It then sends whatever response that api's callback delivers.
 */
package com.dalveren.sz.livechat.addon.getnetworkinfo.bridge.web;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.common.proto.ApiResponse;
import com.dalveren.sz.livechat.addon.common.proto.CommonProtoAddon;
import com.dalveren.sz.livechat.addon.getnetworkinfo.GetNetworkInfoApi;

public final class GetNetworkInfoBridge extends CommonBridge<Void, ApiResponse<CommonProtoAddon>> {
    public final GetNetworkInfoApi api;

    public GetNetworkInfoBridge(Context context, GetNetworkInfoApi api) {
        super(context, Void.class, (Class<ApiResponse<CommonProtoAddon>>) (Class) ApiResponse.class);
        this.api = api;
    }

    @Override
    public void onBridgeCalled(Void nothing) {
        try {
            // Only exceptions thrown while fetch is running are caught here and turned into an
            // error response. A failure reported after fetch returns reaches the caller only
            // through the callback.
            this.api.fetch(getContext(), (response) -> sendResponse(response));
        } catch (Exception e) {
            sendResponse(ApiResponse.Companion.error(e.toString()));
        }
    }

    @Override
    public String getModuleName() {
        return "getNetworkInfo";
    }
}
