/*
 * Frame layout holding a React instance manager; in dev mode it adds a debug view whose clicks
 * open the manager's developer options dialog.
 */
package com.dalveren.react.sdk.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.util.ReactPermissionUtil;

public class ReactViewContainer extends FrameLayout {

  private ReactInstanceManager mReactInstanceManager;

  public ReactViewContainer(Context context,
      ReactInstanceManager manager) {
    super(context);
    mReactInstanceManager = manager;
  }

  /**
   * The clicked view is ignored; it exists only to fit the click listener signature.
   */
  private void showDevOptions(View v) {
    mReactInstanceManager.showDevOptionsDialog();
  }

  public void initDebugMenu() {
    // Does nothing outside dev mode; each call adds another debug view.
    if (ReactSDK.INSTANCE.getDebugConfig().isDevMode()) {
      View debugView = ReactPermissionUtil.initDebugView(getContext());
      debugView.setOnClickListener(this::showDevOptions);
      addView(debugView, debugView.getLayoutParams());
    }
  }
}
