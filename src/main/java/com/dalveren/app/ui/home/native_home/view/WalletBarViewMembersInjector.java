/*
 * Assigns the given presenter straight into a WalletBarView's presenter field.
 */
package com.dalveren.app.ui.home.native_home.view;


public final class WalletBarViewMembersInjector {
	public static void injectPresenter(WalletBarView walletBarView, WalletBarPresenter walletBarPresenter) {
		walletBarView.presenter = walletBarPresenter;
	}
}
