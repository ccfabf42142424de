/*
 * Reports device info by delegating to DeviceInfoProvider, and the kernel version read from
 * /proc/version. Failures to open, read, parse or close are logged at debug level, and the method
 * then returns an empty string.
 */
package com.dalveren.apm.base.utils

import android.content.Context
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.string.BufferedStringBuilder
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.jvm.JvmStatic

object SystemInfo {

    @JvmStatic
    fun getDeviceInfo(context: Context): String {
        return DeviceInfoProvider.getDeviceInfo(context)
    }

    @JvmStatic
    fun getKernelVersion(): String {
        val stringBuilder = BufferedStringBuilder(8 * 1024).build()
        val bfr: BufferedReader? = try {
            BufferedReader(InputStreamReader(FileInputStream("/proc/version")), 8 * 1024)
        } catch (e: Throwable) {
            logDebug("safelyCreate", e)
            null
        }
        var version = ""
        if (null != bfr) {
            try {
                // Lines are appended with no separator between them.
                do {
                    val inStr = bfr.readLine()
                    if (null != inStr) {
                        stringBuilder.append(inStr)
                    } else {
                        break
                    }
                } while (true)

                if (stringBuilder.isNotEmpty()) {
                    // Takes the text after the first "version " up to the next space, so "Linux
                    // version 4.14.1-x (b)" yields "4.14.1-x". If no space follows, substring
                    // throws and the catch leaves version empty.
                    val strVersion = stringBuilder.substring("version ".length + stringBuilder.indexOf("version "))
                    val endIndex = strVersion.indexOf(" ")
                    version = strVersion.substring(0, endIndex)
                }
            } catch (e: Throwable) {
                logDebug("safelyUse", e)
            } finally {
                // Closing happens in finally, so the reader is closed even when parsing throws.
                try {
                    bfr.close()
                } catch (e: Throwable) {
                    logDebug("safelyUse", e)
                }
            }
        }

        return version
    }

    private fun logDebug(tag: String, e: Throwable) {
        // Logs only when the configured level is at least DEBUG. A null message is logged as
        // "null".
        if (ApmLog.logLevel >= ApmLogState.DEBUG.value) {
            ApmLog.logger.debug(tag, e.message.toString())
        }
    }
}
