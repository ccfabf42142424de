package com.dalveren.shopeetracker.mmp

import com.dalveren.shopeetracker.config.model.Config
import com.dalveren.shopeetracker.interfaces.ShopeeTrackerDDLInterface

/**
 * Collects the deferred deep link sources (Google deferred link and its timestamp, Meta deferred
 * link, the DDL config) and hands them with the device data to the app's DDL interface. Callbacks
 * passed to runCallback wait until the data has been sent, unless the caller's wait timed out.
 */
internal class DDLUtil {
    private var googleTimestamp: Long? = null
    private var googleDDL: String? = null
    private var metaDDL: String? = null
    private var config: Config? = null
    private var sent = false
    private val pendingCallbacks = mutableListOf<() -> Unit>()

    @Synchronized
    fun setGoogleTimestamp(timestamp: Long?) {
        googleTimestamp = timestamp
    }

    @Synchronized
    fun setGoogleDDL(data: String?) {
        googleDDL = data
    }

    @Synchronized
    fun setMetaDDL(data: String?) {
        metaDDL = data
    }

    @Synchronized
    fun setDDLConfig(config: Config?) {
        this.config = config
    }

    fun sendDDL(actionInstallId: String, deviceData: Map<String, Any?>, ddlInterface: ShopeeTrackerDDLInterface) {
        val callbacks: List<() -> Unit>
        val data: Map<String, Any?>
        val ddlConfig: Config?
        synchronized(this) {
            data = deviceData + mapOf(
                "action_install_id" to actionInstallId,
                "google_ddl" to googleDDL,
                "google_ddl_timestamp" to googleTimestamp,
                "meta_ddl" to metaDDL
            )
            ddlConfig = config
            sent = true
            callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()
        }
        ddlInterface.onDDLData(data, ddlConfig)
        callbacks.forEach { it() }
    }

    fun runCallback(timeout: Boolean, callback: () -> Unit) {
        synchronized(this) {
            if (!sent && !timeout) {
                pendingCallbacks.add(callback)
                return
            }
        }
        callback()
    }
}
