package com.dalveren.react.sdk.reactmanager.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.react.sdk.reactmanager.ReactRuntime;

/**
 * Destroys the runtime (code 3).
 */
public class ReactRuntimeDestroyAction implements IRuntimeAction, IMainThreadAction {

    @Override
    public void execute(@NonNull ReactRuntime reactRuntime, @Nullable String params) {
        reactRuntime.destroy();
    }
}
