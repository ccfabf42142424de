/*
 * Passes activity result, pause, resume and destroy calls to each handler in the list, in list
 * order.
 */
package com.dalveren.app.ui.home.handler;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class CompositeHandler extends ActivityLifecycleHandler {

  /**
   * Filled by callers; the order here is the order in which the handlers are called.
   */
  public List<ActivityLifecycleHandler> handlers = new ArrayList<>();

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityLifecycleHandler handler : handlers) {
      handler.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  @Override
  public void onDestroy() {
    for (ActivityLifecycleHandler handler : handlers) {
      handler.onDestroy();
    }
    // After destroy the list is empty, so later calls reach no handler.
    handlers.clear();
  }

  @Override
  public void onPause() {
    for (ActivityLifecycleHandler handler : handlers) {
      handler.onPause();
    }
  }

  @Override
  public void onResume() {
    for (ActivityLifecycleHandler handler : handlers) {
      handler.onResume();
    }
  }
}
