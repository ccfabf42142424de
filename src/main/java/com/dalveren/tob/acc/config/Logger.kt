package com.dalveren.tob.acc.config

/** Where the SDK writes its diagnostic log lines; supplied by the host app. */
interface Logger {
    fun log(message: String)
}
