/*
 * Declares the debug UI: detail, network, CPU, IO-leak and problem views opened from a Context, a
 * floating window that can be shown or hidden, and per-module status, message and button updates.
 * It also declares a small key-value cache through saveCache and getCache.
 */
package com.dalveren.apm.base.api.ui

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.annotation.MainThread
import com.dalveren.android.spear.SpearService

/**
 * ApmDebug调试界面服务
 */
@SpearService
interface IDebugViewApi {

    fun showApmDetails(context: Context, content: String)

    fun showApmDetails(context: Context, content: CharSequence)

    fun showLooperInfo(infoJson: String)

    /**
     * Callers must invoke this on the main thread, as the MainThread annotation requires.
     */
    @MainThread
    fun showLooperMonitoring(looper: Looper, enable: Boolean)

    fun updateStatus(moduleName: String, status: String)

    fun updateMsg(moduleName: String, msg: String)

    fun updateButton(button: DebugButton)

    fun updateButtons(buttons: List<DebugButton>)

    fun showApmWindow(context: Activity?, isShowTip: Boolean)

    fun hideApmWindow()

    fun showNetInfo(context: Context)

    fun showNetLog(context: Context, memoryIndexes: String)

    fun showSDKRuntime(context: Context)

    fun showCpuInfo(context: Context)

    fun showNetHistory(context: Context, type: String)

    fun showIOCloseLeakInfo(context: Context)

    fun showApmProblems(context: Context)

    fun saveCache(key: String, value: Any)

    /**
     * The caller picks T, and nothing in the signature ties it to the type stored under the key by
     * saveCache.
     */
    fun <T> getCache(key: String): T?
}
