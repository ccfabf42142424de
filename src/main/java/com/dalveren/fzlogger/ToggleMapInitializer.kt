/*
 * Loads the per-tag on/off map once, as the Lazy value, from the owner's data store.
 */
package com.dalveren.fzlogger

class ToggleMapInitializer(private val owner: FZLoggerManagerImplementDelegate) : () -> HashMap<String, Boolean> {
    override fun invoke(): HashMap<String, Boolean> {
        return owner.getDataStore().getToggleMap()
    }
}
