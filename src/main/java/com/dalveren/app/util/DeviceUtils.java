package com.dalveren.app.util;

import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.scottyab.rootbeer.RootBeer;
import com.dalveren.app.application.ShopeeApplication;

/**
 * Device state reported with user info and checked before opening Google services.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean isRooted() {
        return new RootBeer(ShopeeApplication.get()).isRooted();
    }

    /** Rooted, or running a build signed with test keys. */
    public static boolean isCompromised() {
        String tags = Build.TAGS;
        return isRooted() || (tags != null && tags.contains("test-keys"));
    }

    /** Google Play services missing or not usable on this device. */
    public static boolean isGmsUnavailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ShopeeApplication.get())
                != ConnectionResult.SUCCESS;
    }
}
