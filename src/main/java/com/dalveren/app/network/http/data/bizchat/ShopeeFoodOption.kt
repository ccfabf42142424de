/*
 * Gson-serialized pair of flags saying whether driver details and Shopee user details are wanted;
 * false values are still written out.
 */
package com.dalveren.app.network.http.data.bizchat

import com.google.gson.annotations.SerializedName

data class ShopeeFoodOption(@SerializedName("need_driver_info")
                            val needDriverInfo: Boolean,
                            @SerializedName("need_shopee_info")
                            val needShopeeInfo: Boolean)
