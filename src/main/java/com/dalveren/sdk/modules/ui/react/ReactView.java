package com.dalveren.sdk.modules.ui.react;

import android.view.View;

/**
 * A React Native view the host app builds for the SDK, with the lifecycle calls the SDK forwards.
 */
public interface ReactView {

    View getView();

    void onShowView();

    void onHideView();

    void onDestroy();
}
