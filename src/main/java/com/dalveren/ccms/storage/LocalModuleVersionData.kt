/*
 * Holds one module's persisted version record and converts it to and from a compact JSON string
 * with short keys. toJson writes the module id, version and name plus one object per node, and
 * fromJson reads the same keys back through parseNodes. lastUpdateTime is not written by toJson,
 * so a round trip resets it to 0.
 */
package com.dalveren.ccms.storage

import com.dalveren.ccms.net.RuleVersionInfo
import com.dalveren.ccms.net.model.ConfigItem
import com.dalveren.ccms.util.CcmsLogger
import org.json.JSONArray
import org.json.JSONObject

/**
 * nodes is keyed by node id and is changed in place when a newer module version is merged into
 * this record.
 */
internal class LocalModuleVersionData(
    var moduleId: Long,
    val moduleName: String,
    var version: String,
    val nodes: MutableMap<Long, CachedBundle>,
    var lastUpdateTime: Long = 0L
) {

    companion object {

        /**
         * putOpt skips null values, so a null version or name is simply absent and fromJson's
         * optString turns it into an empty string. hitRule is written only when the bundle has
         * one, while each node's rules array is always written, possibly empty.
         */
        @JvmStatic
        fun toJson(module: LocalModuleVersionData): String {
            val moduleObj = JSONObject()
            moduleObj.putOpt("id", module.moduleId)
            moduleObj.putOpt("ver", module.version)
            moduleObj.putOpt("nm", module.moduleName)
            val ns = JSONArray()
            module.nodes.forEach { (provinceId, provinceMap) ->
                val provinceObj = JSONObject()
                provinceObj.putOpt("id", provinceId)
                provinceObj.putOpt("ver", provinceMap.key)
                val hitRule = provinceMap.item
                if (hitRule != null) {
                    val hitRuleObj = JSONObject()
                    hitRuleObj.putOpt("id", hitRule.id)
                    hitRuleObj.putOpt("ver", hitRule.version)
                    provinceObj.putOpt("hitRule", hitRuleObj)
                }
                val rules = JSONArray()
                provinceMap.items.forEach { rule ->
                    val shopObj = JSONObject()
                    shopObj.putOpt("id", rule.version)
                    shopObj.putOpt("ver", rule.itemName)
                    shopObj.putOpt("size", rule.updatedAt)
                    rules.put(shopObj)
                }
                provinceObj.putOpt("rules", rules)
                provinceObj.putOpt("size", provinceMap.expireTime)
                ns.put(provinceObj)
            }
            moduleObj.putOpt("ns", ns)
            return moduleObj.toString()
        }

        @JvmStatic
        fun fromJson(json: String): LocalModuleVersionData? {
            try {
                if (json.isNotEmpty().not()) return null
                val moduleObject = JSONObject(json)
                val id = moduleObject.optLong("id")
                val version = moduleObject.optString("ver")
                val moduleName = moduleObject.optString("nm")
                val nodes = parseNodes(moduleObject.optJSONArray("ns"))
                return LocalModuleVersionData(
                    moduleId = id,
                    moduleName = moduleName,
                    version = version,
                    nodes = nodes
                )
            } catch (e: Exception) {
                CcmsLogger.logErrorWithThrowable("LocalModuleVersionData",e)
            }
            return null
        }

        /**
         * A null array gives an empty map and non-object entries are skipped. A repeated id
         * overwrites the earlier entry, so the last one wins. A missing hitRule leaves the rule
         * info null, and each rules entry becomes a ConfigItem built from its id, ver and size.
         */
        private fun parseNodes(nsObj: JSONArray?): MutableMap<Long, CachedBundle> {
            val nodes: MutableMap<Long, CachedBundle> = mutableMapOf()
            if (nsObj != null) {
                for (i in 0 until nsObj.length()) {
                    val node: JSONObject? = nsObj.optJSONObject(i)
                    if (node != null) {
                        val id = node.optLong("id")
                        val key = node.optString("ver")
                        // At node level size holds expireTime; inside each rule the same key is
                        // read as updatedAt.
                        val expireTime = node.optLong("size")
                        val hr: JSONObject? = node.optJSONObject("hitRule")
                        var ri: RuleVersionInfo? = null
                        if (hr != null) {
                            val ruleId = hr.optLong("id")
                            val ruleVersion = hr.optString("ver")
                            ri = RuleVersionInfo(ruleId, ruleVersion)
                        }
                        val items = node.optJSONArray("rules")
                        val list: MutableList<ConfigItem> = ArrayList()
                        if (items != null) {
                            for (k in 0 until items.length()) {
                                val item = items.optJSONObject(k)
                                val itemId = item.optLong("id")
                                val itemVer = item.optString("ver")
                                val ruleVersion = RuleVersionInfo(itemId, itemVer)
                                val updatedAt = item.optLong("size")
                                list.add(ConfigItem(ruleVersion, updatedAt))
                            }
                        }
                        nodes[id] = CachedBundle(
                            key,
                            ri,
                            list,
                            expireTime,
                        )
                    }
                }
            }
            return nodes
        }
    }
}
