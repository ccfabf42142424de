/*
 * Derives request phase durations from Cronet's extended uptime tick map instead of from
 * wall-clock times. calDuration first fills the NetWorkUptimeMetrics timestamps from
 * extendMetrics. It then subtracts start from end for each phase and stores most results both on
 * the NetWorkMetrics and on its uptime sub-object. Any missing tick becomes -1, so a phase with
 * both ticks missing yields 0. Finally it logs the wall-clock and uptime durations side by side,
 * so the listener's wall-clock fields should already be filled.
 */
package com.dalveren.cronet.lib.response

import com.dalveren.cronet.lib.metrics.NetWorkMetrics
import com.dalveren.cronet.lib.metrics.NetWorkUptimeMetrics
import com.dalveren.cronet.lib.utils.LogUtils
import org.chromium.net.impl.CronetMetrics

object RequestMetricsDuration {

  fun calDuration(cronetMetrics: CronetMetrics, apmsMetrics: NetWorkMetrics) {
    val uptimesMetrics = apmsMetrics.netWorkUptimeMetrics
    // This must run before the subtractions below. parseUptime never sets queueStartTime, so queue
    // and total durations depend on whatever value that field already holds.
    parseUptime(cronetMetrics.extendMetrics, uptimesMetrics)

    // 解析SystemClockUptime
    apmsMetrics.requestDuration = uptimesMetrics.requestEndTime - uptimesMetrics.requestStartTime
    // For example, dns_start 1000 and dns_end 1040 give 40; if both ticks are missing, -1 minus -1
    // gives 0.
    apmsMetrics.domainLookupDuration =
        uptimesMetrics.domainLookupEndTime - uptimesMetrics.domainLookupStartTime
    apmsMetrics.netWorkUptimeMetrics.domainLookupDuration = apmsMetrics.domainLookupDuration

    apmsMetrics.connectDuration = uptimesMetrics.connectEndTime - uptimesMetrics.connectStartTime
    apmsMetrics.netWorkUptimeMetrics.connectDuration = apmsMetrics.connectDuration

    // responseDuration, like requestDuration, is stored only on NetWorkMetrics and not copied to
    // the uptime object.
    apmsMetrics.responseDuration = uptimesMetrics.responseEndTime - uptimesMetrics.responseStartTime

    // Queue time runs from queueStartTime to the DNS start. When the wall-clock
    // domainLookupStartTime is 0 or -1, the uptime fetchStartTime is used as the end instead; for
    // example, a queue start of 500 and start_ticks of 520 gives 20.
    apmsMetrics.queueDuration = uptimesMetrics.domainLookupStartTime - uptimesMetrics.queueStartTime
    // 当domainLookupStartTime=-1时，reset queueDuration
    if (apmsMetrics.domainLookupStartTime <= 0) {
      apmsMetrics.queueDuration = uptimesMetrics.fetchStartTime - uptimesMetrics.queueStartTime
    }
    apmsMetrics.netWorkUptimeMetrics.queueDuration = apmsMetrics.queueDuration

    apmsMetrics.secureConnectDuration =
        uptimesMetrics.secureConnectionEndTime - uptimesMetrics.secureConnectionStartTime
    apmsMetrics.netWorkUptimeMetrics.secureConnectDuration = apmsMetrics.secureConnectDuration

    // [responseStartTime - requestEndTime]
    apmsMetrics.firstByteDuration =
        uptimesMetrics.responseStartTime - uptimesMetrics.requestEndTime
    // Time to first byte spans from the end of sending to the receipt of the response headers.
    apmsMetrics.netWorkUptimeMetrics.firstByteDuration = apmsMetrics.firstByteDuration

    // [responseEndTime - queueStartTime]
    apmsMetrics.taskTotalTime = uptimesMetrics.responseEndTime - uptimesMetrics.queueStartTime
    // Total task time runs from the queue start to Cronet's request_end tick.
    apmsMetrics.netWorkUptimeMetrics.taskTotalTime = apmsMetrics.taskTotalTime

    // callEndTime
    apmsMetrics.netWorkUptimeMetrics.callEndTime = apmsMetrics.netWorkUptimeMetrics.responseEndTime

    logForcompare(apmsMetrics)
  }

