package com.dalveren.app.ui.home.handler;

import android.app.Activity;
import android.content.Intent;

/**
 * Base of the handlers an activity forwards its lifecycle and results to. Every hook does nothing
 * by default; a handler overrides the ones it needs.
 */
public abstract class ActivityLifecycleHandler {

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onDestroy() {
  }
}
