package com.dalveren.app.ui.actionbox2.view.head;

import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;


/**
 * Static setters that write dependencies straight into fields of SellerActionBoxHeaderView.
 */
public final class SellerActionBoxHeaderViewInjector {
    public static void injectActionRequiredCounter(SellerActionBoxHeaderView object, ActionRequiredCounter actionRequiredCounter) {
        object.actionCounter = actionRequiredCounter;
    }

    public static void injectStore(SellerActionBoxHeaderView object, ActionIdListStore actionIdListStore) {
        object.actionIdStore = actionIdListStore;
    }

    /**
     * Assigns the UiEventBusHelper to mEventBus.
     */
    public static void injectToaster(SellerActionBoxHeaderView object, UiEventBusHelper uiEventBusHelper) {
        object.mEventBus = uiEventBusHelper;
    }

    /**
     * Assigns the Navigator to mNavigator.
     */
    public static void injectLocaleUtil(SellerActionBoxHeaderView object, Navigator navigator) {
        object.mNavigator = navigator;
    }

    // The components also call these setters under the names below.

    public static void injectNavigator(SellerActionBoxHeaderView object, Navigator navigator) {
        injectLocaleUtil(object, navigator);
    }

    public static void injectActionIdListStore(SellerActionBoxHeaderView object, ActionIdListStore actionIdListStore) {
        injectStore(object, actionIdListStore);
    }

    public static void injectUiEventBus(SellerActionBoxHeaderView object, UiEventBusHelper uiEventBusHelper) {
        injectToaster(object, uiEventBusHelper);
    }
}
