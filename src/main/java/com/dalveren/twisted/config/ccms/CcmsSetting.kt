/*
 * Holds the settings for one CCMS config source, and its getValue supplies the instance that
 * ConfigCenter.apply forwards to. Builder keeps each value in a private field until build(), which
 * creates a CcmsSetting from the context alone and then assigns every field through the public
 * mutable properties. Debug is the exception: it goes only through setDebug.
 */
package com.dalveren.twisted.config.ccms

import android.content.Context
import com.dalveren.twisted.config.core.ConfigCenterInstance
import com.dalveren.twisted.config.core.ConfigLogger
import com.dalveren.twisted.config.core.ConfigSource

/**
 * The `debug` constructor parameter is not declared as a property, so it is not kept; build()
 * passes only context and overwrites every other default afterwards.
 */
class CcmsSetting(
    val context: Context,
    var configName: String? = "",
    var appId: String? = "",
    var env: String? = "",
    var version: String? = "",
    var group: String? = "",
    var enabled: Boolean = false,
    debug: Boolean = false,
    var listener: ConfigLogger? = null,
    var token: String? = null,
    var extra: String? = null
) : ConfigSource {
    // A new instance is created on every access.
    override fun getValue(): ConfigCenterInstance = CcmsConfigCenterInstance()

    // The debug flag is accepted but not stored.
    fun setDebug(debug: Boolean) {
    }

    /**
     * Each with* call returns this same builder through apply, so calls can be chained in any
     * order, and a later call to the same setter replaces the earlier value.
     */
    class Builder(private val context: Context) {
        private var configName: String = ""
        private var appId: String = ""
        private var env: String = ""
        private var version: String = ""
        private var group: String = ""
        private var debug: Boolean = false
        private var listener: ConfigLogger? = null
        private var enabled = false
        private var token: String? = null
        private var extra: String? = null

        fun withAppId(value: String) = apply { this.appId = value }

        fun withEnv(value: String) = apply { this.env = value }

        fun withVersion(value: String) = apply { this.version = value }

        /**
         * Each call makes a new CcmsSetting from the builder's current fields, so one builder can
         * produce several settings.
         */
        fun build(): CcmsSetting {
            val setting = CcmsSetting(context)
            setting.configName = configName
            setting.appId = appId
            setting.env = env
            setting.version = version
            setting.group = group
            // Debug is passed through setDebug because CcmsSetting has no debug property to
            // assign.
            setting.setDebug(debug)
            setting.listener = listener
            setting.enabled = enabled
            setting.token = token
            setting.extra = extra
            return setting
        }

        fun withEnabled(enabled: Boolean) = apply { this.enabled = enabled }

        fun withExtra(value: String) = apply { this.extra = value }

        fun withDebug(debug: Boolean) = apply { this.debug = debug }

        fun withConfigName(value: String) = apply { this.configName = value }

        fun withListener(value: ConfigLogger) = apply { this.listener = value }

        fun withGroup(value: String) = apply { this.group = value }
    }
}
