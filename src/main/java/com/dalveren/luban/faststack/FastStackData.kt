/*
 * Holds one sampling report as a tree that Gson can serialize: run metadata in OtherData, shared
 * CommonInfo, GC and CPU blocking intervals in TraceExtra, and the timeline in traceEvents. Each
 * SerializedName fixes the JSON key, so renaming a Kotlin property leaves the output unchanged,
 * but changing a key breaks anything reading it. The three File fields are transient, so Gson
 * skips them and they only travel with the in-memory object.
 */
package com.dalveren.luban.faststack

import android.os.Process
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalveren.luban.common.model.common.CommonInfo
import java.io.File
import java.util.Date

class FastStackData {
    @SerializedName("otherData")
    var otherData: OtherData? = null

    @SerializedName("commonInfo")
    private var commonInfo: CommonInfo? = null

    @SerializedName("traceExtra")
    var traceExtra: TraceExtra? = null

    @SerializedName("traceEvents")
    val traceEvents: MutableList<Event> = ArrayList()

    @Transient
    var mainFile: File? = null
    @Transient
    var sideFile: File? = null
    @Transient
    var archiveFile: File? = null

    fun attachCommonInfo(info: CommonInfo?) {
        commonInfo = info
    }

    /**
     * Defaults are filled at construction, so pid comes from Process.myPid() and date from the
     * shared FastProfile.sDateFormat at that moment, while -1 and empty strings mark values not
     * yet set. Several property names differ from their keys, so name is written as version, data
     * as date and eventId as eventUuid.
     */
    data class OtherData(
        @SerializedName("version") var name: String = "FastProfile v1.0",
        @SerializedName("creator") var creator: String = "Chris Lee",
        @SerializedName("pid") var pid: Int = Process.myPid(),
        @SerializedName("date") var data: String = FastProfile.sDateFormat.format(Date()),
        @SerializedName("eventType") var eventType: String? = "",
        @SerializedName("eventUuid") var eventId: String? = "",
        @SerializedName("eventStartTime") var eventStartTime: Long? = -1L,
        @SerializedName("eventEndTime") var eventEndTime: Long? = -1L,
        @SerializedName("buildUuid") var buildId: String = "",
        @SerializedName("dataCount") var dataCount: Int = -1,
        @SerializedName("firstTimestamp") var firstTimestamp: Long = -1L,
        @SerializedName("lastTimestamp") var lastTimestamp: Long = -1L,
        @SerializedName("duration") var duration: Long = -1L,
        @SerializedName("interval") var interval: Long = -1L,
        @SerializedName("maxCount") var maxCount: Long = -1L,
        @SerializedName("pageId") var pageId: String = "",
        @SerializedName("inForeground") var inForeground: Boolean = false,
        @SerializedName("region") var region: String = "SG"
    ) {
        /**
         * Prints Kotlin property names, so a log shows name=... where the JSON has version.
         */
        override fun toString(): String {
            return "OtherData(name=$name, creator=$creator, pid=$pid, data=$data, eventType=$eventType, eventId=$eventId, eventStartTime=$eventStartTime, eventEndTime=$eventEndTime, buildId=$buildId, dataCount=$dataCount, firstTimestamp=$firstTimestamp, lastTimestamp=$lastTimestamp, duration=$duration, interval=$interval, maxCount=$maxCount, pageId=$pageId, inForeground=$inForeground, region=$region)"
        }
    }

    /**
     * pid and tid are strings here, unlike the Int pid in OtherData, and being private they are
     * reached only through the JSON and toString.
     */
    data class Event(
        @SerializedName("name") val name: String,
        @SerializedName("ph") val ph: String,
        @SerializedName("pid") private val pid: String,
        @SerializedName("tid") private val tid: String,
        @SerializedName("ts") val ts: Long,
        @SerializedName("args") var args: Args? = null
    ) {
        override fun toString(): String {
            return "Event(name=$name, ph=$ph, pid=$pid, tid=$tid, ts=$ts, args=$args)"
        }
    }

    /**
     * Both fields are private and set only through the constructor, so they surface only in the
     * serialized args object and in toString.
     */
    data class Args(
        @SerializedName("count") private var count: Long,
        @SerializedName("collectionDur") private var collectionDur: MutableList<Long>
    ) {
        override fun toString(): String {
            return "Args(count=$count, collectionDur=$collectionDur)"
        }
    }

    data class TraceExtra(
        @SerializedName("traceBlockingGcs") var traceBlockingGcs: List<BlockingGcData>? = null,
        @SerializedName("jiffyHz") var jiffyHz: Long? = null,
        @SerializedName("traceBlockingCpus") var traceBlockingCpus: List<CpuData>? = null
    ) {
        override fun toString(): String {
            return "TraceExtra(traceBlockingGcs=$traceBlockingGcs, jiffyHz=$jiffyHz, traceBlockingCpus=$traceBlockingCpus)"
        }
    }

    /**
     * Keep stops the shrinker from removing or renaming this class, which Gson builds by
     * reflection.
     */
    @Keep
    data class BlockingGcData(
        @SerializedName("cause") val cause: String,
        @SerializedName("b") val start: Long,
        @SerializedName("e") val end: Long,
        @SerializedName("dur") val duration: Long
    )

    /**
     * The b and e keys match BlockingGcData for interval bounds, and Gson writes each Char status
     * as a one-character string.
     */
    @Keep
    data class CpuData(
        @SerializedName("b") val start: Long,
        @SerializedName("e") val end: Long,
        @SerializedName("user") val user: Long,
        @SerializedName("kernel") val kernel: Long,
        @SerializedName("minor") val minor: Long,
        @SerializedName("major") val major: Long,

        // status characters at the start and the end
        @SerializedName("bs") val bStatus: Char,
        @SerializedName("es") val eStatus: Char
    )

    /**
     * With no SerializedName keys, any JSON made from StackData uses its property names, which
     * Keep preserves.
     */
    @Keep
    data class StackData(
        val first: Long,
        val stack: List<String>,
        val count: Long,
        val collectionDur: Long,
        val suspendDur: Long,
        val walkStackDur: Long,
        val resumeDur: Long
    )
}
