/*
 * React-side entry for requesting permissions, reporting through the same callback type as
 * PermissionManager but taking no Activity argument.
 */
package com.dalveren.addon.permissions.bridge.react;

import androidx.annotation.NonNull;

import com.dalveren.addon.permissions.PermissionManager;
import com.dalveren.addon.permissions.proto.PermissionRequest;

public interface PermissionReactBridge {
    void requestPermissions(@NonNull PermissionRequest permissionRequest, @NonNull PermissionManager.PermissionResultCallback callback);
}
