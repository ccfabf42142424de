package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtil {
    public static boolean isSdkAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    public static boolean hasPermission(Context context, String perm) {
        return context.checkCallingOrSelfPermission(perm) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAnyPermission(Context context, String... perms) {
        if (perms.length == 0) {
            return false;
        }
        boolean hasPermission = false;
        for (String perm : perms) {
            if (context.checkCallingOrSelfPermission(perm) == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            }
        }
        return hasPermission;
    }

    public static boolean isSdkBelow(int apiLevel) {
        return Build.VERSION.SDK_INT < apiLevel;
    }
}
