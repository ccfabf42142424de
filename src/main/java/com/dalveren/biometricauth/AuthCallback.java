/*
 * Receives the outcome of a biometric prompt: an error code and message, or success.
 */
package com.dalveren.biometricauth;

public interface AuthCallback {

    void onFail(int code, String message);

    void onSuccess();
}
