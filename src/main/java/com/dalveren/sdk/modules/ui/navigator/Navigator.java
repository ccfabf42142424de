package com.dalveren.sdk.modules.ui.navigator;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.dalveren.sdk.modules.ui.navigator.options.JumpOption;
import com.dalveren.sdk.modules.ui.navigator.options.PopOption;

/**
 * Each operation receives the activity it acts from. Targets are given as NavigationPath and
 * parameters as JsonObject. Paths built by the from* factories carry a single form, and has*()
 * tells an implementation which one. JumpOption.createDefault() gives animation type 0 with
 * resetHome true. PopOption and PushOption carry a popCount with no range check, so zero or
 * negative counts reach the implementation unchanged.
 */
public interface Navigator {
    /**
     * Pushes to the specified UI path with the given parameters.
     *
     * @param currentActivity the activity from which the navigation was triggered
     * @param path the navigation path pointing to the target UI
     * @param params a JsonObject containing parameters to be passed to the target activity
     */
    void push(final Activity currentActivity, final NavigationPath path, final JsonObject params);

    /**
     * Navigates to the specified UI path with the given parameters,
     * using the specified JumpOption.
     *
     * @param currentActivity the activity from which the navigation was triggered
     * @param path the navigation path pointing to the target UI
     * @param params a JsonObject containing parameters to be passed to the target activity
     * @param options the JumpOption object containing navigation options
     */
    void jump(final Activity currentActivity, final NavigationPath path, final JsonObject params, final JumpOption options);

    /**
     * Pops from the navigation stack using the specified PopOption.
     *
     * @param currentActivity the activity to be popped
     * @param params a JsonObject containing parameters to be passed after popping
     * @param options the PopOption object containing options for the pop operation
     */
    void pop(final Activity currentActivity, final JsonObject params, final PopOption options);

    /**
     * Replaces the current activity with the specified UI path and parameters.
     *
     * @param currentActivity the activity to be replaced
     * @param path the navigation path pointing to the target UI
     * @param params a JsonObject containing parameters to be passed to the target activity
     */
    void replace(final Activity currentActivity, final NavigationPath path, final JsonObject params);

    /**
     * Handles the result from an activity that was started for a result.
     *
     * @param currentActivity the activity from which the result was returned
     * @param requestCode an integer that identifies the request
     * @param resultCode an integer that indicates the result code returned by the child activity
     * @param data an Intent containing the result data
     */
    void onActivityResult(final Activity currentActivity, final int requestCode, final int resultCode, final Intent data);
}
