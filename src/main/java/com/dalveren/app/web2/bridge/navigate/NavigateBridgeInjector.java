/*
 * Stores the given Navigator in HomeIntentBridge's navigator field, replacing any earlier value;
 * that field must stay package-visible.
 */
package com.dalveren.app.web2.bridge.navigate;

import com.dalveren.navigator.Navigator;

public final class NavigateBridgeInjector {
    public static void injectHandler(HomeIntentBridge instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
