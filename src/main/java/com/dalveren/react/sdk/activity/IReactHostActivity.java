package com.dalveren.react.sdk.activity;

/**
 * A real activity that runs a plugin page (an AbsPluginActivity) inside it.
 */
public interface IReactHostActivity {

    AbsPluginActivity getPluginActivity();
}
