/*
 * Adds two injection entry points for the notification settings screens to ActivityComponent: one
 * fills the activity's members, the other the settings view's.
 */
package com.dalveren.app.dagger;

import com.dalveren.app.activity.ActivityComponent;
import com.dalveren.app.ui.setting.notification2.NotificationActivity2;
import com.dalveren.app.ui.setting.notification2.NotificationSettingBaseView;

public interface ActivityNotificationComponent extends ActivityComponent {

  void injectNotificationSettings(NotificationSettingBaseView fragment);

  void injectNotifications(NotificationActivity2 notificationActivity123);
}
