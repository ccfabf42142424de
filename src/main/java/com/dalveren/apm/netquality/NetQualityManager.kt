/*
 * Holds network-quality state for the app. init passes the application context to a status
 * observer and starts status, speed and signal tracking. After that, callers read combined
 * snapshots or ask whether the network is usable. The sub-managers are built lazily on first
 * access, and request is shared with the status manager. Touching any of them before init still
 * builds the object but reports a runtime error.
 */
package com.dalveren.apm.netquality

import android.app.Application
import android.net.NetworkCapabilities
import android.os.Build
import com.dalveren.apm.base.ApmGlobal
import com.dalveren.apm.base.extension.createLazy
import com.dalveren.apm.base.log.ApmErrorReporter
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.netquality.request.RequestLimiter
import com.dalveren.apm.netquality.speed.SpeedMonitor
import com.dalveren.apm.netquality.status.NetStatusManager
import com.dalveren.apm.netquality.status.NetStatusObserver
import com.dalveren.apm.netquality.strength.SignalStrengthManager
import com.dalveren.apm.netquality.wifi.WifiSignalProvider

/**
 * 网络相关状态及信息管理
 */
object NetQualityManager {

    /**
     * Reads the volatile flag declared at the bottom of the object.
     */
    val isInitialized: Boolean
        get() = initialized

    /**
     * 网络状态事件监听器
     */
    private val netObserver: NetStatusObserver by createLazy { NetStatusObserver() }

    /**
     * 网络请求管理, 请求限制
     */
    val request: RequestLimiter by createLazy {
        // Both branches build the same object, and the check only reports use before init.
        if (isInitialized) {
            RequestLimiter()
        } else {
            ApmErrorReporter.reportRuntime("Please init NetQualityManager first!")
            RequestLimiter()
        }
    }

    /**
     * 网络状态监听
     */
    val status: NetStatusManager by createLazy {
        if (isInitialized) {
            // Status is built from netObserver and request, so touching status also creates the
            // limiter.
            NetStatusManager(netObserver, request)
        } else {
            ApmErrorReporter.reportRuntime("Please init NetQualityManager first!")
            NetStatusManager(netObserver, request)
        }
    }

    /**
     * 网络质量(带宽)信息管理
     */
    val speed: SpeedMonitor by createLazy {
        if (isInitialized) {
            SpeedMonitor()
        } else {
            ApmErrorReporter.reportRuntime("Please init NetQualityManager first!")
            SpeedMonitor()
        }
    }

    /**
     * 信号强度监听
     */
    val signal: SignalStrengthManager by createLazy {
        if (isInitialized) {
            SignalStrengthManager()
        } else {
            ApmErrorReporter.reportRuntime("Please init NetQualityManager first!")
            SignalStrengthManager()
        }
    }

    /**
     * WIFI 信号强度监听
     */
    val wifi: WifiSignalProvider by createLazy {
        if (isInitialized) {
            WifiSignalProvider()
        } else {
            ApmErrorReporter.reportRuntime("Please init NetQualityManager first!")
            WifiSignalProvider()
        }
    }

    /**
     * 初始化 NetQualityManager
     */
    fun init(application: Application) {
        // Later calls return before any setup and log the calling thread when debug logging is on.
        if (initialized) {
            if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
                ApmLog.logger.d(TAG, "Init multiple times by ${Thread.currentThread().name}")
            }
            return
        }
        // The flag is set before setup, so the lazy getters used below do not report the
        // not-initialized error.
        initialized = true

        ApmGlobal.setup(application)
        // The context is read from ApmGlobal, so setup must come first.
        val context = ApmGlobal.context
        netObserver.attach(context)
        status.start()
        speed.start()
        signal.init()
    }

    /**
     * 当前网络环境描述信息
     */
    fun snapshot(): Coordinates = with(status) {
        val netType = netType
        // Wi-Fi details are read only on a Wi-Fi connection; otherwise the snapshot's wifi field
        // is null.
        val wifiSnapshot = if (netType.isWifi()) wifi.readSnapshot() else null

        // signalRssi is filled from asuLevel.
        Coordinates(
            bandwidthQuality = speed.bandwidthQuality(),
            latency = speed.latencyMs(),
            netType = netType,
            activeNetworkInfo = activeNetworkInfo,
            networkCapabilities = networkCapabilities,
            linkProperties = linkProperties,
            isVpn = isVpn,
            signalLevel = signal.signalLevel,
            signalRssi = signal.asuLevel,
            wifi = wifiSnapshot
        )
    }

    /**
     * 当前网络状态是否可用
     */
    fun isNetworkUsable(): Boolean {
        // 当前网络已断开
        if (status.activeNetworkInfo?.isConnected == false) {
            // A null activeNetworkInfo does not count as disconnected; only an explicit false
            // returns here.
            return false
        }

        // 当前网络为 VPN
        if (status.isVpn) {
            return false
        }

        // 网络未通过连通性验证
        val capabilities = status.networkCapabilities
        // An unvalidated network is rejected only when the limiter is also rate limited. Below
        // Lollipop, or when no capabilities are present, this check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            && capabilities != null
            && !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            && request.isRateLimited()
        ) {
            return false
        }

        // All earlier checks have passed, so the limiter has the final say.
        return request.isAllowed()
    }

    @Volatile
    private var initialized = false

    private const val TAG = "NetQualityManager"
}
