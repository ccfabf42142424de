package com.dalveren.react.sdk.activity;

import android.app.Activity;

import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;

/**
 * A page that shows React content: its activity, its react tag, and the module helpers kept for
 * it by key.
 */
public interface IReactHost {

    Activity getContext();

    int getReactTag();

    ReactBaseModuleHelper getHelper(String key);

    void putHelper(String key, ReactBaseModuleHelper helper);
}
