package com.dalveren.app.network.http.api

import com.dalveren.app.network.http.data.ABTestingConfigResponse
import com.dalveren.okretrofit.Call
import com.dalveren.okretrofit.http.MethodName

/**
 * Fetches every A/B test layer configuration in one call, without parameters.
 */
interface ABTestingApi {
    @MethodName("api/v4/deep_platform/ab_test/get_all_layer_configs")
    fun getAllLayerConfigs(): Call<ABTestingConfigResponse>
}
