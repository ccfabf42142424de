/*
 * Turns each finished Cronet request into a JSON metrics report for every registered metrics
 * listener. The request's first annotation must be a NetWorkMetrics object. onRequestFinished
 * copies Cronet's wall-clock timings, byte counts, endpoints, cache flag and app foreground state
 * into that object, then passes it to RequestMetricsDuration to compute uptime-based durations.
 * TLS version and protocol name are filled in last. cronetListener then serializes the object once
 * per listener and attaches the uptime timestamps as a nested object.
 */
package com.dalveren.cronet.lib.response

import android.app.ActivityManager
import android.text.TextUtils
import com.dalveren.cronet.lib.CronetFactory
import com.dalveren.cronet.lib.metrics.NetWorkMetrics
import com.dalveren.cronet.lib.utils.GlobalValues
import com.dalveren.cronet.lib.utils.JsonHelper
import com.dalveren.cronet.lib.utils.LogUtils
import java.util.concurrent.Executor
import org.chromium.net.RequestFinishedInfo
import org.chromium.net.impl.CronetMetrics
import org.json.JSONObject

/**
 * Cronet invokes onRequestFinished on the executor that is passed to the Listener base class.
 */
public class RequestFinishedListenerImpl(executor: Executor) : RequestFinishedInfo.Listener(executor) {
  /**
   * These are the numeric TLS codes read from the metrics' tlSversion; checkTlsVersion maps each
   * one to a text label.
   */
  companion object {
    const val SSL_CONNECTION_VERSION_SSL2 = 1
    const val SSL_CONNECTION_VERSION_SSL3 = 2
    const val SSL_CONNECTION_VERSION_TLS1 = 3
    const val SSL_CONNECTION_VERSION_TLS1_1 = 4
    const val SSL_CONNECTION_VERSION_TLS1_2 = 5
    const val SSL_CONNECTION_VERSION_TLS1_3 = 6
    const val SSL_CONNECTION_VERSION_QUIC = 7
    const val SSL_CONNECTION_VERSION_MAX = 8
  }

  override fun onRequestFinished(info: RequestFinishedInfo) {
    // A request is ignored with no report unless it has a non-empty list annotation whose first
    // element is a NetWorkMetrics.
    if (info.annotations is ArrayList<*> && (info.annotations as ArrayList<*>?)?.isNotEmpty() == true) {
      val array = info.annotations as ArrayList<*>
      if (array[0] is NetWorkMetrics) {
        val metrics = array[0] as NetWorkMetrics
        // Metrics flagged abortMetrics are logged and dropped before any field is written or any
        // listener is called.
        if (metrics.abortMetrics) {
          LogUtils.d("RetryRequest abort metrics: ${metrics.requestID} ${metrics.requestURL}")
          return
        }

        // Each optional Cronet value is copied only when it is non-null, so a missing timing keeps
        // whatever the NetWorkMetrics already held.
        // Endpoints, protocol, TLS version and uptime ticks are values of the Cronet build's own
        // metrics type.
        val cronetMetrics = info.metrics as? CronetMetrics ?: return
        metrics.appStatus = currentAppStatus()
        metrics.reusedConnection = if (cronetMetrics.socketReused) 1 else 0

        cronetMetrics.requestStart?.let { metrics.fetchStartTime = it.time }
        cronetMetrics.sendingStart?.let { metrics.requestStartTime = it.time }
        cronetMetrics.sendingEnd?.let { metrics.requestEndTime = it.time }
        cronetMetrics.dnsStart?.let { metrics.domainLookupStartTime = it.time }
        cronetMetrics.dnsEnd?.let { metrics.domainLookupEndTime = it.time }
        cronetMetrics.connectStart?.let { metrics.connectStartTime = it.time }
        cronetMetrics.connectEnd?.let { metrics.connectEndTime = it.time }
        cronetMetrics.receivedByteCount?.let { metrics.taskBytesReceived = it }
        cronetMetrics.sentByteCount?.let { metrics.taskBytesSent = it }
        cronetMetrics.sslStart?.let { metrics.secureConnectionStartTime = it.time }
        cronetMetrics.sslEnd?.let { metrics.secureConnectionEndTime = it.time }
        cronetMetrics.responseStart?.let { metrics.responseStartTime = it.time }
        cronetMetrics.requestEnd?.let { metrics.responseEndTime = it.time }
        // callEndTime mirrors responseEndTime, so it takes Cronet's requestEnd whenever that value
        // is present.
        metrics.callEndTime = metrics.responseEndTime

        cronetMetrics.remoteIP?.let { metrics.remoteIP = it }
        cronetMetrics.remotePort?.let { metrics.remotePort = it }
        cronetMetrics.localIP?.let { metrics.localIP = it }
        cronetMetrics.localPort?.let { metrics.localPort = it }

        if (cronetMetrics.fromHttpDns) {
          metrics.httpdnsTag = "1"
        }

        // localCache is set only when responseInfo exists; a cached response forces statusCode to
        // -1.
        info.responseInfo?.let { metrics.localCache = if (it.wasCached()) 1 else 0 }
        if (metrics.localCache == 1) {
          metrics.statusCode = -1
        }

        // Total data usage is bytes sent plus bytes received; for example, 300 sent and 1200
        // received gives 1500.
        metrics.taskTotalDataUsage = metrics.taskBytesSent + metrics.taskBytesReceived
        // This appends to cronetFlag rather than replacing it, so any earlier flag content is
        // kept.
        metrics.cronetFlag += ";init=${GlobalValues.INIT_ADVNACED}"

        // Durations are computed before the listeners run so that they appear in the serialized
        // JSON.
        RequestMetricsDuration.calDuration(cronetMetrics, metrics)

        checkTlsVersion(metrics, cronetMetrics)
        checkProtocol(metrics, cronetMetrics)

        cronetListener(metrics)
      }
    }
  }

