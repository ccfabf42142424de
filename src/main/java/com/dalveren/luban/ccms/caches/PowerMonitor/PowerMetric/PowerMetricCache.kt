/*
 * Persists a PowerMetric config as three integer settings stored directly under prefix plus name,
 * and eight nested metric configs handed to the general, network and location caches. Each nested
 * cache gets the prefix, an underscore and its field's key name as its own prefix, which keeps
 * each metric's entries apart even though they reuse the same field names. load and save walk the
 * fields in the same order and must receive the same prefix.
 */
package com.dalveren.luban.ccms.caches.PowerMonitor.PowerMetric

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.PowerMonitor.GeneralMetricConfig.GeneralMetricConfigCache
import com.dalveren.luban.ccms.caches.PowerMonitor.LocationMetricConfig.LocationMetricConfigCache
import com.dalveren.luban.ccms.caches.PowerMonitor.NetworkMetricConfig.NetworkMetricConfigCache

object PowerMetricCache {
    val sampleRate = "PowerMetric_sampleRate"
    val metricMinDuration = "PowerMetric_metricMinDuration"
    val metricMaxDuration = "PowerMetric_metricMaxDuration"
    val cpu = "PowerMetric_cpu"
    val screen = "PowerMetric_screen"
    val network = "PowerMetric_network"
    val wakeLock = "PowerMetric_wakeLock"
    val location = "PowerMetric_location"
    val alarm = "PowerMetric_alarm"
    val wifi = "PowerMetric_wifi"
    val bluetooth = "PowerMetric_bluetooth"
    fun load(prefix: String = ""): CcmsApmConfig.PowerMonitor.PowerMetric {
        val powerMetric = CcmsApmConfig.PowerMonitor.PowerMetric()
        // Integer settings become 0 when decoding returns null.
        powerMetric.sampleRate =
            CacheHelper.decodeInt(prefix + sampleRate, powerMetric.sampleRate) ?: 0
        powerMetric.metricMinDuration =
            CacheHelper.decodeInt(prefix + metricMinDuration, powerMetric.metricMinDuration) ?: 0
        powerMetric.metricMaxDuration =
            CacheHelper.decodeInt(prefix + metricMaxDuration, powerMetric.metricMaxDuration) ?: 0

        // With prefix "" the cpu flag is stored under
        // "_PowerMetric_cpuGeneralMetricConfig_enable", because the nested cache appends its field
        // name with no separator.
        powerMetric.cpu = GeneralMetricConfigCache.load("${prefix}_$cpu")
        powerMetric.screen = GeneralMetricConfigCache.load("${prefix}_$screen")
        // network and location use their own caches because they carry two power coefficients
        // instead of one.
        powerMetric.network = NetworkMetricConfigCache.load("${prefix}_$network")
        powerMetric.wakeLock = GeneralMetricConfigCache.load("${prefix}_$wakeLock")
        powerMetric.location = LocationMetricConfigCache.load("${prefix}_$location")
        powerMetric.alarm = GeneralMetricConfigCache.load("${prefix}_$alarm")
        powerMetric.wifi = GeneralMetricConfigCache.load("${prefix}_$wifi")
        powerMetric.bluetooth = GeneralMetricConfigCache.load("${prefix}_$bluetooth")
        return powerMetric
    }

    fun save(powerMetric: CcmsApmConfig.PowerMonitor.PowerMetric, prefix: String = "") {
        // Top-level keys have no underscore after the prefix, unlike the nested ones below.
        CacheHelper.encode(prefix + sampleRate, powerMetric.sampleRate)
        CacheHelper.encode(prefix + metricMinDuration, powerMetric.metricMinDuration)
        CacheHelper.encode(prefix + metricMaxDuration, powerMetric.metricMaxDuration)

        // Each prefix built here must match the one its load call builds above, or the saved
        // sub-config would not be read back.
        GeneralMetricConfigCache.save(powerMetric.cpu, "${prefix}_$cpu")
        GeneralMetricConfigCache.save(powerMetric.screen, "${prefix}_$screen")
        NetworkMetricConfigCache.save(powerMetric.network, "${prefix}_$network")
        GeneralMetricConfigCache.save(powerMetric.wakeLock, "${prefix}_$wakeLock")
        LocationMetricConfigCache.save(powerMetric.location, "${prefix}_$location")
        GeneralMetricConfigCache.save(powerMetric.alarm, "${prefix}_$alarm")
        GeneralMetricConfigCache.save(powerMetric.wifi, "${prefix}_$wifi")
        GeneralMetricConfigCache.save(powerMetric.bluetooth, "${prefix}_$bluetooth")
    }
}
