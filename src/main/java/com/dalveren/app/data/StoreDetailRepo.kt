/*
 * Fetches the current store and merchant details from the partner server, caches them in the app
 * data store, and decides from that cache whether another fetch is needed. requestStoreDetail
 * wraps the caller's listener so the fetching flag drops on success or on error. The request
 * callback does not save anything; saveStoreDetail must be called separately with the data. It
 * writes the currentMerchantId, currentStoreId and MERCHANT_INFO entries that hasStoreChanged and
 * needFetchStoreDetail later read.
 */
package com.dalveren.app.data

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.core.net.ApiUrls
import com.dalveren.core.net.CommonHttpListener
import com.dalveren.core.net.NewHttpManager
import com.dalveren.log.LogUtil
import com.dalveren.networklib.request.Cancelable
import com.dalveren.networklib.request.NetRequest
import com.dalveren.networklib.response.ApiResponse
import com.dalveren.react.sdk.util.GsonUtil
import mis_partner.AppParam

object StoreDetailRepo {

    /**
     * Set by requestStoreDetail and cleared when that request ends, successfully or not.
     */
    private var fetching = false

    @JvmStatic
    fun requestStoreDetail(listener: CommonHttpListener<AppParam.GetStoreDetailResp.Data>): Cancelable {
        LogUtil.info(TAG, "fetchStoreDetail")
        // Set before the request is issued, so isFetching reports true from here until one of the
        // wrapper's end callbacks runs.
        fetching = true
        val url = ApiUrls.getShopeeBaseUrl() +
                "/mss/app-api/PartnerAppServer/GetStoreDetail"
        // Sends an empty GetStoreDetailReq to the base URL plus the GetStoreDetail path, and
        // returns the handle so the caller can cancel it.
        return NewHttpManager.INSTANCE.request(
            url,
            AppParam.GetStoreDetailReq.newBuilder().build(),
            // Clears the flag when the request ends, then hands the result on to the listener.
            object : CommonHttpListener<AppParam.GetStoreDetailResp.Data>() {
                // Start is forwarded unchanged; only the end callbacks touch the flag.
                override fun onRequestStart() = listener.onRequestStart()

                override fun onSuccess(
                    request: NetRequest<AppParam.GetStoreDetailResp.Data>,
                    apiResponse: ApiResponse<AppParam.GetStoreDetailResp.Data>
                ) {
                    fetching = false
                    listener.onSuccess(request, apiResponse)
                }

                override fun onError(
                    request: NetRequest<AppParam.GetStoreDetailResp.Data>,
                    code: Int,
                    error: String?,
                    response: ApiResponse<AppParam.GetStoreDetailResp.Data>?,
                    e: Throwable?
                ) {
                    fetching = false
                    listener.onError(request, code, error, response, e)
                }
            }
        )
    }

    @JvmStatic
    fun isFetching(): Boolean {
        return fetching
    }

    /**
     * Compares currentStoreId with the storeId inside the cached MERCHANT_INFO JSON.
     * saveStoreDetail writes both from the same value, so right after a save this is false.
     */
    @JvmStatic
    fun hasStoreChanged(): Boolean {
        val storeIdInCache = ShopeeApplication.get()
            .component.dataStoreAddon()
            .provider.load("currentStoreId")
        val merchantInfoStr = ShopeeApplication.get()
            .component.dataStoreAddon()
            .provider.load("MERCHANT_INFO")
        val merchantInfoJO = GsonUtil.parse(merchantInfoStr)
        val storeIDInLocal = merchantInfoJO?.get("storeId")?.asString
        // With no cached currentStoreId the result is false. A cached id with missing
        // MERCHANT_INFO, or no storeId in it, gives true, for example "12" against null.
        return storeIdInCache?.let {
            return@let it != storeIDInLocal
        } ?: false
    }

    /**
     * Always true when the merchant home performance setting is off; otherwise true only if the
     * store changed or no merchant id is cached.
     */
    @JvmStatic
    fun needFetchStoreDetail(): Boolean {
        val isMerchantHomeOptimizeOpen = ShopeeApplication.get()
            .component.settingConfigStore()
            .isMerchantHomePerformanceOpen
        LogUtil.info(TAG, "needFetchStoreDetail, isMerchantHomeOptimizeOpen=$isMerchantHomeOptimizeOpen")

        if (!isMerchantHomeOptimizeOpen) {
            return true
        }
        val merchantIdInCache = ShopeeApplication.get()
            .component.dataStoreAddon()
            .provider.load("currentMerchantId")
        // A save with no merchantDetail still stores "0" as currentMerchantId, which counts as
        // non-empty here.
        return hasStoreChanged() || merchantIdInCache.isNullOrEmpty()
    }

    /**
     * Flattens the response into one JSON object and stores it next to the separate merchant and
     * store ids. Any missing detail falls back to 0 or an empty string.
     */
    @JvmStatic
    fun saveStoreDetail(data: AppParam.GetStoreDetailResp.Data) {
        val provider = ShopeeApplication.get()
            .component.dataStoreAddon().provider
        // The store count is kept per logged-in user, so the key ends with the user id.
        val selfStoreList = provider
            .load("SESSION_STORE_LENGTH" + ShopeeApplication.get().component.loggedInUser().userId)

        var merchantId: Long = 0
        var merchantName = ""
        var storeId = ""
        var storeName = ""
        var secondSegment = 0
        var serviceList: List<Long> = emptyList()
        if (data.storeDetail != null) {
            val storeDetail = data.storeDetail
            LogUtil.debug("StoreDetailRepo", "saveDataToDataStore: $storeDetail")

            serviceList = storeDetail.serviceListList
            // The numeric store id is stored as a string so it compares directly with the cached
            // currentStoreId.
            storeId = "${storeDetail.storeId}"
            storeName = storeDetail.basicInfo.storeName.toString()
        }

        if (data.merchantDetail != null) {
            val merchantDetail = data.merchantDetail
            merchantId = merchantDetail.merchantId
            if (null != merchantDetail.basicInfo)
                merchantName = merchantDetail.basicInfo.merchantName
            secondSegment = merchantDetail.merchantWithStoreType
        }
        // If the service list cannot be converted, the error is logged and serviceList is left out
        // of the JSON; the save still goes on.
        var serviceListJson: JsonElement? = null
        try {
            serviceListJson = GsonUtil.GSON.toJsonTree(serviceList)
        } catch (e: Exception) {
            LogUtil.logException(TAG, e)
        }
        JsonObject().also {
            it.addProperty("merchantID", merchantId)
            it.addProperty("merchantName", merchantName)
            it.addProperty("accountLevel", secondSegment)
            it.addProperty("storeId", storeId)
            it.addProperty("storeName", storeName)
            it.addProperty("storeSize", selfStoreList)
            serviceListJson?.let { list -> it.add("serviceList", list) }
        }.let {
            provider.save("currentMerchantId", "$merchantId", true)
            provider.save("currentStoreId", storeId, true)
            provider.save("MERCHANT_INFO", it.toString(), true)
        }
        // Removed on every save, whatever store was stored before.
        provider.clear("IS_SHOW_PICKUP_ORDER_TIPS")
    }

    private const val TAG = "StoreDetailRepo"
}
