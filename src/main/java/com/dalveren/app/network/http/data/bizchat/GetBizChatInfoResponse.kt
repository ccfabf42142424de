/*
 * Reply to GetBizChatInfoRequest. Data is null when the payload is absent, alongside the fields
 * inherited from BaseResponse.
 */
package com.dalveren.app.network.http.data.bizchat

import com.google.gson.annotations.SerializedName
import com.dalveren.app.network.http.data.BaseResponse

data class GetBizChatInfoResponse(
    @SerializedName("data")
    val data: BizConvInfoData?
) : BaseResponse()
