package com.dalveren.kyc.store

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalveren.kyc.address.viewdata.CommonAddress

/**
 * The merchant's details that the add-new-store flow saves under "add_store_pre_data" before the
 * store pages open; missing values read as empty.
 */
@Keep
data class AddStorePreData(
    val phone: String? = null,
    val email: String? = null,
    @SerializedName("address_info")
    val addressInfo: CommonAddress? = null
) {
    fun toMerchantInfo(): StoreFlowMerchantInfo = StoreFlowMerchantInfo(phone ?: "", email ?: "", addressInfo)
}
