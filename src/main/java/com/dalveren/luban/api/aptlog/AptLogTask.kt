/*
 * One log upload request: why it was made, the time up to which logs are wanted (seconds) and
 * the extra parameters that travel with the upload.
 */
package com.dalveren.luban.api.aptlog

data class AptLogTask(
    val taskType: AptLogTaskType,
    val endTime: Int,
    val params: Map<String, String> = emptyMap(),
)
