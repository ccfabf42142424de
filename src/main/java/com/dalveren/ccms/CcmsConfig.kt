/*
 * Holds CCMS settings created through the nested Builder. The config keeps the builder itself and
 * reads every property from it on each access, so setter calls made on that builder after build()
 * are seen by the already built config. Constructing the config installs the builder's logger,
 * which may be null, as CcmsLogger's delegate. Identity values come through the Builder
 * constructor, and region, channel, headers, version, debug flag and logger come through chained
 * setters.
 */
package com.dalveren.ccms

import com.dalveren.ccms.util.CcmsLogger
import com.dalveren.ccms.util.LogPrinter
import com.dalveren.ccms.util.ThreadUtil
import java.util.concurrent.Executor

/**
 * Config for CCMS
 *
 */
class CcmsConfig private constructor(builder: Builder) {
    /**
     * .1  Base Info
     */
    private val builder: Builder

    init {
        this.builder = builder
        // Runs once per build(), so building another config replaces the logger delegate for all
        // users of CcmsLogger.
        CcmsLogger.setDelegate(builder.getLogger())
    }

    val appSecret: String
        get() = builder.getAppSecret()

    val appId: String
        get() = builder.getAppId()

    val env: String
        get() = builder.getEnv()

    val region: String
        get() = builder.getRegion()

    /**
     * .2  Advanced Info
     */
    val channel: String?
        get() = builder.getChannel()
    val executor: Executor
        get() {
            // When the builder holds no executor, ThreadUtil.getOrCreateExecutor("Ccms", logger)
            // is called on every read of this property; the result is not stored here.
            var exec = builder.getExecutor()
            if (exec == null) {
                exec = ThreadUtil.getOrCreateExecutor("Ccms", builder.getLogger())
            }
            return exec!!
        }
    val deviceId: String?
        get() = builder.getDeviceId()
    val appVersion: String
        get() = builder.getAppVersion()

    /**
     * .3  Custom Behaviour
     */
    val isDebug: Boolean
        get() = builder.isDebug()
    val headers: Map<String, String>
        get() = builder.getHeaders()

    /**
     * appId, appSecret and env are fixed at construction; deviceId may be null and stays as given.
     */
    class Builder(appId: String, appSecret: String, env: String, deviceId: String?) {
        private val appId: String
        private val appSecret: String
        private val env: String
        private var region: String
        private var channel: String? = null
        private var debug = false
        private var logger: LogPrinter? = null
        private var executor: Executor? = null
        private val deviceId: String?
        private var headers: Map<String, String>
        private var appVersion: String = ""

        // Defaults apply until a setter runs: region and appVersion are empty, headers is an empty
        // LinkedHashMap, debug is false, and channel, logger and executor are null.
        init {
            region = ""
            headers = LinkedHashMap()
            this.appId = appId
            this.appSecret = appSecret
            this.env = env
            this.deviceId = deviceId
        }

        // Each call returns a new config backed by this same builder, so all configs built from it
        // see the same values.
        fun build(): CcmsConfig {
            return CcmsConfig(this)
        }

        // Stores the caller's map reference as passed, and getHeaders hands back that same
        // reference.
        fun setHeaders(headers: Map<String, String>): Builder {
            this.headers = headers
            return this
        }

        fun getHeaders(): Map<String, String> {
            return headers
        }

        fun setRegion(region: String): Builder {
            this.region = region
            return this
        }

        fun getAppSecret(): String {
            return appSecret
        }

        fun getAppId(): String {
            return appId
        }

        fun getEnv(): String {
            return env
        }

        fun getRegion(): String {
            return region
        }

        fun setChannel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun getChannel(): String? {
            return channel
        }

        fun getExecutor(): Executor? {
            return executor
        }

        fun setAppVersion(appVersion: String): Builder {
            this.appVersion = appVersion
            return this
        }

        fun getAppVersion(): String {
            return appVersion
        }

        fun getDeviceId(): String? {
            return deviceId
        }

        fun setDebug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        fun isDebug(): Boolean {
            return debug
        }

        fun setLogger(logger: LogPrinter): Builder {
            this.logger = logger
            return this
        }

        fun getLogger(): LogPrinter? {
            return logger
        }
    }
}
