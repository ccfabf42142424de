package com.dalveren.app.ui.home.activity;

import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;

/**
 * Static setters for ActivityHeaderView's injected fields. Each is a plain assignment.
 */
public final class ActivityHeaderViewInjector {

    public static void injectNavigator(ActivityHeaderView instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectUiEventBus(ActivityHeaderView instance, UiEventBusHelper uiEventBus) {
        instance.uiEventBus = uiEventBus;
    }
}
