/*
 * Forwards wallet balance updates from the network bus to a WalletBarPresenter. register and
 * unregister add and remove the same listener under the same event name, and the UI-stage hooks do
 * nothing.
 */
package com.dalveren.app.ui.home.native_home.view;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

public final class WalletBalanceEventBinder implements EventSubscriber {

	public final WalletBarPresenter presenter;
	public final EventHandler balanceListener = new EventHandler() {
		@Override public void onEvent(EventData event) {
			// The event payload must be a String; any other type fails this cast with a
			// ClassCastException.
			String balance = (String) event.data;
			presenter.onWalletCoinBalanceUpdated(balance);
		}
	};

	public WalletBalanceEventBinder(WalletBarPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void register() {
		EventBus.registerListener("ON_WALLET_BALANCE_UPDATE", balanceListener, EventBus.BusType.NETWORK_BUS);
	}

	@Override public void registerUI() {

	}

	@Override public void unregister() {
		EventBus.unregisterListener("ON_WALLET_BALANCE_UPDATE", balanceListener, EventBus.BusType.NETWORK_BUS);
	}

	@Override public void unregisterUI() {

	}
}
