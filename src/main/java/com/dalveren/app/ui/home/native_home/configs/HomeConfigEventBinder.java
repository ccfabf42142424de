/*
 * Connects a HomePageConfigure to two network-bus events, for feature-toggle and CCMS updates,
 * with each listener forwarding into the configure object. register subscribes both listeners, and
 * unregister removes the same instances under the same event names. The UI-stage hooks do nothing.
 */
package com.dalveren.app.ui.home.native_home.configs;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

public final class HomeConfigEventBinder implements EventSubscriber {

	public final HomePageConfigure homePageConfigure;
	/**
	 * The listeners are held in final fields so that unregister passes exactly the instances that
	 * register added.
	 */
	public final EventHandler featureToggleListener = new EventHandler() {
		@Override
		public void onEvent(EventData event) {
			homePageConfigure.onSettingChanged();
		}
	};
	public final EventHandler ccmsListener = new EventHandler() {
		@Override
		public void onEvent(EventData event) {
			homePageConfigure.onFeatureToggleChanged();
		}
	};

	public HomeConfigEventBinder(HomePageConfigure homePageConfigure) {
		this.homePageConfigure = homePageConfigure;
	}

	@Override public void register() {
		EventBus.registerListener("ON_FEATURE_TOGGLE_UPDATE", featureToggleListener, EventBus.BusType.NETWORK_BUS);
		EventBus.registerListener("ON_CCMS_UPDATE", ccmsListener, EventBus.BusType.NETWORK_BUS);

	}

	@Override public void registerUI() {

	}

	@Override public void unregister() {
		EventBus.unregisterListener("ON_FEATURE_TOGGLE_UPDATE", featureToggleListener, EventBus.BusType.NETWORK_BUS);
		EventBus.unregisterListener("ON_CCMS_UPDATE", ccmsListener, EventBus.BusType.NETWORK_BUS);
	}

	@Override public void unregisterUI() {

	}
}
