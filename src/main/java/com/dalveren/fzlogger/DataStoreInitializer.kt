package com.dalveren.fzlogger

import com.dalveren.fzlogger.storage.FZLoggerDataStore

class DataStoreInitializer(private val owner: FZLoggerManagerImplementDelegate) : () -> FZLoggerDataStore {

    override fun invoke(): FZLoggerDataStore {
        // Reading a lateinit property throws if it is not yet set.
        owner.context
        owner.reporter.storageConfig()
        // the data store can't be built here, so this always fails
        throw NullPointerException()
    }
}
