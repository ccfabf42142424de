/*
 * Static helper that takes a starter service and a context. Its body does nothing with either one.
 */
package com.dalveren.core.services;

import android.content.Context;

public final class StarterTmsInitializer {

    public static void init(IStarterTmsService starterTmsService, Context context) {
        // No-op.
    }
}
