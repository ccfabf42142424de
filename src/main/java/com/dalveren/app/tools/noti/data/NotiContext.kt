package com.dalveren.app.tools.noti.data

import com.dalveren.app.viewmodel.NotificationSettingModel

/**
 * What the notification checks need: the push option model the interceptors read, and the same
 * two flags NotiDetectActivity uses to pick its checks.
 */
class NotiContext(
  val settingModel: NotificationSettingModel,
  val foodFeatureSupported: Boolean,
  val deviceSupported: Boolean,
)
