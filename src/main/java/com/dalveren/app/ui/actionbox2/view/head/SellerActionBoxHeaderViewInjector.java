/*
 * Static setters that store each dependency of a SellerActionBoxHeaderView in its fields; unlike
 * the buyer injector there are only four, with no activity, activity counter or activity id store.
 * Values, null included, are stored unchecked.
 */
package com.dalveren.app.ui.actionbox2.view.head;

import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;


public final class SellerActionBoxHeaderViewInjector {
    /**
     * The counter is stored in the field actionCounter.
     */
    public static void injectActionRequiredCounter(SellerActionBoxHeaderView object, ActionRequiredCounter actionRequiredCounter) {
        object.actionCounter = actionRequiredCounter;
    }

    public static void injectActionIdListStore(SellerActionBoxHeaderView object, ActionIdListStore actionIdListStore) {
        object.actionIdStore = actionIdListStore;
    }

    public static void injectUiEventBus(SellerActionBoxHeaderView object, UiEventBusHelper uiEventBusHelper) {
        object.mEventBus = uiEventBusHelper;
    }

    public static void injectNavigator(SellerActionBoxHeaderView object, Navigator navigator) {
        object.mNavigator = navigator;
    }
}
