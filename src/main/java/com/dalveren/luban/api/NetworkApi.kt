/*
 * Tags each NetInfo with a record type of http or tcp and hands it to the network module resolved
 * through api(). The tag is written into the caller's object before the report, so the same
 * instance carries the new type afterwards. Overloads taking persist pass that flag through; the
 * others pass false.
 */
package com.dalveren.luban.api

import androidx.annotation.Keep
import com.dalveren.luban.api.network.NetworkModuleApi
import com.dalveren.luban.api.network.NoopNetworkApi
import com.dalveren.luban.api.network.okhttp.data.NetInfo
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState

@Keep
class NetworkApi : BaseApi<NetworkModuleApi>() {

    /**
     * These are the only recordType values set here; the http and tcp methods differ only in which
     * one they write.
     */
    companion object {
        private const val RECORD_TYPE_HTTP = "http"
        private const val RECORD_TYPE_TCP = "tcp"
    }

    @Keep
    fun reportHttpData(netInfo: NetInfo) {
        netInfo.recordType = RECORD_TYPE_HTTP
        api().reportNetworkData(netInfo, false)
    }

    @Keep
    fun reportTcpData(netInfo: NetInfo) {
        netInfo.recordType = RECORD_TYPE_TCP
        api().reportNetworkData(netInfo, false)
    }

    @Keep
    fun reportHttpData(netInfo: NetInfo, persist: Boolean) {
        netInfo.recordType = RECORD_TYPE_HTTP
        api().reportNetworkData(netInfo, persist)
    }

    @Keep
    fun reportTcpData(netInfo: NetInfo, persist: Boolean) {
        netInfo.recordType = RECORD_TYPE_TCP
        api().reportNetworkData(netInfo, persist)
    }

    // Resolve the module implementation, falling back to a no-op one.
    @Keep
    internal override fun api(): NetworkModuleApi {
        return try {
            SpearLoader.load(NetworkModuleApi::class.java)
        } catch (e: Throwable) {
            null
        } ?: if (ContextState.isDebug) {
            SpearRegistry.factories()[NetworkModuleApi::class.java]?.invoke() as? NetworkModuleApi
                ?: throw RuntimeException("get ${NetworkModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector")
        } else {
            try {
                SpearRegistry.factories()[NetworkModuleApi::class.java]?.invoke() as? NetworkModuleApi
            } catch (e: Throwable) {
                null
            }
        } ?: NoopNetworkApi()
    }
}
