/*
 * Sets an item view's router field from outside the class.
 */
package com.dalveren.app.ui.home.activity;

import com.dalveren.app.util.Navigator;

public final class ActivityItemViewInjector {
    public static void injectRouter(ActivityItemView target, Navigator router) {
        target.router = router;
    }
}
