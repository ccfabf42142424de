/*
 * Contract for requesting permissions from an Activity, where the outcome comes back through a
 * PermissionResultCallback that must not be null.
 */
package com.dalveren.sz.livechat.addon.permission;

import android.app.Activity;

import com.dalveren.sz.livechat.addon.permission.proto.PermissionRequest;
import com.dalveren.addon.permissions.proto.PopupTapAction;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface PermissionRequester {
    public interface PermissionResultCallback{
        /**
         * Delivers a list of Boolean results, a list of Integer denied permissions, and the
         * PopupTapAction.
         */
        void onResult(List<Boolean> result, List<Integer> denyPermissions, PopupTapAction action);
    }
    void requestPermissions(Activity activity, PermissionRequest permissionRequest2, @NotNull PermissionResultCallback permissionResultCallback);
}
