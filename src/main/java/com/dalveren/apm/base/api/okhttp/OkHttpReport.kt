package com.dalveren.apm.base.api.okhttp

import com.dalveren.apm.base.api.info.TaskInfo
import com.dalveren.apm.base.api.net.NetworkRecord

/** A batch of finished OkHttp requests, reported together. */
class OkHttpReport(private val records: List<NetworkRecord>) : TaskInfo("okhttp") {
    fun records(): List<NetworkRecord> = records
}
