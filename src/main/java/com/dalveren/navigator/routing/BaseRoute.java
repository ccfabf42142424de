package com.dalveren.navigator.routing;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.navigator.ActivityNavigator;
import com.dalveren.navigator.options.PushOption;
import com.dalveren.navigator.routing.path.PathMatcher;

public abstract
class BaseRoute {


  /**
   * return the corresponding Activity class of the route
   */
  public abstract Class<? extends Activity> getActivity();

  /**
   * return a Class instance of the Activity to launch instead
   * of the one specified in getActivity() only when the transparent format
   * is true
   */
  @Nullable
  public Class<? extends Activity> getTransparentActivity() {
    return null;
  }

  /**
   * convert the url data to data object that will be sent to activity
   */
  public JsonObject getLaunchData(Activity currentActivity, UrlRoute urlRoute, JsonObject dataFromUrl) {
    // By default the url data passes through unchanged. Subclasses reshape it by overriding.
    return dataFromUrl;
  }

  /**
   * return the path matcher of route
   */
  public abstract PathMatcher getPath();

  public boolean isHijacked() {
    return false;
  }

  public Intent getLaunchIntent(Activity currentActivity, UrlRoute urlRoute, JsonObject dataFromUrl, boolean transparentFormat) {
    // Falls back to getActivity() when no transparent activity is given, even if transparentFormat
    // is true.
    Class<? extends Activity> activityClass = transparentFormat && getTransparentActivity() != null ? getTransparentActivity() : getActivity();

    JsonObject launchData = getLaunchData(currentActivity, urlRoute, dataFromUrl);

    final ActivityNavigator.Builder builder = new ActivityNavigator.Builder(currentActivity, activityClass);
    builder.setData(launchData);
    return builder.build().getIntent();
  }

  public Intent getLaunchIntent(Activity currentActivity, UrlRoute urlRoute, JsonObject dataFromUrl, boolean transparentFormat, PushOption pushOption) {
    // By default the push option is ignored. Override this overload to use it.
    return getLaunchIntent(currentActivity, urlRoute, dataFromUrl, transparentFormat);
  }

  public void doHijackedNavigation(Activity currentActivity, UrlRoute urlRoute, JsonObject dataFromUrl, boolean transparentFormat, boolean shouldPopCurrent) {

  }

  public void doHijackedNavigation(Activity currentActivity, UrlRoute urlRoute, JsonObject dataFromUrl, boolean transparentFormat, boolean shouldPopCurrent,PushOption pushOption) {
    // By default pushOption is dropped and the five-argument version runs, which does nothing
    // unless overridden.
    doHijackedNavigation(currentActivity, urlRoute, dataFromUrl, transparentFormat, shouldPopCurrent);
  }
}
