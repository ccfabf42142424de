/*
 * Request body naming a conversation and a biz id, plus a BizConvInfoOption block. All three
 * fields are required.
 */
package com.dalveren.app.network.http.data.bizchat

import com.google.gson.annotations.SerializedName

data class GetBizChatInfoRequest(
    @SerializedName("conversation_id")
    val convId: String,
    @SerializedName("biz_id")
    val bizId: Int,
    @SerializedName("biz_conv_info_option")
    val option: BizConvInfoOption
)
