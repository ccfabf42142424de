/*
 * Factory for React UI: one method builds a view for a named module with initial JSON properties
 * on a given host, and the other builds a view handler for a host activity.
 */
package com.dalveren.sdk.modules.app.react;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.dalveren.sdk.modules.ui.react.ReactHost;
import com.dalveren.sdk.modules.ui.react.ReactView;
import com.dalveren.sdk.modules.ui.react.ReactViewHandler;

public interface ReactFactory {

    ReactView createReactView(Context context, ReactHost host, String moduleName, JsonObject initialProperties);

    ReactViewHandler createReactHost(Activity hostActivity);
}
