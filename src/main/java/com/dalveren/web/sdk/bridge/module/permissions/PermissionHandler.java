package com.dalveren.web.sdk.bridge.module.permissions;

import java.util.List;

/** Checks and requests runtime permissions for a page. */
public interface PermissionHandler {

    /** Gets one result per asked permission, in order, or null when none could be had. */
    interface Callback {
        void onResult(List<Boolean> permissionResults);
    }

    void checkAppPermissions(List<String> permissionList, Callback callback);

    void requestPermissions(List<String> permissionList, String popupText, Callback callback);
}
