/*
 * Copies a page tracker and a sound preference store onto the public tracker and store fields of a
 * NotificationSoundFragment; each static setter writes exactly one field and does nothing else.
 */
package com.dalveren.app.ui.setting.notificationsound;

import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.tracking.trackingv3.PageTracker;

/**
 * Plain field setters for NotificationSoundFragment. Nothing is checked for null.
 */
public final class NotificationSoundsActivityMembersInjector {
    public static void injectTracker(NotificationSoundFragment notificationSoundsView, PageTracker pageTracker) {
        notificationSoundsView.tracker = pageTracker;
    }

    public static void injectStore(NotificationSoundFragment notificationSoundsView, SoundPrefStore soundPrefStore) {
        notificationSoundsView.store = soundPrefStore;
    }
}
