package com.ixtefen.android.appkit.eventbus;

/**
 * Base class for anonymous {@link EventListener}s.
 */
public abstract class BaseEventSubscriber implements EventListener {
}
