package com.dalveren.sz.networkmonitor.api;

import com.dalveren.sz.networkmonitor.data.NetworkFrequecyModel;
import com.dalveren.sz.networkmonitor.util.ApiConstants;
import com.dalveren.sz.szhttp.HttpCall;

import retrofit2.http.GET;

/**
 * Server API of the network detection config.
 */
public interface ConfigApi {

    @GET(ApiConstants.CONFIG_PATH)
    HttpCall<NetworkFrequecyModel> getConfig();
}
