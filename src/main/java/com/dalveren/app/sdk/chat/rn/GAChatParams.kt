package com.dalveren.app.sdk.chat.rn

import com.google.gson.annotations.SerializedName

/**
 * The JSON params of GAChatModule.getConversationListInfo.
 */
internal data class GAChatParams(
    @SerializedName("bizId")
    val bizId: Int,
)
