/*
 * Fallback controller whose availability flags are plain public fields and whose prompt always
 * fails.
 */
package com.dalveren.biometricauth.legacy;

import androidx.annotation.RestrictTo;
import androidx.annotation.UiThread;

import com.dalveren.biometricauth.BiometricController;
import com.dalveren.biometricauth.BiometricPromptConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class LegacyBiometricController implements BiometricController {
    // Public and writable, so isAvailable and isEnabled return whatever a caller last assigned,
    // and both start false.
    public boolean available;
    public boolean enabled;

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    @UiThread
    public void configurePrompt(Function1<? super BiometricPromptConfig, Unit> block) {
        PromptConfigurer.configurePrompt(this, block);
    }

    @Override
    @UiThread
    public void notifyResult(BiometricPromptConfig biometricPromptConfig) {
        // Every configured prompt fails at once with code 12 through the config's callback, which
        // must therefore be non-null, and onSuccess is never reached here.
        biometricPromptConfig.getCallback().onFail(12, "The device does not have a biometric sensor.");
    }
}
