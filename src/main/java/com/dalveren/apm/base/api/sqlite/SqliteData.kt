package com.dalveren.apm.base.api.sqlite

import com.dalveren.apm.base.api.info.TaskInfo
import com.google.gson.annotations.SerializedName

/** A database issue the sqlite module found; tracingId ties it to the trace it belongs to. */
class SqliteData : TaskInfo("sqlite") {
    @SerializedName("tracingId")
    var tracingId: String = ""
}
