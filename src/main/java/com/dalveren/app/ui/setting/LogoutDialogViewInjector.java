/*
 * Static helpers assign each of LogoutDialogView's two dependency fields; the MembersInjector
 * entry point throws UnsupportedOperationException, so dependencies must be set through the static
 * methods.
 */
package com.dalveren.app.ui.setting;

import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.ui.common.LoadingOverlay;

import dagger.MembersInjector;

public final class LogoutDialogViewInjector implements MembersInjector<LogoutDialogView> {
    @Override
    public void injectMembers(LogoutDialogView instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectSessionManager(LogoutDialogView instance, LoadingOverlay sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectDataStore(LogoutDialogView instance, UiStatusStore dataStore) {
        instance.dataStore = dataStore;
    }

}
