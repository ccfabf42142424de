/*
 * Batch of FpsInfo samples serialized under fps_infos; the list reference is fixed but its
 * contents are mutable.
 */
package com.dalveren.apm.base.api.fps

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.info.TaskInfo

class FpsReport : TaskInfo("fps") {
    @SerializedName("fps_infos")
    val fpsInfos: ArrayList<FpsInfo> = ArrayList()
}
