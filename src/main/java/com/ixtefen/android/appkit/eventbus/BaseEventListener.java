package com.ixtefen.android.appkit.eventbus;

/**
 * Base class for anonymous {@link EventListener}s.
 */
public abstract class BaseEventListener implements EventListener {
}
