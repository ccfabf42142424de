/*
 * Answers whether the current process holds a given Android permission, checked with the process's
 * own pid and uid. The check runs against either a supplied Context or the one held by ApmGlobal,
 * and a shared singleton instance exposes both.
 */
package com.dalveren.apm.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.dalveren.apm.base.ApmGlobal;

public final class PermissionChecker {
    public static final PermissionChecker instance = new PermissionChecker();

    public final boolean hasPermission(Context context, String permission) {
        boolean hasPermission = false;
        try {
            // Any throwable from the check, such as a NullPointerException from a null context, is
            // swallowed and reported as not granted.
            final int result = context.checkPermission(permission, Process.myPid(), Process.myUid());
            hasPermission = (result == PackageManager.PERMISSION_GRANTED);
        } catch (Throwable throwable) {
        }
        return hasPermission;
    }

    public final boolean hasAppPermission(String permission) {
        return hasPermission(ApmGlobal.instance.getContext(), permission);
    }
}
