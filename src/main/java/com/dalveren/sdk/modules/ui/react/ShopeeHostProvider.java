package com.dalveren.sdk.modules.ui.react;

/**
 * A context (activity) that hosts SDK React views and hands out its React host.
 */
public interface ShopeeHostProvider {

    Object getShopeeHost();
}
