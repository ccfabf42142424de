package com.dalveren.app.androidadapt;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.dalveren.app.adapt.api36.EdgeToEdgeConfigurator;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What changes with the Android version: the permissions that give access to the user's photos and
 * videos (READ_MEDIA_IMAGES / READ_MEDIA_VIDEO from Android 13 on, the external storage permissions
 * before), and, from Android 15 on, where the window is drawn edge to edge, the content kept clear
 * of the system bars.
 */
public final class ScreenAdapter {

    public static final String[] STORAGE_PERMISSIONS = storagePermissionsForVersion();
    // The callers' names for the storage permissions.
    public static final String[] storagePermissions = STORAGE_PERMISSIONS;
    public static final String[] permissions = STORAGE_PERMISSIONS;
    public static final String[] requiredPermissions = STORAGE_PERMISSIONS;
    public static final String[] PERMISSION_STORAGE = STORAGE_PERMISSIONS;

    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};

    private ScreenAdapter() {
    }

    private static String[] storagePermissionsForVersion() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static boolean isStoragePermission(String permission) {
        return Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
            || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
            || "android.permission.READ_MEDIA_IMAGES".equals(permission)
            || "android.permission.READ_MEDIA_VIDEO".equals(permission);
    }

    /**
     * The given permissions with every storage permission replaced by the ones of this Android
     * version; the others are kept as they are, in order, without duplicates.
     */
    public static String[] adaptPermissions(String... permissions) {
        Set<String> result = new LinkedHashSet<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (isStoragePermission(permission)) {
                    for (String storage : STORAGE_PERMISSIONS) {
                        result.add(storage);
                    }
                } else if (permission != null) {
                    result.add(permission);
                }
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * From Android 15 on the window is always drawn edge to edge, so the content is padded by the
     * system bars there; earlier versions keep the system's own layout.
     */
    public static void adapt(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < 35) {
            return;
        }
        EdgeToEdgeConfigurator.configure(activity, 0, true, false);
    }
}
