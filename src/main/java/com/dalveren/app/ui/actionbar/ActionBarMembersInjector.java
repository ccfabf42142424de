/*
 * Each method writes one dependency straight into an ActionBarView field, so the view can be
 * filled after it is constructed. No method checks whether the field was already set.
 */
package com.dalveren.app.ui.actionbar;

import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.ViewLifecycleObserver;

/**
 * Static setters that place injected dependencies into ActionBarView fields. Each call overwrites the
 * field with whatever it is given, null included.
 */
public final class ActionBarMembersInjector {

    public static void injectFeatureToggleManager(ActionBarView v, FeatureToggleManager featureToggleManager) {
        v.featureToggleManager = featureToggleManager;
    }

    public static void injectNavigator(ActionBarView v, Navigator navigator) {
        v.navigator = navigator;
    }

    /**
     * Replaces any presenter set earlier. The view holds only the latest one.
     */
    public static void injectPresenter(ActionBarView v, ActionBarView.ActionBarPresenter actionBarPresenter) {
        v.presenter = actionBarPresenter;
    }

    public static void injectLifecycleObserver(ActionBarView v, ViewLifecycleObserver viewLifecycleObserver) {
        v.lifecycleObserver = viewLifecycleObserver;
    }

    public static void injectUiEventBusHelper(ActionBarView v, UiEventBusHelper uiEventBusHelper) {
        v.uiEventBusHelper = uiEventBusHelper;
    }
}
