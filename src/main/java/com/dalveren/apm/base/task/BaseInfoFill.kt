package com.dalveren.apm.base.task

import com.dalveren.apm.base.api.info.TaskInfo

/** Sends a finished record (with the common base info) to the reporter. */
fun fillBaseInfo(info: TaskInfo) = info.report()

/** Keeps an issue (with the common base info) in the issue cache. */
fun fillIssueBaseInfo(info: TaskInfo) = info.cacheIssue()
