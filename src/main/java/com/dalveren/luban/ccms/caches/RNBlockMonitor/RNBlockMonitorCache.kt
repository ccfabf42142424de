/*
 * Stores the RNBlockMonitor config through CacheHelper. Scalar fields go under the prefix plus
 * their key. The sampleWhiteList strings are stored as a count followed by one entry per element.
 * load builds a default object and overwrites each field from the cache, and save writes the same
 * keys, so the two methods must agree on naming and on this count-then-items layout.
 */
package com.dalveren.luban.ccms.caches.RNBlockMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object RNBlockMonitorCache {
    val sampleRate = "RNBlockMonitor_sampleRate"
    val sampleWhiteList = "RNBlockMonitor_sampleWhiteList"
    val maxPageBlockCount = "RNBlockMonitor_maxPageBlockCount"
    val blockThreshold = "RNBlockMonitor_blockThreshold"
    val blockReportInterval = "RNBlockMonitor_blockReportInterval"
    val goForwardTime = "RNBlockMonitor_goForwardTime"
    val extraSampleRate = "RNBlockMonitor_extraSampleRate"
    val extraMaxSize = "RNBlockMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.RNBlockMonitor {
        val rnBlockMonitor = CcmsApmConfig.RNBlockMonitor()
        CacheHelper.apply {
            // If the key is absent, the field keeps the new object's default. If the decoder
            // returns null, the field becomes zero.
            rnBlockMonitor.sampleRate = decodeInt("$prefix$sampleRate", rnBlockMonitor.sampleRate) ?: 0
            // The list size is stored under "<prefix><key>", items under "<prefix>_<key>_<index>"
            val list = ArrayList<String>()
            // A missing count reads as 0, so load always returns a non-null list, which may be
            // empty. For example, with prefix "" and the list ["a","b"], save writes 2 under
            // "RNBlockMonitor_sampleWhiteList", "a" under "_RNBlockMonitor_sampleWhiteList_0" and
            // "b" under "_RNBlockMonitor_sampleWhiteList_1".
            val len = CacheHelper.decodeInt("$prefix$sampleWhiteList", 0) ?: 0
            for (i in 0 until len) {
                // A missing item reads back as an empty string instead of being skipped, so the
                // list length always equals the stored count.
                list.add(CacheHelper.decodeString("${prefix}_${sampleWhiteList}_$i", "") ?: "")
            }
            rnBlockMonitor.sampleWhiteList = list
            rnBlockMonitor.maxPageBlockCount = decodeInt("$prefix$maxPageBlockCount", rnBlockMonitor.maxPageBlockCount) ?: 0
            rnBlockMonitor.blockThreshold = decodeLong("$prefix$blockThreshold", rnBlockMonitor.blockThreshold) ?: 0L
            rnBlockMonitor.blockReportInterval = decodeLong("$prefix$blockReportInterval", rnBlockMonitor.blockReportInterval) ?: 0L
            rnBlockMonitor.goForwardTime = decodeLong("$prefix$goForwardTime", rnBlockMonitor.goForwardTime) ?: 0L
            rnBlockMonitor.extraSampleRate = decodeInt("$prefix$extraSampleRate", rnBlockMonitor.extraSampleRate) ?: 0
            rnBlockMonitor.extraMaxSize = decodeInt("$prefix$extraMaxSize", rnBlockMonitor.extraMaxSize) ?: 0
        }
        return rnBlockMonitor
    }

    fun save(rNBlockMonitor: CcmsApmConfig.RNBlockMonitor, prefix: String = "") {
        CacheHelper.apply {
            encode("$prefix$sampleRate", rNBlockMonitor.sampleRate)
            // A null list is saved as count 0 and loads back as an empty list, not null. If an
            // earlier save wrote a longer list, its extra item keys stay in the cache but are
            // never read beyond the new count.
            encode("$prefix$sampleWhiteList", rNBlockMonitor.sampleWhiteList?.size ?: 0)
            rNBlockMonitor.sampleWhiteList?.forEachIndexed { index, s ->
                encode("${prefix}_${sampleWhiteList}_$index", s)
            }
            encode("$prefix$maxPageBlockCount", rNBlockMonitor.maxPageBlockCount)
            encode("$prefix$blockThreshold", rNBlockMonitor.blockThreshold)
            encode("$prefix$blockReportInterval", rNBlockMonitor.blockReportInterval)
            encode("$prefix$goForwardTime", rNBlockMonitor.goForwardTime)
            encode("$prefix$extraSampleRate", rNBlockMonitor.extraSampleRate)
            encode("$prefix$extraMaxSize", rNBlockMonitor.extraMaxSize)
        }
    }
}
