/*
 * Static helpers that each store one dependency into a matching field of a HomeView instance, with
 * no checks, no return value and no required order between them. Each call overwrites whatever the
 * field held, so calling one twice keeps the last value, and a null argument is stored as is.
 * Fields that are never injected keep their previous values.
 */
package com.dalveren.app.ui.home;

import android.app.Activity;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ChatBadgeStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.ToolTipStore;
import com.dalveren.app.data.viewmodel.FollowCounter;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.tracking.ActionTracker;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.home.tabcontroller.TabController;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ViewLifecycleObserver;


public final class HomeTabMembersInjector {
  public static void injectChatBadgeStore(HomeView instance, ChatBadgeStore chatBadgeStore) {
    instance.chatBadgeStore = chatBadgeStore;
  }

  public static void injectTabTracker(HomeView instance, ActionTracker tabTracker) {
    instance.tabTracker = tabTracker;
  }

  /**
   * Whatever Activity is passed becomes the view's activity reference; nothing here ties it to the
   * view's own context.
   */
  public static void injectActivity(HomeView instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectTrackingV3(HomeView instance, PageTracker trackingV3) {
    instance.trackingV3 = trackingV3;
  }

  public static void injectFeatureToggle(HomeView instance, FeatureToggleManager featureToggle) {
    instance.featureToggle = featureToggle;
  }

  public static void injectFollowCounter(HomeView instance, FollowCounter followCounter) {
    instance.followCounter = followCounter;
  }

  /**
   * The Navigator is stored in the field named homeActionHelper, not in a field named after the
   * parameter.
   */
  public static void injectNavigator(HomeView instance, Navigator navigator) {
    instance.homeActionHelper = navigator;
  }

  public static void injectPresenter(HomeView instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLifecycleHelper(HomeView instance,
      ViewLifecycleObserver lifecycleHelper) {
    instance.lifecycleHelper = lifecycleHelper;
  }

  /**
   * The HomeTabHost argument goes into the tabAdapter field.
   */
  public static void injectTabAdapter(HomeView instance, HomeTabHost tabAdapter) {
    instance.tabAdapter = tabAdapter;
  }

  public static void injectTabsController(HomeView instance, TabController tabsController) {
    instance.tabsController = tabsController;
  }

  /**
   * A ToolTipStore is stored as mallTabPopupStore here; the parameter name, not the type, matches
   * the field.
   */
  public static void injectMallTabPopupStore(HomeView instance, ToolTipStore mallTabPopupStore) {
    instance.mallTabPopupStore = mallTabPopupStore;
  }

  /**
   * Tracker and ActionTracker (see injectTabTracker) land in separate fields, trackingHelper and
   * tabTracker.
   */
  public static void injectTrackingHelper(HomeView instance, Tracker trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  public static void injectEventPoster(HomeView instance, UiEventBusHelper eventPoster) {
    instance.eventPoster = eventPoster;
  }

  public static void injectUserInfo(HomeView instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectMeCounter(HomeView instance, MeCounter meCounter) {
    instance.meCounter = meCounter;
  }

  public static void injectSettingConfigStore(HomeView instance,
      SettingConfigStore settingConfigStore) {
    instance.settingConfigStore = settingConfigStore;
  }
}
