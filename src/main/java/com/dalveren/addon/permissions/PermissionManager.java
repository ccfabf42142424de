/*
 * Defines how permissions are checked and requested. Results come back through
 * PermissionResultCallback as two lists plus the popup tap action. The activity's
 * permission-result callback has to be forwarded through onRequestPermissionsResult. attach
 * receives a context, and the web request bridge calls it on every resume. Instances are built
 * from a Context by a PermissionManagerFactory.
 */
package com.dalveren.addon.permissions;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.addon.permissions.proto.PermissionListRequest;
import com.dalveren.addon.permissions.proto.PermissionRequest;
import com.dalveren.addon.permissions.proto.PopupTapAction;

import java.util.List;

public interface PermissionManager {
    void requestPermissions(
        @NonNull Activity activity,
        @NonNull PermissionRequest permissionRequest,
        @NonNull PermissionResultCallback callback);

    void checkPermissions(
        Context context,
        @NonNull PermissionListRequest permissionRequest,
        @NonNull PermissionResultCallback callback);

    void attach(Context context);

    void onRequestPermissionsResult(
        Activity activity,
        int requestCode,
        @NonNull String[] permissions,
        @NonNull int[] grantResults);

    /**
     * The web bridges wrap these three values unchanged into a success PermissionResult.
     */
    interface PermissionResultCallback {
        void onPermissionsResult(
            List<Boolean> resultList,
            List<Integer> authorizationStatus,
            PopupTapAction popupTapAction);
    }

    interface PermissionManagerFactory {
        PermissionManager init(Context context);
    }
}
