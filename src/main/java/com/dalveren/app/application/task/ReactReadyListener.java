package com.dalveren.app.application.task;

import com.dalveren.react.sdk.config.InitListener;
import com.dalveren.react.sdk.config.InitListenerDefaults;

/**
 * Starts the food bundle preload once the React SDK is ready. Errors fall back to the interface's
 * default handling.
 */
public final class ReactReadyListener implements InitListener {
	public ReactReadyListener(FoodBundlePreloadTask initializer) {
		this.initializer = initializer;
	}

	public final FoodBundlePreloadTask initializer;

	@Override
	public final void onReady() {
		initializer.startPreload();
	}

	@Override
	public void onError(int i, String s) {
		InitListenerDefaults.onError(this, i, s);
	}
}
