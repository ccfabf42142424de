package com.dalveren.fzlogger

/**
 * Told when the forbidden-zone logger sets up its storage and when it stores an entry.
 */
interface FZLoggerReporter {
    fun storageConfig()
    fun logConfig()
}
