/*
 * Gives a notifier the React context, a view for posting retries, and the target React tag.
 */
package com.dalveren.app.react.lifecycle;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactContext;

public interface IReactLifecycleManager {

    @Nullable
    ReactContext getReactContext();

    @Nullable
    View getViewRef();

    int getReactTag();
}
