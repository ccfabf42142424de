/*
 * Shows and hides the React host's loading state through an injected LoadingOverlay, overriding
 * the base helper's loading calls. The constructor fills mProgress from the injector of the host
 * found through the IReact service, so every override relies on that injection having already run.
 */
package com.dalveren.app.react.modules.ui.progress;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.services.react.IReact;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.react.sdk.activity.IReactHost;
import com.dalveren.react.sdk.bridge.protocol.progress.ProgressRequest;

import javax.inject.Inject;

public class ProgressHelper extends com.dalveren.react.sdk.bridge.modules.ui.progress.ProgressHelper {

  private static final String TAG = "ProgressHelper";

  @Inject
  public LoadingOverlay mProgress;

  public ProgressHelper(IReactHost reactHost) {
    super(reactHost);

    ARouter
        .getInstance()
        .navigation(IReact.class)
        .getReactHost(reactHost.getContext())
        .getInjector()
        .inject(this);
  }

  @Override
  public void showLoading() {
    mProgress.show();
  }

  @Override
  public void hideLoading() {
    mProgress.hide();
  }

  @Override
  public void showLoading(@Nullable ProgressRequest config) {
    // A null config shows the overlay with a null message.
    String msg = config != null ? config.getText() : null;
    mProgress.showMessage(msg);
  }
}
