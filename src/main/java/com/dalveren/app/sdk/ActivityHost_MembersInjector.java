/*
 * Static setters that assign ActivityHost's two injected fields, the permission manager and the
 * lazy activity tracker. Both must be set before ActivityHost handles permissions, resumes, or
 * builds its React host handler.
 */
package com.dalveren.app.sdk;

import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.app.ui.base.ActivityTracker;

import dagger.Lazy;

public final class ActivityHost_MembersInjector {
    public static void injectPermissionsManager(ActivityHost activityHost,
                                                PermissionManager permissionsManager) {
        activityHost.permissionsManager = permissionsManager;
    }

    public static void injectActivityTrackers(ActivityHost activityHost,
                                              Lazy<ActivityTracker> activityTrackers) {
        activityHost.activityTrackers = activityTrackers;
    }
}
