/*
 * Persists bookkeeping in three stores opened once at construction: module version records,
 * not-complete download records and long config values. Pending records are JSON objects keyed by
 * node id; they are written before a download is queued, removed once it completes, and read back
 * in bulk for retry. Module records are keyed by module id and use LocalModuleVersionData's JSON
 * form.
 */
package com.dalveren.ccms.storage

import org.json.JSONObject

private const val MODULE_STORE_NAME = "versions_"
private const val NOT_COMPLETE_STORE_NAME = "not_complete_nodes"
private const val CONFIG_STORE_NAME = "configs"

internal class LocalVersionStorage(storageFactory: StorageFactory) {
    /**
     * All three stores are opened with true, independent of the flag CcmsStorage passes when it
     * opens module stores.
     */
    private val versionStore = storageFactory.openStorage(MODULE_STORE_NAME, true)
    private val notCompleteStore = storageFactory.openStorage(NOT_COMPLETE_STORE_NAME, true)
    private val configStore = storageFactory.openStorage(CONFIG_STORE_NAME, true)

    /**
     * Keyed by the node id as a string, e.g. id 42 is stored under "42", so recording the same
     * node again replaces the earlier entry.
     */
    fun putNotCompleteNode(moduleName: String, id: Long, key: String?, url: String?, md5: String?) {
        val node = JSONObject()
        node.putOpt("nm", moduleName)
        node.putOpt("id", id)
        node.putOpt("k", key)
        node.putOpt("url", url)
        node.putOpt("md5", md5)
        notCompleteStore.putString(id.toString(), node.toString())
    }

    /**
     * Missing fields come back as empty strings, or 0 for id, rather than null.
     */
    fun getNotCompleteNode(key:String): PendingNode? {
        val json = notCompleteStore.getString(key)
        if (json != null && json.isNotEmpty()) {
            try {
                val node = JSONObject(json)
                val moduleName = node.optString("nm")
                val id = node.optLong("id")
                val k = node.optString("k")
                val url = node.optString("url")
                val md5 = node.optString("md5")
                return PendingNode(moduleName,id,k,url,md5)
            } catch (e: Exception) {
                // a malformed entry is treated as missing
            }
        }
        return null
    }

    /**
     * Unreadable records add null entries instead of being dropped, so callers must skip nulls; a
     * null key set gives an empty list.
     */
    fun getNotCompleteNodes(): MutableList<PendingNode?> {
        val result = mutableListOf<PendingNode?>()
        val keys = notCompleteStore.allKeys
        keys?.forEach {
            result.add(getNotCompleteNode(it))
        }
        return result
    }

    fun removeNotCompleteNode(id:Long){
        notCompleteStore.remove(id.toString())
    }


    /**
     * Store keys are parsed back into Long map keys; records whose JSON fails to parse are left
     * out of the result.
     */
    fun getModules(): MutableMap<Long, LocalModuleVersionData> {
        val result = mutableMapOf<Long, LocalModuleVersionData>()
        val keys: Array<String?>? = versionStore.allKeys
        if (!keys.isNullOrEmpty()) {
            for (key: String? in keys) {
                if (key == null) continue
                val json = versionStore.getString(key)
                if (json != null) {
                    val module = LocalModuleVersionData.fromJson(json)
                    if (module != null) result[key.toLong()] = module
                }
            }
        }
        return result
    }

    /**
     * Only writes: ids absent from modules keep whatever record is already stored.
     */
    fun saveModules(modules: MutableMap<Long, LocalModuleVersionData>) {
        for ((id, module) in modules) {
            versionStore.putString(id.toString(), LocalModuleVersionData.toJson(module))
        }
    }

    fun getConfigValue(key: String, defaultValue: Long): Long {
        return configStore.getLong(key, defaultValue)
    }

    fun hasConfig(key: String, defaultValue: Long): Boolean {
        return configStore.putLong(key, defaultValue)
    }
}
