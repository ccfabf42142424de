/*
 * The fast-sampling profile format: sDateFormat writes the date of a profile's header. dump takes
 * what the native sampler holds (FastStack.dumpSampling, FastStack.dumpBlockingGc) and writes it
 * as one FastStackData JSON: run metadata in otherData, the event's CommonInfo, GC and CPU
 * intervals in traceExtra, and the samples as begin/end trace events ("B"/"E", ts in
 * microseconds) of the frames, outermost first, so a trace viewer shows them as a flame chart.
 * The optional text file holds the same samples readable line by line, and the optional trace
 * file the raw samples as the sampler gave them.
 */
package com.dalveren.luban.faststack

import android.os.Process
import android.system.Os
import android.system.OsConstants
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.foreground.ForegroundState
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.page.ActivityStack
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.provider.AppInfoProviderExtra
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

object FastProfile {

    private const val TAG = "FastProfile"

    val sDateFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /**
     * Returns the JSON written to jsonFile, or null when FastStack is not initialised or the
     * native dump fails.
     */
    fun dump(
        jsonFile: File,
        textFile: File?,
        traceFile: File?,
        scene: String,
        eventId: String,
        appState: AppInfoProviderExtra?
    ): String? {
        val context = ContextState.context ?: return null
        if (FastStack.initIfNeed(context) < 0) {
            LLog.e(TAG, "dump skipped: FastStack not init")
            return null
        }
        val config = CcmsApmConfig.fastProfileMonitor ?: CcmsApmConfig.FastProfileMonitor()
        val interval = config.interval
        val stacks = ArrayList<FastStackData.StackData>()
        val cpus = ArrayList<FastStackData.CpuData>()
        if (FastStack.dumpSampling(interval, stackOut = stacks, cpuOut = cpus) < 0) {
            LLog.e(TAG, "dumpSampling failed")
            return null
        }
        val gcs = ArrayList<FastStackData.BlockingGcData>()
        FastStack.dumpBlockingGc(data = gcs)
        stacks.sortBy { it.first }

        val data = FastStackData()
        data.otherData = FastStackData.OtherData(
            eventType = scene,
            eventId = eventId,
            dataCount = stacks.size,
            interval = interval,
            maxCount = config.maxStackCount,
            pageId = PageTracker.getInstance().getPageId(),
            inForeground = ForegroundState.isForeground
        ).apply {
            if (stacks.isNotEmpty()) {
                firstTimestamp = stacks.first().first
                lastTimestamp = stacks.last().let { it.first + (it.count - 1) * interval }
                duration = lastTimestamp - firstTimestamp
            }
        }
        val commonInfo = CommonInfo().resetEventID(eventId).updateCcmsVersion()
        ActivityStack.getTopActivityRef()?.get()?.let { activity ->
            appState?.getDreBundleVersion(activity)?.let { commonInfo.resetDreVersion(it) }
        }
        data.attachCommonInfo(commonInfo)
        data.traceExtra = FastStackData.TraceExtra(
            traceBlockingGcs = gcs,
            jiffyHz = Os.sysconf(OsConstants._SC_CLK_TCK),
            traceBlockingCpus = cpus
        )
        addTraceEvents(data.traceEvents, stacks, interval)

        val json = GsonHelper.toJson(data)
        write(jsonFile, json)
        textFile?.let { write(it, toText(data.otherData, stacks, gcs, cpus)) }
        traceFile?.let { write(it, GsonHelper.toJson(stacks)) }
        return json
    }

    /**
     * Each sample's stack is taken innermost frame first, as a Java stack trace lists it. A frame
     * stays open while the following samples keep it at the same depth; its begin event then
     * gets the number of samples it spanned and their collection times.
     */
    private fun addTraceEvents(out: MutableList<FastStackData.Event>, stacks: List<FastStackData.StackData>, interval: Long) {
        class Open(val name: String, val begin: FastStackData.Event, var count: Long, val durs: MutableList<Long>)

        val pid = Process.myPid().toString()
        val open = ArrayList<Open>()
        var lastEnd = 0L
        fun closeFrom(depth: Int, ts: Long) {
            while (open.size > depth) {
                val frame = open.removeAt(open.size - 1)
                frame.begin.args = FastStackData.Args(frame.count, frame.durs)
                out.add(FastStackData.Event(frame.name, "E", pid, pid, ts))
            }
        }
        for (sample in stacks) {
            val frames = sample.stack.asReversed()
            val ts = sample.first * 1000
            var same = 0
            while (same < open.size && same < frames.size && open[same].name == frames[same]) same++
            closeFrom(same, lastEnd)
            for (i in same until frames.size) {
                val begin = FastStackData.Event(frames[i], "B", pid, pid, ts)
                out.add(begin)
                open.add(Open(frames[i], begin, 0, ArrayList()))
            }
            open.forEach {
                it.count += sample.count
                it.durs.add(sample.collectionDur)
            }
            lastEnd = (sample.first + sample.count * interval) * 1000
        }
        closeFrom(0, lastEnd)
    }

    private fun toText(
        otherData: FastStackData.OtherData?,
        stacks: List<FastStackData.StackData>,
        gcs: List<FastStackData.BlockingGcData>,
        cpus: List<FastStackData.CpuData>
    ): String = buildString {
        append(otherData).append('\n')
        stacks.forEachIndexed { index, sample ->
            append("#").append(index).append(" first=").append(sample.first).append(" count=").append(sample.count)
                .append(" collection=").append(sample.collectionDur).append(" suspend=").append(sample.suspendDur)
                .append(" walk=").append(sample.walkStackDur).append(" resume=").append(sample.resumeDur).append('\n')
            sample.stack.forEach { append("    at ").append(it).append('\n') }
        }
        gcs.forEach { append("gc ").append(it).append('\n') }
        cpus.forEach { append("cpu ").append(it).append('\n') }
    }

    private fun write(file: File, text: String) {
        file.parentFile?.mkdirs()
        file.writeText(text)
    }
}
