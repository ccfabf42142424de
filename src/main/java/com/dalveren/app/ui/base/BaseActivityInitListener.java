/*
 * Adapts a BaseActivityCallback to InitListener by passing onReady straight through to it.
 */
package com.dalveren.app.ui.base;

import com.dalveren.react.sdk.config.InitListener;

public final class BaseActivityInitListener implements InitListener {
    public final BaseActivity.BaseActivityCallback callback;

    public BaseActivityInitListener(BaseActivity.BaseActivityCallback activityCallback) {
        this.callback = activityCallback;
    }

    @Override
    public final void onReady() {
        this.callback.onReady();
    }
}
