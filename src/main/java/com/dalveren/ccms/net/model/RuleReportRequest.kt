/*
 * Serializes node-to-rule pairs as {"data":[{"n":{id, ver}, "r":{id, ver}}, ...]}. The array has
 * one element per map entry, in the map's iteration order.
 */
package com.dalveren.ccms.net.model

import com.dalveren.ccms.net.NodeVersionInfo
import com.dalveren.ccms.net.RuleVersionInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class RuleReportRequest(
    val rules: Map<NodeVersionInfo, RuleVersionInfo?>
) {
    @Throws(JSONException::class)
    fun ruleKeyToJson(nodeVersion: NodeVersionInfo): JSONObject {
        return JSONObject().apply {
            put("id", nodeVersion.id)
            put("ver", nodeVersion.version)
        }
    }

    @Throws(JSONException::class)
    fun ruleVersionToJson(ruleVersion: RuleVersionInfo?): JSONObject {
        return JSONObject().apply {
            // A null rule version produces an empty object for r, so the node still appears with
            // no rule fields.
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
            // toJsonString does not declare JSONException, although both helpers it calls do.
            put("data", array)
        }
        return json.toString()
    }
}
