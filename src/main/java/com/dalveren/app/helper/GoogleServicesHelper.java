package com.dalveren.app.helper;

import com.dalveren.app.application.ShopeeApplication;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether Google Play services can be used on this device.
 */
public final class GoogleServicesHelper {

    private GoogleServicesHelper() {
    }

    public static boolean isAvailable() {
        try {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ShopeeApplication.get())
                    == ConnectionResult.SUCCESS;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
