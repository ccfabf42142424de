package com.dalveren.react.sdk.reactmanager.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.react.sdk.reactmanager.ReactRuntime;

/**
 * Rebuilds the runtime and loads its bundles again (code 2); nobody waits for the result.
 */
public class BundleReloadAction implements IRuntimeAction, IMainThreadAction {

    @Override
    public void execute(@NonNull ReactRuntime reactRuntime, @Nullable String params) {
        reactRuntime.reloadBundle(() -> { });
    }
}
