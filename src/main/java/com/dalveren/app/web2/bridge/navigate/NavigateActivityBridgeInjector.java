/*
 * Stores the given AppCoordinator in AppPathNavigateBridge's appPathHelper field, replacing any
 * earlier value, so that field must stay package-visible.
 */
package com.dalveren.app.web2.bridge.navigate;

import com.dalveren.app.util.AppCoordinator;

public final class NavigateActivityBridgeInjector {
    public static void injectHandler(AppPathNavigateBridge instance, AppCoordinator appCoordinator) {
        instance.appPathHelper = appCoordinator;
    }
}
