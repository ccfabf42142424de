/*
 * Static setters, one for each field, that assign six dependencies directly into a
 * NotificationTab. Each writes its value without checks, so a null argument leaves the field null
 * and a repeated call overwrites the earlier value. Nothing here ensures that all six are called.
 */
package com.dalveren.app.ui.actionbox2.view;

import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.tracking.trackingv3.PageTracker;


public final class NotificationTabMembersInjector
   
{

    /**
     * Holds no state; every method is static.
     */
    public NotificationTabMembersInjector()
    {
    }

    public static void injectActionBoxStore(NotificationTab tab, ActionIdListStore actionIdListStore)
    {
        // The ActionIdListStore goes into the tab's actionIdStore field.
        tab.actionIdStore = actionIdListStore;
    }

    public static void injectActionRequiredCounter(NotificationTab tab, ActionRequiredCounter actionRequiredCounter)
    {
        // The ActionRequiredCounter is stored as actionsCounter.
        tab.actionsCounter = actionRequiredCounter;
    }

    public static void injectActivityCounter(NotificationTab tab, ActivityCounter activityCounter)
    {
        tab.activityCounter = activityCounter;
    }

    public static void injectActivityStore(NotificationTab tab, ActivityIdStore activityIdStore)
    {
        tab.activityIdStore = activityIdStore;
    }

    public static void injectTracker(NotificationTab tab, PageTracker pageTracker)
    {
        // The PageTracker is stored in the biTrackerV3 field.
        tab.biTrackerV3 = pageTracker;
    }

    public static void injectUserInfo(NotificationTab tab, UserInfo userInfo)
    {
        tab.userInfo = userInfo;
    }
}
