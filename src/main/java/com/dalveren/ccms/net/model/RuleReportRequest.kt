package com.dalveren.ccms.net.model

import com.dalveren.ccms.net.NodeVersion
import com.dalveren.ccms.net.RuleVersion
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Each map entry becomes {"n": {id, ver}, "r": {id, ver}} inside the "data" array.
 */
class RuleReportRequest(
    val rules: Map<NodeVersion, RuleVersion>
) {
    @Throws(JSONException::class)
    fun ruleKeyToJson(nodeVersion: NodeVersion): JSONObject {
        return JSONObject().apply {
            put("id", nodeVersion.id)
            put("ver", nodeVersion.version)
        }
    }

    @Throws(JSONException::class)
    fun ruleVersionToJson(ruleVersion: RuleVersion?): JSONObject {
        return JSONObject().apply {
            ruleVersion?.let {
                put("id", it.id)
                put("ver", it.version)
            }
        }
    }

    fun toJsonString(): String {
        val json = JSONObject().apply {
            val array = JSONArray().apply {
                rules.forEach {
                    val item = JSONObject().apply {
                        put("n", ruleKeyToJson(it.key))
                        put("r", ruleVersionToJson(it.value))
                    }
                    put(item)
                }
            }
            put("data", array)
        }
        return json.toString()
    }
}
