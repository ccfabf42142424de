/*
 * Loads the per-tag count map once, as the Lazy value, from the owner's data store.
 */
package com.dalveren.fzlogger

class LogCountMapInitializer(private val owner: FZLoggerManagerImplementDelegate) : () -> HashMap<String, Int> {
    override fun invoke(): HashMap<String, Int> {
        return owner.getDataStore().getLogCountMap()
    }
}