  private fun checkProtocol(metrics: NetWorkMetrics, cronetMetrics: CronetMetrics?) {
    // The protocol name is filled only while it is still empty, so an earlier value wins over
    // Cronet's alternateProtocolName.
    if (TextUtils.isEmpty(metrics.networkProtocolName) && cronetMetrics != null) {
      cronetMetrics.alternateProtocolName?.let {
        metrics.networkProtocolName = it
      }
    }
  }

  private fun checkTlsVersion(metrics: NetWorkMetrics, cronetMetrics: CronetMetrics) {
    cronetMetrics.tlSversion.let {
      // TLS 1.3 and QUIC both report "TLSv1.3"; for example, code 7 yields "TLSv1.3", and any code
      // outside 1 to 8 yields "Unknown".
      metrics.tlsVersion = when (it) {
        SSL_CONNECTION_VERSION_TLS1_3, SSL_CONNECTION_VERSION_QUIC -> {
          "TLSv1.3"
        }
        SSL_CONNECTION_VERSION_TLS1_2 -> {
          "TLSv1.2"
        }
        SSL_CONNECTION_VERSION_TLS1_1 -> {
          "TLSv1.1"
        }
        SSL_CONNECTION_VERSION_TLS1 -> {
          "TLSv1.0"
        }
        SSL_CONNECTION_VERSION_SSL3 -> {
          "SSLv3"
        }
        SSL_CONNECTION_VERSION_SSL2 -> {
          "SSLv2"
        }
        SSL_CONNECTION_VERSION_MAX -> {
          "Max"
        }
        else -> {
          "Unknown"
        }
      }
    }
  }

  private fun cronetListener(metrics: NetWorkMetrics) {
    try {
      // Serialization is repeated for each listener. Any exception from the serializer or a
      // listener is printed and ends delivery to the remaining listeners.
      val listenerMap = CronetFactory.get().getMetricsListeners()
      listenerMap.forEach {
        val metricsJson = JSONObject(JsonHelper.toJson(metrics))
        setUptimesStamp(metrics, metricsJson)
        it.value.onRequestFinished(metricsJson.toString())
      }
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
  }

  /**
   * getMyMemoryState fills the caller's process info. An importance above 100, the foreground
   * level, maps to 0, and 100 or lower maps to 1.
   */
  private fun currentAppStatus(): Int {
    val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(runningAppProcessInfo)
    return if (runningAppProcessInfo.importance > 100) {
      0
    } else {
      1
    }
  }

  /**
   * The uptime metrics are nested under "uptimeStamps"; if serializing them fails, the report is
   * sent without that key.
   */
  private fun setUptimesStamp(metrics: NetWorkMetrics, obj: JSONObject) {
    try {
      val uptimesStampJson = JSONObject(JsonHelper.toJson(metrics.netWorkUptimeMetrics))
      obj.put("uptimeStamps", uptimesStampJson)
    } catch (e: Exception) {

    }
  }
}
