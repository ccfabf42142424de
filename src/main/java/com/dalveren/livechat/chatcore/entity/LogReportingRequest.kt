/*
 * Carries one log entry, a level and a message, for reporting.
 */
package com.dalveren.livechat.chatcore.entity

import androidx.annotation.Keep
import com.dalveren.sdk.bean.JsonBean

@Keep
data class LogReportingRequest(
	val level: String,
	val message: String
) : JsonBean()
