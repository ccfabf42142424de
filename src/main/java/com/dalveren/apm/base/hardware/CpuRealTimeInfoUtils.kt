package com.dalveren.apm.base.hardware

import android.os.Build
import android.os.Process
import androidx.annotation.WorkerThread
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.utils.IoUtils
import com.dalveren.apm.base.utils.TimeUtil
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader

/**
 * Measures CPU usage by reading the first line of /proc/stat and this process's /proc/<pid>/stat.
 * Percentages come from the difference against the previous sample, which is kept in private
 * fields. The first computed sample only records a baseline and returns default values. Each later
 * one covers the interval since the previous call. The counters are shared object state with no
 * locking. From Android O on, computeCpuInfo returns defaults without reading or updating them.
 * Read or parse failures are logged and yield a default CpuRealtimeInfo.
 */
internal object CpuRealTimeInfoUtils {
    private const val bufferSize = 1000

    private var prevUserTime = 0L
    private var prevSystemTime = 0L
    private var prevIdleTime = 0L
    private var prevIoWaitTime = 0L
    private var prevTotalTime = 0L
    private var prevAppTime = 0L
    private var cachedPid = 0

    @WorkerThread
    fun getRealTimeCpuInfo(): CpuRealtimeInfo {
        var brStat: BufferedReader? = null
        var brPidStat: BufferedReader? = null
        return try {
            brStat = BufferedReader(
                InputStreamReader(FileInputStream("/proc/stat")),
                bufferSize
            )
            val tempStat: String? = brStat.readLine()
            // The pid is looked up once and reused on later calls.
            if (cachedPid == 0) {
                cachedPid = Process.myPid()
            }
            brPidStat = BufferedReader(
                InputStreamReader(FileInputStream("/proc/$cachedPid/stat")),
                bufferSize
            )
            val tempPidStat: String? = brPidStat.readLine()
            // A missing line becomes an empty string, which fails the token-count checks below and
            // yields defaults.
            computeCpuInfo(tempStat ?: "", tempPidStat ?: "")
        } catch (e: Throwable) {
            ApmLog.error("CpuRealTimeInfoUtils", "[getRealTimeCpuInfo] fail: " + e.message)
            CpuRealtimeInfo()
        } finally {
            IoUtils.close(brStat)
            IoUtils.close(brPidStat)
        }
    }

    private fun computeCpuInfo(tempStat: String, tempPidStat: String): CpuRealtimeInfo {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return CpuRealtimeInfo()
        // The aggregate line begins with "cpu" followed by two spaces, so splitting on single
        // spaces leaves an empty token at index 1. The user counter therefore sits at index 2.
        val toksStat = tempStat.split(" ").toTypedArray()
        if (toksStat.size < 9) {
            return CpuRealtimeInfo()
        }
        val user = toksStat[2].toLong()
        val nice = toksStat[3].toLong()
        val system = toksStat[4].toLong()
        val idle = toksStat[5].toLong()
        val ioWait = toksStat[6].toLong()
        val irq = toksStat[7].toLong()
        val softIrq = toksStat[8].toLong()
        val totalTime = user + nice + system + idle + ioWait + irq + softIrq

        val toksPidStat = tempPidStat.split(" ").toTypedArray()
        if (toksPidStat.size < 17) {
            return CpuRealtimeInfo()
        }
        // Indices 13 to 16 are the process's utime, stime, cutime and cstime fields, counted from
        // zero.
        val cuTime = toksPidStat[13].toLong()
        val cuSTime = toksPidStat[14].toLong()
        val cCuTim = toksPidStat[15].toLong()
        val cCuSTim = toksPidStat[16].toLong()
        val appTime = cuTime + cuSTime + cCuTim + cCuSTim
        var cpuRealtimeInfo = CpuRealtimeInfo()
        // With no baseline yet, the first sample returns the default info but still stores its
        // counters below.
        if (prevTotalTime != 0L) {
            val idleTime = idle - prevIdleTime
            val totalTimeDiff = totalTime - prevTotalTime
            // Integer arithmetic truncates. For example, a totalTimeDiff of 200 with an idle
            // change of 150 gives 100*50/200 = 25, which becomes the string "25".
            val cpuUsageStr = (100 * (totalTimeDiff - idleTime) / totalTimeDiff).toString()
            val appUsageStr = (100 * (appTime - prevAppTime) / totalTimeDiff).toString()
            val userStr = (100 * (user - prevUserTime) / totalTimeDiff).toString()
            val systemStr = (100 * (system - prevSystemTime) / totalTimeDiff).toString()
            val ioWaitStr = (100 * (ioWait - prevIoWaitTime) / totalTimeDiff).toString()
            cpuRealtimeInfo = CpuRealtimeInfo(
                timeStamp = TimeUtil.currentTimestamp(), cpuUsagePc = cpuUsageStr,
                appUsagePc = appUsageStr,
                userPc = userStr,
                systemPc = systemStr,
                ioWaitionPc = ioWaitStr
            )
        }
        // The current counters become the baseline for the next call, whether or not percentages
        // were produced.
        prevUserTime = user
        prevSystemTime = system
        prevIdleTime = idle
        prevIoWaitTime = ioWait
        prevTotalTime = totalTime
        prevAppTime = appTime
        return cpuRealtimeInfo
    }
}
