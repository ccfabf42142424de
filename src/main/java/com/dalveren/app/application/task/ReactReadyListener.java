package com.dalveren.app.application.task;

import com.dalveren.react.sdk.config.InitListener;
import com.dalveren.react.sdk.config.InitListenerDefaults;

/**
 * Passes React SDK readiness to the publisher's onReactReady. Errors fall back to the interface's
 * default handling.
 */
public final class ReactReadyListener implements InitListener {
	public ReactReadyListener(EventBusPublisher initializer) {
		this.initializer = initializer;
	}

	public final EventBusPublisher initializer;

	@Override
	public final void onReady() {
		initializer.onReactReady();
	}

	@Override
	public void onError(int i, String s) {
		InitListenerDefaults.$default$onError(this, i, s);
	}
}
