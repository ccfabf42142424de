/*
 * Gson fills data from the data key into TabRedDotStatusData, alongside whatever BaseResponse
 * declares.
 */
package com.dalveren.app.network.http.data.reddot

import com.google.gson.annotations.SerializedName
import com.dalveren.app.network.http.data.BaseResponse

data class TabRedDotStatusResponse(
    @SerializedName("data")
    val data: TabRedDotStatusData
): BaseResponse()
