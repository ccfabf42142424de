/*
 * Static setters that write each dependency of a BuyerActionBoxHeaderView straight into one of its
 * fields, one method per dependency. Nothing is checked or ordered here: whatever value is passed,
 * null included, is stored as is, and the view holds only what its caller has chosen to set.
 */
package com.dalveren.app.ui.actionbox2.view.head;

import android.app.Activity;

import com.dalveren.app.data.store.ActivityIdStore;
import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;


public final class BuyerActionBoxHeaderViewInjector {
    /**
     * Each method overwrites any earlier value of its field; note that field names differ from
     * parameter names, e.g. actionRequiredCounter lands in actionCounter and actionIdListStore in
     * actionIdStore.
     */
    public static void injectActionRequiredCounter(BuyerActionBoxHeaderView object, ActionRequiredCounter actionRequiredCounter) {
        object.actionCounter = actionRequiredCounter;
    }

    public static void injectActionIdListStore(BuyerActionBoxHeaderView object, ActionIdListStore actionIdListStore) {
        object.actionIdStore = actionIdListStore;
    }

    public static void injectActivityCounter(BuyerActionBoxHeaderView object, ActivityCounter activityCounter) {
        object.activityCounter = activityCounter;
    }

    public static void injectActivityIdStore(BuyerActionBoxHeaderView object, ActivityIdStore activityIdStore) {
        object.activityIdStore = activityIdStore;
    }

    public static void injectActivity(BuyerActionBoxHeaderView object, Activity activity) {
        object.mActivity = activity;
    }

    public static void injectUiEventBus(BuyerActionBoxHeaderView object, UiEventBusHelper uiEventBusHelper) {
        object.mEventBus = uiEventBusHelper;
    }

    public static void injectNavigator(BuyerActionBoxHeaderView object, Navigator navigator) {
        object.mNavigator = navigator;
    }
}
