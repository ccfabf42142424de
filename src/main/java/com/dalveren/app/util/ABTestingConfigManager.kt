/*
 * Keeps A/B testing configs: fetchConfigs pulls them from the API with a blocking call and stores
 * them as JSON, while configs parses that stored JSON lazily on first access. Because the lazy
 * value is computed once, a fetch after configs has been read does not change what this instance
 * returns.
 */
package com.dalveren.app.util

import android.text.TextUtils
import com.dalveren.app.appuser.UserInfo
import com.dalveren.app.data.store.ABTestingConfigStore
import com.dalveren.app.network.http.api.ABTestingApi
import com.dalveren.app.network.http.data.ABTestingConfigResponseData
import com.dalveren.app.web.WebRegister
import com.dalveren.log.LogUtil

class ABTestingConfigManager(
        val api: ABTestingApi? = null,
        private val store: ABTestingConfigStore? = null,
        info: UserInfo? = null) {

    /**
     * Null when no store is given or the stored JSON is null or empty.
     */
    val configs: ABTestingConfigResponseData? by lazy {
        val json = store?.configJson
        if (!TextUtils.isEmpty(json)) {
            WebRegister.GSON.fromJson(json, ABTestingConfigResponseData::class.java)
        } else {
            null
        }
    }

    fun getConfigValue(configName: String?): String? =
            configs?.configs?.find { configName != null && configName == it.configName }?.configValue

    fun getSignature() = configs?.signature

    fun fetchConfigs() {
        try {
            api?.getAllLayerConfigs()?.execute()?.let {
                if (it.isSuccessful && it.body?.isSuccess == true) {
                    it.body?.data?.let {
                        store?.saveConfigJson(WebRegister.GSON.toJson(it))
                        // Ends the block with Unit so let yields non-null and the elvis log runs
                        // only when data is null.
                        Unit
                    } ?: LogUtil.error(TAG, "Call to A/B Testing Config API returned null data.")
                } else {
                    LogUtil.error(TAG, "Call to A/B Testing Config API failed with http code ${it.code}, error code ${it.body?.errorCode ?: -1} and message ${it.body?.errorMsg ?: "<no message>"}.")
                }
            }
        } catch (e: Exception) {
            LogUtil.logException(TAG, e)
        }
    }

    companion object {
        private const val TAG: String = "ABTestingConfigManager"
    }
}
