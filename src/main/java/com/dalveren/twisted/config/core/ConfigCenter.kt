/*
 * Process-wide singleton whose apply takes the instance from the given source, stores it and
 * forwards the setting to it.
 */
package com.dalveren.twisted.config.core

class ConfigCenter private constructor() : ConfigCenterInstance {

    companion object {
        val instance: ConfigCenter = Holder.configCenter
    }

    /**
     * Holder is initialised on first access, so instance is created once and only when first read.
     */
    private object Holder {
        val configCenter = ConfigCenter()
    }

    private lateinit var configCenterInstance: ConfigCenterInstance


    override fun apply(setting: ConfigSource) {
        // Each call replaces the stored instance before delegating.
        initInstance(setting)
        configCenterInstance.apply(setting)
    }

    private fun initInstance(config: ConfigSource) {
        configCenterInstance = config.value
    }
}
