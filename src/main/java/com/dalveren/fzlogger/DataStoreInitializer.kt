/*
 * Builds the logger's data store on demand: as the initializer of a Lazy, it opens the private
 * preferences file, calls the reporter's storageConfig hook, and wires one JSON preference per tag
 * plus one each for the toggle and count maps. Each preference binds a key, a Gson type token for
 * its generic type and a default JSON.
 */
package com.dalveren.fzlogger

import android.content.Context
import com.dalveren.fzlogger.storage.FZLoggerDataStore
import com.dalveren.fzlogger.storage.JsonPreference
import com.google.gson.reflect.TypeToken

class DataStoreInitializer(private val owner: FZLoggerManagerImplementDelegate) : () -> FZLoggerDataStore {

    /**
     * One preferences file holds every tag's entries (as JSON lists), the toggle map and the count
     * map. Reading a lateinit property throws if it is not yet set.
     */
    override fun invoke(): FZLoggerDataStore {
        val prefs = owner.context.getSharedPreferences("fz_logger", Context.MODE_PRIVATE)
        owner.reporter.storageConfig()
        val store = FZLoggerDataStore()
        store.logsByTag = HashMap()
        // Only tags in owner.tags get a preference, so for any other tag the data store reads an
        // empty list and drops writes.
        for (tag in owner.tags) {
            store.logsByTag[tag] = JsonPreference<MutableList<FZLoggerItemData>>().also {
                it.prefs = prefs
                it.key = "logs_$tag"
                it.typeToken = object : TypeToken<MutableList<FZLoggerItemData>>() {}
                it.defaultJson = "[]"
            }
        }
        store.toggleMapStore = JsonPreference<HashMap<String, Boolean>>().also {
            it.prefs = prefs
            it.key = "toggle_map"
            it.typeToken = object : TypeToken<HashMap<String, Boolean>>() {}
            it.defaultJson = "{}"
        }
        store.logCountMapStore = JsonPreference<HashMap<String, Int>>().also {
            it.prefs = prefs
            it.key = "log_count_map"
            it.typeToken = object : TypeToken<HashMap<String, Int>>() {}
            it.defaultJson = "{}"
        }
        return store
    }
}
