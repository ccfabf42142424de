package com.dalveren.app.ui.common;

import com.dalveren.app.util.Navigator;

/**
 * Fills the injected members of AvatarView: the Navigator that opens the profile of the shown
 * user.
 */
public final class AvatarInjector {

    private AvatarInjector() {
    }

    public static void injectProfileRouter(AvatarView instance, Navigator navigator) {
        instance.profileRouter = navigator;
    }
}
