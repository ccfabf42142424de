/*
 * Reply to CheckConversationClearedRequest. It adds a nullable data payload to whatever
 * BaseResponse supplies.
 */
package com.dalveren.app.network.http.data.bizchat

import com.google.gson.annotations.SerializedName
import com.dalveren.app.network.http.data.BaseResponse

data class CheckConversationClearedResponse(
    @SerializedName("data")
    val data: CheckConversationClearedData?
) : BaseResponse()
