/*
 * Carries a reward's action type, a pass-through string and an integer score, with a toString that
 * lists all three.
 */
package com.dalveren.sz.mediacamera.data

import androidx.annotation.Keep

@Keep
open class SSZMMCReward constructor(
    var actionType: Int,
    var passthroughInfoFromCore: String,
    var fescore: Int
) {
    override fun toString(): String {
        return "SSZMMCReward(actionType=$actionType, passthroughInfoFromCore='$passthroughInfoFromCore', fescore=$fescore)"
    }
}
