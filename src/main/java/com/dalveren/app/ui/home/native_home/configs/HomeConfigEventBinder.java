package com.dalveren.app.ui.home.native_home.configs;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.a;
import com.ixtefen.android.appkit.eventbus.f;
import com.ixtefen.android.appkit.eventbus.h;

/**
 * Sends network-bus update events for feature toggles and CCMS to the HomePageConfigure given at
 * construction.
 */
public final class HomeConfigEventBinder implements h {

	public final HomePageConfigure homePageConfigure;
	public final f featureToggleListener = new f() {
		@Override
		public void onEvent(a event) {
			homePageConfigure.onSettingChanged();
		}
	};
	public final f ccmsListener = new f() {
		@Override
		public void onEvent(a event) {
			homePageConfigure.onFeatureToggleChanged();
		}
	};

	public HomeConfigEventBinder(HomePageConfigure homePageConfigure) {
		this.homePageConfigure = homePageConfigure;
	}

	@Override public void register() {
		EventBus.a("ON_FEATURE_TOGGLE_UPDATE", featureToggleListener, EventBus.BusType.NETWORK_BUS);
		EventBus.a("ON_CCMS_UPDATE", ccmsListener, EventBus.BusType.NETWORK_BUS);

	}

	/**
	 * The UI hooks are empty because both listeners are used only on the network bus.
	 */
	@Override public void registerUI() {

	}

	/**
	 * Mirrors register(): same event names, same listener instances, same bus type.
	 */
	@Override public void unregister() {
		EventBus.j("ON_FEATURE_TOGGLE_UPDATE", featureToggleListener, EventBus.BusType.NETWORK_BUS);
		EventBus.j("ON_CCMS_UPDATE", ccmsListener, EventBus.BusType.NETWORK_BUS);
	}

	@Override public void unregisterUI() {

	}
}
