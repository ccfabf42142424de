/*
 * Option block sent in GetBizChatInfoRequest. Its field is non-null, unlike the response types.
 */
package com.dalveren.app.network.http.data.bizchat

import com.google.gson.annotations.SerializedName

data class BizConvInfoOption(
    @SerializedName("shopee_food_option")
    val shopeeFoodOption: ShopeeFoodOption
)
