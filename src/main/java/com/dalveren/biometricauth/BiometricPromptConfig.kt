/*
 * Holds mutable text for a biometric prompt and the callback to notify of the result.
 */
package com.dalveren.biometricauth

class BiometricPromptConfig(
    var title: String? = null,
    // Accepted but not stored.
    unusedText: String? = null,
    var subtitle: String? = null,
    var description: String? = null,
    var negativeText: String? = null,
    var confirmText: String? = null,
    var callback: AuthCallback = NoOpBiometricCallback()
) {

    /**
     * Default callback that ignores success and failure, so the result can be delivered without
     * null checks.
     */
    class NoOpBiometricCallback : AuthCallback {
        override fun onSuccess() {
        }

        override fun onFail(code: Int, message: String) {
        }
    }
}
