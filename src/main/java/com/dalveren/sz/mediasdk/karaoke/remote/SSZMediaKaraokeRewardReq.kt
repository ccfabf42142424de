/*
 * Serializable karaoke reward request holding ids, type codes, a final score and per-item score
 * details, all defaulting to zero, empty or an empty array.
 */
package com.dalveren.sz.mediasdk.karaoke.remote

import androidx.annotation.Keep
import java.io.Serializable

@Keep
open class SSZMediaKaraokeRewardReq : Serializable {
    var actionType: Int = 0
    var engineType: Int = 0
    var jobId: String = ""
    var magicId: String = ""
    var magicEffectType: Int = 0
    var finalScore = 0
    var scoreDetails: IntArray = IntArray(0)

    override fun toString(): String {
        // contentToString prints the scoreDetails values instead of the array's identity.
        return "SSZMediaKaraokeRewardReq(jobId='$jobId', magicId='$magicId', magicEffectType=$magicEffectType, finalScore=$finalScore, scoreDetails=${scoreDetails.contentToString()}, engineType=$engineType, actionType=$actionType)"
    }
}
