package com.dalveren.app.tools.noti.data

/**
 * Runs one notification check; NotiDetectViewModel calls it from a coroutine and stores
 * [DetectResponse.result] as the item status.
 */
interface DetectChecker {
  fun detect(): DetectResponse
}

data class DetectResponse(val result: DetectStatus)
