/*
 * Carries one callback event: a category, an event type, an optional parameter object and an
 * optional MagicAbleInfo, with all four used in equality.
 */
package com.dalveren.sz.mediacamera.data

import androidx.annotation.Keep
import com.dalveren.spmgaar.spmgparam.SPMGParameterObj
import com.dalveren.videorecorder.videoengine.renderable.MagicAbleInfo

@Keep
data class SSZMMCDataCallback(
    var category: Int,
    var eventType: Int,
    var spmgParameterObj: SPMGParameterObj?,
    var magicAbleInfo: MagicAbleInfo?
)
