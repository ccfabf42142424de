package com.dalveren.react.sdk.reactmanager.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.react.sdk.reactmanager.ReactRuntime;

/**
 * Something done to a React runtime when another process asks for it by action code.
 */
public interface IRuntimeAction {

    void execute(@NonNull ReactRuntime reactRuntime, @Nullable String params);
}
