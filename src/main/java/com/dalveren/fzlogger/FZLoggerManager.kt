package com.dalveren.fzlogger

/**
 * The forbidden-zone (debug) logger: named log categories that can be switched on, with their
 * stored entries and counts.
 */
interface FZLoggerManager {
    fun listNames(): List<String>
    fun isEnabled(name: String): Boolean
    fun setEnabled(name: String, enabled: Boolean)
    fun getEntries(name: String): List<FZLoggerItemData>
    fun count(name: String): Int
    fun clearAllLogs()
    fun clearLogs(name: String)
    fun log(tag: String, content: String, title: String)
}
