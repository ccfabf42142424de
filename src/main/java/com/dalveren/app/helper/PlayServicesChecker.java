/*
 * Reports on Google Play services: whether the library's availability check returns SUCCESS for
 * the application context, and whether its package is installed. Both turn any thrown error into
 * false.
 */
package com.dalveren.app.helper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.dalveren.app.application.ShopeeApplication;

public class PlayServicesChecker {
    public static boolean isPlayServicesAvailable() {
        boolean result = false;
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();

        try {
            // Any status other than SUCCESS, such as an update being required, counts as
            // unavailable.
            if (googleApiAvailability.isGooglePlayServicesAvailable(ShopeeApplication.getApplication()) == ConnectionResult.SUCCESS) {
                result = true;
            }
        } catch (Throwable error) {
            result = false;
        }

        return result;
    }

    /**
     * Whether the Play services package is on the device at all, whatever its state.
     */
    public static boolean isInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; the catch
            // turns that into false.
            ShopeeApplication.getApplication().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (Throwable error) {
            return false;
        }
    }
}
