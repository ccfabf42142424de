package com.dalveren.apm.base.api.io

import com.dalveren.apm.base.api.info.TaskInfo
import com.google.gson.annotations.SerializedName

/** An I/O issue the io module found: the file it happened on. */
class IoInfo : TaskInfo("io") {
    @SerializedName("ioPath")
    var ioPath: String = ""
}
