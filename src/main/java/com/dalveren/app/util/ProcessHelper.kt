/*
 * Finds and caches the name of the process the code runs in and tells which process that is. The
 * name comes once per process from the platform API or, before Android P, from the running process
 * list; the main process is the one named exactly like the package, and sub processes are
 * recognised by a name suffix.
 */
package com.dalveren.app.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.dalveren.app.application.ShopeeApplication
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

object ProcessHelper {
    private val PROCESS_WHITELIST = listOf(
            ":push",
            ":QALSERVICE",
            ":playcore_missing_splits_activity",
            ":phoenix",
            ":filedownloader")

    /**
     * Kotlin's default lazy is synchronized, so the lookup runs once even when several threads ask
     * first.
     */
    private val currentProcessNameLazy = lazy(::findRunningProcessName)

    // get process name anywhere with caching.
    @JvmStatic
    fun getCurrentProcessName(): String? = currentProcessNameLazy.value

    // reads the process name from /proc/<pid>/cmdline.
    @JvmStatic
    @Throws(IOException::class)
    fun readProcessNameFromProc(): String {
        var reader: BufferedReader? = null
        // Any failure returns a string starting with exception:: instead of throwing.
        return try {
            reader =
                BufferedReader(
                    InputStreamReader(
                        FileInputStream("/proc/" + Process.myPid() + "/cmdline"), "iso-8859-1"
                    )
                )
            StringBuilder().apply {
                var c: Int
                // Stops at the first NUL byte or at end of file, so only the first argument, the
                // process name, is read; ISO-8859-1 keeps one char per byte.
                while (reader.read().also { c = it } > 0) {
                    append(c.toChar())
                }
            }.toString()
        } catch (e: Throwable) {
            "exception::$e"
        } finally {
            reader?.close()
        }
    }

    // if process name is not specified in manifest, it is main process.
    @JvmStatic
    fun isMainProcess() = getCurrentProcessName()?.equals(ShopeeApplication.get().packageName) ?: false

    /**
     * Matches by suffix ignoring case, e.g. a name ending in :PUSH matches :push.
     */
    @JvmStatic
    fun isCurrentProcess(targetName: String) = getCurrentProcessName()?.endsWith(targetName, ignoreCase = true) ?: false

    // check if this process is phoenix
    @JvmStatic
    fun isPhoenixProcess() = isCurrentProcess(":phoenix")

    // false only if process name is not specified in manifest and is not a known sub process
    @JvmStatic
    fun isInKnownSubProcess() = PROCESS_WHITELIST.any(::isCurrentProcess)

    private fun findRunningProcessName(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            var processName: String? = null
            val currentPid = Process.myPid()
            val am = ShopeeApplication.get().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes : List<ActivityManager.RunningAppProcessInfo>? = am.runningAppProcesses
            if (processes != null) {
                for (process in processes) {
                    // The last process with a matching pid wins; with none, or no list, the result
                    // is null.
                    if (process.pid == currentPid) processName = process.processName
                }
            }
            processName
        }
    }
}
