/*
 * Reads merchant data from the app's data store, loading it again on each access.
 */
package com.dalveren.app.util

import android.text.TextUtils
import androidx.annotation.Keep
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.react.sdk.util.GsonUtil

object MerchantUtils {

    @JvmStatic
    val currentMerchantId: String
        get() {
            val dataStoreAddon = ShopeeApplication.get().component.dataStoreAddon()
            val merchantId = dataStoreAddon.provider.load("currentMerchantId")
            // Missing or empty id both become an empty string.
            return if (TextUtils.isEmpty(merchantId)) "" else merchantId!!
        }

    @JvmStatic
    fun hasServiceTwo(): Boolean {
        return merchantServices.contains(2L)
    }

    val merchantServices: List<Long>
        get() {
            val dataStoreAddon = ShopeeApplication.get().component.dataStoreAddon()
            val merchantInfoStr = dataStoreAddon.provider.load("MERCHANT_INFO")
            // Missing MERCHANT_INFO or a missing serviceList both yield an empty list.
            val merchantInfo = merchantInfoStr?.let { GsonUtil.fromJson(it, MerchantInfo::class.java) }
            return merchantInfo?.serviceList ?: emptyList()
        }

    /**
     * Kept so that Gson can still fill serviceList by reflection after code shrinking.
     */
    @Keep
    class MerchantInfo {
        var serviceList: List<Long>? = null
    }
}
