/*
 * A Provider that builds a TabController on each get() call. It pulls the activity and settings
 * store from their providers and passes them to HomeModule.createTabController, so each get() with
 * the module shown yields a new controller. The static provideTabController does the same for
 * callers that already hold the arguments.
 */
package com.dalveren.app.ui.home.dagger;

import android.app.Activity;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.ui.home.tabcontroller.TabController;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_TabControllerFactory implements Provider<TabController> {
	public final HomeModule module;

	public final Provider<Activity> activityProvider;

	public final Provider<SettingConfigStore> settingConfigStoreProvider;

	public HomeModule_TabControllerFactory(HomeModule module,
			Provider<Activity> activityProvider,
			Provider<SettingConfigStore> settingConfigStoreProvider) {
		this.module = module;
		this.activityProvider = activityProvider;
		this.settingConfigStoreProvider = settingConfigStoreProvider;
	}

	public static HomeModule_TabControllerFactory create(HomeModule module,
			Provider<Activity> activityProvider,
			Provider<SettingConfigStore> settingConfigStoreProvider) {
		return new HomeModule_TabControllerFactory(module, activityProvider, settingConfigStoreProvider);
	}

	public static TabController provideTabController(HomeModule instance, Activity activity,
			SettingConfigStore settingConfigStore) {
		// A null result from the module throws NullPointerException with this message instead of
		// being handed to the caller.
		return Preconditions.checkNotNull(instance.createTabController(activity, settingConfigStore), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public TabController get() {
		// Nothing is cached; both providers are queried again on every call.
		return provideTabController(module, activityProvider.get(), settingConfigStoreProvider.get());
	}
}
