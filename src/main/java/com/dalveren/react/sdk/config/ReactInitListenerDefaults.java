/*
 * Static no-op default for an IReactInitListener's beforeReactInit hook.
 */
package com.dalveren.react.sdk.config;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class ReactInitListenerDefaults {

    public static void beforeReactInit(IReactInitListener listener) {
        // Do nothing
    }

}
