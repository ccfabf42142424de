package com.dalveren.app.ui.common;

import com.dalveren.app.util.Navigator;

/**
 * Fills the injected members of AvatarView: the Navigator that opens the profile of the shown
 * user. The component classes call it under the names below; all set the same field.
 */
public final class AvatarInjector {

    private AvatarInjector() {
    }

    public static void injectProfileRouter(AvatarView instance, Navigator navigator) {
        instance.profileRouter = navigator;
    }

    public static void injectNavigator(AvatarView instance, Navigator navigator) {
        injectProfileRouter(instance, navigator);
    }

    public static void injectRouter(AvatarView instance, Navigator navigator) {
        injectProfileRouter(instance, navigator);
    }

    public static void injectDependencies(AvatarView instance, Navigator navigator) {
        injectProfileRouter(instance, navigator);
    }
}
