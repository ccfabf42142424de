/*
 * Maps typed get and set calls onto preference entries: logs are looked up by tag, while the
 * toggle and count maps each have a single entry. All three lateinit fields must be assigned
 * before any call.
 */
package com.dalveren.fzlogger.storage

import com.dalveren.fzlogger.FZLoggerItemData

class FZLoggerDataStore : PreferenceBase() {

    lateinit var logsByTag: HashMap<String, JsonPreference<MutableList<FZLoggerItemData>>>

    lateinit var toggleMapStore: JsonPreference<HashMap<String, Boolean>>

    lateinit var logCountMapStore: JsonPreference<HashMap<String, Int>>

    fun getLogs(tag: String): MutableList<FZLoggerItemData> {
        // An unknown tag reads as an empty list, and writes to it are ignored.
        return logsByTag[tag]?.load() ?: mutableListOf()
    }

    fun setLogs(tag: String, list: MutableList<FZLoggerItemData>) {
        logsByTag[tag]?.save(list)
    }

    fun getToggleMap(): HashMap<String, Boolean> = toggleMapStore.load()

    fun setToggleMap(value: HashMap<String, Boolean>) {
        toggleMapStore.save(value)
    }

    fun getLogCountMap(): HashMap<String, Int> = logCountMapStore.load()

    fun setLogCountMap(value: HashMap<String, Int>) {
        logCountMapStore.save(value)
    }


}
