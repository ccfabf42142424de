/*
 * Edit-store address logic built on StoreAddressViewModel. An address passes validation only while
 * no store id has been set. The food-service flag is true when the cached merchant record, parsed
 * from JSON, lists service 2.
 */
package com.dalveren.kyc.address.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.kyc.address.viewdata.AddressViewData
import com.dalveren.log.LogUtil
import com.dalveren.react.sdk.util.GsonUtil

class EditStoreAddressViewModel : StoreAddressViewModel() {

    @Keep
    data class EditStoreLimitReq(
        @SerializedName("store_id") val storeId: Long,
        @SerializedName("edit_store_request_type") val editStoreRequestType: Int
    )

    @Keep
    data class EditStoreLimitResp(
        @SerializedName("remain_day") val remainDay: Long
    )

    @Keep
    class MerchantInfo {
        var serviceList: List<Long>? = null
    }

    private val storeIdMutable = MutableLiveData<Long>()
    val storeIdLiveData: LiveData<Long> = storeIdMutable

    /**
     * The base check must pass and the store id must be unset or 0. For example, a valid address
     * with store id 15 gives false.
     */
    override fun isAddressValid(data: AddressViewData): Boolean {
        return super.isAddressValid(data) &&
                (storeIdMutable.value == 0L || storeIdMutable.value == null) // 本地地址有值，但未选择服务地址默认值就是0
    }

    override fun isFoodServiceOpen(): Boolean {
        val resultIsFoodOpen = loadServiceList().contains(2L)
        LogUtil.info("EditStoreAddressViewModel", "isFoodOpen:$resultIsFoodOpen")
        return resultIsFoodOpen
    }

    /**
     * Reads the MERCHANT_INFO string from the data store provider. A missing string, a null parse
     * result or a null service list each give an empty list, so callers never get null.
     */
    fun loadServiceList(): List<Long> {
        val merchantInfo = ShopeeApplication.get().component.dataStoreAddon()
            .getProvider().load("MERCHANT_INFO") ?: return emptyList()
        return GsonUtil.fromJson<MerchantInfo>(merchantInfo, MerchantInfo::class.java)?.serviceList ?: emptyList()
    }
}
