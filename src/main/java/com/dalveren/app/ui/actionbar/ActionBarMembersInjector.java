package com.dalveren.app.ui.actionbar;

import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.ViewLifecycleObserver;

/**
 * Static setters that place injected dependencies into SearchView fields. Each call overwrites the
 * field with whatever it is given, null included.
 */
public final class ActionBarMembersInjector implements dagger.b<SearchView> {

    public static void injectFeatureToggleManager(SearchView v, FeatureToggleManager featureToggleManager) {
        v.featureToggleManager = featureToggleManager;
    }

    public static void injectNavigator(SearchView v, Navigator navigator) {
        v.navigator = navigator;
    }

    public static void injectPresenter(SearchView v, SearchView.ActionBarPresenter actionBarPresenter) {
        v.presenter = actionBarPresenter;
    }

    public static void injectLifecycleObserver(SearchView v, ViewLifecycleObserver viewLifecycleObserver) {
        v.lifecycleObserver = viewLifecycleObserver;
    }

    public static void injectUiEventBusHelper(SearchView v, UiEventBusHelper uiEventBusHelper) {
        v.uiEventBusHelper = uiEventBusHelper;
    }
}
