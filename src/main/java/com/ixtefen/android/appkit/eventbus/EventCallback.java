package com.ixtefen.android.appkit.eventbus;

/**
 * An {@link EventListener} under another name.
 */
public interface EventCallback extends EventListener {
}
