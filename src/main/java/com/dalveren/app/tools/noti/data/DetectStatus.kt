package com.dalveren.app.tools.noti.data

/**
 * State of one detect item or of a whole group in NotiDetectViewModel.
 */
enum class DetectStatus {
  WAITING,
  CHECKING,
  PASS,
  FAIL,
  UNKNOWN,
  HOLD_ON,
}
