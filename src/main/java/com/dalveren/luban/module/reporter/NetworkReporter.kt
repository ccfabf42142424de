/*
 * The network module's report settings, set when the module is installed: whether HTTP and TCP
 * records are reported, their sample rates per thousand, and the URL allow lists whose records use
 * the crucial sample rate instead. shouldReport applies them to one record.
 */
package com.dalveren.luban.module.reporter

import com.dalveren.luban.api.network.okhttp.data.NetInfo
import com.dalveren.luban.common.reporter.Reporter

object NetworkReporter {

    @Volatile private var sampleRate = 0
    @Volatile private var crucialSampleRate = 0
    @Volatile private var httpEnabled = false
    @Volatile private var urlWhiteList: Map<String, Int> = emptyMap()
    @Volatile private var tcpSampleRate = 0
    @Volatile private var tcpCrucialSampleRate = 0
    @Volatile private var tcpEnabled = false
    @Volatile private var tcpUrlWhiteList: Map<String, Int> = emptyMap()

    fun setSampleRate(rate: Int) { sampleRate = rate }
    fun setCrucialSampleRate(rate: Int) { crucialSampleRate = rate }
    fun setHttpEnabled(enabled: Boolean) { httpEnabled = enabled }
    fun setUrlWhiteList(list: Map<String, Int>) { urlWhiteList = list }
    fun setTcpSampleRate(rate: Int) { tcpSampleRate = rate }
    fun setTcpCrucialSampleRate(rate: Int) { tcpCrucialSampleRate = rate }
    fun setTcpEnabled(enabled: Boolean) { tcpEnabled = enabled }
    fun setTcpUrlWhiteList(list: Map<String, Int>) { tcpUrlWhiteList = list }

    fun shouldReport(info: NetInfo): Boolean {
        val tcp = info.recordType == "tcp"
        if (!(if (tcp) tcpEnabled else httpEnabled)) return false
        val whiteList = if (tcp) tcpUrlWhiteList else urlWhiteList
        val crucial = whiteList.keys.any { it.isNotEmpty() && info.requestUrl.contains(it) }
        info.isWhiteListReport = if (crucial) 1 else 0
        val rate = when {
            crucial -> if (tcp) tcpCrucialSampleRate else crucialSampleRate
            else -> if (tcp) tcpSampleRate else sampleRate
        }
        return Reporter.shouldSample(rate)
    }
}
