package com.dalveren.app.ui.home.native_home.view;

import dagger.b;

public final class WalletBarViewMembersInjector implements b<WalletBarView> {
	/**
	 * Writes the field directly, so presenter must stay non-final and visible to this class.
	 */
	public static void injectPresenter(WalletBarView walletBarView, WalletBarPresenter walletBarPresenter) {
		walletBarView.presenter = walletBarPresenter;
	}
}
