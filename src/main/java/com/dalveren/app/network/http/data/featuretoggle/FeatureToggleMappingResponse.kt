/*
 * Gson response model that extends BaseResponse and carries the toggle name mappings under the
 * data key; the list is null if the key is absent.
 */
package com.dalveren.app.network.http.data.featuretoggle

import com.google.gson.annotations.SerializedName
import com.dalveren.app.network.http.data.BaseResponse

data class FeatureToggleMappingResponse(
    @SerializedName("data")
    val data: List<FeatureToggleMappingItem>?
) : BaseResponse()
