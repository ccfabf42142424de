package com.dalveren.app.pushnotification.notificationui.group;

public class NotificationSoundUtil {
}
