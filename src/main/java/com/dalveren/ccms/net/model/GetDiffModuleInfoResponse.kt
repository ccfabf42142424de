/*
 * Turns the JSON text in message into a module diff: limits from data.config, rule versions keyed
 * by id, ids of modules to delete, and parsed modified modules keyed by id. The init block runs
 * the parse, so every field is filled by the time the constructor returns.
 */
package com.dalveren.ccms.net.model

import org.json.JSONException
import org.json.JSONObject

class GetDiffModuleInfoResponse(code: Int, msg: String) : BaseResponse(code, msg) {

    var frequencyLimit: Int = 0

    var sizeLimit: Long = 0

    var errorMsg: String = "unKnown"

    var errno: Int = code

    val modifyModulesMap: MutableMap<Long, ModifyModuleData> by lazy {
        LinkedHashMap<Long, ModifyModuleData>()
    }

    val rulesMap: MutableMap<Long, String> by lazy {
        LinkedHashMap<Long, String>()
    }

    val deleteModuleId: MutableList<Long> by lazy {
        ArrayList<Long>()
    }

    /**
     * This block must stay below the property declarations, because Kotlin runs initializers in
     * source order. If it moved up, errno, the limits and errorMsg would be reset after parsing.
     */
    init {
        parseResponse()
    }

    fun parseResponse() {
        try {
            JSONObject(message).run {
                errno = optInt("errno")
                errorMsg = optString("errmsg")
                // Because run is inline, this return leaves parseResponse itself. The config,
                // rules and diff are then skipped, so the limits stay 0 and the collections stay
                // empty.
                val dataObj = optJSONObject("data") ?: return

                // Both limits stay 0 when config is absent. For example, a sizeLimit of 200 is
                // stored as 204800.
                val config = dataObj.optJSONObject("config")
                if (config != null) {
                    frequencyLimit = config.optInt("frequencyLimit")
                    // sizeLimit 接口返回单位为 KB，需要转换成字节
                    sizeLimit = config.optLong("sizeLimit") * 1024
                }

                val rules = dataObj.optJSONArray("rules")
                if (rules != null) {
                    for (i in 0 until rules.length()) {
                        val rule = rules.optJSONObject(i)
                        // A repeated rule id keeps the last version seen, at its first position.
                        rulesMap[rule.optLong("id")] = rule.optString("ver")
                    }
                }

                val diff = dataObj.optJSONObject("diff")
                if (diff != null) {
                    val delete = diff.optJSONArray("del")
                    if (delete != null) {
                        for (i in 0 until delete.length()) {
                            deleteModuleId.add(delete.optLong(i))
                        }
                    }
                    val mod = diff.optJSONArray("mod")
                    if (mod != null) {
                        for (i in 0 until mod.length()) {
                            val moduleObj = mod.optJSONObject(i)
                            if (moduleObj != null) {
                                ModifyModuleData.parseModule(moduleObj).run {
                                    modifyModulesMap[this.id] = this
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // A malformed body stops parsing here, and whatever was filled before the error is
            // kept.
            e.printStackTrace()
        }
    }
}
