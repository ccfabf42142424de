/*
 * Holds the resource id of the biometric prompt layout, assigned in a static initializer.
 */
package com.dalveren.biometricauth;

public final class BiometricLayoutIds {
    public static final int promptLayout;

    static {
        promptLayout = 2131493703;
    }
}
