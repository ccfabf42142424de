/*
 * Times the phases of an OkHttp call and stores them in one NetworkRecord. callStart stamps the
 * start and resolves the URL. It also registers a NetProcessInfo that wraps the record with the
 * process tracker. Each start/end pair of events then adds an uptime difference to a cost field,
 * so repeated phases add up. callEnd or callFailed marks that entry finished and asks the tracker
 * to report it. Every override calls super first and forwards to the optional delegate last, and
 * callStart resets none of the timing fields or flags.
 */
package com.dalveren.apm.okhttp3.event

import android.os.SystemClock
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.net.NetworkRecord
import com.dalveren.apm.base.api.net.NetworkRecord.Companion.clampNonNegative
import com.dalveren.apm.base.api.net.UrlSplitResolver
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.utils.TimeUtil
import com.dalveren.apm.net.process.NetProcessInfo
import com.dalveren.apm.netquality.NetQualityManager
import com.dalveren.apm.okhttp3.code.NetErrorMapper
import com.dalveren.apm.okhttp3.process.NetProcessManager
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

class NetEventListener(
    val processTracker: NetProcessManager,
    val urlResolver: UrlSplitResolver?,
    val delegate: EventListener?
) : EventListener() {

    /**
     * Start timestamps come from SystemClock.uptimeMillis and are used only for differences.
     * Wall-clock times for ts and es come from TimeUtil instead.
     */
    private var callStartTime = 0L
    private var dnsStartTime = 0L
    private var connectStartTime = 0L
    private var secureConnectStartTime = 0L
    private var requestHeadersStartTime = 0L
    private var requestBodyStartTime = 0L
    /**
     * Set by both requestHeadersEnd and requestBodyEnd, so it holds whichever finished last. This
     * is the reference point for ttfbCost.
     */
    private var requestEndTime = 0L
    private var responseHeadersStartTime = 0L
    private var responseBodyStartTime = 0L

    /**
     * Set by dnsStart, connectStart or requestHeadersStart. If none of these ran, finishCallRecord
     * leaves totalCost and es unset and reports hasNetworkActivity as false.
     */
    private var started = false
    /**
     * Tells connectionAcquired whether dnsStart already measured queueingCost.
     */
    private var dnsStarted = false
    /**
     * Once TLS has begun, secureConnectStart closes the TCP span instead of connectEnd, so the
     * handshake time is not counted twice in tcpCost.
     */
    private var secureStarted = false

    private val urlPairParser = UrlPairParser()
    private val metrics = NetworkRecord("okhttp")

    /**
     * Every line is prefixed with the record's requestId so that interleaved calls can be told
     * apart.
     */
    private fun log(msg: String) {
        if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
            ApmLog.logger.debug(TAG, "[rid=${metrics.requestId}] $msg")
        }
    }

    /**
     * Does nothing if the tracker holds no entry for this call.
     */
    private fun finishCallRecord(call: Call) {
        val processInfo = processTracker.get(call)
        if (processInfo != null) {
            // The speed sample and total duration are recorded only when the call reached the
            // network.
            if (started) {
                if (NetQualityManager.isInitialized) {
                    NetQualityManager.speed.onCallEnd()
                } else {
                    ApmLog.w("NetQualityManager", "call before init")
                }
                metrics.totalCost = SystemClock.uptimeMillis() - callStartTime
                metrics.es = TimeUtil.currentTimeMillis()
            }
            processInfo.hasNetworkActivity = started
            processInfo.callFinished = true
            processTracker.tryReport(processInfo)
        }
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        finishCallRecord(call)
        log("callEnd")
        delegate?.callEnd(call)
    }

    /**
     * The error details are written before finishCallRecord so that the report includes them.
     */
    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        NetErrorMapper.fillErrorInfo(ioe, metrics)
        finishCallRecord(call)
        log("callFailed")
        delegate?.callFailed(call, ioe)
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        val url = call.request().url().toString()
        callStartTime = SystemClock.uptimeMillis()
        metrics.ts = TimeUtil.currentTimeMillis()
        // Must run before put so that the NetProcessInfo wraps a record whose URL is already set.
        applyUrl(url)

        processTracker.put(call, NetProcessInfo(metrics))
        log("callStart: $url")
        delegate?.callStart(call)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        // Example: connectStart at 100, secureConnectStart at 130, connectEnd at 200. Here tcpCost
        // gains 30 at the secure start, and this branch is skipped.
        if (!secureStarted) {
            metrics.tcpCost =
                metrics.tcpCost.clampNonNegative() + (SystemClock.uptimeMillis() - connectStartTime)
        }
        log("connectEnd")
        delegate?.connectEnd(call, inetSocketAddress, proxy, protocol)
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        // The failed attempt's connect time is still added, so failed routes count toward tcpCost.
        if (!secureStarted) {
            metrics.tcpCost =
                metrics.tcpCost.clampNonNegative() + (SystemClock.uptimeMillis() - connectStartTime)
        }
        log("connectFailed")
        delegate?.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        started = true
        connectStartTime = SystemClock.uptimeMillis()
        log("connectStart: addr=${inetSocketAddress.address?.hostAddress ?: inetSocketAddress.hostString}")
        delegate?.connectStart(call, inetSocketAddress, proxy)
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        try {
            metrics.dstIp = connection.socket().inetAddress.hostAddress
        } catch (e: Exception) {
            // the destination ip is optional
        }
        // Incremented on every connection acquisition, including the first.
        metrics.redirectCount += 1

        // Resets the finished flag on the tracked entry whenever a connection is acquired.
        processTracker.get(call)?.callFinished = false

        // If no DNS lookup happened, for example with a pooled connection, queueing lasts from
        // call start until a connection is obtained. Example: call at 1000, acquired at 1012 gives
        // 12.
        if (!dnsStarted) {
            metrics.queueingCost = SystemClock.uptimeMillis() - callStartTime
        }
        log("connectionAcquired")
        delegate?.connectionAcquired(call, connection)
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        log("connectionReleased")
        delegate?.connectionReleased(call, connection)
    }

    private fun logDnsAddresses(inetAddressList: List<InetAddress>) {
        // The address string is built only in debuggable runtimes, and log still filters by level.
        // Each address is followed by a comma, including the last.
        if (ApmRuntimeState.isDebuggable) {
            val sb = StringBuilder()
            for (address in inetAddressList) {
                sb.append(address.hostAddress).append(",")
            }
            log("dnsEnd: [$sb]")
        }
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        // Lookups add together, so a call that resolves twice sums both spans.
        metrics.dnsCost =
            metrics.dnsCost.clampNonNegative() + (SystemClock.uptimeMillis() - dnsStartTime)
        logDnsAddresses(inetAddressList)
        delegate?.dnsEnd(call, domainName, inetAddressList)
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        started = true
        dnsStarted = true
        dnsStartTime = SystemClock.uptimeMillis()
        // Example: call at 1000, lookup at 1005 gives queueingCost 5.
        metrics.queueingCost = dnsStartTime - callStartTime
        log("dnsStart: $domainName")
        delegate?.dnsStart(call, domainName)
    }

    private fun logHandshake(handshake: Handshake?) {
        // The handshake is appended only when it is non-null; otherwise only the event name is
        // logged.
        if (ApmRuntimeState.isDebuggable) {
            val info = StringBuilder()
            if (handshake != null) {
                info.append(": ").append(handshake)
            }
            log("secureConnectEnd$info")
        }
    }

    /**
     * The order is: the injected resolver first, then the local splitter, then the raw URL. In the
     * last case urlParams keeps whatever value it had.
     */
    private fun applyUrl(url: String) {
        val urlPair = urlResolver?.resolve(url)
        if (urlPair != null) {
            metrics.url = urlPair.first
            metrics.urlParams = urlPair.second
            return
        }
        val localUrlPair = urlPairParser.parse(url)
        if (localUrlPair != null) {
            metrics.url = localUrlPair.first
            metrics.urlParams = localUrlPair.second
            return
        }
        metrics.url = url
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        requestEndTime = SystemClock.uptimeMillis()
        metrics.sentBodyBytes = byteCount
        // The body span is added to the header span from requestHeadersEnd, so sendCost covers
        // both.
        metrics.sendCost = metrics.sendCost.clampNonNegative() + (requestEndTime - requestBodyStartTime)
        log("requestBodyEnd")
        delegate?.requestBodyEnd(call, byteCount)
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        requestBodyStartTime = SystemClock.uptimeMillis()
        log("requestBodyStart")
        delegate?.requestBodyStart(call)
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        requestEndTime = SystemClock.uptimeMillis()
        metrics.sentHeaderBytes = request.headers().byteCount()
        metrics.sendCost =
            metrics.sendCost.clampNonNegative() + (requestEndTime - requestHeadersStartTime)
        log("requestHeadersEnd")
        delegate?.requestHeadersEnd(call, request)
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        started = true
        requestHeadersStartTime = SystemClock.uptimeMillis()
        log("requestHeadersStart")
        delegate?.requestHeadersStart(call)
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        // The byte count replaces the previous value rather than adding to it, unlike the cost
        // fields.
        metrics.receivedBodyBytes = byteCount
        // downloadCost also includes the header span from responseHeadersEnd.
        metrics.downloadCost = metrics.downloadCost.clampNonNegative() +
                (SystemClock.uptimeMillis() - responseBodyStartTime)
        log("responseBodyEnd, byteCount=$byteCount")
        delegate?.responseBodyEnd(call, byteCount)
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        responseBodyStartTime = SystemClock.uptimeMillis()
        log("responseBodyStart")
        delegate?.responseBodyStart(call)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        metrics.receivedHeaderBytes = response.headers().byteCount()
        // statusCode is overwritten by each response whose headers arrive, so after redirects the
        // last status stays.
        metrics.statusCode = response.code()
        metrics.downloadCost = metrics.downloadCost.clampNonNegative() +
                (SystemClock.uptimeMillis() - responseHeadersStartTime)
        log("responseHeadersEnd, byteCount=${metrics.receivedHeaderBytes}")
        delegate?.responseHeadersEnd(call, response)
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        if (NetQualityManager.isInitialized) {
            NetQualityManager.speed.onResponseStart()
        } else {
            ApmLog.w("NetQualityManager", "call before init")
        }
        responseHeadersStartTime = SystemClock.uptimeMillis()
        // Example: request body ends at 500, headers start at 650, giving ttfbCost 150. A
        // header-only request measures from requestHeadersEnd instead.
        metrics.ttfbCost = responseHeadersStartTime - requestEndTime
        log("responseHeadersStart")
        delegate?.responseHeadersStart(call)
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        // Measured from secureConnectStartTime, which secureConnectStart sets when it closes the
        // TCP span.
        metrics.sslCost =
            metrics.sslCost.clampNonNegative() + (SystemClock.uptimeMillis() - secureConnectStartTime)
        logHandshake(handshake)
        delegate?.secureConnectEnd(call, handshake)
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        secureStarted = true
        secureConnectStartTime = SystemClock.uptimeMillis()
        // The TCP span ends where TLS begins. connectEnd skips its own addition once secureStarted
        // is true.
        metrics.tcpCost =
            metrics.tcpCost.clampNonNegative() + (secureConnectStartTime - connectStartTime)
        log("secureConnectStart")
        delegate?.secureConnectStart(call)
    }

    /**
     * Fallback splitter used by applyUrl when no resolver is given or the resolver returns null.
     */
    class UrlPairParser {

        /**
         * Splits the url at the first '?'.
         * @return Pair.first = the url before the query, Pair.second = the query,
         * or null if the url has no query
         */
        fun parse(url: String): Pair<String, String?>? {
            val index = url.indexOf('?')
            return if (index > 0) {
                val path = url.substring(0, index)
                val param = url.substring(index + 1)
                return Pair(path, param)
            } else {
                null
            }
        }
    }

    companion object {
        /**
         * Tag for the debug lines written by log.
         */
        private const val TAG = "NetEventListener"
    }
}
