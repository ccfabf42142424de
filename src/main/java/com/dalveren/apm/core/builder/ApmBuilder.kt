/*
 * Collects configuration in a fluent builder and applies it to process-wide singletons in one
 * step. The setters only record values. start then dispatches INIT_START, writes application,
 * params, debug flag, config, log printer and level, executors, Gson instances, prefs store and
 * reporters, and dispatches INIT_FINISH. Optional values left null skip their step, so whatever
 * those singletons held before stays in place. setParams must be called before start.
 */
package com.dalveren.apm.core.builder

import android.app.Application
import com.google.gson.Gson
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.api.params.CommonParams
import com.dalveren.apm.base.api.reporter.ReportSinkBuilder
import com.dalveren.apm.base.api.sp.PrefsStore
import com.dalveren.apm.base.config.ApmConfigManager
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.log.ApmErrorReporter
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.log.LogPrinter
import com.dalveren.apm.base.report.ApmReporter
import com.dalveren.apm.base.utils.SpUtils
import com.dalveren.apm.base.utils.UuidUtils
import com.dalveren.apm.core.workflow.ApmRunningEvent
import com.dalveren.apm.core.workflow.ApmRunningStateManager
import com.dalveren.threadpool.ThreadPoolManager
import java.util.concurrent.Executor

/**
 * APM 的集合构建器
 *
 * - 创建 Apm 所需的系统属性参数
 * - 初始化 [ApmRuntimeState] 参数
 */
class ApmBuilder(
    private val app: Application
) {

    private var debug: Boolean = false

    private var logState: ApmLogState? = null

    /**
     * start reads this unconditionally, so calling start without setParams throws
     * UninitializedPropertyAccessException before any state is written beyond INIT_START,
     * application and nothing else.
     */
    private lateinit var params: CommonParams
    private var executor: Executor? = null

    /**
     * [reportExecutor]:
     * 上报线程池
     */
    private var reportExecutor: Executor? = null

    /**
     * [logExecutor]:
     * 日志线程池
     */
    private var logExecutor: Executor? = null

    private var gson: Gson? = null
    private var cacheGson: Gson? = null

    /**
     * [logInfoProvider]:
     * 用于定制 APM Log 打印方式；
     */
    private var logInfoProvider: (() -> LogPrinter)? = null

    /**
     * [reporters]:
     * 上报器，用于定制 APM 上报方式；
     */
    private var reporters = ArrayList<ReportSinkBuilder>()

    /**
     * [config]:
     * 配置信息，用于定制 APM 配置；
     */
    private var config: UserConfig? = null

    private var spStore: PrefsStore? = null

    fun setDebug(debug: Boolean): ApmBuilder {
        this.debug = debug
        return this
    }

    fun setParams(params: CommonParams): ApmBuilder {
        this.params = params
        return this
    }

    fun setConfig(config: UserConfig): ApmBuilder {
        this.config = config
        return this
    }

    /**
     * 添加上报器
     */
    fun addReporter(reporter: ReportSinkBuilder): ApmBuilder {
        // Duplicates are not filtered; every added entry is passed to ApmReporter.addReporter at
        // start, in insertion order.
        this.reporters.add(reporter)
        return this
    }

    /**
     * 开始构建并初始化 Apm 所有的系统属性
     */
    fun start() {
        // 发送构建信号
        ApmRunningStateManager.instance.dispatchEvent(ApmRunningEvent.INIT_START)
        // 构建应用系统级 Application
        ApmRuntimeState.application = app
        // 构建应用级参数
        ApmRuntimeState.params = createApmParams(params)
        // 是否 debug
        ApmRuntimeState.setDebug(debug)
        // 配置信息
        config?.let {
            // Applied only when set; otherwise ApmConfigManager keeps its existing user config.
            ApmConfigManager.setUserConfig(it)
        }
        // 配置打印信息
        logInfoProvider?.let {
            // The provider is invoked once here, and its printer replaces ApmLog.printer.
            ApmLog.printer = it.invoke()
        }
        // 配置打印日志级别
        logState?.let { ApmLog.setLevel(it) }

        // Each of the three executors on the shared ThreadPoolManager is replaced only when a
        // value was supplied.
        val threadPool = ThreadPoolManager.getInstance()
        // 配置使用的业务线程池
        executor?.let { threadPool.setExecutor(it) }
        // 配置使用的上报线程池
        reportExecutor?.let { threadPool.setReportExecutor(it) }
        // 配置打印线程池
        logExecutor?.let { threadPool.setLogExecutor(it) }
        // 配置 Gson
        gson?.let {
            GsonProvider.setGson(it)
        }
        // 配置 CacheGson
        cacheGson?.let {
            GsonProvider.setCacheGson(it)
        }

        spStore?.let {
            SpUtils.setPrefsStore(it)
        }
        // 添加上报器
        reporters.forEach {
            ApmReporter.addReporter(it)
        }

        // Dispatched only after every preceding write and every reporter registration has run, so
        // listeners of this event see the complete state.
        ApmRunningStateManager.instance.dispatchEvent(ApmRunningEvent.INIT_FINISH)
    }

    /**
     * Validates and completes the caller's own params object, mutates it in place and returns that
     * same instance. Each blank required field is passed to
     * ApmErrorReporter.reportIllegalArgument, but this method has no early return of its own.
     */
    private fun createApmParams(params: CommonParams): CommonParams {
        // init system initialize params
        if (params.mdapAppName.isBlank()) {
            ApmErrorReporter.reportIllegalArgument("Param [${CommonParams::appName.name}] is blank! please specified it in ApmParams")
        }
        if (params.appVersion.isBlank()) {
            ApmErrorReporter.reportIllegalArgument("Param [${CommonParams::appVersion.name}] is blank! please specified it in ApmParams")
        }
        if (params.apmUUID.isBlank()) {
            ApmErrorReporter.reportIllegalArgument("Param [${CommonParams::apmUUID.name}] is blank! please specified it in ApmParams")
        }
        if (params.deviceId.isBlank()) {
            // Mutates the caller's object: a deviceId of "" or "   " is replaced by
            // UuidUtils.getUuid(app), so the instance passed to setParams also sees the generated
            // id.
            params.deviceId = UuidUtils.getUuid(app)
        }

        return params
    }

}
