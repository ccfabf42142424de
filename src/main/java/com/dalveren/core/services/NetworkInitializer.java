/*
 * Static helper that takes a network service and a context. Its body performs no work.
 */
package com.dalveren.core.services;

import android.content.Context;

public final class NetworkInitializer {

    public static void init(INetwork network, Context context) {
        // No-op.
    }
}
