/*
 * Gson-mapped details of a ShopeeFood business conversation, tying an order ID to the Shopee user
 * and driver, with optional nested profiles for each.
 */
package com.dalveren.app.network.http.data.bizchat

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle null for any key missing from the JSON.
 */
data class ShopeeFoodBizConvInfo(@SerializedName("shopee_user_id")
                                 val shopeeUserId: Int?,
                                 @SerializedName("shopee_food_driver_id")
                                 val shopeeFoodDriverId: Int?,
                                 @SerializedName("order_id")
                                 val orderId: String?,

                                 @SerializedName("driver_info")
                                 val driverInfo: DriverInfo?,

                                 @SerializedName("shopee_user_info")
                                 val shopeeUserInfo: ShopeeUserInfo?)
