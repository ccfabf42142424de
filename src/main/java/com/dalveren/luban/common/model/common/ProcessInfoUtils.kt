/*
 * Reports facts about the running process: its pid, name, 64-bit state, WebView version, uptime
 * and whether it is the main process. Each public property calls a private getter. That getter
 * returns its stored field when set and otherwise computes the value, with runCatching turning any
 * throw into null. The property then swaps null for a fixed default.
 */
package com.dalveren.luban.common.model.common

import android.app.Application
import android.os.Build
import android.os.Process
import androidx.webkit.WebViewCompat
import com.dalveren.luban.common.utils.app.ActivityManagerUtils
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.context.ContextState

object ProcessInfoUtils {
  private var procId: Int? = null
  private var procName: String? = null
  private var proc64Bit: Boolean? = null
  private var webViewVer: String? = null

  /**
   * On API 28 and above the platform call answers directly. Below that, the running processes are
   * scanned for this pid and the last match is taken. Null results when no context is held or
   * nothing matches.
   */
  private fun getCurrentProcessName(): String? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()

    val pid = Process.myPid()
    val manager = ContextState.AppContextHolder.getContext()?.let { ActivityManagerUtils.getActivityManager(it) }
    return manager?.runningAppProcesses?.lastOrNull { it.pid == pid }?.processName
  }

  private fun getCurrentWebViewVersion(): String? {
    val context = ContextState.AppContextHolder.getContext() ?: return null

    val webviewPackage = WebViewCompat.getCurrentWebViewPackage(context)
    // A held context with no WebView package yields an empty string, which webViewVersion passes
    // through instead of "[unknown]".
    return webviewPackage?.versionName ?: ""
  }

  private fun isProcess64Bit(): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return Process.is64Bit()

    try {
      val vmRuntimeClass = Class.forName("dalvik.system.VMRuntime")
      val getRuntime = vmRuntimeClass.getDeclaredMethod("getRuntime")
      val vmRuntimeInvoke = getRuntime.invoke(null)
      val is64BitMethod = vmRuntimeClass.getDeclaredMethod("is64Bit")
      val is64BitInvoke = is64BitMethod.invoke(vmRuntimeInvoke)
      if (is64BitInvoke is Boolean) return is64BitInvoke
    } catch (e: Exception) {
      e.printStackTrace()
    }

    return false
  }

  private fun getProc64Bit(): Boolean? =
    proc64Bit ?: kotlin.runCatching { isProcess64Bit() }.getOrNull()

  private fun getProcId(): Int? =
    procId ?: kotlin.runCatching { Process.myPid() }.getOrNull()

  private fun getProcName(): String? =
    procName ?: kotlin.runCatching { getCurrentProcessName() }.getOrNull()

  private fun getWebViewVer(): String? =
      webViewVer ?: kotlin.runCatching { getCurrentWebViewVersion() }.getOrNull()

  /**
   * Falls back to true only when getProc64Bit gives null, whereas isProcess64Bit itself answers
   * false when reflection fails.
   */
  fun getIsProcess64Bit(): Boolean = getProc64Bit() ?: true

  val processDurationTimeSec: Long
    get() = AppUtils.AppTracker.getProcessDuration() / 1000

  val processId: Int
    get() = getProcId() ?: 0

  val processName: String
    get() = getProcName() ?: "[unknown]"

  val webViewVersion: String
    get() = getWebViewVer() ?: "[unknown]"

  val isMainProcess: Boolean
    get() = processName == ContextState.AppContextHolder.getContext()?.packageName
}
