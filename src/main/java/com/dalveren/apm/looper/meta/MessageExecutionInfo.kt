/*
 * Records one looper message or a merged group of them: its type, wall and CPU time in
 * milliseconds, its what, handler and callback, and when it started and ended. The captured frames
 * live in stackTrace, which Gson skips as transient, so buildStackTraceString has to run before
 * serialization for the trace to appear under "stack". Equality compares the frame arrays by
 * content.
 */
package com.dalveren.apm.looper.meta

import com.google.gson.annotations.SerializedName

/**
 * Defaults describe a single message (counts 1, typeIdle) with no timing; occurTime and endTime
 * hold uptime millisecond stamps when filled by the recorder.
 */
data class MessageExecutionInfo(
        @SerializedName("type")
        var type: Int = MessageTypes.instance.typeIdle,
        @SerializedName("wall_time")
        var wallTime: Long = 0,
        @SerializedName("cpu_time")
        var cpuTime: Long = 0,
        @SerializedName("do_frame")
        var doFrame: Boolean? = null,
        @SerializedName("input_time")
        var inputTime: Long? = null,
        @SerializedName("anim_time")
        var animTime: Long? = null,
        @SerializedName("traversal_time")
        var traversalTime: Long? = null,
        @SerializedName("counts")
        var messageCounts: Int = 1,
        @SerializedName("what")
        var what: Int? = null,
        @SerializedName("handler")
        var handler: String? = null,
        @SerializedName("callback")
        var callback: String? = null,
        @Transient
        var stackTrace: Array<StackTraceElement>? = null,
        @SerializedName("stack")
        var stackTraceString: String? = null,
        @SerializedName("occur_time")
        var occurTime: Long = 0,
        @SerializedName("end_time")
        var endTime: Long = 0
) {
    /**
     * Writes stackTrace into stackTraceString one frame per line, and does nothing when stackTrace
     * is null.
     */
    fun buildStackTraceString() {
        stackTrace?.let {
            val size = it.size
            val sb = StringBuilder()
            // With more than five frames only indices below size minus five are written, so the
            // last five frames are dropped: with eight frames, indices 0 to 2 are written and 3 to
            // 7 skipped. Five frames or fewer are written in full.
            it.withIndex().forEach { (idx, stack) ->
                if (size <= 5 || size - 5 > idx || size <= idx) {
                    sb.append(stack).append("\n")
                }
            }
            stackTraceString = sb.toString()
        }
    }

    // endTime is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageExecutionInfo

        if (type != other.type) return false
        if (wallTime != other.wallTime) return false
        if (cpuTime != other.cpuTime) return false
        if (doFrame != other.doFrame) return false
        if (inputTime != other.inputTime) return false
        if (animTime != other.animTime) return false
        if (traversalTime != other.traversalTime) return false
        if (messageCounts != other.messageCounts) return false
        if (what != other.what) return false
        if (handler != other.handler) return false
        if (callback != other.callback) return false
        // Frames are compared by content, not by array reference; two null arrays match and one
        // null array does not.
        if (stackTrace != null) {
            if (other.stackTrace == null) return false
            if (!stackTrace!!.contentEquals(other.stackTrace!!)) return false
        } else if (other.stackTrace != null) return false
        if (stackTraceString != other.stackTraceString) return false

        return occurTime == other.occurTime
    }

    /**
     * Mixes only some of the fields that equals compares (the frame flag and the input, animation
     * and traversal times are left out), so equal entries still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + wallTime.hashCode()
        result = 31 * result + cpuTime.hashCode()
        result = 31 * result + messageCounts
        result = 31 * result + (what ?: 0)
        result = 31 * result + (handler?.hashCode() ?: 0)
        result = 31 * result + (callback?.hashCode() ?: 0)
        result = 31 * result + (stackTrace?.contentHashCode() ?: 0)
        result = 31 * result + (stackTraceString?.hashCode() ?: 0)
        result = 31 * result + occurTime.hashCode()
        return result
    }
}
