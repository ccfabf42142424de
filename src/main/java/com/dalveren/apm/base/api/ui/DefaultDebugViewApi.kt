package com.dalveren.apm.base.api.ui

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.ui.DebugCacheManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Debug-view service used when no debug window is built in: it keeps the buttons, states and
 * cache, and writes what would be shown to the APM log.
 */
class DefaultDebugViewApi : IDebugViewApi {

    private val buttons = CopyOnWriteArrayList<DebugButton>()
    private val status = ConcurrentHashMap<String, String>()
    private val cache = ConcurrentHashMap<String, Any>()

    private fun show(what: String, content: String = "") = ApmLog.info(TAG, "[$what] $content")

    override fun showApmDetails(context: Context, content: String) = show("details", content)

    override fun showApmDetails(context: Context, content: CharSequence) = show("details", content.toString())

    override fun showLooperInfo(infoJson: String) = show("looper", infoJson)

    override fun showLooperMonitoring(looper: Looper, enable: Boolean) = show("looperMonitoring", "${looper.thread.name} $enable")

    override fun updateStatus(moduleName: String, status: String) {
        this.status[moduleName] = status
    }

    override fun updateMsg(moduleName: String, msg: String) = show(moduleName, msg)

    override fun updateButton(button: DebugButton) {
        buttons.removeAll { it.name == button.name }
        buttons.add(button)
    }

    override fun updateButtons(buttons: List<DebugButton>) = buttons.forEach { updateButton(it) }

    override fun showApmWindow(context: Activity?, isShowTip: Boolean) = show("window", buttons.joinToString { it.name })

    override fun hideApmWindow() {}

    override fun showNetInfo(context: Context) = show("netInfo")

    override fun showNetLog(context: Context, memoryIndexes: String) = show("netLog", memoryIndexes)

    override fun showSDKRuntime(context: Context) = show("runtime", status.toString())

    override fun showCpuInfo(context: Context) = show("cpuInfo")

    override fun showNetHistory(context: Context, type: String) =
        show("netHistory", "$type ${(cache[type] as? DebugCacheManager)?.records()}")

    override fun showIOCloseLeakInfo(context: Context) = show("ioCloseLeak")

    override fun showApmProblems(context: Context) = show("problems")

    override fun saveCache(key: String, value: Any) {
        cache[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getCache(key: String): T? = cache[key] as T?

    companion object {
        private const val TAG = "DebugViewApi"
    }
}
