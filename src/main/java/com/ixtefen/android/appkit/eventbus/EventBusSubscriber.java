package com.ixtefen.android.appkit.eventbus;

/**
 * An {@link EventHandler} (an owner's registrar) under another name.
 */
public interface EventBusSubscriber extends EventHandler {
}
