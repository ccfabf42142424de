/*
 * Gathers kernel and build identifiers: the OS version and architecture from JVM system
 * properties, the build incremental, and a kernel version string read from a shell command. That
 * command runs at construction, so the constructor blocks until the process ends. toJson puts the
 * values under architecture, name, version and version2.
 */
package com.dalveren.libdeviceinfo.kernel

import android.os.Build
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import org.json.JSONObject

const val UNAME_CMD: String = "uname -a"

class KernelInfo {
    val osVersion : String = System.getProperty("os.version") ?: ""
    val arch: String = System.getProperty("os.arch") ?: ""
    val incremental : String = Build.VERSION.INCREMENTAL
    var kernelVersion: String = readKernelVersion()

    fun readUname(): String {
        var bReader: BufferedReader? = null
        return try {
            val p: Process = Runtime.getRuntime().exec(UNAME_CMD)
            // The exit status is awaited first, and on a non-zero exit the error stream is read
            // instead. Only the first line is returned, or NULL when there is none, and any
            // exception gives -1.
            val reader: InputStream = if (p.waitFor() == 0) p.inputStream else p.errorStream
            bReader = BufferedReader(InputStreamReader(reader))
            bReader.readLine() ?: "NULL"
        } catch (e: Exception) {
            "-1"
        } finally {
            bReader?.close()
        }
    }

    /**
     * On android 8+ tries to obtain kernel version by UNAME_CMD
     */
    fun readKernelVersion() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) readUname() else readProcVersion()

    /**
     * Below android 8 the kernel version is read from /proc/version instead
     */
    fun readProcVersion(): String {
        // Lines are joined without separators, so output lines a and b become ab; a failed exec
        // returns -1 before any reading.
        var xcpt = ""
        val prc: Process = try {
            Runtime.getRuntime().exec("cat /proc/version")
        } catch (e: Exception) {
            e.printStackTrace()
            return "-1"
        }

        val reader: InputStream = if (prc.waitFor() == 0) prc.inputStream else prc.errorStream
        var brdr: BufferedReader? = null
        return try {
            brdr = BufferedReader(InputStreamReader(reader), 8192) //Create a buffered reader that uses the default-sized input buffer.

            while (true) {
                val newline = brdr.readLine() ?: break
                xcpt += newline
            }

            xcpt
        } catch (e: Exception) {
            e.printStackTrace()
            "-1"
        } finally {
            brdr?.close()
        }
    }

    fun toJson(): JSONObject {
        var jsonObject = JSONObject()

        try {
            jsonObject.put("architecture", arch)
            // The name key carries the build incremental, and version2 carries the command output
            // rather than the OS version.
            jsonObject.put("name", incremental)
            jsonObject.put("version", osVersion)
            jsonObject.put("version2", kernelVersion)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return jsonObject
    }
}
