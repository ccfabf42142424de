/*
 * Combines the activity component, the React tab injector and the React helper API, and adds a
 * hook that attaches the SDK to an activity host.
 */
package com.dalveren.app.sdk.dagger2;

import com.dalveren.app.activity.ActivityComponent;
import com.dalveren.app.react.modules.base.ReactHelperAPI;
import com.dalveren.app.sdk.ActivityHost;
import com.dalveren.app.ui.home.react.ReactTabView;

public interface SdkHost extends ActivityComponent, ReactTabView.Injector, ReactHelperAPI {
  void attachSdk(ActivityHost activityHost);
}