  /**
   * These are verbose logs only. Each line shows the wall-clock difference computed with the same
   * formula, then the uptime duration.
   */
  private fun logForcompare(apmsMetrics: NetWorkMetrics) {
    LogUtils.v("duration >>> -------------------------------------------------------------------- <<< duration")
    LogUtils.v("duration >>> [System--currentTimeMillis--Duration] -> [SystemClock--uptime--Duration]")
    LogUtils.v("duration >>> requestDuration [${apmsMetrics.requestEndTime - apmsMetrics.requestStartTime}] -> [${apmsMetrics.requestDuration}] ")
    LogUtils.v("duration >>> domainLookupDuration [${apmsMetrics.domainLookupEndTime - apmsMetrics.domainLookupStartTime}] -> [${apmsMetrics.domainLookupDuration}] ")
    LogUtils.v("duration >>> connectDuration [${apmsMetrics.connectEndTime - apmsMetrics.connectStartTime}] -> [${apmsMetrics.connectDuration}] ")
    LogUtils.v("duration >>> responseDuration [${apmsMetrics.responseEndTime - apmsMetrics.responseStartTime}] -> [${apmsMetrics.responseDuration}] ")
    LogUtils.v("duration >>> queueDuration [${apmsMetrics.domainLookupStartTime - apmsMetrics.queueStartTime}] -> [${apmsMetrics.queueDuration}] ")
    if (apmsMetrics.domainLookupStartTime <= 0) {
      LogUtils.v("duration >>> reset queueDuration dnsStartTime smaller than 0: [${apmsMetrics.fetchStartTime - apmsMetrics.queueStartTime}] -> [${apmsMetrics.queueDuration}] ")
    }
    LogUtils.v("duration >>> secureConnectDuration [${apmsMetrics.secureConnectionEndTime - apmsMetrics.secureConnectionStartTime}] -> [${apmsMetrics.secureConnectDuration}] ")
    LogUtils.v("duration >>> firstByteDuration [${apmsMetrics.responseStartTime - apmsMetrics.requestEndTime}] -> [${apmsMetrics.firstByteDuration}] ")
    LogUtils.v("duration >>> taskTotalTime [${apmsMetrics.responseEndTime - apmsMetrics.queueStartTime}] -> [${apmsMetrics.taskTotalTime}] ")
  }


  /**
   * Each Cronet tick key fills one uptime field, and any absent key yields -1.
   */
  private fun parseUptime(data: Map<Any, Any>?, metrics: NetWorkUptimeMetrics) {
    metrics.fetchStartTime = parseMetrics(data, "start_ticks")
    metrics.domainLookupStartTime = parseMetrics(data, "dns_start")
    metrics.domainLookupEndTime = parseMetrics(data, "dns_end")
    metrics.connectStartTime = parseMetrics(data, "connect_start")
    metrics.connectEndTime = parseMetrics(data, "connect_end")
    metrics.secureConnectionStartTime = parseMetrics(data, "ssl_start")
    metrics.secureConnectionEndTime = parseMetrics(data, "ssl_end")
    metrics.requestStartTime = parseMetrics(data, "send_start")
    metrics.requestEndTime = parseMetrics(data, "send_end")
    metrics.responseStartTime = parseMetrics(data, "receive_headers_end")
    metrics.responseEndTime = parseMetrics(data, "request_end")
  }

  /**
   * Returns the value only when it is stored as a Long; a null map, a missing key or any other
   * type, such as an Int, gives -1.
   */
  private fun parseMetrics(data: Map<Any, Any>?, name: String): Long {
    if (data != null && data.containsKey(name)) {
      return (data[name] as? Long) ?: -1
    }
    return -1
  }

}
