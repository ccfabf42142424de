/*
 * Second host hook covering Hermes heap stats and GC, DRE engine details, activity classification,
 * crash and non-fatal callbacks, app restart and LCP control. Each method defaults to a no-op,
 * false, null, zero or empty string, so the library behaves as if no such feature exists until the
 * host overrides it.
 */
package com.dalveren.luban.provider

import android.app.Activity

import androidx.annotation.Keep

import com.facebook.react.bridge.ReactContext
import com.dalveren.luban.common.model.portal.PortalInfo

import java.util.concurrent.Executor

@Keep
interface AppInfoProviderExtra {
    @Keep
    fun delayApplicationInit() = false

    /**
     * Heap figures keyed by name; null means no data, and isDetailed asks for a fuller map.
     */
    @Keep
    fun getHermesHeapInfo(reactContext: ReactContext, isDetailed: Boolean): Map<String, Long>? = null

    @Keep
    fun forceHermesGC(reactContext: ReactContext) {}

    /**
     * Each engine has a fixed int code; DEFAULT is -1 and is what getRenderEngineType returns when
     * not overridden.
     */
    @Keep
    enum class RenderEngineType(val value: Int) {
        DEFAULT(-1),
        DRE(1),
        RN(2),
        OTHERS(3),
    }

    /**
     * DRE counterpart of getHermesHeapInfo, keyed by activity instead of ReactContext.
     */
    @Keep
    fun getDreHermesHeapInfo(activity: Activity, isDetailed: Boolean): Map<String, Long>? = null

    @Keep
    fun getCcmsModuleVerison(): String = ""

    @Keep
    fun forceDreHermesGC(activity: Activity) {}

    @Keep
    fun onReportNonFatalException(exception: Throwable, category: String?) {}

    @Keep
    fun isAutoEnterLiveTab(): Boolean = false

    /**
     * Null by default, meaning no DRE executor is offered.
     */
    @Keep
    fun getDreEngineExecutor(activity: Activity): Executor? = null

    @Keep
    fun getDreBundleVersion(activity: Activity): String? = null

    @Keep
    fun getNativeHomepageBundleVersion(): String = ""

    // 获取 Activity 进入创建的时间
    @Keep
    fun baseActivityCreatetime(activity: Activity): Long = 0L

    /**
     * These checks all return false by default, so no activity is treated as base, DRE, home or
     * React.
     */
    @Keep
    fun isBaseActivity(activity: Activity): Boolean = false

    @Keep
    fun isDreActivity(activity: Activity): Boolean = false

    @Keep
    fun isHomeActivity(activity: Activity): Boolean = false

    @Keep
    fun isReactActivity(activity: Activity): Boolean = false

    @Keep
    fun getRenderEngineType(): RenderEngineType = RenderEngineType.DEFAULT

    @Keep
    fun isFeniks(): Boolean = false

    @Keep
    fun getAbTestTrackInfo(pointId: String): String? = null

    @Keep
    fun restartApp(killApp: Boolean, pageName: String?, reason: String?) {}

    /**
     * Returns false by default whatever disable is passed.
     */
    @Keep
    fun disableLcp(activity: Activity?, member: String?, disable: Boolean): Boolean = false

    @Keep
    fun getDeSessionId(): String = ""

    /**
     * Receives the class, message and optional stack of a native crash; ignored by default.
     */
    @Keep
    fun onNativeCrash(
        errClass: String,
        errMsg: String,
        stacktrace: List<PortalInfo.StacktraceElement>?,
    ) {
    }
}
