package com.dalveren.fzlogger

/**
 * LogManager's backend over the forbidden-zone logger: the same calls under LogBackend's names
 * (log takes the title before the content here, the logger the content first).
 */
class FZLoggerBackend(private val logger: FZLoggerManager) : LogBackend {
    override fun isEnabled(type: String) = logger.isEnabled(type)

    override fun setEnabled(type: String, enabled: Boolean) = logger.setEnabled(type, enabled)

    override fun log(type: String, title: String, content: String) = logger.log(type, content, title)

    override fun clear() = logger.clearAllLogs()

    override fun remove(type: String) = logger.clearLogs(type)

    override fun listNames() = logger.listNames()

    override fun count(type: String) = logger.count(type)

    override fun getEntries(type: String) = logger.getEntries(type)
}
