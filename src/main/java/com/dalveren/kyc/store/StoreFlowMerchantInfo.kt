/*
 * Merchant phone, email and address for the store flow; addressInfo maps from the JSON key
 * address_info.
 */
package com.dalveren.kyc.store

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalveren.kyc.address.viewdata.CommonAddress

@Keep
data class StoreFlowMerchantInfo(
    val phone: String = "",
    val email: String = "",
    @SerializedName("address_info")
    val addressInfo: CommonAddress?
)
