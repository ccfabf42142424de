/*
 * Connects a SearchBarCell to the network event bus so its badges and theme follow app-wide
 * events. Three handler fields each cast the event payload to the type the cell expects and
 * forward it. They are registered under four event names, because two chat badge events share one
 * handler. unregister() removes exactly the same four pairs that register() adds, using the same
 * handler instances.
 */
package com.dalveren.app.ui.home.native_home.cell;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;
import com.dalveren.app.data.store.theme.ActionBarTheme;
import com.dalveren.app.data.viewmodel.MeCounter;

public final class AppSearchBarCellEventHandler_ implements EventSubscriber {
    private final SearchBarCell instance;
    private final EventHandler onChatBadgeLoadSubscriber_ = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            // Unboxes the payload as Integer, so a null payload throws NullPointerException and a
            // payload of another type throws ClassCastException.
            int intValue = ((Integer) event.data).intValue();
            AppSearchBarCellEventHandler_.this.instance.onChatBadgeLoad(intValue);
        }
    };
    private final EventHandler onCartBadgeUpdateSubscriber_ = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            MeCounter data = (MeCounter) event.data;
            AppSearchBarCellEventHandler_.this.instance.onCartBadgeUpdate(data);
        }
    };
    /**
     * Passes the new ActionBarTheme straight to the cell, which restyles itself.
     */
    private final EventHandler onConfigureThemeSubscriber_ = new EventHandler() {
        @Override
        public void onEvent(EventData event) {
            ActionBarTheme data = (ActionBarTheme) event.data;
            AppSearchBarCellEventHandler_.this.instance.onConfigureTheme(data);
        }
    };

    public AppSearchBarCellEventHandler_(SearchBarCell instance) {
        this.instance = instance;
    }

    @Override
    public void register() {
        EventBus.registerListener("CHAT_BADGE_LOAD", this.onChatBadgeLoadSubscriber_, EventBus.BusType.NETWORK_BUS);
        // CHAT_BADGE_UPDATE2 reuses the load handler, so its payload must also be an Integer
        // count.
        EventBus.registerListener("CHAT_BADGE_UPDATE2", this.onChatBadgeLoadSubscriber_, EventBus.BusType.NETWORK_BUS);
        // ME_TAB_BADGE_UPDATE carries a MeCounter, which the cell uses for its cart badge.
        EventBus.registerListener("ME_TAB_BADGE_UPDATE", this.onCartBadgeUpdateSubscriber_, EventBus.BusType.NETWORK_BUS);
        EventBus.registerListener("ACTION_BAR_THEME_CHANGED", this.onConfigureThemeSubscriber_, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void registerUI() {
    }

    @Override
    public void unregisterUI() {
    }

    @Override
    public void unregister() {
        // Mirrors register() pair for pair; leaving one out would keep that handler, and through
        // it the cell, attached to the bus.
        EventBus.unregisterListener("CHAT_BADGE_LOAD", this.onChatBadgeLoadSubscriber_, EventBus.BusType.NETWORK_BUS);
        EventBus.unregisterListener("CHAT_BADGE_UPDATE2", this.onChatBadgeLoadSubscriber_, EventBus.BusType.NETWORK_BUS);
        EventBus.unregisterListener("ME_TAB_BADGE_UPDATE", this.onCartBadgeUpdateSubscriber_, EventBus.BusType.NETWORK_BUS);
        EventBus.unregisterListener("ACTION_BAR_THEME_CHANGED", this.onConfigureThemeSubscriber_, EventBus.BusType.NETWORK_BUS);
    }
}
