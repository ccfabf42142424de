/*
 * Decides whether HTTP performance data is collected, and converts Cronet timing data into
 * HttpMetricsData. The checks draw on ConfigManager and the tracker singleton: a master switch, a
 * low-end device test, random sampling rates, and a regex built from a URL whitelist. The region
 * domain, the whitelist pattern and the ping list are each built on first use and then cached in
 * this object, so later config changes don't reach them.
 */
package com.dalveren.shopeetracker.utils

import com.dalveren.monitor.network.model.CronetMetricsData
import com.dalveren.monitor.network.model.HttpMetricsData
import com.dalveren.monitor.network.utils.LowEndDeviceUtil
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.config.ConfigManager
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import kotlin.random.Random
import okhttp3.HttpUrl

internal object HttpMetricUtils {
    private var pattern: String? = null

    private var domain: String? = null

    private var pingListUrls: MutableSet<String>? = null

    /**
     * Resolves the domain through RegionUtil and caches it. An empty prefix returns an empty
     * string without caching, so a later call made once the locale is known can still resolve it.
     */
    private fun getDomainWithRegion(regionApiPrefix: String): String {
        if (!domain.isNullOrEmpty()) {
            return domain ?: ""
        }

        if (regionApiPrefix.isEmpty()) {
            return ""
        }
        val value = RegionUtil.getDomainWith(regionApiPrefix)
        domain = value
        return value
    }

    /**
     * Rebuilt on every read: each whitelist entry has its ${domain_root} placeholder replaced by
     * the region domain, so with domain X the entry "api.${domain_root}" becomes "api.X".
     */
    private val list: MutableList<String>
        get() {
            val list: MutableList<String> = java.util.ArrayList()
            val configInstance = ConfigManager.getConfigInstance()
            val regionApiPrefix =
                ShopeeTracker.getInstance().trackingMeta?.locale?.lowercase(Locale.ROOT) ?: ""

            val regionWhiteList = configInstance.apmWhitelistUrl
            if (regionWhiteList.isEmpty()) {
                return list
            }
            val domain = getDomainWithRegion(regionApiPrefix)
            for (oneRegion in regionWhiteList) {
                val domainOneRegion = oneRegion.replace("\${domain_root}", domain, false)
                list.add(domainOneRegion)
            }
            return list
        }

    /**
     * Joins the entries into one alternation wrapped in .*, so any URL containing an entry
     * matches; for example, [a, b] gives ".*(a|b).*". An empty whitelist gives ".*().*", which
     * matches every URL.
     */
    private fun getPattern(): String {
        val list = this.list
        val regexp = StringBuilder()
        for (prefix in list) {
            if (regexp.isNotEmpty()) {
                regexp.append("|")
            }
            regexp.append(prefix)
        }
        regexp.insert(0, ".*(")
        regexp.append(").*")
        return regexp.toString()
    }

    fun convertCronetToHttp(data: CronetMetricsData): HttpMetricsData {
        val dst = HttpMetricsData()
        dst.dnsLookupStart = data.domainLookupStartTime
        dst.dnsLookupEnd = data.domainLookupEndTime
        dst.connectStart = data.connectStartTime
        dst.connectEnd = data.connectEndTime
        dst.secureConnectStart = data.secureConnectionStartTime
        dst.secureConnectEnd = data.secureConnectionEndTime
        dst.requestStart = data.requestStartTime
        dst.requestEnd = data.requestEndTime
        dst.responseStart = data.responseStartTime
        dst.responseEnd = data.responseEndTime
        dst.statusCode = data.statusCode
        dst.dataSize = data.taskBytesReceived
        dst.remoteAddress = data.remoteIP
        dst.success = data.receiveResult == "1"
        dst.uuid = UUID.randomUUID().toString()
        dst.netWorkProviderCode = NetworkUtils.getNetworkOperator(ShopeeTracker.getInstance().context)

        // Keeps only the response headers named in apmHttpHeaderKeys; a key missing from the
        // response is left out.
        val headers: MutableMap<String, String> = HashMap()
        val headerKeys = ConfigManager.getConfigInstance().apmHttpHeaderKeys
        if (headerKeys.isNotEmpty()) {
            for (key in headerKeys) {
                val value = data.responseHeader?.get(key)
                value?.let { headers[key] = it }
            }
        }
        dst.header = headers

        // endpoint is the host plus the encoded path, without scheme, port or query; for example,
        // host h with path /a/b gives "h/a/b". A URL that can't be parsed leaves endpoint unset.
        data.requestURL?.let { url ->
           val httpUrl =  HttpUrl.parse(url)?.newBuilder()?.build()

            httpUrl?.let {
                dst.endpoint = it.host() + it.encodedPath()
            }
        }

        return dst
    }

    fun getPingList(): Set<String> {
        if (pingListUrls == null) {
            // The config ping list comes first, then the region ICMP URLs; the LinkedHashSet drops
            // duplicates and keeps that order.
            pingListUrls = LinkedHashSet<String>().apply {
                val configInstance = ConfigManager.getConfigInstance()
                val regionIcmpUrls = configInstance.apmHttpLogic?.regionIcmpUrls ?: emptyList()
                addAll(configInstance.apmPinglistUrl)
                addAll(regionIcmpUrls)
            }
        }
        return pingListUrls ?: emptySet()
    }

    fun isHitHttpSamplingRate(): Boolean {
        val httpSamplingRate = ConfigManager.getConfigInstance().apmHttpLogic?.regionHttpSamplingRate
        if (httpSamplingRate == null){
            return false
        } else {
            val rate = httpSamplingRate
            Logger.debug("regionHttpSamplingRate", "sampling rate = ${rate * 100}%")
            // nextDouble lies in [0, 1), so a rate of 0.25 passes about one call in four, 0 never
            // passes and 1 always passes. With no HTTP logic config, nothing is sampled.
            val random = Random.nextDouble()
            if (random < rate) {
                return true
            }
            return false
        }
    }

    fun isHitIcmpSamplingRate(): Boolean {
        val apmHttpLogic = ConfigManager.getConfigInstance().apmHttpLogic ?: return false
        val rate = apmHttpLogic.regionIcmpSamplingRate
        Logger.debug("regionIcmpSamplingRate", "sampling rate = ${rate * 100}%")
        val random = Random.nextDouble()
        if (random < rate) {
            return true
        }
        return false
    }

    fun isPatternMatch(urlString: String): Boolean {
        // getPattern never returns an empty string, so the pattern is built once and kept. A regex
        // error counts as no match.
        if (pattern.isNullOrEmpty()) {
            pattern = getPattern()
        }
        return try {
            Pattern.matches(pattern ?: "", urlString)
        } catch (e: Exception) {
            false
        }
    }

    fun shouldSkip(): Boolean {
        // The initialisation check comes first because the next check reads the tracker's context.
        if (!ShopeeTracker.isInitialized()) {
            return true
        }

        if (LowEndDeviceUtil.isLowEndDevice(ShopeeTracker.getInstance().context)) {
            return true
        }

        return !(ConfigManager.getConfigInstance().apmHttpMetricsEnable ?: false)
    }
}
