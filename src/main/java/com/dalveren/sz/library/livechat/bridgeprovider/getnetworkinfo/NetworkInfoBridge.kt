/*
 * Answers a network-info request by reading the network type's name and value from the injected
 * provider, which defaults to DefaultNetworkInfoProvider, and passing both to the callback.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.getnetworkinfo

import android.content.Context
import com.dalveren.sz.livechat.addon.common.proto.ApiResponse
import com.dalveren.sz.livechat.addon.getnetworkinfo.GetNetworkInfoApi
import com.dalveren.sz.livechat.addon.getnetworkinfo.proto.NetworkInfoResponse

class NetworkInfoBridge(val networkInfoSource: NetworkInfoProvider = DefaultNetworkInfoProvider()) : GetNetworkInfoApi  {
    override fun fetch(context: Context, callback: GetNetworkInfoApi.Callback) {
        val networkTypeString = networkInfoSource.getNetworkTypeName(context)
        val networkTypeValue = networkInfoSource.getNetworkTypeValue(context)
        // The response always takes the success path, with the value first and the name second,
        // and onResult is called directly inside fetch.
        callback.onResult(ApiResponse.success(NetworkInfoResponse(networkTypeValue, networkTypeString)))
    }
}
