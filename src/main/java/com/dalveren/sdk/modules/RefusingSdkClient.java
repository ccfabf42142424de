/*
 * Stand-in for the key-checking SDK client, whose service this build does not have: it accepts
 * no key, so whatever waits on its check (offline-package update downloads) stays off.
 */
package com.dalveren.sdk.modules;

public final class RefusingSdkClient implements SdkClient {
    @Override
    public boolean check(String key) {
        return false;
    }
}
