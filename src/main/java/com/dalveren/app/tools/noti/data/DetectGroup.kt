package com.dalveren.app.tools.noti.data

/**
 * A titled group of check items; its status is derived from the items by NotiDetectViewModel.
 */
class DetectGroup(
  val id: String,
  val title: String,
  val description: String,
  var status: DetectStatus = DetectStatus.WAITING,
  val items: List<DetectItem>,
  val meta: Map<String, String> = emptyMap(),
)
