package com.dalveren.app.network.http.api

import com.dalveren.app.network.http.data.featuretoggle.FeatureToggleMappingResponse
import com.dalveren.okretrofit.Call
import com.dalveren.okretrofit.http.MethodName

/**
 * Takes no arguments and returns the complete feature toggle mapping.
 */
interface FeatureToggleApi {
    @MethodName("")
    fun getFeatureToggleMapping(): Call<FeatureToggleMappingResponse>
}
