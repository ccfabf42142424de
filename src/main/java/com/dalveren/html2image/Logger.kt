package com.dalveren.html2image

/**
 * The logger the html2image code writes through, by short (e/w/d/i) or long (error/warn/info/
 * verbose) names. It forwards to the process-wide [Logger2.logger].
 */
class Logger private constructor() {

    fun e(tag: String?, message: String?, throwable: Throwable? = null) = Logger2.logger.error(tag, message, throwable)

    fun w(tag: String?, message: String?, throwable: Throwable? = null) = Logger2.logger.warn(tag, message, throwable)

    fun i(tag: String?, message: String?) = Logger2.logger.info(tag, message)

    fun d(tag: String?, message: String?) = Logger2.logger.info(tag, message)

    fun error(tag: String?, message: String?, throwable: Throwable? = null) = e(tag, message, throwable)

    fun warn(tag: String?, message: String?, throwable: Throwable? = null) = w(tag, message, throwable)

    fun info(tag: String?, message: String?) = i(tag, message)

    fun verbose(tag: String?, message: String?) = d(tag, message)

    companion object {
        @JvmStatic
        val instance: Logger = Logger()

        @JvmStatic
        fun get(): Logger = instance
    }
}
