/*
 * Contract for fetching network info with a Context and delivering the result as an ApiResponse
 * through the nested Callback.
 */
package com.dalveren.sz.livechat.addon.getnetworkinfo;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.proto.ApiResponse;
import com.dalveren.sz.livechat.addon.common.proto.CommonProtoAddon;

public interface GetNetworkInfoApi {
    void fetch(Context context, Callback callback);

    interface Callback {
        void onResult(ApiResponse<CommonProtoAddon> response);
    }
}
