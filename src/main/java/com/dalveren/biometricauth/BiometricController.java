/*
 * Contract for a biometric prompt controller that reports availability and enablement, where
 * configurePrompt lets a caller fill in a BiometricPromptConfig before it is handed to
 * notifyResult.
 */
package com.dalveren.biometricauth;

import androidx.annotation.UiThread;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface BiometricController {

    public static final class PromptConfigurer {

        @UiThread
        public static void configurePrompt(BiometricController biometricController, Function1<? super BiometricPromptConfig, Unit> block) {
            // All seven constructor parameters take their defaults.
            BiometricPromptConfig biometricPromptConfig = new BiometricPromptConfig();
            // The block runs first so notifyResult receives the config after the caller's changes.
            block.invoke(biometricPromptConfig);
            biometricController.notifyResult(biometricPromptConfig);
        }
    }

    @UiThread
    void configurePrompt(Function1<? super BiometricPromptConfig, Unit> block);

    boolean isAvailable();

    boolean isEnabled();

    @UiThread
    void notifyResult(BiometricPromptConfig biometricPromptConfig);
}
