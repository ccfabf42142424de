package com.dalveren.app.ui.home.native_home.cell;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.a;
import com.ixtefen.android.appkit.eventbus.f;
import com.ixtefen.android.appkit.eventbus.h;
import com.dalveren.app.data.store.theme.ActionBarTheme;
import com.dalveren.app.data.viewmodel.MeCounter;

/**
 * Passes four event names on to SearchBarCell. Two of those names share one subscriber.
 */
public final class AppSearchBarCellEventHandler_ implements h {
    private final SearchBarCell instance;
    private final f onChatBadgeLoadSubscriber_ = new f() {
        @Override
        public void onEvent(a event) {
            // Unboxing throws NullPointerException on null data, and the cast throws on a
            // non-Integer. Both chat badge events must therefore carry an Integer.
            int intValue = ((Integer) event.data).intValue();
            AppSearchBarCellEventHandler_.this.instance.onChatBadgeLoad(intValue);
        }
    };
    private final f onCartBadgeUpdateSubscriber_ = new f() {
        @Override
        public void onEvent(a event) {
            MeCounter data = (MeCounter) event.data;
            AppSearchBarCellEventHandler_.this.instance.onCartBadgeUpdate(data);
        }
    };
    private final f onConfigureThemeSubscriber_ = new f() {
        @Override
        public void onEvent(a event) {
            ActionBarTheme data = (ActionBarTheme) event.data;
            AppSearchBarCellEventHandler_.this.instance.onConfigureTheme(data);
        }
    };

    public AppSearchBarCellEventHandler_(SearchBarCell instance) {
        this.instance = instance;
    }

    @Override
    public void register() {
        EventBus.a("CHAT_BADGE_LOAD", this.onChatBadgeLoadSubscriber_, EventBus.BusType.NETWORK_BUS);
        // This second name goes to the same subscriber, so both chat badge events end up in
        // onChatBadgeLoad.
        EventBus.a("CHAT_BADGE_UPDATE2", this.onChatBadgeLoadSubscriber_, EventBus.BusType.NETWORK_BUS);
        EventBus.a("ME_TAB_BADGE_UPDATE", this.onCartBadgeUpdateSubscriber_, EventBus.BusType.NETWORK_BUS);
        EventBus.a("ACTION_BAR_THEME_CHANGED", this.onConfigureThemeSubscriber_, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void registerUI() {
    }

    @Override
    public void unregisterUI() {
    }

    @Override
    public void unregister() {
        // Matches register() line for line. Any event added there must be added here with the same
        // subscriber field.
        EventBus.j("CHAT_BADGE_LOAD", this.onChatBadgeLoadSubscriber_, EventBus.BusType.NETWORK_BUS);
        EventBus.j("CHAT_BADGE_UPDATE2", this.onChatBadgeLoadSubscriber_, EventBus.BusType.NETWORK_BUS);
        EventBus.j("ME_TAB_BADGE_UPDATE", this.onCartBadgeUpdateSubscriber_, EventBus.BusType.NETWORK_BUS);
        EventBus.j("ACTION_BAR_THEME_CHANGED", this.onConfigureThemeSubscriber_, EventBus.BusType.NETWORK_BUS);
    }
}
