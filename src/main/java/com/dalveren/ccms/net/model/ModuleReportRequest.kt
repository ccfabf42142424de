/*
 * Serializes a module report as {"meta":{deviceId, platform, app_version}, "data":{"tag":{...},
 * "mids":[{id, ver}, ...]}}, with platform always "Android". toJsonString nests the output of both
 * builders, and either builder can also be called on its own.
 */
package com.dalveren.ccms.net.model

import com.dalveren.ccms.net.ModuleVersionInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ModuleReportRequest(
            val appVersion: String,
            val deviceId: String,
            val tags: Map<String, String>,
            val mids: List<ModuleVersionInfo>
    ) {

    @Throws(JSONException::class)
    fun buildDataJson(): JSONObject {
        return JSONObject().apply {
            val tagsJson = JSONObject().apply {
                for ((key, value) in tags) {
                    // putOpt does nothing when the key or value is null, so such tags or module
                    // fields are left out instead of throwing.
                    putOpt(key, value)
                }
            }
            putOpt("tag", tagsJson)
            val moduleIdsJson = JSONArray().apply {
                // Modules appear in the array in the same order as in mids.
                for (module in mids) {
                    val item = JSONObject().apply {
                        putOpt("id", module.id)
                        putOpt("ver", module.version)
                    }
                    put(item)
                }
            }
            putOpt("mids", moduleIdsJson)
        }
    }

    @Throws(JSONException::class)
    fun buildMetaJson(): JSONObject {
        return JSONObject().apply {
            putOpt("deviceId", deviceId)
            putOpt("platform", "Android")
            putOpt("app_version", appVersion)
        }
    }

    fun toJsonString(): String {
        val json = JSONObject().apply {
            putOpt("meta", buildMetaJson())
            putOpt("data", buildDataJson())
        }
        return json.toString()
    }

}
