/*
 * Gives the superclass a factory that builds a new BiometricAuthProvider for each Activity it is
 * handed, with every provider sharing the one store passed to this constructor.
 */
package com.dalveren.addon.biometricauth.impl;

import android.app.Activity;

import com.dalveren.addon.biometricauth.BiometricAuthApi;
import com.dalveren.addon.biometricauth.BiometricAuthBridge;
import com.dalveren.addon.biometricauth.impl.store.BiometricAuthStore;

public final class BiometricAuthImpl extends BiometricAuthBridge {

    public BiometricAuthImpl(BiometricAuthStore store) {
        super(
                    new BiometricAuthApi.Factory() {
                        @Override
                        public BiometricAuthApi create(Activity activity) {
                            return new BiometricAuthProvider(activity, store);
                        }
                    });
    }
}
