/*
 * Builds a ModifyModuleData from one module object of a diff. It reads the id, ver, nm and h
 * fields, and the ns object supplies a del list of node ids and a mod list of node bundles. Each
 * bundle collects its rules into ConfigItem entries through parseRule. Missing keys fall back to
 * org.json defaults, so ids become 0 and strings become empty rather than null, even though the
 * fields are typed nullable.
 */
package com.dalveren.ccms.net.model

import com.dalveren.ccms.net.RuleVersionInfo
import org.json.JSONObject

data class ModifyModuleData(
    val id: Long,
    val version: String?,
    val name: String?,
    val host: String?,
    val delNodeIds: List<Long>?,
    val modifyNodes: List<ConfigBundle>?
) {
    companion object {
        fun parseModule(jsonObject: JSONObject): ModifyModuleData {
            val id = jsonObject.optLong("id")

            val version = jsonObject.optString("ver")

            val name = jsonObject.optString("nm")

            val host = jsonObject.optString("h")

            val nsz = jsonObject.optJSONObject("ns")

            // Both lists are always passed to the result, so delNodeIds and modifyNodes come out
            // empty, not null, when ns or its arrays are absent.
            val delArray = ArrayList<Long>()
            val modArray = ArrayList<ConfigBundle>()

            if (nsz != null) {
                val delObjt = nsz.optJSONArray("del")
                if (delObjt != null) {
                    for (i in 0 until delObjt.length()) {
                        delArray.add(delObjt.optLong(i))
                    }
                }

                val modObjt = nsz.optJSONArray("mod")
                if (modObjt != null) {
                    for (j in 0 until modObjt.length()) {
                        val modifyNodeObjt = modObjt.optJSONObject(j)
                        // Null entries in mod, and null entries in a node's rules array, are
                        // skipped instead of added.
                        if (modifyNodeObjt != null) {
                            val rulesArray = modifyNodeObjt.optJSONArray("rules")
                            val items = ArrayList<ConfigItem>()
                            if (rulesArray != null) {
                                for (i in 0 until rulesArray.length()) {
                                    val ruleObjt = rulesArray.optJSONObject(i)
                                    if (ruleObjt != null) {
                                        val rule = parseRule(ruleObjt)
                                        items.add(rule)
                                    }
                                }
                            }
                            // A node without a rules array still produces a bundle with an empty
                            // item list. Its id and size read as 0 when those keys are missing.
                            val configBundle = ConfigBundle(
                                modifyNodeObjt.optLong("id"),
                                modifyNodeObjt.optString("ver"),
                                items,
                                modifyNodeObjt.optLong("size")
                            )
                            modArray.add(configBundle)
                        }
                    }
                }
            }
            // Node ids and bundles keep the order of their JSON arrays.
            return ModifyModuleData(id, version, name, host, delArray, modArray)
        }

        /**
         * Maps a rule object to its RuleVersionInfo (id, ver) plus its size, with the size 0 when
         * absent.
         */
        fun parseRule(jsonObject: JSONObject): ConfigItem {
            val ruleVersion =
                RuleVersionInfo(jsonObject.optLong("id"), jsonObject.optString("ver"))
            return ConfigItem(ruleVersion, jsonObject.optLong("size"))
        }
    }
}
