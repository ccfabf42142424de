package com.dalveren.biometricauth;

import android.app.Activity;
import android.os.Build;

import com.dalveren.biometricauth.fingerprintmanager.bottomsheet.BottomSheetBiometricAuth;
import com.dalveren.biometricauth.legacy.LegacyBiometricController;

/**
 * Picks the biometric controller for the device: the fingerprint bottom sheet from Android M on,
 * before that a controller that reports no sensor.
 */
public final class BiometricControllerFactory {

    private BiometricControllerFactory() {}

    public static BiometricController create(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new BottomSheetBiometricAuth(activity);
        }
        return new LegacyBiometricController();
    }
}
