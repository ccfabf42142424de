package com.dalveren.sz.printer.permission;

import android.content.Context;

import com.dalveren.sz.printer.PrinterManager;

/**
 * Wraps one requester, fixed at construction because the field is final.
 */
public class PermissionManager {
    public final PermissionRequester requestPermissions;

    /**
     * Uses the requester configured on PrinterManager, or the default when that is null.
     */
    public PermissionManager() {
        this(PrinterManager.getInstance().getPermissionChecker());
    }

    public PermissionManager(PermissionRequester requestPermissions) {
        // A null requester falls back to YanzhenjiePermissionRequester, so the field is never
        // null.
        this.requestPermissions = requestPermissions == null ? new YanzhenjiePermissionRequester() : requestPermissions;
    }

    public void requestPermissions(Context context, GrantedCallback granted, DeniedCallback denied, String... permissions) {
        requestPermissions.requestPermissions(context, granted, denied, permissions);
    }

}
