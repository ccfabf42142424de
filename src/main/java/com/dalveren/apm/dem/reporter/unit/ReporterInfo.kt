package com.dalveren.apm.dem.reporter.unit

import com.dalveren.apm.base.support.SupportProvider
import com.dalveren.apm.base.thread.ApmThreadExecutor

/**
 * The DEM server the reporter was set up with: the endpoint every upload URL is built on and the
 * app key that signs token requests. Empty until setup runs.
 */
object ReporterInfo {

    @JvmStatic
    val instance: ReporterInfo
        get() = this

    @Volatile
    var endpoint: String = ""
        private set

    @Volatile
    var secret: String = ""
        private set

    /** Token endpoint. */
    val url: String
        get() = "$endpoint/token"

    @JvmStatic
    fun setup(endpoint: String, appKey: String) {
        this.endpoint = endpoint.trimEnd('/')
        this.secret = appKey
    }

    @JvmStatic
    fun serverKey(): String = secret

    @JvmStatic
    fun batchUrl(type: String): String = "$endpoint/events/batch/$type"

    @JvmStatic
    fun fileUrl(type: String): String = "$endpoint/events/file/$type"

    @JvmStatic
    fun jsonUrl(type: String): String = "$endpoint/events/$type"

    @JvmStatic
    fun configUrl(): String = "$endpoint/config"

    @JvmStatic
    fun threadExecutor(): ApmThreadExecutor = SupportProvider.ThreadSupport.executor()
}
