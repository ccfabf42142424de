/*
 * Implements the logger manager over persisted preferences. Every lateinit field must be set
 * before any call, and the three Lazy delegates put off opening the store until first use. The
 * toggle and count maps are cached in memory: each change edits the cached map, then writes the
 * whole map back through the data store. Log lists are read from and written to the store on every
 * call.
 */
package com.dalveren.fzlogger

import android.content.Context
import com.dalveren.fzlogger.storage.FZLoggerDataStore

class FZLoggerManagerImplementDelegate : FZLoggerManager {

    lateinit var tags: Set<String>

    lateinit var dataStoreDelegate: Lazy<FZLoggerDataStore>

    lateinit var toggleMapDelegate: Lazy<HashMap<String, Boolean>>

    lateinit var logCountMapDelegate: Lazy<HashMap<String, Int>>

    lateinit var context: Context

    lateinit var reporter: FZLoggerReporter

    fun getToggleMap() = toggleMapDelegate.value

    fun getLogCountMap() = logCountMapDelegate.value

    fun getDataStore() = dataStoreDelegate.value

    override fun listNames(): List<String> {
        return tags.toMutableList()
    }

    override fun isEnabled(name: String): Boolean {
        return getToggleMap()[name] ?: false
    }

    override fun setEnabled(name: String, enabled: Boolean) {
        // Comparing with the cached value skips the write when nothing changes; a name with no
        // entry reads as null here, so setEnabled(name, false) on a new name still writes.
        if (getToggleMap()[name] != enabled) {
            getToggleMap()[name] = enabled
            getDataStore().setToggleMap(getToggleMap())
        }
    }

    override fun getEntries(name: String): List<FZLoggerItemData> {
        return getDataStore().getLogs(name)
    }

    override fun count(name: String): Int {
        return getLogCountMap()[name] ?: 0
    }

    override fun clearAllLogs() {
        for (tag in tags) {
            getDataStore().setLogs(tag, mutableListOf())
        }
        getLogCountMap().clear()
        getDataStore().setLogCountMap(getLogCountMap())
    }

    override fun clearLogs(name: String) {
        getDataStore().setLogs(name, mutableListOf())
        getLogCountMap().remove(name)
        getDataStore().setLogCountMap(getLogCountMap())
    }

    override fun log(tag: String, content: String, title: String) {
        val logs = getDataStore().getLogs(tag)
        val newLog = FZLoggerItemData(content, title, System.currentTimeMillis())
        logs.add(newLog)
        getDataStore().setLogs(tag, logs)
        getLogCountMap()[tag] = logs.size
        getDataStore().setLogCountMap(getLogCountMap())
        reporter.logConfig()
    }


}
