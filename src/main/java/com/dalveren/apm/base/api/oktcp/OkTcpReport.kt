package com.dalveren.apm.base.api.oktcp

import com.dalveren.apm.base.api.info.TaskInfo
import com.dalveren.apm.base.api.net.NetworkRecord

/** A batch of finished TCP requests, reported together. */
class OkTcpReport(private val records: List<NetworkRecord>) : TaskInfo("oktcp") {
    fun records(): List<NetworkRecord> = records
}
