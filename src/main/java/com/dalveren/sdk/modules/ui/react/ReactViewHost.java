package com.dalveren.sdk.modules.ui.react;

/**
 * The holder of an SDK React view inside a host screen; it hands out the screen's React host.
 */
public interface ReactViewHost extends ShopeeHostProvider {
}
