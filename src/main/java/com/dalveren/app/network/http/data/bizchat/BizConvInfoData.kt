/*
 * Payload of GetBizChatInfoResponse: biz id, create time kept as a raw string, and nested content.
 * All three are nullable.
 */
package com.dalveren.app.network.http.data.bizchat

import com.google.gson.annotations.SerializedName

data class BizConvInfoData(
    @SerializedName("biz_id")
    val bizId: Int?,
    @SerializedName("create_time")
    val createTime: String?,
    @SerializedName("biz_conv_info_content")
    val bizConvInfoContent: BizConvInfoContent?
)
