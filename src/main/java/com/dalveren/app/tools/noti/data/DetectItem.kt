package com.dalveren.app.tools.noti.data

/**
 * One check row. The status is changed in place while a detection runs.
 */
class DetectItem(
  val id: String,
  val title: String,
  val description: String,
  var status: DetectStatus = DetectStatus.WAITING,
  val checker: DetectChecker,
)
