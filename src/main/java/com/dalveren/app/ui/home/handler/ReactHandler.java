/*
 * Home activity handler that keeps named module helpers and relays activity results and lifecycle
 * events to the React Native instance managers of the current home view. Pause and resume are
 * relayed only when the ActivityTracker reports this activity as the resumed one. Resume also
 * points the home view's reactHandler at this handler, and pause clears it. On destroy, helpers
 * that implement HelperLifecycleListener are destroyed before the instance managers.
 */
package com.dalveren.app.ui.home.handler;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.ReactInstanceManager;
import com.dalveren.app.react.modules.base.ShopeeReactBaseModuleHelper;
import com.dalveren.app.react.util.HelperLifecycleListener;
import com.dalveren.app.services.home.IHomeView;
import com.dalveren.app.ui.base.ActivityTracker;
import com.dalveren.app.ui.home.HomeActivity;
import com.dalveren.app.ui.home.HomeView;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactHandler extends IBaseHandler {

  public final HomeActivity homeActivity;
  public final ActivityTracker activityTracker;

  /**
   * Both maps are keyed by helper name; putting a name that already exists replaces the old
   * helper.
   */
  public final Map<String, ShopeeReactBaseModuleHelper> shopeeHelpers;
  public final Map<String, ReactBaseModuleHelper> reactHelpers;

  public ReactHandler(HomeActivity homeActivity,
      ActivityTracker activityTracker) {
    this.homeActivity = homeActivity;
    this.activityTracker = activityTracker;
    this.shopeeHelpers = new HashMap<>();
    this.reactHelpers = new HashMap<>();
  }

  public ShopeeReactBaseModuleHelper getShopeeHelper(String helperName) {
    return shopeeHelpers.get(helperName);
  }

  /**
   * Returns null when there is no current home view, in which case every dispatch method does
   * nothing.
   */
  public List<ReactInstanceManager> getReactInstanceManagers() {
    HomeView homeView = homeActivity.getCurrentHomeView();
    if (homeView != null) {
      return homeView.getReactReactInstanceManagers();
    }
    return null;
  }

  /**
   * Reads the tag through getView rather than getCurrentHomeView, and returns 0 when there is no
   * view.
   */
  public int getReactTag() {
    IHomeView view = homeActivity.getView();
    if (view != null) {
      return view.getReactTag();
    }
    return 0;
  }

  public List<Integer> getReactTags() {
    HomeView homeView = homeActivity.getCurrentHomeView();
    if (homeView != null) {
      return homeView.getReactTags();
    }
    return null;
  }

  public void handleEvent(String event, String data, boolean keepAlive) {
  }

  public ReactBaseModuleHelper getReactHelper(String helperName) {
    return reactHelpers.get(helperName);
  }

  /**
   * Same as dispatchActivityResult; the activity handed to the managers is always homeActivity.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    dispatchActivityResult(requestCode, resultCode, data);
  }

  public void putShopeeHelper(String helperName, ShopeeReactBaseModuleHelper reactHelper) {
    shopeeHelpers.put(helperName, reactHelper);
  }

  public void putReactHelper(String helperName, ReactBaseModuleHelper reactHelper) {
    reactHelpers.put(helperName, reactHelper);
  }

  /**
   * Null entries in the list are skipped, so one missing manager does not stop the others.
   */
  public final void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
    final List<ReactInstanceManager> list = getReactInstanceManagers();
    if (list != null) {
      for (ReactInstanceManager reactInstanceManager : list) {
        if (reactInstanceManager != null) {
          reactInstanceManager.onActivityResult(homeActivity, requestCode, resultCode, data);
        }
      }
    }
  }

  public final void dispatchHostDestroy() {
    final List<ReactInstanceManager> list = getReactInstanceManagers();
    if (list != null) {
      for (ReactInstanceManager reactInstanceManager : list) {
        if (reactInstanceManager != null) {
          reactInstanceManager.onHostDestroy(homeActivity);
        }
      }
    }
  }

  public final void dispatchHostPause() {
    final List<ReactInstanceManager> list = getReactInstanceManagers();
    if (list != null) {
      for (ReactInstanceManager reactInstanceManager : list) {
        if (reactInstanceManager != null) {
          reactInstanceManager.onHostPause(homeActivity);
        }
      }
    }
  }

  public final void dispatchHostResume() {
    final List<ReactInstanceManager> list = getReactInstanceManagers();
    if (list != null) {
      for (ReactInstanceManager reactInstanceManager : list) {
        if (reactInstanceManager != null) {
          // The activity is passed twice: once as the host and once as the back-button handler
          // argument.
          reactInstanceManager.onHostResume(homeActivity, homeActivity);
        }
      }
    }
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    LogUtil.info("ReactHandler", "onDestroy: ");
    for (ShopeeReactBaseModuleHelper helper : shopeeHelpers.values()) {
      if (helper instanceof HelperLifecycleListener) {
        ((HelperLifecycleListener) helper).onDestroy();
      }
    }
    // Make sure cleanup happens after calling HelperLifecycleListener.onDestroy()
    dispatchHostDestroy();
  }

  @Override
  public void onPause(@NonNull LifecycleOwner owner) {
    LogUtil.info("ReactHandler", "onPause: ");
    // This check comes before markPaused, so the managers are paused only if this activity was the
    // resumed one up to now.
    if (activityTracker.getResumedActivity() == homeActivity) {
      dispatchHostPause();
    }
    activityTracker.markPaused(homeActivity);

    HomeView homeView = homeActivity.getCurrentHomeView();
    if (homeView != null) {
      // The reference is cleared on pause and set again on resume, so the home view holds this
      // handler only while the activity is resumed.
      homeView.reactHandler = null;
    }
  }

  @Override
  public void onResume(@NonNull LifecycleOwner owner) {
    LogUtil.info("ReactHandler", "onResume: ");
    // The activity is marked first so the following check sees it as resumed, unless the tracker
    // decides otherwise.
    activityTracker.markResumed(homeActivity);
    if (activityTracker.getResumedActivity() == homeActivity) {
      dispatchHostResume();
    }

    HomeView homeView = homeActivity.getCurrentHomeView();
    if (homeView != null) {
      homeView.reactHandler = this;
    }
  }
}
