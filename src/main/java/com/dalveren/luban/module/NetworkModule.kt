/*
 * Sets up network monitoring and forwards captured request data for reporting. `install` reads the
 * remote monitor config and feature toggles and pushes the HTTP and TCP sampling, enable flags and
 * URL allow lists into `NetworkReporter`'s shared settings, so it must run before any data is
 * reported. The report methods drop data while the app state is inner and otherwise hand it to
 * `HttpReportDispatcher` as an API report. The factory and interceptor methods build new objects
 * on every call.
 */
package com.dalveren.luban.module

import android.util.Log
import com.ixtefen.oktcp.TcpHandler
import com.ixtefen.oktcp.TcpEventListener
import com.dalveren.luban.api.network.NetworkModuleApi
import com.dalveren.luban.api.network.okhttp.data.NetInfo
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.module.okhttp.business.OkHttpTaskFactory
import com.dalveren.luban.module.okhttp.business.interceptor.OkHttpInterceptorImpl
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.NetworkReporter
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.tcp.TcpTaskFactory
import com.dalveren.luban.module.tcp.interceptor.TcpInterceptor
import com.dalveren.luban.module.tcp.interceptor.TcpPushInterceptor
import com.dalveren.luban.module.tcp.parser.TcpParser
import com.dalveren.luban.toggle.ToggleConfig
import okhttp3.Interceptor

class NetworkModule : NetworkModuleApi, LubanModule {

    override fun install() {
        if (LLog.isLoggable()) {
            LLog.debug(TAG, "NetworkModule install")
        } else if (!LLog.isMuted()) {
            Log.d(TAG, "NetworkModule install")
        }
        // The sampling decision is made once per install, with a missing config giving `isSampled` a
        // rate of 0. The reporter then receives either 1000 or 0, never the configured rate
        // itself.
        val sample = Reporter.isSampled(CcmsApmConfig.networkMonitor?.sampleRate ?: 0)
        NetworkReporter.setSampleRate(if (sample) 1000 else 0)
        // Unlike the normal rate, the crucial rate is passed through unchanged, without a sampling
        // decision.
        NetworkReporter.setCrucialSampleRate(CcmsApmConfig.networkMonitor?.crucialSampleRate ?: 0)
        NetworkReporter.setHttpEnabled(ToggleConfig.isHttpEnabled)
        NetworkReporter.setUrlWhiteList(
            CcmsApmConfig.networkMonitor?.urlWhiteList ?: emptyMap()
        )

        // TCP sampling is decided independently of HTTP, so a session can sample one kind of
        // traffic and not the other.
        val tcpSample = Reporter.isSampled(CcmsApmConfig.tcpNetworkMonitor?.sampleRate ?: 0)
        NetworkReporter.setTcpSampleRate(if (tcpSample) 1000 else 0)
        NetworkReporter.setTcpCrucialSampleRate(CcmsApmConfig.tcpNetworkMonitor?.crucialSampleRate ?: 0)
        NetworkReporter.setTcpEnabled(ToggleConfig.isTcpEnabled)
        NetworkReporter.setTcpUrlWhiteList(CcmsApmConfig.tcpNetworkMonitor?.urlWhiteList ?: emptyMap())
    }

    override fun reportHttpData(info: NetInfo) {
        // Reports with `fromPush` set to false.
        this.reportHttpData(info, false)
    }

    override fun reportHttpData(info: NetInfo, fromPush: Boolean) {
        // `getTracker()` may be null, and the `== true` check treats that as not inner, so
        // the report still goes ahead.
        if (AppUtils.getTracker()?.isInnerReport() == true) {
            LLog.debug(TAG, "report inner")
            return
        }
        HttpReportDispatcher.report(info, fromPush, ReportType.API_REPORTER)
    }

    /**
     * Behaves exactly like `reportHttpData(info, fromPush)`: same inner-state filter, same
     * dispatcher and same report type.
     */
    override fun reportNetworkData(info: NetInfo, fromPush: Boolean) {
        if (AppUtils.getTracker()?.isInnerReport() == true) {
            LLog.debug(TAG, "report inner")
            return
        }
        HttpReportDispatcher.report(info, fromPush, ReportType.API_REPORTER)
    }

    /**
     * Toggles and config are read when this is called, so a later call can produce factories with
     * different settings.
     */
    override fun taskFactories(): List<TaskFactory> {
        return listOf(
            OkHttpTaskFactory(ToggleConfig.isOkHttpEnabled, CcmsApmConfig.networkMonitor),
            TcpTaskFactory(ToggleConfig.isTcpTaskEnabled, CcmsApmConfig.tcpNetworkMonitor)
        )
    }

    override fun okhttpInterceptor(): Interceptor {
        return OkHttpInterceptorImpl()
    }

    /**
     * Every call returns a new interceptor with its own parser and a null first argument.
     */
    override fun oktcpInterceptor(): TcpHandler {
        return TcpInterceptor(null, TcpParser())
    }

    override fun oktcpPushInterceptor(): TcpEventListener {
        return TcpPushInterceptor(null, TcpParser())
    }

    companion object {
        private const val TAG = "NETWORK_Module"
    }
}
