/*
 * The runtime permissions the media SDK asks for to read the device's media, which differ from
 * Android 13 (API 33) on.
 */
package com.dalveren.sz.mediasdk.mediautils.permission.helper;

import android.Manifest;
import android.os.Build;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static String[] getReadStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public static String[] getReadAudioPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_AUDIO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}
