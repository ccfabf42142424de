package com.dalveren.apm.looper.utils

/**
 * Reads the handler and the callback out of a looper's dispatch log line, which reads
 * "<<<<< Finished to <target> <callback>" (the target being "Handler (class) {hash}").
 */
object MessageInfoParser {

    private const val PREFIX = " to "

    fun parse(log: String): Pair<String?, String?>? {
        val start = log.indexOf(PREFIX)
        if (start < 0) return null
        val rest = log.substring(start + PREFIX.length).trim()
        val hashEnd = rest.indexOf('}')
        if (hashEnd < 0) return Pair(rest, null)
        val handler = rest.substring(0, hashEnd + 1)
        val callback = rest.substring(hashEnd + 1).trim().substringBeforeLast(':').trim()
        return Pair(handler, callback.ifEmpty { null })
    }
}
