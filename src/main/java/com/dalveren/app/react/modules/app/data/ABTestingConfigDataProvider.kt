/*
 * Answers the data-bridge method abTestingConfigs with the A/B config held by
 * ABTestingConfigManager. The config is reshaped so that each config name maps to its value under
 * layer_configs, next to the manager's signature. Returns null when the manager has no configs
 * object at all.
 */
package com.dalveren.app.react.modules.app.data

import com.google.gson.JsonObject
import com.dalveren.app.util.ABTestingConfigManager
import com.dalveren.app.util.ListUtils
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeProvider

private const val TAG = "ABTestingConfigDataProvider"

class ABTestingConfigDataProvider(private val abTestingConfigManager: ABTestingConfigManager) :
    DataBridgeProvider {
    override fun accept(method: String?): Boolean {
        return "abTestingConfigs" == method
    }

    override fun get(param: String?): JsonObject? {
        val data = abTestingConfigManager.configs
        val result: JsonObject?
        if (data == null) {
            result = null
        } else {
            result = JsonObject()
            val responseData = abTestingConfigManager.configs
            val configs = responseData?.configs
            val config = JsonObject()
            if (!ListUtils.isEmpty(configs) && configs != null) {
                // Entries with a null value are dropped, so [{a,1},{b,null}] yields layer_configs
                // {a:1}; an empty or null list still yields an empty layer_configs object.
                configs.filter { it.configValue != null }
                    .forEach { config.addProperty(it.configName, it.configValue) }
            }
            result.add("layer_configs", config)
            result.addProperty("signature", abTestingConfigManager.configs?.signature)
        }
        return result
    }
}
