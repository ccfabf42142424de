/*
 * Nested content of BizConvInfoData. Its one field is null if its key is absent.
 */
package com.dalveren.app.network.http.data.bizchat

import com.google.gson.annotations.SerializedName

data class BizConvInfoContent(
    @SerializedName("shopee_food_biz_conv_info")
    val shopeeFoodBizConvInfo: ShopeeFoodBizConvInfo?
)
