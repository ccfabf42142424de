package com.dalveren.react.sdk.packagemanager.update;

import androidx.annotation.NonNull;

/**
 * Clears out the stored versions of an app that are no longer used.
 */
public interface IOrganizer {

    void deleteUselessPackage(@NonNull String fileDirPath, int version);
}
