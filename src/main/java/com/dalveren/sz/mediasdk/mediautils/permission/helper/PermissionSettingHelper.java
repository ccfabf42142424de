/*
 * Opens this app's page in the system settings, where the user can grant a permission that was
 * denied for good; the page's answer comes back to the activity under requestCode.
 */
package com.dalveren.sz.mediasdk.mediautils.permission.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class PermissionSettingHelper {
    private PermissionSettingHelper() {
    }

    public static void openSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
