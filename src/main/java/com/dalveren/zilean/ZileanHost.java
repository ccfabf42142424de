/*
 * Callbacks that the rollback and version helpers need from their owner; Zilean implements them
 * over its stored application and setting.
 */
package com.dalveren.zilean;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ZileanHost {

    void applyPatch(String path);

    @NonNull
    String getCurrentAppVersion();

    @Nullable
    String getAppliedPatchVersion();

    Application getApp();
}
