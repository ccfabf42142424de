package com.dalveren.apm.base.task

import com.dalveren.apm.base.api.info.TaskInfo

/** Sends the info to the reporter (see [report]). */
fun reportInfo(info: TaskInfo) = info.report()
