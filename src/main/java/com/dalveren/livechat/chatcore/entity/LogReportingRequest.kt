/*
 * Carries one log entry, a level and a message, for reporting.
 */
package com.dalveren.livechat.chatcore.entity

import androidx.annotation.Keep
import com.dalveren.livechat.chatcommon.proto.a

@Keep
data class LogReportingRequest(
	val level: String,
	val message: String
) : a()
