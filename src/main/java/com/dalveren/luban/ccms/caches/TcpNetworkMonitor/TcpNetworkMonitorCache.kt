/*
 * Flattens a TcpNetworkMonitor config into CacheHelper entries and rebuilds it. Scalar rates and
 * sizes go under fixed keys, while the string list and the string-to-int map are stored as a count
 * under the bare key plus one entry per element under derived keys. load reads each count first
 * and loops that many times, so save and load must agree on the prefix and key layout.
 */
package com.dalveren.luban.ccms.caches.TcpNetworkMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object TcpNetworkMonitorCache {
    val sampleRate = "TcpNetworkMonitor_sampleRate"
    val crucialSampleRate = "TcpNetworkMonitor_crucialSampleRate"
    val sampleWhiteList = "TcpNetworkMonitor_sampleWhiteList"
    val urlWhiteList = "TcpNetworkMonitor_urlWhiteList"
    val extraSampleRate = "TcpNetworkMonitor_extraSampleRate"
    val extraMaxSize = "TcpNetworkMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.TcpNetworkMonitor {
        return CcmsApmConfig.TcpNetworkMonitor().apply {
            // Keys are qualified so they are not shadowed by the receiver's properties
            this.sampleRate = CacheHelper.decodeInt(prefix + TcpNetworkMonitorCache.sampleRate, this.sampleRate) ?: 0
            this.crucialSampleRate = CacheHelper.decodeInt(prefix + TcpNetworkMonitorCache.crucialSampleRate, this.crucialSampleRate) ?: 0
            val sampleWhiteListTmp = mutableListOf<String>()
            // For prefix "p" and list ["x","y"], the count 2 sits at
            // "pTcpNetworkMonitor_sampleWhiteList" and the items at
            // "p_TcpNetworkMonitor_sampleWhiteList_0" and "_1"; a missing item decodes to "".
            val size = CacheHelper.decodeInt(prefix + TcpNetworkMonitorCache.sampleWhiteList, 0) ?: 0
            repeat(size) {
                sampleWhiteListTmp.add(CacheHelper.decodeString(prefix + "_" + TcpNetworkMonitorCache.sampleWhiteList + "_" + it, "") ?: "")
            }
            this.sampleWhiteList = sampleWhiteListTmp

            val mapSize = CacheHelper.decodeInt(prefix + TcpNetworkMonitorCache.urlWhiteList, 0) ?: 0
            repeat(mapSize) {
                val key = CacheHelper.decodeString(prefix + "_" + TcpNetworkMonitorCache.urlWhiteList + "_key$it", "") ?: ""
                val value = CacheHelper.decodeInt(prefix + "_" + TcpNetworkMonitorCache.urlWhiteList + "_value$it", 0) ?: 0
                // Each pair is added to the instance's current map, so a repeated key keeps the
                // later value.
                this.urlWhiteList = this.urlWhiteList + (key to value)
            }

            this.extraSampleRate = CacheHelper.decodeInt(prefix + TcpNetworkMonitorCache.extraSampleRate, this.extraSampleRate) ?: 0
            this.extraMaxSize = CacheHelper.decodeInt(prefix + TcpNetworkMonitorCache.extraMaxSize, this.extraMaxSize) ?: 0
        }
    }

    fun save(tcpNetworkMonitor: CcmsApmConfig.TcpNetworkMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, tcpNetworkMonitor.sampleRate)
        CacheHelper.encode(prefix + crucialSampleRate, tcpNetworkMonitor.crucialSampleRate)
        // A null list is saved as count 0, so load returns an empty list instead of null.
        CacheHelper.encode(prefix + sampleWhiteList, tcpNetworkMonitor.sampleWhiteList?.size ?: 0)
        tcpNetworkMonitor.sampleWhiteList?.forEachIndexed { index, s ->
            CacheHelper.encode(prefix + "_" + sampleWhiteList + "_" + index, s)
        }
        CacheHelper.encode(prefix + urlWhiteList, tcpNetworkMonitor.urlWhiteList?.size ?: 0)
        // Keys and values are paired by their iteration index; entries left from a longer earlier
        // save stay stored but are never read, since load stops at the new count.
        tcpNetworkMonitor.urlWhiteList?.entries?.forEachIndexed { index, map ->
            CacheHelper.encode(prefix + "_" + urlWhiteList + "_key" + index, map.key)
            CacheHelper.encode(prefix + "_" + urlWhiteList + "_value" + index, map.value)
        }
        CacheHelper.encode(prefix + extraSampleRate, tcpNetworkMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, tcpNetworkMonitor.extraMaxSize)
    }
}
