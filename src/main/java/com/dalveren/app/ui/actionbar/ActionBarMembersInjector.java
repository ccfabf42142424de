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

    public static void injectPresenter(ActionBarView v, ActionBarView.ActionBarPresenter actionBarPresenter) {
        v.presenter = actionBarPresenter;
    }

    public static void injectLifecycleObserver(ActionBarView v, ViewLifecycleObserver viewLifecycleObserver) {
        v.lifecycleObserver = viewLifecycleObserver;
    }

    public static void injectUiEventBusHelper(ActionBarView v, UiEventBusHelper uiEventBusHelper) {
        v.uiEventBusHelper = uiEventBusHelper;
    }

    // The components also call these setters under the names below.

    public static void injectUiEventBus(ActionBarView v, UiEventBusHelper uiEventBusHelper) {
        injectUiEventBusHelper(v, uiEventBusHelper);
    }

    public static void injectViewLifecycleObserver(ActionBarView v, ViewLifecycleObserver observer) {
        injectLifecycleObserver(v, observer);
    }

    public static void injectLifecycleHelper(ActionBarView v, ViewLifecycleObserver observer) {
        injectLifecycleObserver(v, observer);
    }

    public static void injectScope(ActionBarView v, ViewLifecycleObserver observer) {
        injectLifecycleObserver(v, observer);
    }

    public static void injectUtils(ActionBarView v, ViewLifecycleObserver observer) {
        injectLifecycleObserver(v, observer);
    }

    public static void injectDependency1(ActionBarView v, FeatureToggleManager featureToggleManager) {
        injectFeatureToggleManager(v, featureToggleManager);
    }

    public static void injectDependency2(ActionBarView v, Navigator navigator) {
        injectNavigator(v, navigator);
    }

    public static void injectDependency3(ActionBarView v, ActionBarView.ActionBarPresenter presenter) {
        injectPresenter(v, presenter);
    }

    public static void injectDependency4(ActionBarView v, ViewLifecycleObserver observer) {
        injectLifecycleObserver(v, observer);
    }

    public static void injectDependency5(ActionBarView v, UiEventBusHelper uiEventBusHelper) {
        injectUiEventBusHelper(v, uiEventBusHelper);
    }

    public static void injectSettingsHelper(ActionBarView v, ViewLifecycleObserver observer) {
        injectLifecycleObserver(v, observer);
    }
}
