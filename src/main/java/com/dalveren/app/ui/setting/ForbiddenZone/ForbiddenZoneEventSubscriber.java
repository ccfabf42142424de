/*
 * Connects event bus messages to a FeatureToggleSearchPresenter. A mapping result on the network
 * bus goes to onMappingResponse, search text changes and completions feed filterFeatureToggles,
 * and cancellation shows all toggles again. Network and UI subscriptions are handled apart:
 * register and unregister cover the network bus, and registerUI and unregisterUI cover the UI bus.
 * Each must be paired with its counterpart, which reuses the same handler instances held in the
 * final fields.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import com.ixtefen.android.appkit.eventbus.BusSubscriber;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.network.http.data.featuretoggle.FeatureToggleMappingResponse;

public final class ForbiddenZoneEventSubscriber implements BusSubscriber {
    public final FeatureToggleSearchPresenter presenter;
    public final EventHandler toggleMappingListener = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            // The payload is cast without a check, so it must be a FeatureToggleMappingResponse or
            // a ClassCastException is thrown.
            ForbiddenZoneEventSubscriber.this.presenter.onMappingResponse((FeatureToggleMappingResponse) event.data);
        }
    };
    public final EventHandler searchTextListener = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            // The payload must be the search text as a String.
            ForbiddenZoneEventSubscriber.this.presenter.filterFeatureToggles((String) event.data);
        }
    };
    public final EventHandler searchCancelListener = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            ForbiddenZoneEventSubscriber.this.presenter.showAllFeatureToggles();
        }
    };

    public ForbiddenZoneEventSubscriber(FeatureToggleSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void register() {
        EventBus.register("GET_FEATURE_TOGGLE_MAPPING_DONE", this.toggleMappingListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void registerUI() {
        EventBus.register("SEARCH_TEXT_CHANGED", this.searchTextListener, EventBus.BusType.UI_BUS);
        // One handler serves both text-changed and text-done, so finishing a search filters the
        // same way that typing does.
        EventBus.register("SEARCH_TEXT_DONE", this.searchTextListener, EventBus.BusType.UI_BUS);
        EventBus.register("SEARCH_TEXT_CANCELLED", this.searchCancelListener, EventBus.BusType.UI_BUS);
    }

    @Override
    public void unregister() {
        // Uses the same event name, handler instance and bus type as register, so the pair
        // matches.
        EventBus.unregister("GET_FEATURE_TOGGLE_MAPPING_DONE", this.toggleMappingListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unregisterUI() {
        EventBus.unregister("SEARCH_TEXT_CHANGED", this.searchTextListener, EventBus.BusType.UI_BUS);
        EventBus.unregister("SEARCH_TEXT_DONE", this.searchTextListener, EventBus.BusType.UI_BUS);
        EventBus.unregister("SEARCH_TEXT_CANCELLED", this.searchCancelListener, EventBus.BusType.UI_BUS);
    }
}
