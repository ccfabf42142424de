/*
 * Serializable, keep-annotated holder for reward text and a score.
 */
package com.dalveren.sz.mediasdk.karaoke.remote

import androidx.annotation.Keep
import java.io.Serializable

@Keep
open class SSZMediaKaraokeRewardRsp : Serializable {
    var rewardStr: String = ""
    var fescore = 0
}
