package com.dalveren.app.ui.home.handler;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Base of the home screen's handlers that HomeActivity registers as lifecycle observers. Each
 * handler overrides only the lifecycle callbacks it needs.
 */
public abstract class IBaseHandler implements DefaultLifecycleObserver {
}
