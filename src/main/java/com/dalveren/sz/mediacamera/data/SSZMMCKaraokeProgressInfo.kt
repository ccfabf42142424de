/*
 * Holds karaoke progress and scoring values and packs them into SPMGParameterObj instances keyed
 * by field name. parseSPMGParameterObj carries every array plus the final score, while
 * parseScoreSPMGParameterObj carries only the scores. Both build a fresh object on each call and
 * leave the fields unchanged.
 */
package com.dalveren.sz.mediacamera.data

import androidx.annotation.Keep
import com.dalveren.spmgaar.spmgparam.SPMGFloatArrayParameter
import com.dalveren.spmgaar.spmgparam.SPMGIntArrayParameter
import com.dalveren.spmgaar.spmgparam.SPMGIntParameter
import com.dalveren.spmgaar.spmgparam.SPMGParameterObj
import com.dalveren.spmgaar.spmgparam.SPMGStringArrayParameter

@Keep
open class SSZMMCKaraokeProgressInfo {
    var certificateId: Long = 0L
    var bgmProgressTimestamp: Int = 0
    var progressSoundid: Array<String> = emptyArray()
    var progressType: IntArray = intArrayOf()
    var progress: FloatArray = floatArrayOf()
    var progressTimestamp: IntArray = intArrayOf()
    var scoreArray: IntArray = intArrayOf()
    /**
     * -1 marks no final score, but both packing methods add the score only when it is above zero,
     * so a value of 0 is left out as well.
     */
    var finalScore: Int = -1

    fun parseSPMGParameterObj(): SPMGParameterObj {
        val obj = SPMGParameterObj()
        obj.add("progressSoundid", SPMGStringArrayParameter(progressSoundid))
        obj.add("progressType", SPMGIntArrayParameter(progressType))
        obj.add("progress", SPMGFloatArrayParameter(progress))
        obj.add("progressTimestamp", SPMGIntArrayParameter(progressTimestamp))
        obj.add("scoreArray", SPMGIntArrayParameter(scoreArray))
        // A score that is not positive leaves the key absent. For example, finalScore 0 gives no
        // entry, and 85 gives finalScore=85.
        if(finalScore > 0)
            obj.add("finalScore", SPMGIntParameter(finalScore))
        return obj
    }

    fun parseScoreSPMGParameterObj(): SPMGParameterObj {
        val obj = SPMGParameterObj()
        obj.add("scoreArray", SPMGIntArrayParameter(scoreArray))
        if(finalScore > 0)
            obj.add("finalScore", SPMGIntParameter(finalScore))
        return obj
    }

    override fun toString(): String {
        return "SSZMMCKaraokeProgressInfo(certificateId=$certificateId, progressSoundid=${progressSoundid.contentToString()}, progressType=${progressType.contentToString()}, progress=${progress.contentToString()}, progressTimestamp=${progressTimestamp.contentToString()}, scoreArray=${scoreArray.contentToString()}, finalScore=$finalScore)"
    }
}
