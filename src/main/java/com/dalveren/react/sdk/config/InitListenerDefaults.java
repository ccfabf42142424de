/*
 * Static default for an InitListener's onError that ignores both the error code and the message.
 */
package com.dalveren.react.sdk.config;

import androidx.annotation.MainThread;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class InitListenerDefaults {

    @MainThread
    public static void onError(final InitListener listener, int errorCode, String errorMsg) {
        // Do nothing
    }

}
