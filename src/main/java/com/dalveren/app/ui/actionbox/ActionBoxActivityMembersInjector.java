/*
 * Static helpers that assign dependencies straight into ActionBoxActivity fields, one field per
 * method, with no checks. A repeated call overwrites the field, and a null argument is stored as
 * given.
 */
package com.dalveren.app.ui.actionbox;

import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.util.Navigator;


public final class ActionBoxActivityMembersInjector {
  public static void injectTracker(ActionBoxActivity instance, PageTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectNavigator(ActionBoxActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectActionRequiredCounter(
      ActionBoxActivity instance, ActionRequiredCounter actionRequiredCounter) {
    instance.actionRequiredCounter = actionRequiredCounter;
  }
}
