package com.dalveren.app.ui.home.native_home.view;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.a;
import com.ixtefen.android.appkit.eventbus.f;
import com.ixtefen.android.appkit.eventbus.h;

/**
 * Passes wallet balance events from the network bus to the presenter. unregister uses the same
 * name, listener and bus type.
 */
public final class WalletBalanceEventBinder implements h {

	public final WalletBarPresenter presenter;
	public final f balanceListener = new f() {
		@Override public void onEvent(a event) {
			// event.data must be a String or null. Any other type makes this cast throw.
			String balance = (String) event.data;
			presenter.onWalletCoinBalanceUpdated(balance);
		}
	};

	public WalletBalanceEventBinder(WalletBarPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void register() {
		EventBus.a("ON_WALLET_BALANCE_UPDATE", balanceListener, EventBus.BusType.NETWORK_BUS);
	}

	@Override public void registerUI() {

	}

	@Override public void unregister() {
		EventBus.j("ON_WALLET_BALANCE_UPDATE", balanceListener, EventBus.BusType.NETWORK_BUS);
	}

	@Override public void unregisterUI() {

	}
}
